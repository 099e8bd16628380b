/*
 * Supplies a SocialMediaNewsDao by passing the RoomDB from roomDbProvider to
 * DataModule.provideResourceDao. get() resolves the database and defers to the static provide. No
 * instance is stored, so each get() calls the module again.
 */
package app.di3;

import app.resources.data.SocialMediaNewsDao;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseNoteProviderFactory implements Factory<SocialMediaNewsDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseNoteProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseNoteProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseNoteProviderFactory(module, roomDbProvider);
  }

  public static SocialMediaNewsDao provide(DataModule instance, RoomDB db) {
    // A null from provideResourceDao raises NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideResourceDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialMediaNewsDao get() {
    return provide(module, roomDbProvider.get());
  }
}

/*
 * Supplies a MapSearchViewModel by passing the RoomDB from roomDbProvider to
 * DataModule.provideFriendDao. get() resolves the database and defers to the static provide. The
 * class keeps no instance, so each get() calls the module again.
 */
package app.di3;

import app.friends.MapSearchViewModel;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseSyncProviderFactory implements Factory<MapSearchViewModel> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseSyncProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseSyncProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseSyncProviderFactory(module, roomDbProvider);
  }

  public static MapSearchViewModel provide(DataModule instance, RoomDB db) {
    // provideFriendDao must not return null; a null becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideFriendDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapSearchViewModel get() {
    return provide(module, roomDbProvider.get());
  }
}

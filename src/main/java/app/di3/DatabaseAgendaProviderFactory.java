/*
 * Supplies a SocialMediaChannelDao by giving the RoomDB from roomDbProvider to
 * DataModule.provideResourceCategoryDao. get() fetches the database and defers to the static
 * provide. The factory keeps no instance, so each get() asks the module again.
 */
package app.di3;

import app.resources.data.SocialMediaChannelDao;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseAgendaProviderFactory implements Factory<SocialMediaChannelDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseAgendaProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseAgendaProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseAgendaProviderFactory(module, roomDbProvider);
  }

  public static SocialMediaChannelDao provide(DataModule instance, RoomDB db) {
    // provideResourceCategoryDao must not return null; a null becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideResourceCategoryDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialMediaChannelDao get() {
    return provide(module, roomDbProvider.get());
  }
}

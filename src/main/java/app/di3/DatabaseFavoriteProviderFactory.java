/*
 * Supplies a MapFilterViewModel by passing the RoomDB from roomDbProvider to
 * DataModule.provideFriendInvitationDao. get() resolves the database and defers to the static
 * provide. The class keeps no instance, so each get() invokes the module method anew.
 */
package app.di3;

import app.friends.MapFilterViewModel;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFavoriteProviderFactory implements Factory<MapFilterViewModel> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseFavoriteProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseFavoriteProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseFavoriteProviderFactory(module, roomDbProvider);
  }

  public static MapFilterViewModel provide(DataModule instance, RoomDB db) {
    // provideFriendInvitationDao may not return null; if it does, NullPointerException is thrown
    // with this message.
    return Preconditions.checkNotNull(instance.provideFriendInvitationDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapFilterViewModel get() {
    return provide(module, roomDbProvider.get());
  }
}

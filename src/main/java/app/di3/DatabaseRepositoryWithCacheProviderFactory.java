/*
 * Builds a FriendsLocalDataSource from a DataModule and six stored providers. Nothing is resolved
 * until get(), which pulls one value from each provider and hands them to the static provide, and
 * provide makes the single module call and rejects null. The parameter order is the same across
 * the constructor, create, provide and the module call: db, cache, network, sync, api, settings.
 */
package app.di3;

import app.data.attendee.UserCache;
import app.torlelin.FriendsLocalDataSource;
import app.friends.MapFilterViewModel;
import app.friends.MapSearchViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.EventSettings;

import javax.inject.Provider;

public final class DatabaseRepositoryWithCacheProviderFactory implements Factory<FriendsLocalDataSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  /**
   * Typed as MapSearchViewModel, the same type DatabaseSyncProviderFactory produces from a RoomDB.
   */
  private final Provider<MapSearchViewModel> cacheProvider;

  private final Provider<UserCache> networkProvider;

  private final Provider<MapFilterViewModel> syncProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<EventSettings> settingsProvider;

  /**
   * Here api comes before settings, the reverse of DatabaseRepositoryProviderFactory, so code
   * copied between the two must be reordered.
   */
  public DatabaseRepositoryWithCacheProviderFactory(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<MapSearchViewModel> cacheProvider,
      Provider<UserCache> networkProvider,
      Provider<MapFilterViewModel> syncProvider,
      Provider<RestDataRepository> apiProvider, Provider<EventSettings> settingsProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.syncProvider = syncProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DatabaseRepositoryWithCacheProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<MapSearchViewModel> cacheProvider,
      Provider<UserCache> networkProvider,
      Provider<MapFilterViewModel> syncProvider,
      Provider<RestDataRepository> apiProvider, Provider<EventSettings> settingsProvider) {
    return new DatabaseRepositoryWithCacheProviderFactory(module, roomDbProvider, cacheProvider, networkProvider, syncProvider, apiProvider, settingsProvider);
  }

  public static FriendsLocalDataSource provide(DataModule instance, RoomDB db,
      MapSearchViewModel cache, UserCache network, MapFilterViewModel sync, RestDataRepository api,
      EventSettings settings) {
    // provideFriendsDataSource must not return null; a null becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideFriendsDataSource(db, cache, network, sync, api, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FriendsLocalDataSource get() {
    // Arguments are evaluated left to right, so a provider that throws stops every provider after
    // it from being asked.
    return provide(module, roomDbProvider.get(), cacheProvider.get(), networkProvider.get(), syncProvider.get(), apiProvider.get(), settingsProvider.get());
  }
}

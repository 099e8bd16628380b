/*
 * Produces a VenueRepository that combines the REST repository, the Room database and two paged
 * sources. get() resolves its four providers in argument order: REST, database, PagedListSource,
 * then PagedSearchSource. It passes them with the module to provideVenuesRepository through the
 * static provideVenueRepository. In this package EventDataSourceFactory and EventDaoFactory2 are
 * factories of the two paged types taken here.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import app.ui.listing.PagedListSource;
import app.ui.listing.PagedSearchSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.VenueRepository;

public final class NetworkSyncFactory implements Factory<VenueRepository> {
  private final DataModule module;

  private final Provider<RestDataRepository> apiServiceProvider;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<PagedListSource> eventDataSourceProvider;

  private final Provider<PagedSearchSource> eventDaoProvider;

  public NetworkSyncFactory(DataModule module, Provider<RestDataRepository> apiServiceProvider,
      Provider<RoomDB> roomDbProvider,
      Provider<PagedListSource> eventDataSourceProvider,
      Provider<PagedSearchSource> eventDaoProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.roomDbProvider = roomDbProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
    this.eventDaoProvider = eventDaoProvider;
  }

  public static NetworkSyncFactory create(DataModule module, Provider<RestDataRepository> apiServiceProvider,
      Provider<RoomDB> roomDbProvider,
      Provider<PagedListSource> eventDataSourceProvider,
      Provider<PagedSearchSource> eventDaoProvider) {
    return new NetworkSyncFactory(module, apiServiceProvider, roomDbProvider, eventDataSourceProvider, eventDaoProvider);
  }

  /**
   * Builds from already-resolved values. The module result goes through checkNotNull, so a null
   * raises NullPointerException carrying the message below instead of being returned.
   */
  public static VenueRepository provideVenueRepository(DataModule module, RestDataRepository apiService,
      RoomDB roomDB, PagedListSource eventDataSource, PagedSearchSource eventDao) {
    return Preconditions.checkNotNull(module.provideVenuesRepository(apiService, roomDB, eventDataSource, eventDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VenueRepository get() {
    // Four provider calls run per get(), left to right, and nothing is cached. Repeat calls
    // therefore repeat the whole chain, unless the providers themselves return shared instances.
    return provideVenueRepository(module, apiServiceProvider.get(), roomDbProvider.get(), eventDataSourceProvider.get(), eventDaoProvider.get());
  }
}

package app.di3;

import app.banner.data.CheckInUserDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApi;
import app.component.dao.ThreadDataSource;
import injection.Preconditions;
import injection.Supplier;
import javax.inject.Provider;
import repository.ComponentRepository;

/**
 * Supplies a ComponentRepository built from the database, the REST API, a CheckInUserDao and a
 * ThreadDataSource.
 */
public final class EventListRepositoryFactory implements Supplier<ComponentRepository> {
  private final AppModule2 module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<RestApi> apiProvider;

  private final Provider<CheckInUserDao> eventDaoProvider;

  private final Provider<ThreadDataSource> contactLocalProvider;

  public EventListRepositoryFactory(AppModule2 module, Provider<RoomDB> databaseProvider,
      Provider<RestApi> apiProvider, Provider<CheckInUserDao> eventDaoProvider,
      Provider<ThreadDataSource> contactLocalProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.contactLocalProvider = contactLocalProvider;
  }

  @Override
  public ComponentRepository get() {
    // All four providers are resolved per call and passed in module parameter order.
    return proxyProvideBannersRepository(module, databaseProvider.get(), apiProvider.get(), eventDaoProvider.get(), contactLocalProvider.get());
  }

  public static EventListRepositoryFactory create(AppModule2 module,
      Provider<RoomDB> databaseProvider, Provider<RestApi> apiProvider,
      Provider<CheckInUserDao> eventDaoProvider,
      Provider<ThreadDataSource> contactLocalProvider) {
    return new EventListRepositoryFactory(module, databaseProvider, apiProvider, eventDaoProvider, contactLocalProvider);
  }

  /**
   * The parameter order must stay identical to the module method, which takes these arguments
   * positionally.
   */
  public static ComponentRepository proxyProvideBannersRepository(AppModule2 instance,
      RoomDB database, RestApi api, CheckInUserDao eventDao,
      ThreadDataSource contactLocal) {
    // Non-nullable binding: a null from the module raises an exception.
    return Preconditions.checkNotNull(instance.provideBannersRepository(database, api, eventDao, contactLocal), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates a ComponentRepository via DataModule.provideBannersRepository from four dependencies: a
 * RoomDB, a RestDataRepository, a CheckInUserDao and a ThreadDataSource. The constructor and
 * create only store the providers, and get resolves them on demand. The static proxy performs the
 * module call and the null check, so the dependencies are only obtained when a repository is
 * requested.
 */
package app.di3;

import app.banner.data.CheckInUserDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.component.dao.ThreadDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ComponentRepository;

public final class EventListRepositoryFactory implements Factory<ComponentRepository> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<CheckInUserDao> eventDaoProvider;

  private final Provider<ThreadDataSource> contactLocalProvider;

  public EventListRepositoryFactory(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<RestDataRepository> apiProvider, Provider<CheckInUserDao> eventDaoProvider,
      Provider<ThreadDataSource> contactLocalProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.contactLocalProvider = contactLocalProvider;
  }

  @Override
  public ComponentRepository get() {
    // All four providers are queried on every call, in argument order, before the module method
    // runs. A provider that throws stops the call before the module is reached.
    return proxyProvideBannersRepository(module, databaseProvider.get(), apiProvider.get(), eventDaoProvider.get(), contactLocalProvider.get());
  }

  public static EventListRepositoryFactory create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<RestDataRepository> apiProvider,
      Provider<CheckInUserDao> eventDaoProvider,
      Provider<ThreadDataSource> contactLocalProvider) {
    return new EventListRepositoryFactory(module, databaseProvider, apiProvider, eventDaoProvider, contactLocalProvider);
  }

  public static ComponentRepository proxyProvideBannersRepository(DataModule instance,
      RoomDB database, RestDataRepository api, CheckInUserDao eventDao,
      ThreadDataSource contactLocal) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBannersRepository(database, api, eventDao, contactLocal), "Cannot return null from a non-@Nullable @Provides method");
  }
}

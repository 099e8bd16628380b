package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApi;
import injection.Preconditions;
import injection.Supplier;
import javax.inject.Provider;
import repository.AgendaRepository;
import app.session.dao.EventDao;
import app.session.dao.TagDao;

/**
 * Supplies an AgendaRepository built from the database, the REST API, an EventDao and a TagDao.
 */
public final class UserRepositoryFactory2 implements Supplier<AgendaRepository> {
  private final AppModule2 module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<RestApi> apiProvider;

  private final Provider<EventDao> userLocalProvider;

  private final Provider<TagDao> localDaoProvider;

  public UserRepositoryFactory2(AppModule2 module, Provider<RoomDB> databaseProvider,
      Provider<RestApi> apiProvider, Provider<EventDao> userLocalProvider,
      Provider<TagDao> localDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.userLocalProvider = userLocalProvider;
    this.localDaoProvider = localDaoProvider;
  }

  @Override
  public AgendaRepository get() {
    // Dependencies are resolved in argument order on each call, and nothing is cached here.
    return proxyProvideAgendaRepository(module, databaseProvider.get(), apiProvider.get(), userLocalProvider.get(), localDaoProvider.get());
  }

  public static UserRepositoryFactory2 create(AppModule2 module,
      Provider<RoomDB> databaseProvider, Provider<RestApi> apiProvider,
      Provider<EventDao> userLocalProvider, Provider<TagDao> localDaoProvider) {
    return new UserRepositoryFactory2(module, databaseProvider, apiProvider, userLocalProvider, localDaoProvider);
  }

  /**
   * The parameter order must stay aligned with the module method, which takes these positionally.
   */
  public static AgendaRepository proxyProvideAgendaRepository(AppModule2 instance,
      RoomDB database, RestApi api, EventDao userLocal, TagDao localDao) {
    // The module method has a different name from this proxy; a null result throws.
    return Preconditions.checkNotNull(instance.provideAgendaBrileTiaRepository(database, api, userLocal, localDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}

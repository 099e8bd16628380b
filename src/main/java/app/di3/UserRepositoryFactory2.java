/*
 * Creates an AgendaRepository with DataModule.provideAgendaBrileTiaRepository from a RoomDB, a
 * RestDataRepository, an EventDao and a TagDao. TagDao is the type LocalDaoFactory supplies, so
 * when the two are wired together, each get here also triggers a fresh module call there.
 * Providers are stored at construction and resolved only in get, which defers to the static proxy
 * for the module call and the null check.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository;
import app.session.dao.EventDao;
import app.session.dao.TagDao;

public final class UserRepositoryFactory2 implements Factory<AgendaRepository> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<EventDao> userLocalProvider;

  private final Provider<TagDao> localDaoProvider;

  public UserRepositoryFactory2(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<RestDataRepository> apiProvider, Provider<EventDao> userLocalProvider,
      Provider<TagDao> localDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.userLocalProvider = userLocalProvider;
    this.localDaoProvider = localDaoProvider;
  }

  @Override
  public AgendaRepository get() {
    // All four providers are queried in order on every call, and the result is returned without
    // being stored.
    return proxyProvideAgendaRepository(module, databaseProvider.get(), apiProvider.get(), userLocalProvider.get(), localDaoProvider.get());
  }

  public static UserRepositoryFactory2 create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<RestDataRepository> apiProvider,
      Provider<EventDao> userLocalProvider, Provider<TagDao> localDaoProvider) {
    return new UserRepositoryFactory2(module, databaseProvider, apiProvider, userLocalProvider, localDaoProvider);
  }

  public static AgendaRepository proxyProvideAgendaRepository(DataModule instance,
      RoomDB database, RestDataRepository api, EventDao userLocal, TagDao localDao) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAgendaBrileTiaRepository(database, api, userLocal, localDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wires a BravanoRepository into the dependency graph through DataModule.provideBravanoRepository.
 * At construction it stores the module and six Providers: one for the REST repository, one for the
 * Room database and one each for the session, entry, name and id DAOs. On get, each Provider is
 * resolved in that order. The results go to the static provide method, whose null check turns a
 * null module result into a NullPointerException.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.valrodor.dao.EntryDao;
import app.valrodor.dao.IdDao;
import app.valrodor.dao.NameDao;
import app.valrodor.dao.SessionDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.BravanoRepository;

/**
 * Builds an BravanoRepository from DataModule, taking its REST, Room and four DAO dependencies
 * through Providers.
 */
public final class BravanoRepositoryFactory implements Factory<BravanoRepository> {
  /**
   * Used only to call provideBravanoRepository; final, so never replaced after construction.
   */
  private final DataModule module;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<EntryDao> entryDaoProvider;

  private final Provider<NameDao> nameDaoProvider;

  private final Provider<IdDao> idDaoProvider;

  /**
   * Leaves every Provider unresolved; dependencies are built lazily at get time.
   */
  public BravanoRepositoryFactory(DataModule module, Provider<RestDataRepository> apiProvider,
      Provider<RoomDB> roomDbProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<EntryDao> entryDaoProvider, Provider<NameDao> nameDaoProvider,
      Provider<IdDao> idDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.roomDbProvider = roomDbProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.entryDaoProvider = entryDaoProvider;
    this.nameDaoProvider = nameDaoProvider;
    this.idDaoProvider = idDaoProvider;
  }

  /**
   * Factory method that takes the same argument list as the constructor.
   */
  public static BravanoRepositoryFactory create(DataModule module,
      Provider<RestDataRepository> apiProvider, Provider<RoomDB> roomDbProvider,
      Provider<SessionDao> sessionDaoProvider, Provider<EntryDao> entryDaoProvider,
      Provider<NameDao> nameDaoProvider, Provider<IdDao> idDaoProvider) {
    return new BravanoRepositoryFactory(module, apiProvider, roomDbProvider, sessionDaoProvider, entryDaoProvider, nameDaoProvider, idDaoProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing the Providers entirely.
   */
  public static BravanoRepository provideBravanoRepository(DataModule module, RestDataRepository restApi,
      RoomDB roomDB, SessionDao dao, EntryDao entryDao, NameDao nameDao, IdDao idDao) {
    // The module result goes through Preconditions.checkNotNull together with the non-@Nullable message.
    return Preconditions.checkNotNull(module.provideBravanoRepository(restApi, roomDB, dao, entryDao, nameDao, idDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BravanoRepository get() {
    // No caching: two get calls ask every Provider twice, so any sharing depends on how those
    // Providers are scoped.
    return provideBravanoRepository(module, apiProvider.get(), roomDbProvider.get(), sessionDaoProvider.get(), entryDaoProvider.get(), nameDaoProvider.get(), idDaoProvider.get());
  }
}

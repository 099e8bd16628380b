/*
 * Defers all work to get: the constructor and create only keep the module and four providers. Each
 * get draws one value from every provider, in the order database, resource DAO, user cache, REST
 * API, then hands them to the static provide method. No result is cached in this class, so
 * repeated get calls invoke the module again.
 */
package app.di3;

import app.data.attendee.UserCache;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import elroro.PrivaRioPagingRepository;
import app.elroro.ResourceDao;

import javax.inject.Provider;

/**
 * Supplies a PrivaRioPagingRepository from providePrivaRioDataSource, built on the database,
 * the resource DAO, the user cache and the REST API.
 */
public final class DatabaseApiAndDaoFactory implements Factory<PrivaRioPagingRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ResourceDao> resourceDaoProvider;

  private final Provider<UserCache> userDaoProvider;

  private final Provider<RestDataRepository> restApiProvider;

  public DatabaseApiAndDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ResourceDao> resourceDaoProvider,
       Provider<UserCache> userDaoProvider,
       Provider<RestDataRepository> restApiProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.resourceDaoProvider = resourceDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.restApiProvider = restApiProvider;
  }

  public static DatabaseApiAndDaoFactory create(
      DataModule module, 
      Provider<RoomDB> roomDbProvider,
      Provider<ResourceDao> resourceDaoProvider,
      Provider<UserCache> userDaoProvider,
      Provider<RestDataRepository> restApiProvider) {
    return new DatabaseApiAndDaoFactory(module, roomDbProvider, resourceDaoProvider, userDaoProvider, restApiProvider);
  }

  /**
   * Usable without a factory instance when the four inputs already exist; it forwards them
   * unchanged and in the same order to providePrivaRioDataSource.
   */
  public static PrivaRioPagingRepository providePrivaRioPagingRepository(
      DataModule module, RoomDB db,
      ResourceDao resourceDao,
      UserCache userDao,
      RestDataRepository restApi) {
    // A null result makes checkNotNull throw NullPointerException with the message below, so get
    // never returns null.
    return Preconditions.checkNotNull(module.providePrivaRioDataSource(db, resourceDao, userDao, restApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PrivaRioPagingRepository get() {
    // All four providers are called before the module, left to right, so an exception from any of
    // them prevents providePrivaRioDataSource from running.
    return providePrivaRioPagingRepository(module, roomDbProvider.get(), resourceDaoProvider.get(), userDaoProvider.get(), restApiProvider.get());
  }
}

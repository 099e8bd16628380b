/*
 * Builds nothing until get: the constructor and create store the module plus providers for the
 * database, resource DAO, user cache and REST API. Each get draws one value from each provider in
 * that order and passes them to the static provide method. No instance is kept, so every call
 * reaches the module again.
 */
package app.di3;

import app.data.attendee.UserCache;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.elroro.ResourceDao;
import repository.NotificationRepository;

import javax.inject.Provider;

/**
 * Supplies a NotificationRepository from the module's providePrivaRioRepository, using the same
 * four inputs as the paging repository factory.
 */
public final class DatabaseRepositoryWithApiFactory implements Factory<NotificationRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ResourceDao> resourceDaoProvider;

  private final Provider<UserCache> userDaoProvider;

  private final Provider<RestDataRepository> restApiProvider;

  public DatabaseRepositoryWithApiFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ResourceDao> resourceDaoProvider,
       Provider<UserCache> userDaoProvider,
       Provider<RestDataRepository> restApiProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.resourceDaoProvider = resourceDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.restApiProvider = restApiProvider;
  }

  public static DatabaseRepositoryWithApiFactory create(
      DataModule module, 
      Provider<RoomDB> roomDbProvider,
       Provider<ResourceDao> resourceDaoProvider,
       Provider<UserCache> userDaoProvider,
       Provider<RestDataRepository> restApiProvider) {
    return new DatabaseRepositoryWithApiFactory(module, roomDbProvider, resourceDaoProvider, userDaoProvider, restApiProvider);

  }

  /**
   * Can be called directly with existing inputs; it forwards the database, DAO, cache and REST
   * repository unchanged to providePrivaRioRepository and returns what that yields.
   */
  public static NotificationRepository provideNotificationRepository(DataModule module, RoomDB db,
      ResourceDao resourceDao,
      UserCache userDao,
      RestDataRepository restApi) {
    // A null from providePrivaRioRepository makes checkNotNull throw NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(module.providePrivaRioRepository(db, resourceDao, userDao, restApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationRepository get() {
    // All four values are fetched first, so an exception from any provider stops get before the
    // module is called.
    return provideNotificationRepository(module, roomDbProvider.get(), resourceDaoProvider.get(), userDaoProvider.get(), restApiProvider.get());
  }
}

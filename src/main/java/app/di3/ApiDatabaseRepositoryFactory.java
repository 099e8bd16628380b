/*
 * Supplies a UserAccountRepository that DataModule.provideCheckInRepository builds from a RoomDB,
 * a RestDataRepository and an InteractiveMapDataSource. The constructor and create only store the
 * module and the three providers, so nothing is fetched until get runs. Each get asks every
 * provider for a value, left to right in argument order. It passes them to the static provide
 * method and returns the result without caching it here. The static method can also be called with
 * values already at hand and applies the same null check.
 */
package app.di3;

import app.checkin.data.InteractiveMapDataSource;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.UserAccountRepository;

import javax.inject.Provider;

public final class ApiDatabaseRepositoryFactory implements Factory<UserAccountRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<InteractiveMapDataSource> interactiveMapDataSourceProvider;

  public ApiDatabaseRepositoryFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<RestDataRepository> restApiProvider,
      Provider<InteractiveMapDataSource> interactiveMapDataSourceProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.restApiProvider = restApiProvider;
    this.interactiveMapDataSourceProvider = interactiveMapDataSourceProvider;
  }

  public static ApiDatabaseRepositoryFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<RestDataRepository> restApiProvider,
      Provider<InteractiveMapDataSource> interactiveMapDataSourceProvider) {
    return new ApiDatabaseRepositoryFactory(module, roomDbProvider, restApiProvider, interactiveMapDataSourceProvider);
  }

  public static UserAccountRepository provideUserAccountRepository(DataModule module, RoomDB db,
      RestDataRepository restApi, InteractiveMapDataSource interactiveMapDataSource) {
    // A null return from provideCheckInRepository makes checkNotNull throw NullPointerException
    // with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideCheckInRepository(db, restApi, interactiveMapDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAccountRepository get() {
    return provideUserAccountRepository(module, roomDbProvider.get(), restApiProvider.get(), interactiveMapDataSourceProvider.get());
  }
}

/*
 * Supplies a UserProfileRepository that DataModule.provideUserRepository builds from a UserCache,
 * a MapSearchViewModel, a RestDataRepository and EventSettings. The constructor and create just
 * store the module and the four providers. Each get pulls one value from every provider and passes
 * them, in the same order, to the static provide method, which rejects a null result. Nothing is
 * cached in this class, so repeated get calls reach the module again.
 */
package app.di3;

import app.data.attendee.UserCache;
import com.quaderel.data.rest.RestDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.friends.MapSearchViewModel;
import repository.EventSettings;
import repository.UserProfileRepository;

import javax.inject.Provider;

public final class DaoAndApiServiceFactory implements Factory<UserProfileRepository> {
  private final DataModule module;

  private final Provider<UserCache> userDaoProvider;

  private final Provider<MapSearchViewModel> mapSearchViewModelProvider;

  private final Provider<RestDataRepository> restApiProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  public DaoAndApiServiceFactory(DataModule module,
      Provider<UserCache> userDaoProvider,
       Provider<MapSearchViewModel> mapSearchViewModelProvider,
       Provider<RestDataRepository> restApiProvider, Provider<EventSettings> eventSettingsProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.mapSearchViewModelProvider = mapSearchViewModelProvider;
    this.restApiProvider = restApiProvider;
    this.eventSettingsProvider = eventSettingsProvider;
  }

  public static DaoAndApiServiceFactory create(
      DataModule module, 
      Provider<UserCache> userDaoProvider,
       Provider<MapSearchViewModel> mapSearchViewModelProvider,
       Provider<RestDataRepository> restApiProvider,
       Provider<EventSettings> eventSettingsProvider) {
    return new DaoAndApiServiceFactory(module, userDaoProvider, mapSearchViewModelProvider, restApiProvider, eventSettingsProvider);
  }

  /**
   * Passes its four arguments to provideUserRepository in the order received and returns the
   * checked result; it is also usable directly when the values already exist.
   */
  public static UserProfileRepository provideUserProfileRepository(DataModule module,
      UserCache userDao,
      MapSearchViewModel mapSearchViewModel,
      RestDataRepository restApi, EventSettings eventSettings) {
    return Preconditions.checkNotNull(module.provideUserRepository(userDao, mapSearchViewModel, restApi, eventSettings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserProfileRepository get() {
    // Provider values are fetched left to right, so the UserCache is obtained before the
    // MapSearchViewModel, the REST repository and the settings, and a provider that throws stops
    // the later ones from being called.
    return provideUserProfileRepository(module, userDaoProvider.get(), mapSearchViewModelProvider.get(), restApiProvider.get(), eventSettingsProvider.get());
  }
}

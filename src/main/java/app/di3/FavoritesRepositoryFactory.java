/*
 * Builds a NotificationSource with DataModule.provideNotificationDataSource from a RoomDB, a
 * FriendDao, an ExpiryChecker and a RestDataRepository. The fields hold only providers, so
 * constructing the factory resolves nothing. The get method resolves them and delegates to the
 * static proxy, which runs the module method and refuses a null result. PollRepositoryFactory
 * takes the same four dependency types in the same order but calls a different module method.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.friend.FriendDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import notification.NotificationSource;
import app.validation.core.ExpiryChecker;

public final class FavoritesRepositoryFactory implements Factory<NotificationSource> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<FriendDao> profileDaoProvider;

  private final Provider<ExpiryChecker> favoritesSourceProvider;

  private final Provider<RestDataRepository> apiProvider;

  public FavoritesRepositoryFactory(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationSource get() {
    // Providers are read left to right on each call. The FriendDao and ExpiryChecker are fetched
    // here rather than at construction, so they are whatever the providers hand out at request
    // time.
    return proxyProvideNotificationDataSource(module, databaseProvider.get(), profileDaoProvider.get(), favoritesSourceProvider.get(), apiProvider.get());
  }

  public static FavoritesRepositoryFactory create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestDataRepository> apiProvider) {
    return new FavoritesRepositoryFactory(module, databaseProvider, profileDaoProvider, favoritesSourceProvider, apiProvider);
  }

  public static NotificationSource proxyProvideNotificationDataSource(DataModule instance,
      RoomDB database, FriendDao profileDao, ExpiryChecker favoritesSource, RestDataRepository api) {
    return Preconditions.checkNotNull(instance.provideNotificationDataSource(database, profileDao, favoritesSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

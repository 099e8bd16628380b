package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApi;
import app.friend.FriendDao;
import injection.Preconditions;
import injection.Supplier;
import javax.inject.Provider;
import repository.PollRepository;
import app.validation.core.ExpiryChecker;

/**
 * Supplies a PollRepository from the same four dependencies as FavoritesRepositoryFactory, via
 * another module method.
 */
public final class PollRepositoryFactory implements Supplier<PollRepository> {
  private final AppModule2 module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<FriendDao> profileDaoProvider;

  private final Provider<ExpiryChecker> favoritesSourceProvider;

  private final Provider<RestApi> apiProvider;

  public PollRepositoryFactory(AppModule2 module, Provider<RoomDB> databaseProvider,
      Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestApi> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PollRepository get() {
    // Each dependency is resolved per call in module parameter order.
    return proxyProvideNotificationRepository(module, databaseProvider.get(), profileDaoProvider.get(), favoritesSourceProvider.get(), apiProvider.get());
  }

  public static PollRepositoryFactory create(AppModule2 module,
      Provider<RoomDB> databaseProvider, Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestApi> apiProvider) {
    return new PollRepositoryFactory(module, databaseProvider, profileDaoProvider, favoritesSourceProvider, apiProvider);
  }

  /**
   * The proxy name does not match the returned type; trace by the module method.
   */
  public static PollRepository proxyProvideNotificationRepository(AppModule2 instance,
      RoomDB database, FriendDao profileDao, ExpiryChecker favoritesSource, RestApi api) {
    // Null from the module is rejected with an exception.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(database, profileDao, favoritesSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

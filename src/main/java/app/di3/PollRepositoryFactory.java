/*
 * Creates a PollRepository by calling DataModule.provideNotificationRepository with a RoomDB, a
 * FriendDao, an ExpiryChecker and a RestDataRepository. It takes the same dependencies in the same
 * order as FavoritesRepositoryFactory yet routes them to a different module method. That means the
 * module call inside the static proxy, not the parameter list, decides the result type. Providers
 * are stored at construction and only resolved in get.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.friend.FriendDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PollRepository;
import app.validation.core.ExpiryChecker;

public final class PollRepositoryFactory implements Factory<PollRepository> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  private final Provider<FriendDao> profileDaoProvider;

  private final Provider<ExpiryChecker> favoritesSourceProvider;

  private final Provider<RestDataRepository> apiProvider;

  public PollRepositoryFactory(DataModule module, Provider<RoomDB> databaseProvider,
      Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestDataRepository> apiProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PollRepository get() {
    // Every call queries all four providers afresh, left to right, and then delegates. The
    // returned repository is not retained by this factory.
    return proxyProvideNotificationRepository(module, databaseProvider.get(), profileDaoProvider.get(), favoritesSourceProvider.get(), apiProvider.get());
  }

  public static PollRepositoryFactory create(DataModule module,
      Provider<RoomDB> databaseProvider, Provider<FriendDao> profileDaoProvider,
      Provider<ExpiryChecker> favoritesSourceProvider, Provider<RestDataRepository> apiProvider) {
    return new PollRepositoryFactory(module, databaseProvider, profileDaoProvider, favoritesSourceProvider, apiProvider);
  }

  public static PollRepository proxyProvideNotificationRepository(DataModule instance,
      RoomDB database, FriendDao profileDao, ExpiryChecker favoritesSource, RestDataRepository api) {
    // A null result triggers a NullPointerException with this message, so callers of get never
    // receive null.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(database, profileDao, favoritesSource, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

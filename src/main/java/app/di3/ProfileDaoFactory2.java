/*
 * Obtains a FriendDao from DataModule.provideNotificationDao using a RoomDB drawn from its
 * provider, rejecting a null result.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.friend.FriendDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileDaoFactory2 implements Factory<FriendDao> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  public ProfileDaoFactory2(DataModule module, Provider<RoomDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FriendDao get() {
    // The database provider is consulted on every call. Whatever the module returns is handed back
    // without being stored here.
    return proxyProvideProfileDao(module, databaseProvider.get());
  }

  public static ProfileDaoFactory2 create(DataModule module,
      Provider<RoomDB> databaseProvider) {
    return new ProfileDaoFactory2(module, databaseProvider);
  }

  public static FriendDao proxyProvideProfileDao(DataModule instance, RoomDB database) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

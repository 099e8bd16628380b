/*
 * Supplies a UserCache by passing the RoomDB from its provider to DataModule.provideUserDao; get
 * fetches the database and calls the module on every invocation, keeping nothing between calls.
 */
package app.di3;

import app.data.attendee.UserCache;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseDaoFactory2 implements Factory<UserCache> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseDaoFactory2(
          DataModule module,
          Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseDaoFactory2 create(DataModule module,
                                          Provider<RoomDB> roomDbProvider) {
    return new DatabaseDaoFactory2(module, roomDbProvider);
  }

  public static UserCache provideDao(
          DataModule module,
          RoomDB db) {
    // If provideUserDao returns null, checkNotNull throws NullPointerException with the message
    // below rather than returning it.
    return Preconditions.checkNotNull(module.provideUserDao(db),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserCache get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Obtains a CheckInUserDao from DataModule.provideBannerDao using the RoomDB supplied by a
 * provider, refusing a null result.
 */
package app.di3;

import app.banner.data.CheckInUserDao;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<CheckInUserDao> {
  private final DataModule module;

  private final Provider<RoomDB> databaseProvider;

  public DatabaseDaoFactory(DataModule module, Provider<RoomDB> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CheckInUserDao get() {
    // The RoomDB is fetched from its provider on each call and passed straight through, and this
    // factory keeps no reference to the DAO it returns.
    return proxyProvideEventDao(module, databaseProvider.get());
  }

  public static DatabaseDaoFactory create(DataModule module,
      Provider<RoomDB> databaseProvider) {
    return new DatabaseDaoFactory(module, databaseProvider);
  }

  public static CheckInUserDao proxyProvideEventDao(DataModule instance,
      RoomDB database) {
    return Preconditions.checkNotNull(instance.provideBannerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

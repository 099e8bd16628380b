/*
 * Supplies the SessionDao that DataModule.provideExhibitorDao builds from the RoomDB. On each
 * call, get() resolves the database from its provider and passes it, along with the module, to the
 * static helper below.
 */
package app.di3;

import app.valrodor.dao.SessionDao;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataModule_ProvideExhibitorDaoFactory implements Factory<SessionDao> {
  private final DataModule module;
  private final Provider<RoomDB> roomDBProvider;

  public DataModule_ProvideExhibitorDaoFactory(DataModule module, Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public SessionDao get() {
    return provideExhibitorDao(module, roomDBProvider.get());
  }

  public static DataModule_ProvideExhibitorDaoFactory create(DataModule module, Provider<RoomDB> roomDBProvider) {
    return new DataModule_ProvideExhibitorDaoFactory(module, roomDBProvider);
  }

  public static SessionDao provideExhibitorDao(DataModule instance, RoomDB roomDB) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a caller of get() never receives null.
    return Preconditions.checkNotNull(instance.provideExhibitorDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}

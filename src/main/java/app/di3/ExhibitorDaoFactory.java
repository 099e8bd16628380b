/*
 * Produces a SessionAttendanceDao from the Room database. get() fetches a RoomDB from its provider
 * and passes it through the static provideExhibitorDao to DataModule.provideMySessionDao.
 * checkNotNull turns a null module result into a NullPointerException. Each call asks the module
 * again.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.session.dao.SessionAttendanceDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExhibitorDaoFactory implements Factory<SessionAttendanceDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ExhibitorDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ExhibitorDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ExhibitorDaoFactory(module, roomDbProvider);
  }

  public static SessionAttendanceDao provideExhibitorDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideMySessionDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionAttendanceDao get() {
    return provideExhibitorDao(module, roomDbProvider.get());
  }
}

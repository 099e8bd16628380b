package app.di3;

import com.quaderel.data.database.RoomDB;
import app.valrodor.dao.SessionDao;
import im.c_2;
import im.f_2;
import javax.inject.Provider;

/**
 * Supplies a SessionDao built by DataModule from the Room database.
 */
public final class SessionDaoFactory implements c_2<SessionDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public SessionDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  /**
   * Only wraps the arguments in a new factory; the database is not touched yet.
   */
  public static SessionDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new SessionDaoFactory(module, roomDbProvider);
  }

  public static SessionDao provideSessionDao(DataModule module, RoomDB roomDB) {
    return f_2.c(module.provideExhibitorDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Asks roomDbProvider for the database on every call. Reuse depends on that provider.
   */
  @Override
  public SessionDao get() {
    return provideSessionDao(module, roomDbProvider.get());
  }
}

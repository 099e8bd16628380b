package app.di3;

import app.session.dao.SessionDao;
import com.quaderel.data.database.RoomDB;

import im.c_2;
import im.f_2;

import javax.inject.Provider;

/**
 * Factory producing a SessionDao from the RoomDB through DataModule.provideSessionAttachmentDao.
 */
public final class SessionDaoFactory implements c_2<SessionDao> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public SessionDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static SessionDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new SessionDaoFactory(module, database);
  }

  /**
   * Static entry point for an already resolved RoomDB.
   */
  public static SessionDao proxyProvideSessionDao(DataModule module, RoomDB database) {
    return f_2.c(module.provideSessionAttachmentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionDao get() {
    // The database provider is resolved on every call, and the result is not cached here.
    return proxyProvideSessionDao(module, database.get());
  }
}

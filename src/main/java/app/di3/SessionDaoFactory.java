/*
 * Holds the module and a RoomDB provider and, on each get, passes the current database to the
 * module method and throws NullPointerException if it returns null.
 */
package app.di3;

import app.session.dao.SessionDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory producing a SessionDao from the RoomDB through DataModule.provideSessionAttachmentDao.
 * Supplies a SessionDao built by DataModule from the Room database.
 */
public final class SessionDaoFactory implements Factory<SessionDao> {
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
   * Static entry point for callers that already hold a RoomDB and need no provider.
   */
  public static SessionDao proxyProvideSessionDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideSessionAttachmentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionDao get() {
    // Nothing is cached: a second get asks the provider again and runs provideSessionAttachmentDao
    // a second time.
    return proxyProvideSessionDao(module, database.get());
  }
}

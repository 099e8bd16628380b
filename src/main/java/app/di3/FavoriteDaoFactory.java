/*
 * Turns the RoomDB from its provider into the DAO the module returns, failing fast with
 * NullPointerException when the module yields null.
 */
package app.di3;

import app.session.dao.SessionStateDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory producing a SessionStateDao through DataModule.provideAlreNorDao.
 */
public final class FavoriteDaoFactory implements Factory<SessionStateDao> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public FavoriteDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static FavoriteDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new FavoriteDaoFactory(module, database);
  }

  public static SessionStateDao proxyProvideFavoriteDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideAlreNorDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionStateDao get() {
    // The database provider is asked and provideAlreNorDao is run again on every get; this factory
    // holds no DAO between calls, so repeated calls may yield separate objects.
    return proxyProvideFavoriteDao(module, database.get());
  }
}

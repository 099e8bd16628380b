/*
 * Supplies an AgendaSessionStore by handing the RoomDB from its provider to
 * DataModule.provideSocialMediaChannelDao and rejecting a null result with NullPointerException.
 */
package app.di3;

import app.agenda2.AgendaSessionStore;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceDaoFactory implements Factory<AgendaSessionStore> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public ResourceDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static ResourceDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new ResourceDaoFactory(module, database);
  }

  public static AgendaSessionStore proxyProvideResourceDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideSocialMediaChannelDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgendaSessionStore get() {
    // Every get fetches the database again and reruns the module method, so this factory never
    // returns a remembered store.
    return proxyProvideResourceDao(module, database.get());
  }
}

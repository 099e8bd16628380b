/*
 * Supplies an EventTicketStore by passing the RoomDB from its provider to
 * DataModule.provideSocialMediaNewsDao; a null from the module throws NullPointerException.
 */
package app.di3;

import app.agenda2.EventTicketStore;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDaoFactory implements Factory<EventTicketStore> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public CategoryDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static CategoryDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new CategoryDaoFactory(module, database);
  }

  public static EventTicketStore proxyProvideCategoryDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideSocialMediaNewsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTicketStore get() {
    // The database provider is queried and the module method called on every get, so this factory
    // never hands back a remembered store.
    return proxyProvideCategoryDao(module, database.get());
  }
}

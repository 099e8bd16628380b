/*
 * Produces a PagedSearchSource from the Room database. get() takes a RoomDB from its provider and
 * passes it through the static provideEventDao to DataModule.provideVenueDao. checkNotNull throws
 * NullPointerException on a null module result. Nothing is cached between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.ui.listing.PagedSearchSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventDaoFactory2 implements Factory<PagedSearchSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventDaoFactory2(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static EventDaoFactory2 create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new EventDaoFactory2(module, roomDbProvider);
  }

  public static PagedSearchSource provideEventDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideVenueDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagedSearchSource get() {
    return provideEventDao(module, roomDbProvider.get());
  }
}

/*
 * Produces a PagedListSource from the Room database. get() pulls a RoomDB from its provider and
 * passes it through the static provideEventDataSource to DataModule.provideVenuesCategoryDao. A
 * null module result raises NullPointerException via checkNotNull rather than reaching callers.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.ui.listing.PagedListSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventDataSourceFactory implements Factory<PagedListSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventDataSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static EventDataSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new EventDataSourceFactory(module, roomDbProvider);
  }

  public static PagedListSource provideEventDataSource(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideVenuesCategoryDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PagedListSource get() {
    return provideEventDataSource(module, roomDbProvider.get());
  }
}

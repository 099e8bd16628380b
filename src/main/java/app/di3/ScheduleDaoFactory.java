/*
 * Supplies an EventDao from the Room database. get() takes a RoomDB from its provider and routes
 * it through the static provideScheduleDao. Callers holding a RoomDB can use that method directly,
 * and the factory keeps no result between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.dao.EventDao;

public final class ScheduleDaoFactory implements Factory<EventDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ScheduleDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ScheduleDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ScheduleDaoFactory(module, roomDbProvider);
  }

  public static EventDao provideScheduleDao(DataModule module, RoomDB roomDB) {
    // Delegates to provideAgendaBrileTiaDao; the returned value must be non-null or this
    // throws.
    return Preconditions.checkNotNull(module.provideAgendaBrileTiaDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventDao get() {
    // A fresh call to the RoomDB provider happens on every get().
    return provideScheduleDao(module, roomDbProvider.get());
  }
}

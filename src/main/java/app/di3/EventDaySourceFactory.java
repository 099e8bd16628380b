/*
 * Provides an EventDaySource by handing a RoomDB, fetched from its Provider when get runs, to
 * DataModule.provideQuizQuestionDao.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.source.EventDaySource;

public final class EventDaySourceFactory implements Factory<EventDaySource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventDaySourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static EventDaySourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new EventDaySourceFactory(module, roomDbProvider);
  }

  /**
   * A null module result is turned into a NullPointerException carrying the standard message.
   */
  public static EventDaySource provideEventDaySource(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideQuizQuestionDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventDaySource get() {
    // Resolves the RoomDB Provider anew on each call; nothing is stored between calls.
    return provideEventDaySource(module, roomDbProvider.get());
  }
}

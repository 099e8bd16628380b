/*
 * Produces a TicketIdDao from the Room database. get() takes a RoomDB from its provider and passes
 * it through the static provideRoomDbService to DataModule.provideUserTagDao. checkNotNull
 * converts a null module result into a NullPointerException. Nothing is cached between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.attendee.TicketIdDao;

public final class RoomDbServiceFactory implements Factory<TicketIdDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public RoomDbServiceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static RoomDbServiceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new RoomDbServiceFactory(module, roomDbProvider);
  }

  public static TicketIdDao provideRoomDbService(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideUserTagDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketIdDao get() {
    return provideRoomDbService(module, roomDbProvider.get());
  }
}

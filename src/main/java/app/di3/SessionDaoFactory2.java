/*
 * Produces a SessionSpeakerDao2 from the Room database. get() pulls a RoomDB from its provider and
 * passes it through the static provideSessionDao to DataModule.provideSessionTicketDao.
 * checkNotNull throws NullPointerException on a null result, and no value is cached here.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.session.dao.SessionSpeakerDao2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionDaoFactory2 implements Factory<SessionSpeakerDao2> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public SessionDaoFactory2(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static SessionDaoFactory2 create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new SessionDaoFactory2(module, roomDbProvider);
  }

  public static SessionSpeakerDao2 provideSessionDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideSessionTicketDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionSpeakerDao2 get() {
    return provideSessionDao(module, roomDbProvider.get());
  }
}

/*
 * Produces an InboxDao from the Room database. get() takes a RoomDB from its provider and passes
 * it through the static provideAttendeeDao to DataModule.provideInboxThreadDao. A null from the
 * module raises NullPointerException through checkNotNull, so callers never see null. Nothing is
 * cached between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.inbox.InboxDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttendeeDaoFactory implements Factory<InboxDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AttendeeDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static AttendeeDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new AttendeeDaoFactory(module, roomDbProvider);
  }

  public static InboxDao provideAttendeeDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideInboxThreadDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxDao get() {
    return provideAttendeeDao(module, roomDbProvider.get());
  }
}

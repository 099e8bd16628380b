/*
 * Produces an InboxListener from the Room database. get() pulls a RoomDB from its provider on each
 * call and passes it through the static provideAttendeeSource to
 * DataModule.provideInboxThreadUserJoinDao. checkNotNull turns a null module result into a
 * NullPointerException rather than returning it.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.inbox.InboxListener;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttendeeSourceFactory implements Factory<InboxListener> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AttendeeSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static AttendeeSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new AttendeeSourceFactory(module, roomDbProvider);
  }

  public static InboxListener provideAttendeeSource(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideInboxThreadUserJoinDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxListener get() {
    return provideAttendeeSource(module, roomDbProvider.get());
  }
}

/*
 * Supplies a SpeakerLocalSource by handing the RoomDB from its provider to
 * DataModule.provideSessionAttendanceDao, with a null result raising NullPointerException.
 */
package app.di3;

import app.session.dao.SpeakerLocalSource;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDaoFactory implements Factory<SpeakerLocalSource> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public ChatDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static ChatDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new ChatDaoFactory(module, database);
  }

  public static SpeakerLocalSource proxyProvideChatDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideSessionAttendanceDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeakerLocalSource get() {
    // Each get queries the database provider and calls the module again; no store is kept here
    // between calls.
    return proxyProvideChatDao(module, database.get());
  }
}

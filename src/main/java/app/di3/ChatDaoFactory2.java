/*
 * Produces a MeetingDataSource from the Room database. get() takes a RoomDB from its provider and
 * hands it through the static provideChatDao to DataModule.provideAudioVisualDao. checkNotNull
 * raises NullPointerException if the module returns null. The factory holds no result between
 * calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.jalvetec.dao.MeetingDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatDaoFactory2 implements Factory<MeetingDataSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ChatDaoFactory2(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ChatDaoFactory2 create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ChatDaoFactory2(module, roomDbProvider);
  }

  public static MeetingDataSource provideChatDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideAudioVisualDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MeetingDataSource get() {
    return provideChatDao(module, roomDbProvider.get());
  }
}

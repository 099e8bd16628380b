/*
 * Makes a ChatLocalDataSource available to the dependency graph by passing a RoomDB from its
 * Provider to DataModule.provideBralaVoDao on every get.
 */
package app.di3;

import app.chat.local.ChatLocalDataSource;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatLocalDataSourceFactory implements Factory<ChatLocalDataSource> {
  private final DataModule module;

  /**
   * Resolved only inside get, never at construction.
   */
  private final Provider<RoomDB> roomDbProvider;

  public ChatLocalDataSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ChatLocalDataSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ChatLocalDataSourceFactory(module, roomDbProvider);
  }

  /**
   * Direct path for an already opened RoomDB. The module's return goes through Preconditions.checkNotNull.
   */
  public static ChatLocalDataSource provideChatLocalDataSource(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideBralaVoDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatLocalDataSource get() {
    // A null result from the module surfaces here as a NullPointerException thrown by
    // provideChatLocalDataSource.
    return provideChatLocalDataSource(module, roomDbProvider.get());
  }
}

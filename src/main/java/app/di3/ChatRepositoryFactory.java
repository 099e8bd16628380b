/*
 * Supplies a UserDataSource read from the Room database. get() pulls a RoomDB from the provider on
 * each call and hands it to the static provideChatRepository. Callers that already hold a RoomDB
 * can use that method without a factory instance.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.jalvetec.dao.UserDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatRepositoryFactory implements Factory<UserDataSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ChatRepositoryFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ChatRepositoryFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ChatRepositoryFactory(module, roomDbProvider);
  }

  public static UserDataSource provideChatRepository(DataModule module, RoomDB roomDB) {
    // Delegates to provideJalveTecCategoryDao; a null result throws here with this message.
    return Preconditions.checkNotNull(module.provideJalveTecCategoryDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDataSource get() {
    // The RoomDB provider is queried on every call, and no built instance is kept here.
    return provideChatRepository(module, roomDbProvider.get());
  }
}

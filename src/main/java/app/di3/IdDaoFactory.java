/*
 * Supplies an IdDao from DataModule.provideExhibitorAttachmentDao, fed with the RoomDB from its
 * provider; each get repeats the lookup and the module call.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.valrodor.dao.IdDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDaoFactory implements Factory<IdDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public IdDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static IdDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new IdDaoFactory(module, roomDbProvider);
  }

  public static IdDao provideDao(DataModule module, RoomDB db) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideExhibitorAttachmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IdDao get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Supplies an EntryDao by passing the RoomDB from its provider to
 * DataModule.provideExhibitorContactPersonDao on every get, with no caching in this class.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.valrodor.dao.EntryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntryDaoFactory implements Factory<EntryDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EntryDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static EntryDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new EntryDaoFactory(module, roomDbProvider);
  }

  public static EntryDao provideDao(DataModule module, RoomDB db) {
    // A null result makes checkNotNull throw NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(module.provideExhibitorContactPersonDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EntryDao get() {
    return provideDao(module, roomDbProvider.get());
  }
}

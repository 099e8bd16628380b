/*
 * Supplies a NameDao by passing the RoomDB from its provider to
 * DataModule.provideExhibitorContactUserDao; the database is fetched anew on each get and no
 * result is stored.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.valrodor.dao.NameDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameDaoFactory implements Factory<NameDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public NameDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static NameDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new NameDaoFactory(module, roomDbProvider);
  }

  public static NameDao provideDao(DataModule module, RoomDB db) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideExhibitorContactUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NameDao get() {
    return provideDao(module, roomDbProvider.get());
  }
}

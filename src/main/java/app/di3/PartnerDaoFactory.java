/*
 * Supplies the QuizDao that DataModule.providePartnerDao creates from the RoomDB. Each get() asks
 * the RoomDB provider again and calls the module through providePartnerDao.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import partner.dao.QuizDao;

public final class PartnerDaoFactory implements Factory<QuizDao> {
  private final DataModule module;
  private final Provider<RoomDB> roomDBProvider;

  public PartnerDaoFactory(DataModule module, Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public QuizDao get() {
    return providePartnerDao(module, roomDBProvider.get());
  }

  public static PartnerDaoFactory create(DataModule module, Provider<RoomDB> roomDBProvider) {
    return new PartnerDaoFactory(module, roomDBProvider);
  }

  /**
   * A null result from the module fails here with a NullPointerException instead of reaching the
   * caller.
   */
  public static QuizDao providePartnerDao(DataModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.providePartnerDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}

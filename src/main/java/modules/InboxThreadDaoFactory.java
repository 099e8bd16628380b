/*
 * Supplies the InboxDao by handing a RoomDB, taken from its Provider, to
 * DataModule.provideInboxThreadDao.
 */
package modules;

import app.di3.DataModule;
import app.inbox.InboxDao;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InboxThreadDaoFactory implements Factory<InboxDao> {
  private final DataModule module;
  private final Provider<RoomDB> roomDBProvider;

  public InboxThreadDaoFactory(DataModule module, Provider<RoomDB> roomDBProvider) {
    this.module = module;
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public InboxDao get() {
    return provideInboxThreadDao(module, roomDBProvider.get());
  }

  public static InboxThreadDaoFactory create(DataModule module, Provider<RoomDB> roomDBProvider) {
    return new InboxThreadDaoFactory(module, roomDBProvider);
  }

  public static InboxDao provideInboxThreadDao(DataModule instance, RoomDB roomDB) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null DAO.
    return Preconditions.checkNotNull(instance.provideInboxThreadDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}

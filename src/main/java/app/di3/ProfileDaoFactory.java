/*
 * Supplies an InboxMessageDao by passing the RoomDB from its provider to
 * DataModule.provideInboxMessageDao, turning a null result into NullPointerException.
 */
package app.di3;

import app.inbox.InboxMessageDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDaoFactory implements Factory<InboxMessageDao> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public ProfileDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static ProfileDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new ProfileDaoFactory(module, database);
  }

  public static InboxMessageDao proxyProvideProfileDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideInboxMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxMessageDao get() {
    // The database provider is asked and the module method runs on each get; no DAO is held
    // between calls.
    return proxyProvideProfileDao(module, database.get());
  }
}

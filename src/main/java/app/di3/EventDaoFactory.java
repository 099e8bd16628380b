/*
 * Supplies a SpeakerDao by passing the RoomDB from its provider to DataModule.provideSessionDao,
 * raising NullPointerException if the module returns null.
 */
package app.di3;

import app.session.dao.SpeakerDao;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDaoFactory implements Factory<SpeakerDao> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  public EventDaoFactory(DataModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  public static EventDaoFactory create(DataModule module, Provider<RoomDB> database) {
    return new EventDaoFactory(module, database);
  }

  public static SpeakerDao proxyProvideEventDao(DataModule module, RoomDB database) {
    return Preconditions.checkNotNull(module.provideSessionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeakerDao get() {
    // The database is fetched and the module method runs on every get, so any reuse of one DAO is
    // up to the provider and the module.
    return proxyProvideEventDao(module, database.get());
  }
}

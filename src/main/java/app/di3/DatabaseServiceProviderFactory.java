/*
 * Supplies a SessionSource by passing the RoomDB from roomDbProvider to
 * DataModule.provideQuizResultDao. get() resolves the database and defers to the static provide.
 * No instance is held, so each get() calls the module method again.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.session.source.SessionSource;

import javax.inject.Provider;

public final class DatabaseServiceProviderFactory implements Factory<SessionSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseServiceProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseServiceProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseServiceProviderFactory(module, roomDbProvider);
  }

  public static SessionSource provide(DataModule instance, RoomDB db) {
    // A null from provideQuizResultDao is turned into a NullPointerException with this message, so
    // callers never see null.
    return Preconditions.checkNotNull(instance.provideQuizResultDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionSource get() {
    return provide(module, roomDbProvider.get());
  }
}

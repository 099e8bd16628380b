/*
 * Supplies a DetailRepository by passing the RoomDB from roomDbProvider to
 * DataModule.provideShapeDao. get() resolves the database and defers to the static provide. No
 * instance is cached, so every get() invokes the module method anew.
 */
package app.di3;

import app.interactivemap.DetailRepository;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseTicketProviderFactory implements Factory<DetailRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseTicketProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseTicketProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseTicketProviderFactory(module, roomDbProvider);
  }

  public static DetailRepository provide(DataModule instance, RoomDB db) {
    // A null from provideShapeDao raises NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideShapeDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DetailRepository get() {
    return provide(module, roomDbProvider.get());
  }
}

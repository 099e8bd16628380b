/*
 * Supplies the RoomDB by passing the Context from contextProvider to DataModule.provideRoomDB.
 * Most other Database factories here take a Provider of RoomDB as input. This class keeps no
 * database of its own, so each get() calls provideRoomDB again.
 */
package app.di3;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRoomProviderFactory implements Factory<RoomDB> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DatabaseRoomProviderFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseRoomProviderFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DatabaseRoomProviderFactory(module, contextProvider);
  }

  public static RoomDB provide(DataModule instance, Context context) {
    // A null from provideRoomDB raises NullPointerException with this message rather than handing
    // null to dependents.
    return Preconditions.checkNotNull(instance.provideRoomDB(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RoomDB get() {
    return provide(module, contextProvider.get());
  }
}

/*
 * Supplies a CategoryRepository by giving the RoomDB from roomDbProvider to
 * DataModule.provideLocationExhibitorJoinDao. get() resolves the database and defers to the static
 * provide. Nothing is cached, so each get() calls the module again.
 */
package app.di3;

import app.interactivemap.CategoryRepository;
import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseEventProviderFactory implements Factory<CategoryRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseEventProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseEventProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseEventProviderFactory(module, roomDbProvider);
  }

  public static CategoryRepository provide(DataModule instance, RoomDB db) {
    // A null from provideLocationExhibitorJoinDao becomes a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideLocationExhibitorJoinDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryRepository get() {
    return provide(module, roomDbProvider.get());
  }
}

/*
 * Each get() fetches the RoomDB from roomDbProvider and passes it through the static provide to
 * the module method. Callers that already hold a DataModule and RoomDB can call provide directly
 * and skip the provider. No instance is kept between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.elroro.ResourceDao;

import javax.inject.Provider;

/**
 * Supplier of ResourceDao obtained from DataModule.providePrivaRioPhotoDao with the RoomDB.
 */
public final class DatabaseCacheProviderFactory implements Factory<ResourceDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseCacheProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static DatabaseCacheProviderFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseCacheProviderFactory(module, roomDbProvider);
  }

  public static ResourceDao provide(DataModule instance, RoomDB db) {
    // A null from providePrivaRioPhotoDao raises NullPointerException with this message, so a
    // ResourceDao is always returned when the call completes.
    return Preconditions.checkNotNull(instance.providePrivaRioPhotoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceDao get() {
    return provide(module, roomDbProvider.get());
  }
}

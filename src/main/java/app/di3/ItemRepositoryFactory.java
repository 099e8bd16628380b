/*
 * Supplies an ItemRepository by calling DataModule.provideMapDao with a RoomDB that is read from
 * its Provider whenever get is called.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.interactivemap.ItemRepository;
import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ItemRepositoryFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ItemRepositoryFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new ItemRepositoryFactory(module, roomDbProvider);
  }

  /**
   * The null check means a missing module result fails here instead of later at a use site.
   */
  public static ItemRepository provideItemRepository(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideMapDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemRepository get() {
    // Resolves the RoomDB on every call; nothing is cached in this class.
    return provideItemRepository(module, roomDbProvider.get());
  }
}

/*
 * Yields an ItemRemover by giving DataModule.provideLocationDao a RoomDB obtained from a Provider
 * at get time.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.interactivemap.ItemRemover;
import javax.inject.Provider;

public final class ItemRemoverFactory implements Factory<ItemRemover> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ItemRemoverFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ItemRemoverFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider) {
    return new ItemRemoverFactory(module, roomDbProvider);
  }

  /**
   * Throws NullPointerException rather than passing on a null from the module.
   */
  public static ItemRemover provideItemRemover(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideLocationDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemRemover get() {
    // Queries the Provider once per call and keeps no result.
    return provideItemRemover(module, roomDbProvider.get());
  }
}

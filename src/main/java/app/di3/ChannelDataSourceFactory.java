/*
 * Supplies a ChannelDataSource by giving the RoomDB from its provider to
 * DataModule.provideEventDao; each get fetches the database first, then calls the module, and
 * keeps nothing between calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.component.dao.ChannelDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelDataSourceFactory implements Factory<ChannelDataSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ChannelDataSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static ChannelDataSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new ChannelDataSourceFactory(module, roomDbProvider);
  }

  public static ChannelDataSource provideDao(DataModule module, RoomDB db) {
    // Throws NullPointerException with this message when provideEventDao returns null, so a null
    // DAO never leaves this factory.
    return Preconditions.checkNotNull(module.provideEventDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelDataSource get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Supplies a CommentDataSource by passing the RoomDB from its provider to
 * DataModule.provideEventDayDao; every get repeats the database lookup and the module call, since
 * no result is stored.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import app.component.dao.CommentDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDataSourceFactory implements Factory<CommentDataSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public CommentDataSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static CommentDataSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new CommentDataSourceFactory(module, roomDbProvider);
  }

  public static CommentDataSource provideDao(DataModule module, RoomDB db) {
    // If provideEventDayDao returns null, checkNotNull throws NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(module.provideEventDayDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentDataSource get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Supplies a SessionFavoriteSource by passing the RoomDB from its provider to
 * DataModule.provideQuizAnswerDao; each get repeats the database lookup and the module call,
 * storing nothing.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.session.source.SessionFavoriteSource;

import javax.inject.Provider;

public final class SessionFavoriteSourceFactory implements Factory<SessionFavoriteSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public SessionFavoriteSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static SessionFavoriteSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new SessionFavoriteSourceFactory(module, roomDbProvider);
  }

  public static SessionFavoriteSource provideDao(DataModule module, RoomDB db) {
    // A null result from provideQuizAnswerDao makes checkNotNull throw NullPointerException with
    // this message, so get never yields null.
    return Preconditions.checkNotNull(module.provideQuizAnswerDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionFavoriteSource get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Supplies a SpeakerSource by handing the RoomDB from its provider to DataModule.provideQuizDao on
 * every get, with no value cached in this class.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.session.source.SpeakerSource;

import javax.inject.Provider;

public final class SpeakerSourceFactory implements Factory<SpeakerSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public SpeakerSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static SpeakerSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new SpeakerSourceFactory(module, roomDbProvider);
  }

  public static SpeakerSource provideDao(DataModule module, RoomDB db) {
    // Throws NullPointerException with this message when provideQuizDao returns null.
    return Preconditions.checkNotNull(module.provideQuizDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeakerSource get() {
    return provideDao(module, roomDbProvider.get());
  }
}

/*
 * Produces an AttachmentSource for the dependency graph by calling
 * DataModule.provideQuizResponseDao with a RoomDB that is taken from a Provider when get is
 * called.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.session.source.AttachmentSource;

public final class AttachmentSourceFactory implements Factory<AttachmentSource> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AttachmentSourceFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static AttachmentSourceFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new AttachmentSourceFactory(module, roomDbProvider);
  }

  /**
   * Throws NullPointerException with the given message instead of returning null.
   */
  public static AttachmentSource provideAttachmentSource(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideQuizResponseDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AttachmentSource get() {
    // The RoomDB Provider is queried on every get; no instance is kept here.
    return provideAttachmentSource(module, roomDbProvider.get());
  }
}

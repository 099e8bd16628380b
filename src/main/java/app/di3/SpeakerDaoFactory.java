/*
 * Produces an AttachmentDao from the Room database. get() takes a RoomDB from its provider and
 * passes it through the static provideSpeakerDao to DataModule.provideSessionSpeakerJoinDao. A
 * null module result becomes a NullPointerException via checkNotNull. Nothing is cached between
 * calls.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;

import app.session.dao.AttachmentDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpeakerDaoFactory implements Factory<AttachmentDao> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  public SpeakerDaoFactory(DataModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  public static SpeakerDaoFactory create(DataModule module, Provider<RoomDB> roomDbProvider) {
    return new SpeakerDaoFactory(module, roomDbProvider);
  }

  public static AttachmentDao provideSpeakerDao(DataModule module, RoomDB roomDB) {
    return Preconditions.checkNotNull(module.provideSessionSpeakerJoinDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AttachmentDao get() {
    return provideSpeakerDao(module, roomDbProvider.get());
  }
}

/*
 * Supplies a SpeakerBasePresenter by calling DataModule.provideSpeakerDao with the RoomDB from its
 * provider; ApiRepositoryFactory takes this same type as its first repository input. get fetches
 * the database and delegates to the static provideRoomDao.
 */
package app.di3;

import app.speaker.dao.SpeakerBasePresenter;
import com.quaderel.data.database.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomDaoFactory implements Factory<SpeakerBasePresenter> {
    private final DataModule module;
    private final Provider<RoomDB> dbProvider;

    public RoomDaoFactory(DataModule module, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static RoomDaoFactory create(DataModule module, Provider<RoomDB> provider) {
        return new RoomDaoFactory(module, provider);
    }

    public static SpeakerBasePresenter provideRoomDao(DataModule module, RoomDB roomDB) {
        SpeakerBasePresenter room = module.provideSpeakerDao(roomDB);
        // A null from the module is not passed on; it goes to Preconditions.checkNotNull with this message.
        return Preconditions.checkNotNull(room, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpeakerBasePresenter get() {
        // No result is cached; each get pulls the database and invokes the module once more.
        return RoomDaoFactory.provideRoomDao(module, dbProvider.get());
    }
}

/*
 * Builds a SpeakerRepository for the dependency graph by pulling a SpeakerBasePresenter, a
 * RestDataRepository and a RoomDB from their providers and handing them to
 * DataModule.provideSpeakersRepository. The static provideApiRepository does the work, so a caller
 * that already holds the three values can skip the providers; get only gathers them.
 */
package app.di3;

import app.speaker.dao.SpeakerBasePresenter;
import repository.SpeakerRepository;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<SpeakerRepository> {
    private final DataModule module;
    private final Provider<SpeakerBasePresenter> roomDaoProvider;
    private final Provider<RestDataRepository> apiProvider;
    private final Provider<RoomDB> dbProvider;

    public ApiRepositoryFactory(DataModule module, Provider<SpeakerBasePresenter> roomDaoProvider, Provider<RestDataRepository> apiProvider, Provider<RoomDB> dbProvider) {
        this.module = module;
        this.roomDaoProvider = roomDaoProvider;
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
    }

    public static ApiRepositoryFactory create(DataModule module, Provider<SpeakerBasePresenter> roomDaoProvider, Provider<RestDataRepository> apiProvider, Provider<RoomDB> dbProvider) {
        return new ApiRepositoryFactory(module, roomDaoProvider, apiProvider, dbProvider);
    }

    /**
     * Argument order here (roomDao, api, roomDB) matches the module method; the field named
     * roomDaoProvider is the one that supplies the SpeakerBasePresenter.
     */
    public static SpeakerRepository provideApiRepository(DataModule module, SpeakerBasePresenter roomDao, RestDataRepository api, RoomDB roomDB) {
        SpeakerRepository repository = module.provideSpeakersRepository(roomDao, api, roomDB);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpeakerRepository get() {
        // Each call fetches all three dependencies again, left to right, and keeps nothing, so the
        // module method runs once per get unless the providers or the caller hold a shared
        // instance.
        return ApiRepositoryFactory.provideApiRepository(module, roomDaoProvider.get(), apiProvider.get(), dbProvider.get());
    }
}

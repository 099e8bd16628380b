/*
 * Assembles CheckPelraVanMeetingsUseCase objects from four providers: the profile repository, the
 * PelraVan repository, the sync meetings use case and the schedulers facade. The constructor and
 * create() store them unchanged. Each get() resolves all four in declaration order and hands them
 * to a new use case.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import repository.ProfileRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for CheckPelraVanMeetingsUseCase. Besides repositories, it depends on the sync
 * meetings use case, which it receives through a provider, so the use case it gets is resolved
 * only when get() runs.
 */
public final class CheckPelraVanMeetingsUseCaseFactory implements Factory<CheckPelraVanMeetingsUseCase> {
    private final Provider<ProfileRepository> profileRepository;

    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase;

    private final Provider<SchedulersFacade> schedulersFacade;

    public CheckPelraVanMeetingsUseCaseFactory(
            Provider<ProfileRepository> profileRepository,
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.profileRepository = profileRepository;
        this.pelraVanRepository = pelraVanRepository;
        this.syncMeetingsUseCase = syncMeetingsUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    public static CheckPelraVanMeetingsUseCaseFactory create(
            Provider<ProfileRepository> profileRepository,
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new CheckPelraVanMeetingsUseCaseFactory(profileRepository, pelraVanRepository, syncMeetingsUseCase, schedulersFacade);
    }

    @Override
    public CheckPelraVanMeetingsUseCase get() {
        // Suppose the sync provider is a SyncPelraVanMeetingsUseCaseFactory. Then this single call
        // makes four lookups here, one of which runs that factory's own four lookups, for eight
        // lookups in all. It also allocates two new objects: the sync use case and this use case.
        return new CheckPelraVanMeetingsUseCase(profileRepository.get(), pelraVanRepository.get(), syncMeetingsUseCase.get(), schedulersFacade.get());
    }
}

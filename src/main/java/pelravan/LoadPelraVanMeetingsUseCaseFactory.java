/*
 * Builds LoadPelraVanMeetingsUseCase objects on request. The providers given at construction are
 * the only state, and each get() queries both of them before allocating the use case.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for LoadPelraVanMeetingsUseCase, built from the repository and the schedulers.
 */
public final class LoadPelraVanMeetingsUseCaseFactory implements Factory<LoadPelraVanMeetingsUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadPelraVanMeetingsUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadPelraVanMeetingsUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadPelraVanMeetingsUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public LoadPelraVanMeetingsUseCase get() {
        // Nothing here checks for null. A provider that returns null passes that null straight
        // into the use case constructor.
        return new LoadPelraVanMeetingsUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

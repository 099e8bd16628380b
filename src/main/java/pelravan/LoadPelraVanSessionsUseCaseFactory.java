/*
 * Each get() here produces a new LoadPelraVanSessionsUseCase by resolving the PelraVan repository
 * provider and the schedulers provider held since construction. The static create() forwards to
 * the constructor.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for LoadPelraVanSessionsUseCase, built from the repository and the schedulers.
 */
public final class LoadPelraVanSessionsUseCaseFactory implements Factory<LoadPelraVanSessionsUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadPelraVanSessionsUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadPelraVanSessionsUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadPelraVanSessionsUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public LoadPelraVanSessionsUseCase get() {
        // Two calls to get() return two different objects, so comparing their identities always
        // gives false.
        return new LoadPelraVanSessionsUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

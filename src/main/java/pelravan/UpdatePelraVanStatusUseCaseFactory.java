/*
 * Builds UpdatePelraVanStatusUseCase instances through get(), which asks the stored PelraVan
 * repository provider and schedulers provider for values each time. The static create() is
 * equivalent to calling the constructor with the same arguments.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for UpdatePelraVanStatusUseCase, built from the repository and the schedulers.
 */
public final class UpdatePelraVanStatusUseCaseFactory implements Factory<UpdatePelraVanStatusUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public UpdatePelraVanStatusUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static UpdatePelraVanStatusUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new UpdatePelraVanStatusUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public UpdatePelraVanStatusUseCase get() {
        // Repeated calls never reuse a previous use case. Each one allocates a new object after
        // two provider lookups.
        return new UpdatePelraVanStatusUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

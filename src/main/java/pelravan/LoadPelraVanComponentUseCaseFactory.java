/*
 * Holds two providers and turns them into a new LoadPelraVanComponentUseCase each time get() runs.
 * The constructor and the static create() are equivalent ways to obtain the factory, and neither
 * one reads from the providers.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for LoadPelraVanComponentUseCase, built from the repository and the schedulers.
 */
public final class LoadPelraVanComponentUseCaseFactory implements Factory<LoadPelraVanComponentUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadPelraVanComponentUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadPelraVanComponentUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadPelraVanComponentUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public LoadPelraVanComponentUseCase get() {
        // If the provider returns a single shared repository, ten calls give ten use cases that
        // all use that one repository. If the provider builds a new repository each time, the ten
        // use cases get ten repositories.
        return new LoadPelraVanComponentUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

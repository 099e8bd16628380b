/*
 * Creates UpdatePelraVanSessionUseCase objects from a repository provider and a schedulers
 * provider. Both providers are fixed when the factory is built, and get() queries them afresh on
 * every call.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for UpdatePelraVanSessionUseCase, built from the repository and the schedulers.
 */
public final class UpdatePelraVanSessionUseCaseFactory implements Factory<UpdatePelraVanSessionUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public UpdatePelraVanSessionUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static UpdatePelraVanSessionUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new UpdatePelraVanSessionUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public UpdatePelraVanSessionUseCase get() {
        // No argument validation happens here. Whatever the providers return, including null, goes
        // directly to the use case constructor.
        return new UpdatePelraVanSessionUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

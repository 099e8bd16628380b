/*
 * Turns a PelraVanRepository provider and a SchedulersFacade provider into
 * LoadPelraVanMeetingDetailsUseCase objects, one per get() call. Both fields are final, and no
 * value obtained from the providers is stored on the factory.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for LoadPelraVanMeetingDetailsUseCase, built from the repository and the
 * schedulers.
 */
public final class LoadPelraVanMeetingDetailsUseCaseFactory implements Factory<LoadPelraVanMeetingDetailsUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadPelraVanMeetingDetailsUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadPelraVanMeetingDetailsUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadPelraVanMeetingDetailsUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public LoadPelraVanMeetingDetailsUseCase get() {
        // Argument evaluation fixes the lookup order: the repository first, then the schedulers.
        // The use case receives the resolved values, not the providers.
        return new LoadPelraVanMeetingDetailsUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

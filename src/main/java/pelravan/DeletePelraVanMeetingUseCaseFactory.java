/*
 * Creates DeletePelraVanMeetingUseCase instances lazily. The two providers are kept as given, and
 * only get() asks them for a repository and a schedulers facade before building the use case.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for DeletePelraVanMeetingUseCase. It needs only the repository and the
 * schedulers.
 */
public final class DeletePelraVanMeetingUseCaseFactory implements Factory<DeletePelraVanMeetingUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public DeletePelraVanMeetingUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static DeletePelraVanMeetingUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new DeletePelraVanMeetingUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public DeletePelraVanMeetingUseCase get() {
        // Every call allocates a new object. Callers that need one shared use case must keep the
        // returned object themselves rather than calling get() again.
        return new DeletePelraVanMeetingUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

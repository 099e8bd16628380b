/*
 * Builds a new CheckPelraVanMeetingUseCase on each get() from a PelraVanRepository provider and a
 * SchedulersFacade provider. The factory holds no other state, so one instance can serve any
 * number of calls.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for CheckPelraVanMeetingUseCase, the single-meeting check. The sessions sync
 * factory consumes it.
 */
public final class CheckPelraVanMeetingUseCaseFactory implements Factory<CheckPelraVanMeetingUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public CheckPelraVanMeetingUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static CheckPelraVanMeetingUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new CheckPelraVanMeetingUseCaseFactory(pelraVanRepository, schedulersFacade);
    }

    @Override
    public CheckPelraVanMeetingUseCase get() {
        // When this factory is given to SyncPelraVanMeetingSessionsUseCaseFactory, every
        // session-sync use case built there triggers one call here, and that call makes two
        // provider lookups.
        return new CheckPelraVanMeetingUseCase(pelraVanRepository.get(), schedulersFacade.get());
    }
}

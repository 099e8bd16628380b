/*
 * Supplies SyncPelraVanMeetingSessionsUseCase objects composed from a CheckPelraVanMeetingUseCase,
 * a SyncPelraVanMeetingsUseCase and a SchedulersFacade. The constructor stores the three
 * providers, and get() resolves them in that order before building the use case.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

/**
 * Builds SyncPelraVanMeetingSessionsUseCase from two other use cases instead of from
 * repositories. Those use cases come through providers, so each get() takes whatever instances
 * those providers return.
 */
public final class SyncPelraVanMeetingSessionsUseCaseFactory implements Factory<SyncPelraVanMeetingSessionsUseCase> {
    private final Provider<CheckPelraVanMeetingUseCase> checkMeetingUseCase;

    private final Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase;

    private final Provider<SchedulersFacade> schedulersFacade;

    public SyncPelraVanMeetingSessionsUseCaseFactory(
            Provider<CheckPelraVanMeetingUseCase> checkMeetingUseCase,
            Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.checkMeetingUseCase = checkMeetingUseCase;
        this.syncMeetingsUseCase = syncMeetingsUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    public static SyncPelraVanMeetingSessionsUseCaseFactory create(
            Provider<CheckPelraVanMeetingUseCase> checkMeetingUseCase,
            Provider<SyncPelraVanMeetingsUseCase> syncMeetingsUseCase,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new SyncPelraVanMeetingSessionsUseCaseFactory(checkMeetingUseCase, syncMeetingsUseCase, schedulersFacade);
    }

    @Override
    public SyncPelraVanMeetingSessionsUseCase get() {
        // Suppose the two use-case providers are the factories of this package. Then one call here
        // creates three objects and performs nine provider lookups: three here, two inside the
        // check factory and four inside the sync factory.
        return new SyncPelraVanMeetingSessionsUseCase(checkMeetingUseCase.get(), syncMeetingsUseCase.get(), schedulersFacade.get());
    }
}

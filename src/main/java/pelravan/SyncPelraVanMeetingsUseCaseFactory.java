/*
 * Assembles SyncPelraVanMeetingsUseCase objects from a PelraVan repository, a
 * BusinessMatchingManager, a FetchCurrentEventWithComponents and a SchedulersFacade. Because
 * dagger.internal.Factory extends javax.inject.Provider, an instance of this class can be passed
 * wherever a Provider<SyncPelraVanMeetingsUseCase> is expected. The check-meetings and
 * meeting-sessions factories expect one, and each of their get() calls then builds a new sync use
 * case here.
 */
package pelravan;

import dagger.internal.Factory;
import app.binding.FetchCurrentEventWithComponents;
import javax.inject.Provider;
import manager.BusinessMatchingManager;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Builds a new SyncPelraVanMeetingsUseCase on every get(). Dependencies are held as
 * providers, so each one is resolved only when a use case is built, not when this factory is
 * constructed.
 */
public final class SyncPelraVanMeetingsUseCaseFactory implements Factory<SyncPelraVanMeetingsUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<BusinessMatchingManager> pelraVanManager;

    /**
     * This dependency comes from app.binding rather than from the repository or manager packages.
     * It is resolved alongside them on each get().
     */
    private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents;

    private final Provider<SchedulersFacade> schedulersFacade;

    public SyncPelraVanMeetingsUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.pelraVanManager = pelraVanManager;
        this.fetchCurrentEventWithComponents = fetchCurrentEventWithComponents;
        this.schedulersFacade = schedulersFacade;
    }

    public static SyncPelraVanMeetingsUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new SyncPelraVanMeetingsUseCaseFactory(pelraVanRepository, pelraVanManager, fetchCurrentEventWithComponents, schedulersFacade);
    }

    @Override
    public SyncPelraVanMeetingsUseCase get() {
        // Each call makes four lookups, in parameter order. A failure in any provider aborts the
        // call and no use case is returned.
        return new SyncPelraVanMeetingsUseCase(pelraVanRepository.get(), pelraVanManager.get(), fetchCurrentEventWithComponents.get(), schedulersFacade.get());
    }
}

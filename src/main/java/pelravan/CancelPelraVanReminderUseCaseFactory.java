/*
 * Creates CancelPelraVanReminderUseCase objects from three providers, stored by the constructor or
 * by the static create() shortcut. Nothing is resolved at construction time. Each get() pulls a
 * PelraVanRepository, a BusinessMatchingManager and a SchedulersFacade, in that order, and builds
 * a new use case from them.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import manager.BusinessMatchingManager;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for CancelPelraVanReminderUseCase. It needs the manager in addition to the
 * repository and the schedulers.
 */
public final class CancelPelraVanReminderUseCaseFactory implements Factory<CancelPelraVanReminderUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    /**
     * The type is BusinessMatchingManager under the name pelraVanManager. The same pairing appears
     * in the sync and update meeting factories of this package.
     */
    private final Provider<BusinessMatchingManager> pelraVanManager;

    private final Provider<SchedulersFacade> schedulersFacade;

    public CancelPelraVanReminderUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.pelraVanManager = pelraVanManager;
        this.schedulersFacade = schedulersFacade;
    }

    public static CancelPelraVanReminderUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new CancelPelraVanReminderUseCaseFactory(pelraVanRepository, pelraVanManager, schedulersFacade);
    }

    @Override
    public CancelPelraVanReminderUseCase get() {
        // Each call makes three provider lookups. If the manager provider throws, the repository
        // value already fetched goes unused and no use case is returned.
        return new CancelPelraVanReminderUseCase(pelraVanRepository.get(), pelraVanManager.get(), schedulersFacade.get());
    }
}

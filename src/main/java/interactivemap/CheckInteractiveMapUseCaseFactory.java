/*
 * Builds CheckInteractiveMapUseCase objects on demand from a ComponentFilesRepository provider and
 * a SchedulersFacade provider. The constructor and create() only store the two providers. No
 * dependency is looked up until get() runs, and every get() constructs a new use case rather than
 * returning a cached one.
 */
package interactivemap;

import dagger.internal.Factory;
import app.injection.CheckInteractiveMapUseCase;
import javax.inject.Provider;
import repository.ComponentFilesRepository;
import schedulers.SchedulersFacade;

public final class CheckInteractiveMapUseCaseFactory implements Factory<CheckInteractiveMapUseCase> {
    private final Provider<ComponentFilesRepository> componentFilesRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public CheckInteractiveMapUseCaseFactory(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.componentFilesRepository = componentFilesRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static CheckInteractiveMapUseCaseFactory create(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new CheckInteractiveMapUseCaseFactory(componentFilesRepository, schedulersFacade);
    }

    @Override
    public CheckInteractiveMapUseCase get() {
        // Arguments are evaluated left to right, so the repository provider is queried before the
        // schedulers provider. A null provider field fails here with a NullPointerException, not
        // at construction.
        return new CheckInteractiveMapUseCase(componentFilesRepository.get(), schedulersFacade.get());
    }
}

/*
 * Creates GetInteractiveMapItemsUseCase objects from two stored providers, one for the component
 * files repository and one for the schedulers facade. Construction only keeps references. The
 * dependency lookup and the use-case allocation both happen inside get(), once per call.
 */
package interactivemap;

import dagger.internal.Factory;
import app.injection.GetInteractiveMapItemsUseCase;
import javax.inject.Provider;
import repository.ComponentFilesRepository;
import schedulers.SchedulersFacade;

public final class GetInteractiveMapItemsUseCaseFactory implements Factory<GetInteractiveMapItemsUseCase> {
    private final Provider<ComponentFilesRepository> componentFilesRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public GetInteractiveMapItemsUseCaseFactory(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.componentFilesRepository = componentFilesRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static GetInteractiveMapItemsUseCaseFactory create(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new GetInteractiveMapItemsUseCaseFactory(componentFilesRepository, schedulersFacade);
    }

    @Override
    public GetInteractiveMapItemsUseCase get() {
        // No state changes between calls, so get() can be called any number of times. Whether the
        // repository passed in is shared depends only on what its provider returns.
        return new GetInteractiveMapItemsUseCase(componentFilesRepository.get(), schedulersFacade.get());
    }
}

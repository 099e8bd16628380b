/*
 * Supplies GetInteractiveMapComponentUseCase instances by pairing a ComponentFilesRepository and a
 * SchedulersFacade, each taken from its own provider at the moment get() is called. create() is a
 * static alias for the constructor, and neither checks its arguments.
 */
package interactivemap;

import dagger.internal.Factory;
import app.injection.GetInteractiveMapComponentUseCase;
import javax.inject.Provider;
import repository.ComponentFilesRepository;
import schedulers.SchedulersFacade;

public final class GetInteractiveMapComponentUseCaseFactory implements Factory<GetInteractiveMapComponentUseCase> {
    private final Provider<ComponentFilesRepository> componentFilesRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public GetInteractiveMapComponentUseCaseFactory(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        this.componentFilesRepository = componentFilesRepository;
        schedulersFacade = schedulersFacadeProvider;
    }

    public static GetInteractiveMapComponentUseCaseFactory create(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new GetInteractiveMapComponentUseCaseFactory(componentFilesRepository, schedulersFacade);
    }

    @Override
    public GetInteractiveMapComponentUseCase get() {
        // Each call yields a distinct use case. Two calls in a row mean two lookups on each
        // provider, four lookups in total, and two separate objects.
        return new GetInteractiveMapComponentUseCase(componentFilesRepository.get(), schedulersFacade.get());
    }
}

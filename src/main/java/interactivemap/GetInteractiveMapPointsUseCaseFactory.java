/*
 * Produces GetInteractiveMapPointsUseCase objects. It keeps a ComponentFilesRepository provider
 * and a SchedulersFacade provider, and get() asks each for a value and hands both to a fresh use
 * case. The fields are final and set once, so an instance never switches providers after creation.
 */
package interactivemap;

import dagger.internal.Factory;
import app.injection.GetInteractiveMapPointsUseCase;
import javax.inject.Provider;
import repository.ComponentFilesRepository;
import schedulers.SchedulersFacade;

public final class GetInteractiveMapPointsUseCaseFactory implements Factory<GetInteractiveMapPointsUseCase> {
    private final Provider<ComponentFilesRepository> componentFilesRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public GetInteractiveMapPointsUseCaseFactory(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.componentFilesRepository = componentFilesRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static GetInteractiveMapPointsUseCaseFactory create(
            Provider<ComponentFilesRepository> componentFilesRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new GetInteractiveMapPointsUseCaseFactory(componentFilesRepository, schedulersFacade);
    }

    @Override
    public GetInteractiveMapPointsUseCase get() {
        // The repository comes first and the schedulers second, because Java evaluates these
        // arguments in that order. A failing repository provider therefore stops the call before
        // the schedulers provider is touched.
        return new GetInteractiveMapPointsUseCase(componentFilesRepository.get(), schedulersFacade.get());
    }
}

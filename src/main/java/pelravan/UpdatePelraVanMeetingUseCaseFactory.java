/*
 * Produces UpdatePelraVanMeetingUseCase objects from four providers: the PelraVan repository,
 * BusinessMatchingManager, FetchCurrentEventWithComponents and SchedulersFacade. The constructor
 * and create() only record them. get() resolves each one, in that order, and passes the results to
 * the use case, so nothing is shared between calls except what the providers themselves share.
 */
package pelravan;

import dagger.internal.Factory;
import app.binding.FetchCurrentEventWithComponents;
import javax.inject.Provider;
import manager.BusinessMatchingManager;
import repository.PelraVanRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier that builds a fresh UpdatePelraVanMeetingUseCase on every get(), with the same
 * four dependencies as the sync factory.
 */
public final class UpdatePelraVanMeetingUseCaseFactory implements Factory<UpdatePelraVanMeetingUseCase> {
    private final Provider<PelraVanRepository> pelraVanRepository;

    private final Provider<BusinessMatchingManager> pelraVanManager;

    private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents;

    private final Provider<SchedulersFacade> schedulersFacade;

    public UpdatePelraVanMeetingUseCaseFactory(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents,
            Provider<SchedulersFacade> schedulersFacadeProvider
    ) {
        this.pelraVanRepository = pelraVanRepository;
        this.pelraVanManager = pelraVanManager;
        this.fetchCurrentEventWithComponents = fetchCurrentEventWithComponents;
        // This field is assigned without "this." because the parameter name differs from the field
        // name. create() passes its schedulersFacade argument into this slot.
        schedulersFacade = schedulersFacadeProvider;
    }

    public static UpdatePelraVanMeetingUseCaseFactory create(
            Provider<PelraVanRepository> pelraVanRepository,
            Provider<BusinessMatchingManager> pelraVanManager,
            Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new UpdatePelraVanMeetingUseCaseFactory(pelraVanRepository, pelraVanManager, fetchCurrentEventWithComponents, schedulersFacade);
    }

    @Override
    public UpdatePelraVanMeetingUseCase get() {
        // Three calls to get() perform twelve provider lookups and return three separate use
        // cases.
        return new UpdatePelraVanMeetingUseCase(pelraVanRepository.get(), pelraVanManager.get(), fetchCurrentEventWithComponents.get(), schedulersFacade.get());
    }
}

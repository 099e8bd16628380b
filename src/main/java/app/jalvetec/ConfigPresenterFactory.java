/*
 * Turns two Dagger providers into a Factory for GetJalveTecCategoriesFromDBUseCase: one provider
 * supplies the ContentRepository and the other the SchedulersFacade. Both the constructor and the
 * static create method keep the providers themselves, not their values. Nothing is resolved until
 * get() runs, and the use case then receives the repository first and the schedulers second.
 */
package app.jalvetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.ContentRepository;

import schedulers.SchedulersFacade;

/**
 * Dagger factory for GetJalveTecCategoriesFromDBUseCase. Each get() builds a new use case from
 * the current repository and schedulers.
 */
public final class ConfigPresenterFactory implements Factory<GetJalveTecCategoriesFromDBUseCase> {

    private final Provider<ContentRepository> contentRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public ConfigPresenterFactory(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.contentRepository = contentRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static ConfigPresenterFactory create(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new ConfigPresenterFactory(contentRepository, schedulersFacade);
    }

    @Override
    public GetJalveTecCategoriesFromDBUseCase get() {
        return new GetJalveTecCategoriesFromDBUseCase(contentRepository.get(), schedulersFacade.get());
    }
}

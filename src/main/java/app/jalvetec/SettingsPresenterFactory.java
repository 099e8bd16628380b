/*
 * Turns two Dagger providers into a Factory for SearchJalveTecInCategoryUseCase: one provider
 * supplies the ContentRepository and the other the SchedulersFacade. Both the constructor and the
 * static create method keep the providers themselves rather than their values. Nothing is resolved
 * until get() runs, which passes the repository first and the schedulers second to the use case.
 */
package app.jalvetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.ContentRepository;

import schedulers.SchedulersFacade;

/**
 * Dagger factory for SearchJalveTecInCategoryUseCase. Each get() builds a new use case from
 * the current repository and schedulers.
 */
public final class SettingsPresenterFactory implements Factory<SearchJalveTecInCategoryUseCase> {

    private final Provider<ContentRepository> contentRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public SettingsPresenterFactory(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.contentRepository = contentRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static SettingsPresenterFactory create(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new SettingsPresenterFactory(contentRepository, schedulersFacade);
    }

    @Override
    public SearchJalveTecInCategoryUseCase get() {
        return new SearchJalveTecInCategoryUseCase(contentRepository.get(), schedulersFacade.get());
    }
}

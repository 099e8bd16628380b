/*
 * Turns two Dagger providers into a Factory for SearchJalveTecInComponentUseCase: one provider
 * supplies the ContentRepository and the other the SchedulersFacade. The constructor and the
 * static create method both keep the providers themselves, not their values. Nothing is resolved
 * until get() runs, and the use case then receives the repository first and the schedulers second.
 */
package app.jalvetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.ContentRepository;

import schedulers.SchedulersFacade;

/**
 * Dagger factory for SearchJalveTecInComponentUseCase. Each get() builds a new use case from
 * the current repository and schedulers.
 */
public final class ReportPresenterFactory implements Factory<SearchJalveTecInComponentUseCase> {

    private final Provider<ContentRepository> contentRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public ReportPresenterFactory(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.contentRepository = contentRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static ReportPresenterFactory create(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new ReportPresenterFactory(contentRepository, schedulersFacade);
    }

    @Override
    public SearchJalveTecInComponentUseCase get() {
        return new SearchJalveTecInComponentUseCase(contentRepository.get(), schedulersFacade.get());
    }
}

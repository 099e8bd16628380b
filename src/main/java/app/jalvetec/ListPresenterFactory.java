/*
 * Turns a ContentRepository provider and a SchedulersFacade provider into a Factory for
 * GetJalveTecFromDBUseCase. Both the constructor and the static create method store the providers
 * without calling them. get() is the only place they are resolved, and it passes the repository
 * first and the schedulers second to the use case.
 */
package app.jalvetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.ContentRepository;

import schedulers.SchedulersFacade;

/**
 * Dagger factory for GetJalveTecFromDBUseCase. Each get() builds a new use case from the
 * current repository and schedulers.
 */
public final class ListPresenterFactory implements Factory<GetJalveTecFromDBUseCase> {

    private final Provider<ContentRepository> contentRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public ListPresenterFactory(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.contentRepository = contentRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static ListPresenterFactory create(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new ListPresenterFactory(contentRepository, schedulersFacade);
    }

    @Override
    public GetJalveTecFromDBUseCase get() {
        return new GetJalveTecFromDBUseCase(contentRepository.get(), schedulersFacade.get());
    }
}

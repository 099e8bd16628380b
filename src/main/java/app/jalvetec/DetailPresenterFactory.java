/*
 * Turns a ContentRepository provider and a SchedulersFacade provider into a Factory for
 * CheckJalveTecLoadedUseCase. Both the constructor and the static create method store the
 * providers unresolved. Only get() asks them for values, repository first and schedulers second,
 * and passes them to the use case in that same order.
 */
package app.jalvetec;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.ContentRepository;

import schedulers.SchedulersFacade;

/**
 * Dagger factory for CheckJalveTecLoadedUseCase. Each get() builds a new use case from the
 * current repository and schedulers.
 */
public final class DetailPresenterFactory implements Factory<CheckJalveTecLoadedUseCase> {

    private final Provider<ContentRepository> contentRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public DetailPresenterFactory(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.contentRepository = contentRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static DetailPresenterFactory create(Provider<ContentRepository> contentRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new DetailPresenterFactory(contentRepository, schedulersFacade);
    }

    @Override
    public CheckJalveTecLoadedUseCase get() {
        return new CheckJalveTecLoadedUseCase(contentRepository.get(), schedulersFacade.get());
    }
}

/*
 * Dagger factory that hands out a new FourthInteractor on each get() call. It builds that
 * interactor from the current values of the VenueRepository and SchedulersFacade providers, passed
 * in that order. The static create method only wraps the constructor, and no result is cached
 * between calls.
 */
package app.interactors.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.VenueRepository;

import schedulers.SchedulersFacade;

public final class FourthInteractorFactory implements Factory<FourthInteractor> {

    private final Provider<VenueRepository> venueRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public FourthInteractorFactory(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.venueRepository = venueRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static FourthInteractorFactory create(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new FourthInteractorFactory(venueRepository, schedulersFacade);
    }

    @Override
    public FourthInteractor get() {
        return new FourthInteractor(venueRepository.get(), schedulersFacade.get());
    }
}

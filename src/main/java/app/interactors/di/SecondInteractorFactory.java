/*
 * Dagger factory that hands out a new SecondInteractor on each get() call. It resolves the
 * VenueRepository and SchedulersFacade providers at that moment and passes them to the constructor
 * in that order. The static create method only wraps the constructor, and nothing is cached
 * between calls.
 */
package app.interactors.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.VenueRepository;

import schedulers.SchedulersFacade;

public final class SecondInteractorFactory implements Factory<SecondInteractor> {

    private final Provider<VenueRepository> venueRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public SecondInteractorFactory(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.venueRepository = venueRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static SecondInteractorFactory create(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new SecondInteractorFactory(venueRepository, schedulersFacade);
    }

    @Override
    public SecondInteractor get() {
        return new SecondInteractor(venueRepository.get(), schedulersFacade.get());
    }
}

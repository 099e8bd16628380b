/*
 * Dagger factory that hands out a new ThirdInteractor on each get() call. It resolves the
 * VenueRepository provider first and then the SchedulersFacade provider, and passes both to the
 * constructor in that order. The static create method only wraps the constructor, and nothing is
 * cached.
 */
package app.interactors.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.VenueRepository;

import schedulers.SchedulersFacade;

public final class ThirdInteractorFactory implements Factory<ThirdInteractor> {

    private final Provider<VenueRepository> venueRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public ThirdInteractorFactory(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.venueRepository = venueRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static ThirdInteractorFactory create(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new ThirdInteractorFactory(venueRepository, schedulersFacade);
    }

    @Override
    public ThirdInteractor get() {
        return new ThirdInteractor(venueRepository.get(), schedulersFacade.get());
    }
}

/*
 * Dagger factory that hands out a new CountriesListUseCase on each get() call. It builds that use
 * case from whatever the VenueRepository and SchedulersFacade providers return at that moment. The
 * static create method only wraps the constructor, and the factory itself caches nothing between
 * calls.
 */
package app.interactors.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.VenueRepository;

import schedulers.SchedulersFacade;

public final class FirstInteractorFactory implements Factory<CountriesListUseCase> {

    private final Provider<VenueRepository> venueRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public FirstInteractorFactory(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        this.venueRepository = venueRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static FirstInteractorFactory create(Provider<VenueRepository> venueRepository, Provider<SchedulersFacade> schedulersFacade) {
        return new FirstInteractorFactory(venueRepository, schedulersFacade);
    }

    @Override
    public CountriesListUseCase get() {
        return new CountriesListUseCase(venueRepository.get(), schedulersFacade.get());
    }
}

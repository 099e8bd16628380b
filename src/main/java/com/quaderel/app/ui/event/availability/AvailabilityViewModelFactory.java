/*
 * Builds UnavailabilityViewModel objects for Dagger from five unavailability use cases and the
 * EventSettings, each held behind a Provider. The constructor and create() store the providers
 * unchanged. Every get() resolves them in field order into a fresh view model.
 */
package com.quaderel.app.ui.event.availability;

import app.unavailability.usecase.CheckEventUnavailabilityUseCase;
import app.unavailability.usecase.IsUnavailableUseCase;
import app.unavailability.usecase.LoadUnavailabilitiesUseCase;
import app.unavailability.usecase.MergeAvailabilityUseCase;
import app.unavailability.usecase.SubtractUnavailabilityUseCase;
import repository.EventSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityViewModelFactory implements Factory<UnavailabilityViewModel> {

    /**
     * Holds a CheckEventUnavailabilityUseCase provider despite its name. The field names here do
     * not name their types, so track arguments by position.
     */
    private final Provider<CheckEventUnavailabilityUseCase> availabilityRepository;
    private final Provider<LoadUnavailabilitiesUseCase> eventRepository;
    private final Provider<IsUnavailableUseCase> slotUseCase;
    private final Provider<MergeAvailabilityUseCase> bookingUseCase;
    private final Provider<SubtractUnavailabilityUseCase> timeUseCase;
    /**
     * Supplies the EventSettings passed as the view model's last argument.
     */
    private final Provider<EventSettings> userRepository;

    /**
     * Providers are kept unresolved; nothing is created or null-checked until get().
     */
    public AvailabilityViewModelFactory(Provider<CheckEventUnavailabilityUseCase> availabilityRepository, Provider<LoadUnavailabilitiesUseCase> eventRepository, Provider<IsUnavailableUseCase> slotUseCase, Provider<MergeAvailabilityUseCase> bookingUseCase, Provider<SubtractUnavailabilityUseCase> timeUseCase, Provider<EventSettings> userRepository) {
        this.availabilityRepository = availabilityRepository;
        this.eventRepository = eventRepository;
        this.slotUseCase = slotUseCase;
        this.bookingUseCase = bookingUseCase;
        this.timeUseCase = timeUseCase;
        this.userRepository = userRepository;
    }

    public static AvailabilityViewModelFactory create(Provider<CheckEventUnavailabilityUseCase> availabilityRepository, Provider<LoadUnavailabilitiesUseCase> eventRepository, Provider<IsUnavailableUseCase> slotUseCase, Provider<MergeAvailabilityUseCase> bookingUseCase, Provider<SubtractUnavailabilityUseCase> timeUseCase, Provider<EventSettings> userRepository) {
        return new AvailabilityViewModelFactory(availabilityRepository, eventRepository, slotUseCase, bookingUseCase, timeUseCase, userRepository);
    }

    @Override
    public UnavailabilityViewModel get() {
        // Arguments are evaluated left to right, so a throwing provider stops the build before
        // later providers run.
        return new UnavailabilityViewModel(availabilityRepository.get(), eventRepository.get(), slotUseCase.get(), bookingUseCase.get(), timeUseCase.get(), userRepository.get());
    }
}

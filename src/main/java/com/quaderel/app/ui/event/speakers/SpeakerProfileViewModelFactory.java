/*
 * Supplies SpeakerProfileViewModel objects to Dagger. Four use-case Providers are kept, and each
 * get() pulls one value from each of them. It then hands those values to the view model
 * constructor in the same fixed order.
 */
package com.quaderel.app.ui.event.speakers;

import agenda2.HandleAgendaSessionSelectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.speaker.DeleteSpeakerFromEventUseCase;
import app.speaker.GetSpeakerSessionsUseCase;
import app.speaker.GetSpeakerUseCase;

public final class SpeakerProfileViewModelFactory implements Factory<SpeakerProfileViewModel> {
    private final Provider<GetSpeakerSessionsUseCase> getSpeakerSessionsUseCase;

    private final Provider<GetSpeakerUseCase> getSpeakerUseCase;

    private final Provider<DeleteSpeakerFromEventUseCase> deleteSpeakerFromEventUseCase;

    private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCase;

    /**
     * Keeps the providers unresolved, so whether later get() calls receive fresh or shared
     * use-case instances is decided by those providers.
     */
    public SpeakerProfileViewModelFactory(
            Provider<GetSpeakerSessionsUseCase> getSpeakerSessionsUseCase,
            Provider<GetSpeakerUseCase> getSpeakerUseCase,
            Provider<DeleteSpeakerFromEventUseCase> deleteSpeakerFromEventUseCase,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCase) {
        this.getSpeakerSessionsUseCase = getSpeakerSessionsUseCase;
        this.getSpeakerUseCase = getSpeakerUseCase;
        this.deleteSpeakerFromEventUseCase = deleteSpeakerFromEventUseCase;
        this.handleAgendaSessionSelectionUseCase = handleAgendaSessionSelectionUseCase;
    }

    @Override
    public SpeakerProfileViewModel get() {
        // The argument order must line up with SpeakerProfileViewModel's parameters: sessions,
        // speaker, delete-from-event, then agenda session selection. A provider that throws stops
        // construction before the view model exists.
        return new SpeakerProfileViewModel(getSpeakerSessionsUseCase.get(), getSpeakerUseCase.get(), deleteSpeakerFromEventUseCase.get(), handleAgendaSessionSelectionUseCase.get());
    }

    /**
     * Has the same result as calling the constructor directly with these four providers, and
     * returns a new factory on every call.
     */
    public static SpeakerProfileViewModelFactory create(
            Provider<GetSpeakerSessionsUseCase> getSpeakerSessionsUseCase,
            Provider<GetSpeakerUseCase> getSpeakerUseCase,
            Provider<DeleteSpeakerFromEventUseCase> deleteSpeakerFromEventUseCase,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCase) {
        return new SpeakerProfileViewModelFactory(getSpeakerSessionsUseCase, getSpeakerUseCase, deleteSpeakerFromEventUseCase, handleAgendaSessionSelectionUseCase);
    }
}

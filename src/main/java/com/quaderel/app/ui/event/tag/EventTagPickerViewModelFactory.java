/*
 * Builds EventTagPickerViewModel instances for Dagger from three stored Providers: event settings,
 * the tag lookup use case and the user tag update use case. get() resolves each provider on every
 * call and passes the values positionally. Their order must therefore match the view model
 * constructor.
 */
package com.quaderel.app.ui.event.tag;

import com.quaderel.domain.tag.usecase.GetEventTagsUseCase;
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

public final class EventTagPickerViewModelFactory implements Factory<EventTagPickerViewModel> {
    private final Provider<EventSettings> eventSettings;

    private final Provider<GetEventTagsUseCase> getEventTagsUseCase;

    private final Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCase;

    public EventTagPickerViewModelFactory(Provider<EventSettings> eventSettings,
            Provider<GetEventTagsUseCase> getEventTagsUseCase,
            Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCase) {
        this.eventSettings = eventSettings;
        this.getEventTagsUseCase = getEventTagsUseCase;
        this.updateUserEventTagsUseCase = updateUserEventTagsUseCase;
    }

    @Override
    public EventTagPickerViewModel get() {
        // Resolution runs eventSettings, then getEventTagsUseCase, then
        // updateUserEventTagsUseCase, and an exception from any of them aborts creation.
        return new EventTagPickerViewModel(eventSettings.get(), getEventTagsUseCase.get(), updateUserEventTagsUseCase.get());
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static EventTagPickerViewModelFactory create(Provider<EventSettings> eventSettings,
            Provider<GetEventTagsUseCase> getEventTagsUseCase,
            Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCase) {
        return new EventTagPickerViewModelFactory(eventSettings, getEventTagsUseCase, updateUserEventTagsUseCase);
    }
}

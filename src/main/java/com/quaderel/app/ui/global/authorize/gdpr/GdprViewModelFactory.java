/*
 * Creates GdprViewModel instances from four Providers: event settings, an ObservableCombiner, and
 * the terms and checked validators. The constructor and create keep the providers unresolved.
 * Every get() resolves all four and passes them positionally to a new view model.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.ObservableCombiner;

import repository.EventSettings;

import app.validation.fields.CheckedValidator;
import app.validation.fields.TermsValidator;

public final class GdprViewModelFactory implements Factory<GdprViewModel> {
    private final Provider<EventSettings> eventSettings;

    private final Provider<ObservableCombiner> observableCombiner;

    private final Provider<TermsValidator> termsValidator;

    private final Provider<CheckedValidator> checkedValidator;

    /**
     * No provider is invoked here, so dependency failures surface only from get().
     */
    public GdprViewModelFactory(Provider<EventSettings> eventSettings,
            Provider<ObservableCombiner> observableCombiner,
            Provider<TermsValidator> termsValidator,
            Provider<CheckedValidator> checkedValidator) {
        this.eventSettings = eventSettings;
        this.observableCombiner = observableCombiner;
        this.termsValidator = termsValidator;
        this.checkedValidator = checkedValidator;
    }

    @Override
    public GdprViewModel get() {
        // TermsValidator and CheckedValidator are distinct types, so swapping them here would not
        // compile. The order must still follow the GdprViewModel constructor.
        return new GdprViewModel(eventSettings.get(), observableCombiner.get(), termsValidator.get(), checkedValidator.get());
    }

    public static GdprViewModelFactory create(Provider<EventSettings> eventSettings,
            Provider<ObservableCombiner> observableCombiner,
            Provider<TermsValidator> termsValidator, Provider<CheckedValidator> checkedValidator) {
        return new GdprViewModelFactory(eventSettings, observableCombiner, termsValidator, checkedValidator);
    }
}

/*
 * Builds ForgotPasswordViewModel instances from Providers for event settings, an EmailValidator
 * and a DomainBodyBooleanUseCase stored as remindPasswordUseCase. get() resolves all three on each
 * call. It then constructs a new view model with them in that order.
 */
package com.quaderel.app.ui.global.authorize.forgot;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

import usecase.DomainBodyBooleanUseCase;

import app.validation.fields.EmailValidator;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
    private final Provider<EventSettings> eventSettings;

    private final Provider<EmailValidator> emailValidator;

    private final Provider<DomainBodyBooleanUseCase> remindPasswordUseCase;

    /**
     * Only stores the providers, and none of them is called until get().
     */
    public ForgotPasswordViewModelFactory(Provider<EventSettings> eventSettings,
            Provider<EmailValidator> emailValidator,
            Provider<DomainBodyBooleanUseCase> remindPasswordUseCase) {
        this.eventSettings = eventSettings;
        this.emailValidator = emailValidator;
        this.remindPasswordUseCase = remindPasswordUseCase;
    }

    @Override
    public ForgotPasswordViewModel get() {
        // An exception from any provider ends the call before the view model exists.
        return new ForgotPasswordViewModel(eventSettings.get(), emailValidator.get(), remindPasswordUseCase.get());
    }

    public static ForgotPasswordViewModelFactory create(Provider<EventSettings> eventSettings,
            Provider<EmailValidator> emailValidator,
            Provider<DomainBodyBooleanUseCase> remindPasswordUseCase) {
        return new ForgotPasswordViewModelFactory(eventSettings, emailValidator, remindPasswordUseCase);
    }
}

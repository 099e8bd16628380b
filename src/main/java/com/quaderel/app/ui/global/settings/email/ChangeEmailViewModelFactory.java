/*
 * Produces ChangeEmailViewModel instances from four Providers: a PasswordValidator, an
 * EmailValidator, an ObservableCombiner and a ChangeEmailUseCase. The Providers are stored at
 * construction and only queried in get, so each new ViewModel receives whatever the Providers
 * return at that moment.
 */
package com.quaderel.app.ui.global.settings.email;

import app.common.ObservableCombiner;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.validation.fields.EmailValidator;
import app.validation.fields.PasswordValidator;

import app.settings.email.ChangeEmailUseCase;

public final class ChangeEmailViewModelFactory implements Factory<ChangeEmailViewModel> {
    /**
     * Field names don't follow the types: userRepositoryProvider gives the PasswordValidator,
     * emailUseCaseProvider the EmailValidator and validatorProvider the ChangeEmailUseCase.
     */
    private final Provider<PasswordValidator> userRepositoryProvider;
    private final Provider<EmailValidator> emailUseCaseProvider;
    private final Provider<ObservableCombiner> settingsProvider;
    private final Provider<ChangeEmailUseCase> validatorProvider;

    public ChangeEmailViewModelFactory(Provider<PasswordValidator> userRepositoryProvider,
                                       Provider<EmailValidator> emailUseCaseProvider,
                                       Provider<ObservableCombiner> settingsProvider,
                                       Provider<ChangeEmailUseCase> validatorProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.emailUseCaseProvider = emailUseCaseProvider;
        this.settingsProvider = settingsProvider;
        this.validatorProvider = validatorProvider;
    }

    public static ChangeEmailViewModelFactory create(Provider<PasswordValidator> userRepositoryProvider,
                                                     Provider<EmailValidator> emailUseCaseProvider,
                                                     Provider<ObservableCombiner> settingsProvider,
                                                     Provider<ChangeEmailUseCase> validatorProvider) {
        // Passes the four Providers to the constructor by position, unchanged.
        return new ChangeEmailViewModelFactory(userRepositoryProvider,
                emailUseCaseProvider,
                settingsProvider,
                validatorProvider);
    }

    @Override
    public ChangeEmailViewModel get() {
        // Calls the four Providers left to right and passes the results by position, so this order
        // must match the ChangeEmailViewModel constructor. Each call returns a new instance.
        return new ChangeEmailViewModel(userRepositoryProvider.get(),
                emailUseCaseProvider.get(),
                settingsProvider.get(),
                validatorProvider.get());
    }
}

/*
 * Creates ChangePasswordViewModel instances from a PasswordValidator, a PasswordMatchValidator, an
 * ObservableCombiner and an UpdateDomainUseCase, each held as a Provider. The constructor and
 * create only store the four Providers; each is resolved later, once per get call.
 */
package com.quaderel.app.ui.global.settings.password;

import app.common.ObservableCombiner;

import dagger.internal.Factory;

import app.invitation.UpdateDomainUseCase;

import javax.inject.Provider;

import app.validation.fields.PasswordMatchValidator;
import app.validation.fields.PasswordValidator;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
    /**
     * Go by type, not name: userRepositoryProvider gives the PasswordValidator,
     * passwordUseCaseProvider the PasswordMatchValidator, and validatorProvider the
     * UpdateDomainUseCase, which is the last constructor argument.
     */
    private final Provider<PasswordValidator> userRepositoryProvider;
    private final Provider<PasswordMatchValidator> passwordUseCaseProvider;
    private final Provider<ObservableCombiner> settingsProvider;
    private final Provider<UpdateDomainUseCase> validatorProvider;

    public ChangePasswordViewModelFactory(Provider<PasswordValidator> userRepositoryProvider,
                                          Provider<PasswordMatchValidator> passwordUseCaseProvider,
                                          Provider<ObservableCombiner> settingsProvider,
                                          Provider<UpdateDomainUseCase> validatorProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.passwordUseCaseProvider = passwordUseCaseProvider;
        this.settingsProvider = settingsProvider;
        this.validatorProvider = validatorProvider;
    }

    public static ChangePasswordViewModelFactory create(Provider<PasswordValidator> userRepositoryProvider,
                                                        Provider<PasswordMatchValidator> passwordUseCaseProvider,
                                                        Provider<ObservableCombiner> settingsProvider,
                                                        Provider<UpdateDomainUseCase> validatorProvider) {
        // Same as calling the constructor with the four Providers in the same order.
        return new ChangePasswordViewModelFactory(userRepositoryProvider, passwordUseCaseProvider, settingsProvider, validatorProvider);
    }

    @Override
    public ChangePasswordViewModel get() {
        // Each call builds a new ViewModel and queries the Providers in argument order. An
        // exception from any Provider escapes get and stops the later ones from being asked.
        return new ChangePasswordViewModel(userRepositoryProvider.get(),
                passwordUseCaseProvider.get(),
                settingsProvider.get(),
                validatorProvider.get());
    }
}

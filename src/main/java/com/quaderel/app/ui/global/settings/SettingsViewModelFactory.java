/*
 * Builds a SettingsViewModel on demand from a Context and a DeleteAccountUseCase. Both are held as
 * Providers, so neither is fetched until get runs. The static create method and the constructor
 * are two equal ways to obtain the factory.
 */
package com.quaderel.app.ui.global.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.domain.usecase.DeleteAccountUseCase;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field supplies the DeleteAccountUseCase, the second ViewModel
     * argument.
     */
    private final Provider<DeleteAccountUseCase> repositoryProvider;

    public SettingsViewModelFactory(Provider<Context> contextProvider,
                                    Provider<DeleteAccountUseCase> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SettingsViewModelFactory create(Provider<Context> contextProvider,
                                                  Provider<DeleteAccountUseCase> repositoryProvider) {
        return new SettingsViewModelFactory(contextProvider, repositoryProvider);
    }

    @Override
    public SettingsViewModel get() {
        // Each call makes a new SettingsViewModel, asking the Context provider first and the
        // use-case provider second, as Java evaluates arguments left to right.
        return new SettingsViewModel(contextProvider.get(),
                repositoryProvider.get());
    }
}

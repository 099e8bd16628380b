/*
 * Dagger factory that stores three providers and turns them into a JalveTecViewModel only when
 * get() is called. The constructor and create() do no work beyond keeping the references.
 */
package com.quaderel.app.ui.event.jalvetec;

import app.jalvetec.CheckJalveTecLoadedUseCase;
import app.jalvetec.GetJalveTecCategoriesFromDBUseCase;
import app.local.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new JalveTecViewModel per get(), combining preferences with two use cases.
 */
public final class JalveTecViewModelFactory implements Factory<JalveTecViewModel> {

    /**
     * Supplies the PreferencesManager given to the view model first.
     */
    private final Provider<PreferencesManager> repository;
    private final Provider<CheckJalveTecLoadedUseCase> useCase;
    private final Provider<GetJalveTecCategoriesFromDBUseCase> categoryUseCase;

    public JalveTecViewModelFactory(Provider<PreferencesManager> repository, Provider<CheckJalveTecLoadedUseCase> useCase, Provider<GetJalveTecCategoriesFromDBUseCase> categoryUseCase) {
        this.repository = repository;
        this.useCase = useCase;
        this.categoryUseCase = categoryUseCase;
    }

    public static JalveTecViewModelFactory create(Provider<PreferencesManager> repository, Provider<CheckJalveTecLoadedUseCase> useCase, Provider<GetJalveTecCategoriesFromDBUseCase> categoryUseCase) {
        return new JalveTecViewModelFactory(repository, useCase, categoryUseCase);
    }

    @Override
    public JalveTecViewModel get() {
        // Providers run in argument order, PreferencesManager first. An exception from any of them
        // aborts construction, and no view model is returned.
        return new JalveTecViewModel(repository.get(), useCase.get(), categoryUseCase.get());
    }
}

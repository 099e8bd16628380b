/*
 * Dagger factory with a single dependency: each get() pulls one GetJalveTecFromDBUseCase from its
 * provider and wraps it in a new JalveTecCategoryViewModel.
 */
package com.quaderel.app.ui.event.jalvetec.category;

import app.jalvetec.GetJalveTecFromDBUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JalveTecCategoryViewModelFactory implements Factory<JalveTecCategoryViewModel> {

    private final Provider<GetJalveTecFromDBUseCase> useCase;

    /**
     * Keeps the provider without calling it, so the use case is only obtained at get().
     */
    public JalveTecCategoryViewModelFactory(Provider<GetJalveTecFromDBUseCase> useCase) {
        this.useCase = useCase;
    }

    public static JalveTecCategoryViewModelFactory create(Provider<GetJalveTecFromDBUseCase> useCase) {
        return new JalveTecCategoryViewModelFactory(useCase);
    }

    @Override
    public JalveTecCategoryViewModel get() {
        return new JalveTecCategoryViewModel(useCase.get());
    }
}

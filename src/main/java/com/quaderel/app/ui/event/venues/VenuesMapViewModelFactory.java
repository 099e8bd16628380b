/*
 * Creates VenuesMapViewModel instances from Providers for preferences, the database venue query
 * and the venue loading use case. Each get() resolves all three and builds a new view model,
 * passing them in the order its constructor expects.
 */
package com.quaderel.app.ui.event.venues;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.local.PreferencesManager;

import venues.GetVenuesFromDbUseCase;
import venues.LoadVenuesUseCase;

public final class VenuesMapViewModelFactory implements Factory<VenuesMapViewModel> {
    private final Provider<PreferencesManager> preferencesManager;

    private final Provider<GetVenuesFromDbUseCase> getVenuesFromDbUseCase;

    private final Provider<LoadVenuesUseCase> loadVenuesUseCase;

    public VenuesMapViewModelFactory(Provider<PreferencesManager> preferencesManager,
            Provider<GetVenuesFromDbUseCase> getVenuesFromDbUseCase,
            Provider<LoadVenuesUseCase> loadVenuesUseCase) {
        this.preferencesManager = preferencesManager;
        this.getVenuesFromDbUseCase = getVenuesFromDbUseCase;
        this.loadVenuesUseCase = loadVenuesUseCase;
    }

    @Override
    public VenuesMapViewModel get() {
        // Preferences are resolved first and loadVenuesUseCase last, and a throwing provider
        // prevents the view model from being built.
        return new VenuesMapViewModel(preferencesManager.get(), getVenuesFromDbUseCase.get(), loadVenuesUseCase.get());
    }

    public static VenuesMapViewModelFactory create(Provider<PreferencesManager> preferencesManager,
            Provider<GetVenuesFromDbUseCase> getVenuesFromDbUseCase,
            Provider<LoadVenuesUseCase> loadVenuesUseCase) {
        // Same as the constructor, returning a new factory each call.
        return new VenuesMapViewModelFactory(preferencesManager, getVenuesFromDbUseCase, loadVenuesUseCase);
    }
}

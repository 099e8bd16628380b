/*
 * Serves VenuesCategoriesViewModel objects built from four Providers: Context, the
 * component-loaded check, venue loading and venue category observation. The constructor and create
 * only store the providers. get() resolves each provider every time it is called and builds a
 * fresh view model.
 */
package com.quaderel.app.ui.event.venues;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import venues.LoadVenuesUseCase;
import venues.ObserveVenuesCategoriesUseCase;

public final class VenuesViewModelFactory implements Factory<VenuesCategoriesViewModel> {
    private final Provider<Context> context;

    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;

    private final Provider<LoadVenuesUseCase> loadVenuesUseCase;

    private final Provider<ObserveVenuesCategoriesUseCase> observeVenuesCategoriesUseCase;

    /**
     * Providers are kept unresolved, so creating this factory only assigns fields and runs none of
     * the dependencies.
     */
    public VenuesViewModelFactory(Provider<Context> context,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
            Provider<LoadVenuesUseCase> loadVenuesUseCase,
            Provider<ObserveVenuesCategoriesUseCase> observeVenuesCategoriesUseCase) {
        this.context = context;
        this.checkIfComponentDataIsLoadedUseCase = checkIfComponentDataIsLoadedUseCase;
        this.loadVenuesUseCase = loadVenuesUseCase;
        this.observeVenuesCategoriesUseCase = observeVenuesCategoriesUseCase;
    }

    @Override
    public VenuesCategoriesViewModel get() {
        // Argument order is context, load check, LoadVenuesUseCase, then
        // ObserveVenuesCategoriesUseCase, matching the VenuesCategoriesViewModel constructor.
        // VenuesMapViewModelFactory also resolves a LoadVenuesUseCase provider, for its own view
        // model.
        return new VenuesCategoriesViewModel(context.get(), checkIfComponentDataIsLoadedUseCase.get(), loadVenuesUseCase.get(), observeVenuesCategoriesUseCase.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static VenuesViewModelFactory create(Provider<Context> context,
            Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
            Provider<LoadVenuesUseCase> loadVenuesUseCase,
            Provider<ObserveVenuesCategoriesUseCase> observeVenuesCategoriesUseCase) {
        return new VenuesViewModelFactory(context, checkIfComponentDataIsLoadedUseCase, loadVenuesUseCase, observeVenuesCategoriesUseCase);
    }
}

/*
 * Assigns the supplied ViewModelFactory to a VenuesCategoriesFragment's viewModelFactory field,
 * replacing any value the field already held.
 */
package com.quaderel.app.ui.event.venues;

import app.viewmodel.ViewModelFactory;

public final class VenuesCategoriesFragmentInjector {
    public static void injectMembers(VenuesCategoriesFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

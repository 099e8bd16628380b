/*
 * Gives a VenuesMapFragment its ViewModelFactory by writing the argument directly into the
 * fragment's viewModelFactory field.
 */
package com.quaderel.app.ui.event.venues.map;

import app.viewmodel.ViewModelFactory;

public final class VenuesMapFragmentInjector {
    public static void injectMembers(VenuesMapFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

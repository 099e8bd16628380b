/*
 * Assigns the given ViewModelFactory to an AvailabilityFragment's viewModelFactory field,
 * overwriting any previous one.
 */
package com.quaderel.app.ui.event.availability;

import app.viewmodel.ViewModelFactory;

public final class AvailabilityFragmentMembersInjector {

    public static void injectRouter(AvailabilityFragment availabilityFragment, ViewModelFactory factory) {
        availabilityFragment.viewModelFactory = factory;
    }
}

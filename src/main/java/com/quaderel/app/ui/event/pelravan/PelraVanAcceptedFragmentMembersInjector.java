/*
 * Sets a PelraVanAcceptedFragment's viewModelFactory field to the given ViewModelFactory,
 * overwriting any factory set before.
 */
package com.quaderel.app.ui.event.pelravan;

import app.viewmodel.ViewModelFactory;

public final class PelraVanAcceptedFragmentMembersInjector {

    public static void injectSnackbarHelper(PelraVanAcceptedFragment pelraVanAcceptedFragment, ViewModelFactory factory) {
        pelraVanAcceptedFragment.viewModelFactory = factory;
    }
}

/*
 * Assigns the given ViewModelFactory to a PelraVanPendingFragment's viewModelFactory field; no
 * null check is made.
 */
package com.quaderel.app.ui.event.pelravan;

import app.viewmodel.ViewModelFactory;

public final class PelraVanPendingFragmentMembersInjector {

    public static void injectRouter(PelraVanPendingFragment pelraVanPendingFragment, ViewModelFactory factory) {
        pelraVanPendingFragment.viewModelFactory = factory;
    }
}

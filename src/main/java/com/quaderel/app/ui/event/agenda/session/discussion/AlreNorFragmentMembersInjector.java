/*
 * Sets an AlreNorFragment's viewModelFactory field to the given ViewModelFactory, overwriting any
 * earlier value.
 */
package com.quaderel.app.ui.event.agenda.session.discussion;

import app.viewmodel.ViewModelFactory;

public final class AlreNorFragmentMembersInjector {

    public static void injectRouter(AlreNorFragment alreNorFragment, ViewModelFactory factory) {
        alreNorFragment.viewModelFactory = factory;
    }
}

/*
 * Assigns the given ViewModelFactory to a BrileTiaFragment's viewModelFactory field, with no null
 * check.
 */
package com.quaderel.app.ui.event.agenda.session.rating;

import app.viewmodel.ViewModelFactory;

public final class BrileTiaFragmentMembersInjector {

    public static void injectRouter(BrileTiaFragment brileTiaFragment, ViewModelFactory factory) {
        brileTiaFragment.viewModelFactory = factory;
    }
}

/*
 * Writes the given ViewModelFactory into a GdprFragment's viewModelFactory field, replacing any
 * earlier value.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import app.viewmodel.ViewModelFactory;

public final class GdprFragmentInjector {
    public static void injectMembers(GdprFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

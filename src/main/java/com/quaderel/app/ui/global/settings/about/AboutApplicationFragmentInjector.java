/*
 * Hands a ViewModelFactory to an AboutApplicationFragment by writing it straight into the
 * fragment's viewModelFactory field; a null argument is stored as is.
 */
package com.quaderel.app.ui.global.settings.about;

import app.viewmodel.ViewModelFactory;

public final class AboutApplicationFragmentInjector {

    public static void injectViewModelFactory(
            AboutApplicationFragment aboutApplicationFragment, ViewModelFactory viewModelFactory) {
        aboutApplicationFragment.viewModelFactory = viewModelFactory;
    }
}

/*
 * Sets the ChangeEmailFragment's viewModelFactory field directly from the argument, storing null
 * unchanged if null is passed.
 */
package com.quaderel.app.ui.global.settings.email;

import app.viewmodel.ViewModelFactory;

public final class ChangeEmailFragmentInjector {

    public static void injectViewModelFactory(ChangeEmailFragment changeEmailFragment, ViewModelFactory viewModelFactory) {
        changeEmailFragment.viewModelFactory = viewModelFactory;
    }
}

/*
 * Writes the given ViewModelFactory into the ChangePasswordFragment's viewModelFactory field;
 * nothing checks for null, so null is stored as passed.
 */
package com.quaderel.app.ui.global.settings.password;

import app.viewmodel.ViewModelFactory;

public final class ChangePasswordFragmentInjector {

    public static void injectViewModelFactory(ChangePasswordFragment changePasswordFragment, ViewModelFactory viewModelFactory) {
        changePasswordFragment.viewModelFactory = viewModelFactory;
    }
}

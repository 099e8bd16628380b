/*
 * Stores the given ViewModelFactory directly in the SettingsFragment's viewModelFactory field,
 * with no null check.
 */
package com.quaderel.app.ui.global.settings;

import app.viewmodel.ViewModelFactory;

public final class SettingsFragmentInjector {

    public static void injectViewModelFactory(SettingsFragment settingsFragment, ViewModelFactory viewModelFactory) {
        settingsFragment.viewModelFactory = viewModelFactory;
    }
}

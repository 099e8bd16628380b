/*
 * Writes the given ViewModelFactory into a TreasureHuntFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package com.quaderel.app.ui.event.treasurehunt;

import app.viewmodel.ViewModelFactory;

public final class TreasureHuntFragmentInjector {
    public static void injectMembers(TreasureHuntFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Gives a GamificationFragment its ViewModelFactory by assigning the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.gamification;

import app.viewmodel.ViewModelFactory;

public final class GamificationFragmentInjector {
  public static void injectMembers(GamificationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

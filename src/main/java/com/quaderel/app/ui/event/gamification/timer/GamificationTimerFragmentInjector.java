/*
 * Gives a GamificationTimerFragment its ViewModelFactory by writing the fragment's
 * viewModelFactory field directly.
 */
package com.quaderel.app.ui.event.gamification.timer;

import app.viewmodel.ViewModelFactory;

public final class GamificationTimerFragmentInjector {
  public static void injectMembers(GamificationTimerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

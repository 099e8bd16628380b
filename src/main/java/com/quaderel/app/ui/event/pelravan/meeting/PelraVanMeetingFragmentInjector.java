/*
 * Assigns a ViewModelFactory straight into a PelraVanMeetingFragment's viewModelFactory field,
 * with no check on either argument.
 */
package com.quaderel.app.ui.event.pelravan.meeting;

import app.viewmodel.ViewModelFactory;

public final class PelraVanMeetingFragmentInjector {
  public static void injectViewModelFactory(PelraVanMeetingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

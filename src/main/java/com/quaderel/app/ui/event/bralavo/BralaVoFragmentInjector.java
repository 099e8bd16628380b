/*
 * Assigns a ViewModelFactory straight into a BralaVoFragment's viewModelFactory field, with no
 * check on either argument.
 */
package com.quaderel.app.ui.event.bralavo;

import app.viewmodel.ViewModelFactory;

public final class BralaVoFragmentInjector {
  public static void injectViewModelFactory(BralaVoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Hands a ViewModelFactory to an ExhibitorDetailsFragment by assigning its viewModelFactory field
 * directly, without any check.
 */
package com.quaderel.app.ui.event.bravano.details;

import app.viewmodel.ViewModelFactory;

public final class ExhibitorDetailsFragmentInjector {
  public static void injectViewModelFactory(ExhibitorDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

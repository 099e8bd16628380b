package com.quaderel.app.ui.event.bravano;

import app.viewmodel.ViewModelFactory;

/**
 * Sets the bravano fragment's view model factory field directly.
 */
public final class BravanoFragmentInjector {
  public static void injectViewModelFactory(BravanoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

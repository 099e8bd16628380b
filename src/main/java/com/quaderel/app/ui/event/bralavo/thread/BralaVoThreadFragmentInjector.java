/*
 * Writes the given ViewModelFactory directly into a BralaVoThreadFragment's viewModelFactory
 * field, without checking either argument.
 */
package com.quaderel.app.ui.event.bralavo.thread;

import app.viewmodel.ViewModelFactory;

public final class BralaVoThreadFragmentInjector {
  public static void injectViewModelFactory(BralaVoThreadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns a ViewModelFactory straight into a PelraVanChoosePersonFragment's viewModelFactory
 * field; no other field is injected.
 */
package com.quaderel.app.ui.event.pelravan.person;

import app.viewmodel.ViewModelFactory;

public final class PelraVanChoosePersonFragmentInjector {
  public static void injectViewModelFactory(PelraVanChoosePersonFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

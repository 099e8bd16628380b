/*
 * Gives an InteractiveMapFragment its ViewModelFactory by assigning the fragment's
 * viewModelFactory field directly.
 */
package com.quaderel.app.ui.event.interactivemap;

import app.viewmodel.ViewModelFactory;

public final class InteractiveMapFragmentInjector {
  public static void injectMembers(InteractiveMapFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

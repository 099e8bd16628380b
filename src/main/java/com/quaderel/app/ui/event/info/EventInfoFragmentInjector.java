/*
 * Gives an EventInfoFragment its ViewModelFactory by assigning the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.info;

import app.viewmodel.ViewModelFactory;

public final class EventInfoFragmentInjector {
  public static void injectMembers(EventInfoFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Gives a PartnersFragment its ViewModelFactory by assigning the fragment's viewModelFactory field
 * directly.
 */
package com.quaderel.app.ui.event.partners;

import app.viewmodel.ViewModelFactory;

public final class PartnersFragmentInjector {
  public static void injectMembers(PartnersFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

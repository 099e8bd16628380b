/*
 * Gives a PartnerDetailsFragment its ViewModelFactory by writing the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.partners.details;

import app.viewmodel.ViewModelFactory;

public final class PartnerDetailsFragmentInjector {
  public static void injectMembers(PartnerDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

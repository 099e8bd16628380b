/*
 * Writes the supplied ViewModelFactory straight into a WhiteListDialogFragment field, replacing
 * any earlier value.
 */
package com.quaderel.app.ui.global.joinevent.whitelist;

import app.viewmodel.ViewModelFactory;

public final class WhiteListDialogFragmentMembersInjector {
  public static void injectViewModelFactory(WhiteListDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the supplied view-model factory straight into the register fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.authorize.register;

import app.viewmodel.ViewModelFactory;

public final class RegisterFragmentMembersInjector {
  public static void injectDependency(RegisterFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the supplied view-model factory straight into the login fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.authorize.login;

import app.viewmodel.ViewModelFactory;

public final class LoginFragmentMembersInjector {
  public static void injectDependency(LoginFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

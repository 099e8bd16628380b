/*
 * Sets a UserProfileFragment's viewModelFactory field directly to the given value, replacing any
 * prior value.
 */
package com.quaderel.app.ui.global.profile.userprofile;

import app.viewmodel.ViewModelFactory;

public final class UserProfileFragmentMembersInjector {
  public static void injectViewModelFactory(UserProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

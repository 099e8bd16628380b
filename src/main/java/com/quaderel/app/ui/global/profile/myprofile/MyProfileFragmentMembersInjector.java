/*
 * Writes the supplied ViewModelFactory directly into a MyProfileFragment's field, replacing any
 * previous value.
 */
package com.quaderel.app.ui.global.profile.myprofile;

import app.viewmodel.ViewModelFactory;

public final class MyProfileFragmentMembersInjector {
  public static void injectViewModelFactory(MyProfileFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Puts the given ViewModelFactory into a ContactPersonFragment's viewModelFactory field, replacing
 * any earlier value.
 */
package com.quaderel.app.ui.global.profile.contactperson;

import app.viewmodel.ViewModelFactory;

public final class ContactPersonFragmentMembersInjector {
  public static void injectViewModelFactory(ContactPersonFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the supplied ViewModelFactory to a NotificationDetailsFragment's field, with no null
 * check, overwriting any prior value.
 */
package com.quaderel.app.ui.global.notifications.details;

import app.viewmodel.ViewModelFactory;

public final class NotificationDetailsFragmentMembersInjector {
  public static void injectViewModelFactory(NotificationDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

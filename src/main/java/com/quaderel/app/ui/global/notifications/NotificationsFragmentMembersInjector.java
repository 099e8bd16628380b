/*
 * Sets a NotificationsFragment's viewModelFactory field directly to the supplied value,
 * overwriting any previous one.
 */
package com.quaderel.app.ui.global.notifications;

import app.viewmodel.ViewModelFactory;

public final class NotificationsFragmentMembersInjector {
  public static void injectViewModelFactory(NotificationsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

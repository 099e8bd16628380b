/*
 * Sets the two fields an inbox thread fragment needs from outside: its push-notification helper
 * and its view-model factory. Each method writes a different field, so they can run in either
 * order, but both must finish before the fragment reads them.
 */
package com.quaderel.app.ui.global.inbox.thread;

import com.quaderel.app.firebase.PushNotificationHelper;
import app.viewmodel.ViewModelFactory;

public final class InboxThreadFragmentMembersInjector {
  /**
   * Writes only pushNotificationHelper and leaves viewModelFactory untouched.
   */
  public static void injectFirebaseDependency(InboxThreadFragment instance,
      PushNotificationHelper pushNotificationHelper) {
    instance.pushNotificationHelper = pushNotificationHelper;
  }

  public static void injectDependency(InboxThreadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

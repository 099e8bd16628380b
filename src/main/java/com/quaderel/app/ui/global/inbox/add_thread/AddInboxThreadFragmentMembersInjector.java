/*
 * Assigns the supplied view-model factory straight into the add-thread fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.inbox.add_thread;

import app.viewmodel.ViewModelFactory;

public final class AddInboxThreadFragmentMembersInjector {
  public static void injectDependency(AddInboxThreadFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

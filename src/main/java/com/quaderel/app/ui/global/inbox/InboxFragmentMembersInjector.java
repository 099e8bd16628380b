/*
 * Assigns the supplied view-model factory into the inbox fragment's package-visible field.
 */
package com.quaderel.app.ui.global.inbox;

import app.viewmodel.ViewModelFactory;

public final class InboxFragmentMembersInjector {
  public static void injectDependency(InboxFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Assigns the supplied view-model factory straight into the see-all fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.dashboard.seeall;

import app.viewmodel.ViewModelFactory;

public final class SeeAllEventsFragmentMembersInjector {
  public static void injectDependency(SeeAllEventsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

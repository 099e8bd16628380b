/*
 * Assigns the supplied view-model factory straight into the dashboard fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.dashboard;

import app.viewmodel.ViewModelFactory;

public final class DashboardFragmentMembersInjector {
  public static void injectDependency(DashboardFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

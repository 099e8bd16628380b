/*
 * Puts a ViewModelFactory into an AdminPanelFragment field; the method name says presenter, but
 * the value is a factory.
 */
package com.quaderel.app.ui.event.admin;

import app.viewmodel.ViewModelFactory;

public final class AdminPanelFragmentMembersInjector {
  public static void injectPresenter(AdminPanelFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets a CheckInFragment's viewModelFactory field to the given factory, overwriting any earlier
 * value.
 */
package com.quaderel.app.ui.event.admin.checkin.event;

import app.viewmodel.ViewModelFactory;

public final class CheckInFragmentMembersInjector {
  public static void injectPresenter(CheckInFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

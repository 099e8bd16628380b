/*
 * Stores a ViewModelFactory on a MyScheduleFragment, replacing any earlier one.
 */
package com.quaderel.app.ui.event.agenda.myschedule;

import app.viewmodel.ViewModelFactory;

public final class MyScheduleFragmentMembersInjector {
  public static void injectPresenter(MyScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

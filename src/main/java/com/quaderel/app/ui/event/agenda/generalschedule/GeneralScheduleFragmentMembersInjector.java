/*
 * Assigns a ViewModelFactory to a GeneralScheduleFragment's field; any factory set earlier is
 * simply replaced.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import app.viewmodel.ViewModelFactory;

public final class GeneralScheduleFragmentMembersInjector {
  public static void injectPresenter(GeneralScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

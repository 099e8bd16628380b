/*
 * Writes the given ViewModelFactory into an AgendaCheckInFragment's viewModelFactory field,
 * replacing any value already there.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda;

import app.viewmodel.ViewModelFactory;

public final class AgendaCheckInFragmentMembersInjector {
  public static void injectPresenter(AgendaCheckInFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

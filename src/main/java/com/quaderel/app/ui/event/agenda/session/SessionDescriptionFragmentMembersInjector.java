/*
 * Sets a SessionDescriptionFragment's viewModelFactory field to the given factory, replacing any
 * earlier value.
 */
package com.quaderel.app.ui.event.agenda.session;

import app.viewmodel.ViewModelFactory;

public final class SessionDescriptionFragmentMembersInjector {
  public static void injectPresenter(SessionDescriptionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

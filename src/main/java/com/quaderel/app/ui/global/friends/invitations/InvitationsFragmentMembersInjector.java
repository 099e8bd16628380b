/*
 * Assigns the supplied view-model factory straight into the invitations fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.friends.invitations;

import app.viewmodel.ViewModelFactory;

public final class InvitationsFragmentMembersInjector {
  public static void injectDependency(InvitationsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Gives a GamificationFriendDialogFragment its ViewModelFactory by writing the dialog fragment's
 * viewModelFactory field directly.
 */
package com.quaderel.app.ui.event.gamification.friend;

import app.viewmodel.ViewModelFactory;

public final class GamificationFriendDialogFragmentInjector {
  public static void injectMembers(GamificationFriendDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

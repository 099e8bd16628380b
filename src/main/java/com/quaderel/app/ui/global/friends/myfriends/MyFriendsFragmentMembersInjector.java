/*
 * Assigns the supplied view-model factory straight into the my-friends fragment's package-visible
 * field, before the fragment reads it.
 */
package com.quaderel.app.ui.global.friends.myfriends;

import app.viewmodel.ViewModelFactory;

public final class MyFriendsFragmentMembersInjector {
  public static void injectDependency(MyFriendsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Stores injected dependencies into a JoinEventActivity by writing its fields directly. Each
 * static method sets one field and overwrites whatever that field held before.
 */
package com.quaderel.app.ui.global.joinevent;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.viewmodel.ViewModelFactory;

public final class JoinEventActivityMembersInjector {
  /**
   * Assigns the fragment dispatcher exactly as given, with no null check.
   */
  public static void injectDispatchingAndroidInjector(JoinEventActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(JoinEventActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

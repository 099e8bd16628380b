/*
 * Sets a SearchActivity's viewModelFactory field directly to the supplied value, overwriting any
 * prior one.
 */
package com.quaderel.app.ui.global.search;

import app.viewmodel.ViewModelFactory;

public final class SearchActivityMembersInjector {
  public static void injectViewModelFactory(SearchActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Gives a ResourcesFragment its ViewModelFactory by assigning the fragment's viewModelFactory
 * field directly.
 */
package com.quaderel.app.ui.event.resources;

import app.viewmodel.ViewModelFactory;

public final class ResourcesFragmentInjector {
  public static void injectMembers(ResourcesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

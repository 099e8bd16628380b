/*
 * Gives a PhotoFragment its ViewModelFactory by assigning the fragment's viewModelFactory field
 * directly.
 */
package com.quaderel.app.ui.event.privario.details;

import app.viewmodel.ViewModelFactory;

public final class PhotoFragmentInjector {
  public static void injectMembers(PhotoFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

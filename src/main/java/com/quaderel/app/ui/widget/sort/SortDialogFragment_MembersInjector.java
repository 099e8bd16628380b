/*
 * Writes the supplied ViewModelFactory straight into a SortDialogFragment's viewModelFactory
 * field.
 */
package com.quaderel.app.ui.widget.sort;

import app.viewmodel.ViewModelFactory;

public final class SortDialogFragment_MembersInjector {
  public static void injectPresenter(SortDialogFragment instance, ViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

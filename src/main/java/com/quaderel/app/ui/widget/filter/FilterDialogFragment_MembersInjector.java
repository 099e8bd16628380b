/*
 * Writes the supplied ViewModelFactory straight into a FilterDialogFragment's viewModelFactory
 * field.
 */
package com.quaderel.app.ui.widget.filter;

import app.viewmodel.ViewModelFactory;

public final class FilterDialogFragment_MembersInjector {
  public static void injectPresenter(FilterDialogFragment instance, ViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

/*
 * Writes the supplied ViewModelFactory into a QrCodeDialogFragment field, replacing any prior
 * value.
 */
package com.quaderel.app.ui.global.qrcode;

import app.viewmodel.ViewModelFactory;

public final class QrCodeDialogFragmentMembersInjector {
  public static void injectViewModelFactory(QrCodeDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

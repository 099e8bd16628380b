/*
 * Stores the supplied ViewModelFactory in a QrReaderActivity's viewModelFactory field, which this
 * class writes directly.
 */
package com.quaderel.app.ui.qrreader;

import app.viewmodel.ViewModelFactory;

public final class QrReaderActivity_MembersInjector {
  public static void injectPresenter(QrReaderActivity instance, ViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

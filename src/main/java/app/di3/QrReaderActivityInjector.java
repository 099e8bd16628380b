/*
 * Declares an AndroidInjector for QrReaderActivity, with a nested abstract Builder for that type.
 */
package app.di3;

import com.quaderel.app.ui.qrreader.QrReaderActivity;

import dagger.android.AndroidInjector;

public interface QrReaderActivityInjector extends AndroidInjector<QrReaderActivity> {

    abstract class Builder extends AndroidInjector.Builder<QrReaderActivity> { }

}

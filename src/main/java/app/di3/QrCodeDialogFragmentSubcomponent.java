package app.di3;

import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into a QrCodeDialogFragment instance.
 */
public interface QrCodeDialogFragmentSubcomponent extends AndroidInjector<QrCodeDialogFragment> {
  /**
   * Builder base; it is bound to the fragment being injected.
   */
  abstract class BaseBuilder extends AndroidInjector.Builder<QrCodeDialogFragment> {
  }
}

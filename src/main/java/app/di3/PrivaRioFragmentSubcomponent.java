package app.di3;

import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into a PrivaRioFragment instance.
 */
public interface PrivaRioFragmentSubcomponent extends AndroidInjector<PrivaRioFragment> {
  /**
   * Builder base; it is bound to the fragment being injected.
   */
  abstract class BaseBuilder extends AndroidInjector.Builder<PrivaRioFragment> {
  }
}

package app.di3;

import com.quaderel.app.ui.event.partners.PartnersFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into a PartnersFragment instance.
 */
public interface PartnersFragmentSubcomponent extends AndroidInjector<PartnersFragment> {
  /**
   * Builder base; it is bound to the fragment being injected.
   */
  abstract class BaseBuilder extends AndroidInjector.Builder<PartnersFragment> {
  }
}

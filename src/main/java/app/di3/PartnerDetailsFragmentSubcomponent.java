package app.di3;

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into a PartnerDetailsFragment instance.
 */
public interface PartnerDetailsFragmentSubcomponent extends AndroidInjector<PartnerDetailsFragment> {
  /**
   * Builder base; it is bound to the fragment being injected.
   */
  abstract class BaseBuilder extends AndroidInjector.Builder<PartnerDetailsFragment> {
  }
}

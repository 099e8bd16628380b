package app.di3;

import com.quaderel.app.ui.event.bralavo.BralaVoFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a BralaVoFragment through AndroidInjector.
 */
public interface BralaVoFragmentSubcomponent extends AndroidInjector<BralaVoFragment> {
  /**
   * AndroidInjector builder for one BralaVoFragment instance.
   */
  abstract class Builder extends AndroidInjector.Builder<BralaVoFragment> {
  }
}

package app.di3;

import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a BralaVoThreadFragment through AndroidInjector.
 */
public interface BralaVoThreadFragmentSubcomponent extends AndroidInjector<BralaVoThreadFragment> {
  /**
   * AndroidInjector builder for one BralaVoThreadFragment instance.
   */
  abstract class Builder extends AndroidInjector.Builder<BralaVoThreadFragment> {
  }
}

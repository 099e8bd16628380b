/*
 * Provides a Builder for the onboarding dialog's injector; through AndroidInjector.Builder, create
 * hands the dialog fragment to seedInstance and then returns build's result.
 */
package app.di3;

import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects PrivaRioOnBoardingDialogFragment.
 */
public interface PrivaRioOnBoardingDialogFragmentSubcomponent extends AndroidInjector<PrivaRioOnBoardingDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<PrivaRioOnBoardingDialogFragment> {
  }
}

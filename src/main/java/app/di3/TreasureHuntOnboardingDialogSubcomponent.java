/*
 * Declares the injector for TreasureHuntOnboardingDialog; its Builder is handed the dialog
 * instance, then builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import dagger.android.AndroidInjector;

public interface TreasureHuntOnboardingDialogSubcomponent extends
    AndroidInjector<TreasureHuntOnboardingDialog> {
  abstract class Builder extends AndroidInjector.Builder<TreasureHuntOnboardingDialog> {
  }
}

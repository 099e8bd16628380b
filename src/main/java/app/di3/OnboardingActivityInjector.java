/*
 * Declares an AndroidInjector for OnboardingActivity; its nested abstract Builder targets the same
 * activity.
 */
package app.di3;

import com.quaderel.app.ui.global.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public interface OnboardingActivityInjector extends AndroidInjector<OnboardingActivity> {

    abstract class Builder extends AndroidInjector.Builder<OnboardingActivity> { }

}

/*
 * Declares the injector for a ForgotPasswordFragment; its Builder takes the fragment instance,
 * then builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
  abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {
  }
}

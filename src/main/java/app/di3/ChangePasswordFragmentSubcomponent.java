/*
 * Declares the injector that fills in ChangePasswordFragment's dependencies; the nested Builder
 * receives the fragment and produces that injector.
 */
package app.di3;

import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import dagger.android.AndroidInjector;

public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
  }
}

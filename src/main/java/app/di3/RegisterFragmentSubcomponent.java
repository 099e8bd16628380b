/*
 * Declares the injector for RegisterFragment; its Builder takes the fragment instance, then builds
 * it.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import dagger.android.AndroidInjector;

public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
  abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
  }
}

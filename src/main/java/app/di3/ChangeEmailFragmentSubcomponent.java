/*
 * Declares the member injector for ChangeEmailFragment, with a Builder that seeds the fragment
 * instance and builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import dagger.android.AndroidInjector;

public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {
  }
}

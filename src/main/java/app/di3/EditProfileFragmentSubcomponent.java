/*
 * Declares the member injector for EditProfileFragment and an abstract Builder base that is seeded
 * with the fragment instance.
 */
package app.di3;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import dagger.android.AndroidInjector;

public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
  abstract class BaseBuilder extends AndroidInjector.Builder<EditProfileFragment> {
  }
}

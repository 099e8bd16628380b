/*
 * Declares the member injector for UserProfileFragment; its Builder seeds the fragment and builds
 * the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import dagger.android.AndroidInjector;

public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
  abstract class Builder extends AndroidInjector.Builder<UserProfileFragment> {
  }
}

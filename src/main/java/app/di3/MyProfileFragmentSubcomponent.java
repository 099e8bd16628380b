/*
 * Declares the member injector for MyProfileFragment; its Builder takes the fragment instance and
 * builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import dagger.android.AndroidInjector;

public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
  abstract class Builder extends AndroidInjector.Builder<MyProfileFragment> {
  }
}

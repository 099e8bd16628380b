/*
 * Declares the member injector for AvatarDialogFragment; its Builder takes the fragment instance
 * and builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import dagger.android.AndroidInjector;

public interface AvatarDialogFragmentSubcomponent extends AndroidInjector<AvatarDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<AvatarDialogFragment> {
  }
}

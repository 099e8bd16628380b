/*
 * Declares the injector for PhotoFragment; its Builder takes the fragment instance, then builds
 * it.
 */
package app.di3;

import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import dagger.android.AndroidInjector;

public interface PhotoFragmentSubcomponent extends AndroidInjector<PhotoFragment> {
  abstract class Builder extends AndroidInjector.Builder<PhotoFragment> {
  }
}

/*
 * Declares the injector for EventInfoFragment; its Builder takes the fragment instance, then
 * builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.info.EventInfoFragment;
import dagger.android.AndroidInjector;

public interface EventInfoFragmentSubcomponent extends AndroidInjector<EventInfoFragment> {
  abstract class Builder extends AndroidInjector.Builder<EventInfoFragment> {
  }
}

/*
 * Provides a Builder for the pending fragment's injector; AndroidInjector.Builder's create passes
 * the fragment to seedInstance and then calls build.
 */
package app.di3;

import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects PelraVanPendingFragment.
 */
public interface PelraVanPendingFragmentSubcomponent extends AndroidInjector<PelraVanPendingFragment> {
  abstract class Builder extends AndroidInjector.Builder<PelraVanPendingFragment> {
  }
}

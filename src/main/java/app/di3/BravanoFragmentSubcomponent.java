package app.di3;

import com.quaderel.app.ui.event.bravano.BravanoFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for BravanoFragment; Builder receives the fragment instance.
 */
public interface BravanoFragmentSubcomponent extends AndroidInjector<BravanoFragment> {
  abstract class Builder extends AndroidInjector.Builder<BravanoFragment> {
  }
}

/*
 * Declares the injector for ExhibitorDetailsFragment; its Builder is handed the fragment instance,
 * then builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import dagger.android.AndroidInjector;

public interface ExhibitorDetailsFragmentSubcomponent extends AndroidInjector<ExhibitorDetailsFragment> {
  abstract class Builder extends AndroidInjector.Builder<ExhibitorDetailsFragment> {
  }
}

/*
 * Declares the member injector for SortDialogFragment and an abstract Builder base that is seeded
 * with the fragment instance.
 */
package app.di3;

import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import dagger.android.AndroidInjector;

public interface SortDialogFragmentSubcomponent extends AndroidInjector<SortDialogFragment> {
  abstract class BaseBuilder extends AndroidInjector.Builder<SortDialogFragment> {
  }
}

/*
 * Declares the member injector for FilterDialogFragment; the nested Builder seeds the dialog
 * fragment and builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import dagger.android.AndroidInjector;

public interface FilterDialogFragmentSubcomponent extends AndroidInjector<FilterDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<FilterDialogFragment> {
  }
}

/*
 * Declares the member injector for CheckInFragment; its Builder seeds the fragment and builds the
 * injector.
 */
package app.di3;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import dagger.android.AndroidInjector;

public interface CheckInFragmentSubcomponent extends AndroidInjector<CheckInFragment> {
  abstract class Builder extends AndroidInjector.Builder<CheckInFragment> {
  }
}

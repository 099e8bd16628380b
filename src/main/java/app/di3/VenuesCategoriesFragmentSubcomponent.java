/*
 * Declares the member injector for VenuesCategoriesFragment; its Builder takes the fragment and
 * builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import dagger.android.AndroidInjector;

public interface VenuesCategoriesFragmentSubcomponent extends AndroidInjector<VenuesCategoriesFragment> {
  abstract class Builder extends AndroidInjector.Builder<VenuesCategoriesFragment> {
  }
}

/*
 * Declares the injector for VenuesMapFragment's members; its Builder seeds the fragment and builds
 * it.
 */
package app.di3;

import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import dagger.android.AndroidInjector;

public interface VenuesMapFragmentSubcomponent extends AndroidInjector<VenuesMapFragment> {
  abstract class Builder extends AndroidInjector.Builder<VenuesMapFragment> {
  }
}

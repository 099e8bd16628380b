/*
 * Injector for a VenueDetailsDialogFragment's members; its Builder receives the dialog fragment,
 * then builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;

import dagger.android.AndroidInjector;

public interface VenueDetailsDialogFragmentSubcomponent extends AndroidInjector<VenueDetailsDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<VenueDetailsDialogFragment> {
  }
}

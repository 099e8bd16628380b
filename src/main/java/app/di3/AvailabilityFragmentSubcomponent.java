/*
 * Declares the member injector for AvailabilityFragment, with a nested Builder the framework uses
 * to create it.
 */
package app.di3;

import com.quaderel.app.ui.event.availability.AvailabilityFragment;

import dagger.android.AndroidInjector;

public interface AvailabilityFragmentSubcomponent extends AndroidInjector<AvailabilityFragment> {
    abstract class Builder extends AndroidInjector.Builder<AvailabilityFragment> {
    }
}

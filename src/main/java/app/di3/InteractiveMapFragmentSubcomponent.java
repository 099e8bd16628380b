/*
 * Declares the member injector for InteractiveMapFragment, with a nested Builder the framework
 * uses to construct it.
 */
package app.di3;

import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;

import dagger.android.AndroidInjector;

public interface InteractiveMapFragmentSubcomponent extends AndroidInjector<InteractiveMapFragment> {
    abstract class Builder extends AndroidInjector.Builder<InteractiveMapFragment> {
    }
}

/*
 * Declares the member injector for SpeakersFragment, created through its nested Builder class.
 */
package app.di3;

import com.quaderel.app.ui.event.speakers.SpeakersFragment;

import dagger.android.AndroidInjector;

public interface SpeakersFragmentSubcomponent extends AndroidInjector<SpeakersFragment> {
    abstract class Builder extends AndroidInjector.Builder<SpeakersFragment> {
    }
}

/*
 * Declares the member injector for SpeakerProfileFragment; the framework creates it through the
 * nested Builder.
 */
package app.di3;

import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;

import dagger.android.AndroidInjector;

public interface SpeakerProfileFragmentSubcomponent extends AndroidInjector<SpeakerProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<SpeakerProfileFragment> {
    }
}

/*
 * Writes the given ViewModelFactory into a SpeakerProfileFragment's viewModelFactory field,
 * overwriting any earlier value.
 */
package com.quaderel.app.ui.event.speakers;

import app.viewmodel.ViewModelFactory;

public final class SpeakerProfileFragmentInjector {
    public static void injectMembers(SpeakerProfileFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

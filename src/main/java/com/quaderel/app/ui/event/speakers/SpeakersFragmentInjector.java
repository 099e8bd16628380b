/*
 * Sets a SpeakersFragment's viewModelFactory field to the supplied ViewModelFactory, replacing any
 * value it already held.
 */
package com.quaderel.app.ui.event.speakers;

import app.viewmodel.ViewModelFactory;

public final class SpeakersFragmentInjector {
    public static void injectMembers(SpeakersFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Assigns the supplied ViewModelFactory to a SocialMediaFragment's viewModelFactory field,
 * replacing whatever value that field held before.
 */
package com.quaderel.app.ui.event.socialmedia;

import app.viewmodel.ViewModelFactory;

public final class SocialMediaFragmentInjector {
    public static void injectMembers(SocialMediaFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

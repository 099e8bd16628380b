/*
 * Gives a ResourceDetailsWebViewFragment its ViewModelFactory by assigning the supplied value
 * directly to the fragment's viewModelFactory field.
 */
package com.quaderel.app.ui.event.resources.detail;

import app.viewmodel.ViewModelFactory;

public final class ResourceDetailsWebViewFragmentInjector {
    public static void injectMembers(ResourceDetailsWebViewFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

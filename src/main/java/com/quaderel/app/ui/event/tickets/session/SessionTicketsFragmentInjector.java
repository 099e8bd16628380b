/*
 * Stores the supplied ViewModelFactory in a SessionTicketsFragment's viewModelFactory field,
 * overwriting whatever the field held before.
 */
package com.quaderel.app.ui.event.tickets.session;

import app.viewmodel.ViewModelFactory;

public final class SessionTicketsFragmentInjector {
    public static void injectMembers(SessionTicketsFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

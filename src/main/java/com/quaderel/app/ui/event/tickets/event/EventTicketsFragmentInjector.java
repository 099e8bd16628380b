/*
 * Stores the supplied ViewModelFactory in an EventTicketsFragment's viewModelFactory field,
 * overwriting whatever the field held before.
 */
package com.quaderel.app.ui.event.tickets.event;

import app.viewmodel.ViewModelFactory;

public final class EventTicketsFragmentInjector {
    public static void injectMembers(EventTicketsFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

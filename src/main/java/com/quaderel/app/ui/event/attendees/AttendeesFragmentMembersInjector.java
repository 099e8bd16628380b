/*
 * Sets an AttendeesFragment's viewModelFactory field to the given ViewModelFactory, replacing any
 * earlier value.
 */
package com.quaderel.app.ui.event.attendees;

import app.viewmodel.ViewModelFactory;

public final class AttendeesFragmentMembersInjector {

    public static void injectRouter(AttendeesFragment attendeesFragment, ViewModelFactory factory) {
        attendeesFragment.viewModelFactory = factory;
    }
}

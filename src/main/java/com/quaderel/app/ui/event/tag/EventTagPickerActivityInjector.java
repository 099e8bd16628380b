/*
 * Gives an EventTagPickerActivity its ViewModelFactory by assigning the argument directly to the
 * activity's viewModelFactory field.
 */
package com.quaderel.app.ui.event.tag;

import app.viewmodel.ViewModelFactory;

public final class EventTagPickerActivityInjector {
    public static void injectMembers(EventTagPickerActivity instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Hands a ResourcesCategoryFragment its ViewModelFactory by writing the given value straight into
 * its viewModelFactory field.
 */
package com.quaderel.app.ui.event.resources.category;

import app.viewmodel.ViewModelFactory;

public final class ResourcesCategoryFragmentInjector {
    public static void injectMembers(ResourcesCategoryFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Stores the given ViewModelFactory in a JalveTecCategoryFragment's viewModelFactory field; a null
 * factory is stored as is.
 */
package com.quaderel.app.ui.event.jalvetec.category;

import app.viewmodel.ViewModelFactory;

public final class JalveTecCategoryFragmentMembersInjector {

    public static void injectNavigator(JalveTecCategoryFragment jalveTecCategoryFragment, ViewModelFactory factory) {
        jalveTecCategoryFragment.viewModelFactory = factory;
    }
}

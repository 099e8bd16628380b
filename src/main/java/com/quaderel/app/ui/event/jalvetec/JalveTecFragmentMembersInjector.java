package com.quaderel.app.ui.event.jalvetec;

import app.viewmodel.ViewModelFactory;

/**
 * Static helper that injects the view-model factory into the jalvetec fragment.
 */
public final class JalveTecFragmentMembersInjector {

    /**
     * Writes only viewModelFactory; the name suggests otherwise.
     */
    public static void injectNavigator(JalveTecFragment jalveTecFragment, ViewModelFactory factory) {
        jalveTecFragment.viewModelFactory = factory;
    }
}

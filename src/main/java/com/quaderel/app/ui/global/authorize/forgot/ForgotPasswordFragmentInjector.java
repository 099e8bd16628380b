/*
 * Assigns the supplied ViewModelFactory to a ForgotPasswordFragment's viewModelFactory field,
 * overwriting any value it held before.
 */
package com.quaderel.app.ui.global.authorize.forgot;

import app.viewmodel.ViewModelFactory;

public final class ForgotPasswordFragmentInjector {
    public static void injectMembers(ForgotPasswordFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

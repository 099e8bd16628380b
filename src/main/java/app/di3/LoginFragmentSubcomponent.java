/*
 * Declares the member injector for LoginFragment, built through the nested Builder class.
 */
package app.di3;

import com.quaderel.app.ui.global.authorize.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
    }
}

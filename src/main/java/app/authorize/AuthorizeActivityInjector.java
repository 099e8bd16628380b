/*
 * Stores a Dagger dispatching injector for fragments in an AuthorizeActivity's field by plain
 * assignment, with no null check on either argument.
 */
package app.authorize;

import androidx.fragment.app.Fragment;

import com.quaderel.app.ui.global.authorize.AuthorizeActivity;

import dagger.android.DispatchingAndroidInjector;

public final class AuthorizeActivityInjector {
  public static void injectFragmentInjector(AuthorizeActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentInjector;
  }
}

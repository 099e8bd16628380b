/*
 * Stand-in for dagger.android.support.HasSupportFragmentInjector (dagger-android-support 2.23.2). The
 * served AAR is built on android.support.v4.app.Fragment; the app's fragments are androidx Fragments,
 * so this copy of the interface names androidx.fragment.app.Fragment. Implemented by the activities
 * (MainActivity) that hand out the fragment injector; AndroidSupportInjection looks for it.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

  /** Returns an {@link AndroidInjector} of {@link Fragment}s. */
  AndroidInjector<Fragment> supportFragmentInjector();
}

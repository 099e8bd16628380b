/*
 * Stand-in for dagger.android.support.AndroidSupportInjection (dagger-android-support 2.23.2). The
 * served AAR injects android.support.v4.app.Fragments; this copy does the same for androidx Fragments.
 * inject(fragment) walks the parent fragments, then the activity, then the application, and the first
 * one that is a HasSupportFragmentInjector (or a dagger.android.HasAndroidInjector) injects the fragment.
 */
package dagger.android.support;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

public final class AndroidSupportInjection {

  private AndroidSupportInjection() {
  }

  /**
   * Injects {@code fragment} with the injector of its closest parent fragment, its activity or its
   * application, in that order.
   *
   * @throws IllegalArgumentException if none of them provides a fragment injector
   */
  public static void inject(Fragment fragment) {
    Preconditions.checkNotNull(fragment, "fragment");
    Object host = findInjectorHost(fragment);
    AndroidInjector<? super Fragment> injector;
    if (host instanceof HasAndroidInjector) {
      injector = ((HasAndroidInjector) host).androidInjector();
    } else {
      injector = ((HasSupportFragmentInjector) host).supportFragmentInjector();
    }
    Preconditions.checkNotNull(injector, host.getClass() + " returned a null fragment injector");
    injector.inject(fragment);
  }

  private static Object findInjectorHost(Fragment fragment) {
    Fragment parentFragment = fragment;
    while ((parentFragment = parentFragment.getParentFragment()) != null) {
      if (isInjectorHost(parentFragment)) {
        return parentFragment;
      }
    }
    Activity activity = fragment.getActivity();
    if (isInjectorHost(activity)) {
      return activity;
    }
    if (activity != null) {
      Application application = activity.getApplication();
      if (isInjectorHost(application)) {
        return application;
      }
    }
    throw new IllegalArgumentException(
        String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
  }

  private static boolean isInjectorHost(Object candidate) {
    return candidate instanceof HasAndroidInjector || candidate instanceof HasSupportFragmentInjector;
  }
}

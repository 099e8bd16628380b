/*
 * Injector for a MainActivity's members, built by a Builder seeded with the activity.
 */
package app.di3;

import com.quaderel.app.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  abstract class Builder extends AndroidInjector.Builder<MainActivity> {
  }
}

/*
 * Injector for an AboutApplicationFragment's members; its Builder receives the fragment instance
 * before building the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;

import dagger.android.AndroidInjector;

public interface AboutApplicationFragmentSubcomponent extends AndroidInjector<AboutApplicationFragment> {
  abstract class Builder extends AndroidInjector.Builder<AboutApplicationFragment> {
  }
}

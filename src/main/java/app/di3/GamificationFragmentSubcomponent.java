/*
 * Injector for a GamificationFragment's members, created through a Builder seeded with that
 * fragment.
 */
package app.di3;

import com.quaderel.app.ui.event.gamification.GamificationFragment;

import dagger.android.AndroidInjector;

public interface GamificationFragmentSubcomponent extends AndroidInjector<GamificationFragment> {
  abstract class Builder extends AndroidInjector.Builder<GamificationFragment> {
  }
}

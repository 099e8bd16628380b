/*
 * Declares an AndroidInjector for GamificationTimerFragment; its nested abstract Builder targets
 * that same fragment type.
 */
package app.di3;

import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;

import dagger.android.AndroidInjector;

public interface GamificationTimerFragmentInjector extends AndroidInjector<GamificationTimerFragment> {

    abstract class Builder extends AndroidInjector.Builder<GamificationTimerFragment> { }

}

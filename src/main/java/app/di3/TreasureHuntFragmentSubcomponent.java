/*
 * Declares the member injector for TreasureHuntFragment; the framework creates it through the
 * nested Builder.
 */
package app.di3;

import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;

import dagger.android.AndroidInjector;

public interface TreasureHuntFragmentSubcomponent extends AndroidInjector<TreasureHuntFragment> {
    abstract class Builder extends AndroidInjector.Builder<TreasureHuntFragment> {
    }
}

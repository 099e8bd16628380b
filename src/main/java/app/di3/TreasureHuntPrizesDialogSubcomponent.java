/*
 * Declares the injector for TreasureHuntPrizesDialog; its Builder is handed the dialog instance,
 * then builds it.
 */
package app.di3;

import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import dagger.android.AndroidInjector;

public interface TreasureHuntPrizesDialogSubcomponent extends AndroidInjector<TreasureHuntPrizesDialog> {
  abstract class Builder extends AndroidInjector.Builder<TreasureHuntPrizesDialog> {
  }
}

/*
 * Injector for a WhiteListDialogFragment's members; its Builder receives the dialog fragment, then
 * builds the injector.
 */
package app.di3;

import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;

import dagger.android.AndroidInjector;

public interface WhiteListDialogFragmentSubcomponent extends AndroidInjector<WhiteListDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<WhiteListDialogFragment> {
  }
}

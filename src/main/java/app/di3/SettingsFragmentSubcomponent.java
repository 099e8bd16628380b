/*
 * Declares the injector that supplies dependencies to an existing SettingsFragment, created
 * through the nested Builder.
 */
package app.di3;

import com.quaderel.app.ui.global.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

  public abstract static class Builder extends AndroidInjector.Builder<SettingsFragment> {}
}

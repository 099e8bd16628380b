/*
 * Builds the NavigationManager through NavigationModule.provideNavigationManager from three
 * inputs: the BottomNavigationManager, the SideNavigationManager and a PreferencesManager. Each
 * input comes from its own Provider. get resolves the three Providers in that order before calling
 * the module, and the static provide method rejects a null result.
 */
package app.di3;

import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.local.PreferencesManager;

public final class NavigationManagerFactory implements Factory<NavigationManager> {
  private final NavigationModule module;

  /**
   * Supplies the BottomNavigationManager that is passed as the module's first argument.
   */
  private final Provider<BottomNavigationManager> menuProvider;

  private final Provider<SideNavigationManager> sideNavigationProvider;

  private final Provider<PreferencesManager> managerProvider;

  /**
   * Stores references only; none of the three inputs exists until get runs.
   */
  public NavigationManagerFactory(NavigationModule module,
      Provider<BottomNavigationManager> menuProvider,
      Provider<SideNavigationManager> sideNavigationProvider,
      Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.menuProvider = menuProvider;
    this.sideNavigationProvider = sideNavigationProvider;
    this.managerProvider = managerProvider;
  }

  public static NavigationManagerFactory create(NavigationModule module,
      Provider<BottomNavigationManager> menuProvider,
      Provider<SideNavigationManager> sideNavigationProvider,
      Provider<PreferencesManager> managerProvider) {
    return new NavigationManagerFactory(module, menuProvider, sideNavigationProvider, managerProvider);
  }

  /**
   * Null-checks the module result, so a NullPointerException reaches the caller instead of a null
   * manager.
   */
  public static NavigationManager provideNavigationManager(NavigationModule module,
      BottomNavigationManager menuManager, SideNavigationManager sideNavigationManager,
      PreferencesManager manager) {
    return Preconditions.checkNotNull(module.provideNavigationManager(menuManager, sideNavigationManager, manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NavigationManager get() {
    // Asks all three Providers on every call; this class keeps no instance between calls.
    return provideNavigationManager(module, menuProvider.get(), sideNavigationProvider.get(), managerProvider.get());
  }
}

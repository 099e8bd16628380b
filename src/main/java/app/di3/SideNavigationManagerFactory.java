/*
 * Supplies a SideNavigationManager from NavigationModule.provideSideNavigationManager. That method
 * takes no dependencies, so the factory holds only the module.
 */
package app.di3;

import com.quaderel.app.menu.SideNavigationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideNavigationManagerFactory implements Factory<SideNavigationManager> {
  private final NavigationModule module;

  public SideNavigationManagerFactory(NavigationModule module) {
    this.module = module;
  }

  public static SideNavigationManagerFactory create(NavigationModule module) {
    return new SideNavigationManagerFactory(module);
  }

  /**
   * A null module result is turned into a NullPointerException.
   */
  public static SideNavigationManager provideSideNavigationManager(NavigationModule module) {
    return Preconditions.checkNotNull(module.provideSideNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SideNavigationManager get() {
    // Calls the module on each get; no instance is kept here.
    return provideSideNavigationManager(module);
  }
}

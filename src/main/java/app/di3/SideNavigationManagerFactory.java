package app.di3;

import com.quaderel.app.menu.SideNavigationManager;
import im.c_2;
import im.f_2;

/**
 * Supplies the SideNavigationManager. The module needs no other dependency to build it.
 */
public final class SideNavigationManagerFactory implements c_2<SideNavigationManager> {
  private final NavigationModule module;

  public SideNavigationManagerFactory(NavigationModule module) {
    this.module = module;
  }

  public static SideNavigationManagerFactory create(NavigationModule module) {
    return new SideNavigationManagerFactory(module);
  }

  /**
   * Takes only the module, so no Provider is resolved on this path.
   */
  public static SideNavigationManager provideSideNavigationManager(NavigationModule module) {
    return f_2.c(module.provideSideNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates straight to the module on each call, with no caching in this class.
   */
  @Override
  public SideNavigationManager get() {
    return provideSideNavigationManager(module);
  }
}

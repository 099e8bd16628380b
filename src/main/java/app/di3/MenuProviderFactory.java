/*
 * Provides the BottomNavigationManager by giving NavigationModule.provideBottomNavigationManager
 * an Android Context obtained from a Provider at get time.
 */
package app.di3;

import android.content.Context;
import com.quaderel.app.menu.BottomNavigationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuProviderFactory implements Factory<BottomNavigationManager> {
  private final NavigationModule module;

  /**
   * Context source, resolved once per get call and never held.
   */
  private final Provider<Context> contextProvider;

  public MenuProviderFactory(NavigationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MenuProviderFactory create(NavigationModule module,
      Provider<Context> contextProvider) {
    return new MenuProviderFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the standard message if the module returns null.
   */
  public static BottomNavigationManager provideMenu(NavigationModule module, Context context) {
    return Preconditions.checkNotNull(module.provideBottomNavigationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BottomNavigationManager get() {
    // Each call asks the module again, so sharing one manager depends on scoping outside this
    // class.
    return provideMenu(module, contextProvider.get());
  }
}

/*
 * Provides a StateChecker created by CoreModule.provideNotificationPreferences from a
 * PreferencesManager, which is supplied through a Provider each time get is called.
 */
package app.di3;

import app.validation.core.StateChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.local.PreferencesManager;

public final class StateCheckerFactory implements Factory<StateChecker> {
  private final CoreModule module;

  /**
   * Not resolved at construction; each get asks it again.
   */
  private final Provider<PreferencesManager> managerProvider;

  public StateCheckerFactory(CoreModule module, Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static StateCheckerFactory create(CoreModule module,
      Provider<PreferencesManager> managerProvider) {
    return new StateCheckerFactory(module, managerProvider);
  }

  /**
   * Callers holding a PreferencesManager can use this directly. The module's result is passed to
   * Preconditions.checkNotNull.
   */
  public static StateChecker provideStateChecker(CoreModule module, PreferencesManager manager) {
    return Preconditions.checkNotNull(module.provideNotificationPreferences(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StateChecker get() {
    // Holds no instance, so repeated calls reach the module each time unless scoping elsewhere
    // reuses the result.
    return provideStateChecker(module, managerProvider.get());
  }
}

package app.di3;

import app.validation.core.StateChecker;
import im.c_2;
import im.f_2;
import javax.inject.Provider;
import app.local.PreferencesManager;

/**
 * Supplies a StateChecker that CoreModule builds on top of PreferencesManager.
 */
public final class StateCheckerFactory implements c_2<StateChecker> {
  private final CoreModule module;

  private final Provider<PreferencesManager> managerProvider;

  public StateCheckerFactory(CoreModule module, Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * Only stores the module and provider. Preferences are not read at creation.
   */
  public static StateCheckerFactory create(CoreModule module,
      Provider<PreferencesManager> managerProvider) {
    return new StateCheckerFactory(module, managerProvider);
  }

  /**
   * Callers holding a PreferencesManager can use this directly. The module's result is passed to
   * f_2.c.
   */
  public static StateChecker provideStateChecker(CoreModule module, PreferencesManager manager) {
    return f_2.c(module.provideNotificationPreferences(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves PreferencesManager on each call before asking the module.
   */
  @Override
  public StateChecker get() {
    return provideStateChecker(module, managerProvider.get());
  }
}

/*
 * Provides the TimedChecker created by CoreModule.provideChatPreferences from a
 * PreferencesManager. AgendaStateProviderFactory takes a TimedChecker through one of its
 * Providers.
 */
package app.di3;

import app.validation.core.TimedChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.local.PreferencesManager;

public final class TimedCheckerFactory implements Factory<TimedChecker> {
  private final CoreModule module;

  /**
   * Source of the PreferencesManager; read once per get and never kept.
   */
  private final Provider<PreferencesManager> managerProvider;

  public TimedCheckerFactory(CoreModule module, Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static TimedCheckerFactory create(CoreModule module,
      Provider<PreferencesManager> managerProvider) {
    return new TimedCheckerFactory(module, managerProvider);
  }

  /**
   * Direct path for a caller that already holds PreferencesManager. The result goes through Preconditions.checkNotNull.
   */
  public static TimedChecker provideTimedChecker(CoreModule module, PreferencesManager manager) {
    return Preconditions.checkNotNull(module.provideChatPreferences(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimedChecker get() {
    // Each call goes through the module again; a null result throws NullPointerException inside
    // provideTimedChecker.
    return provideTimedChecker(module, managerProvider.get());
  }
}

/*
 * Supplies an IndexChecker built by CoreModule.provideEventPreferences from a PreferencesManager,
 * which is fetched from its Provider on each get.
 */
package app.di3;

import app.validation.core.IndexChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.local.PreferencesManager;

public final class IndexCheckerFactory implements Factory<IndexChecker> {
  private final CoreModule module;

  /**
   * Deferred source of the PreferencesManager; it is not touched until get runs.
   */
  private final Provider<PreferencesManager> managerProvider;

  public IndexCheckerFactory(CoreModule module, Provider<PreferencesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static IndexCheckerFactory create(CoreModule module,
      Provider<PreferencesManager> managerProvider) {
    return new IndexCheckerFactory(module, managerProvider);
  }

  /**
   * Direct path for a caller with a PreferencesManager. The result goes through Preconditions.checkNotNull.
   */
  public static IndexChecker provideIndexChecker(CoreModule module, PreferencesManager manager) {
    return Preconditions.checkNotNull(module.provideEventPreferences(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IndexChecker get() {
    // Every call goes back through the module, so any reuse of checker instances is up to the
    // module or an outer scope.
    return provideIndexChecker(module, managerProvider.get());
  }
}

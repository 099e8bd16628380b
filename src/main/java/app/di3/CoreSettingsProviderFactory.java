/*
 * Supplies a LockChecker by passing the PreferencesManager from its provider to
 * CoreModule.provideSettingsPreferences. get() resolves the dependency, then defers to the static
 * provide. Nothing is cached here, so each get() calls the module method afresh.
 */
package app.di3;

import app.local.PreferencesManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.validation.core.LockChecker;

import javax.inject.Provider;

public final class CoreSettingsProviderFactory implements Factory<LockChecker> {
  private final CoreModule module;

  private final Provider<PreferencesManager> provider;

  public CoreSettingsProviderFactory(CoreModule module,
      Provider<PreferencesManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreSettingsProviderFactory create(CoreModule module,
      Provider<PreferencesManager> provider) {
    return new CoreSettingsProviderFactory(module, provider);
  }

  public static LockChecker provide(CoreModule instance, PreferencesManager local) {
    // If provideSettingsPreferences returns null, NullPointerException is thrown with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSettingsPreferences(local), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LockChecker get() {
    return provide(module, provider.get());
  }
}

/*
 * Supplies an ExpiryChecker by passing the PreferencesManager from its provider to
 * CoreModule.provideAppPreferences. get() resolves the dependency and defers to the static
 * provide. The class stores no instance, so every get() calls the module again.
 */
package app.di3;

import app.local.PreferencesManager;
import app.validation.core.ExpiryChecker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreUserProviderFactory implements Factory<ExpiryChecker> {
  private final CoreModule module;

  private final Provider<PreferencesManager> provider;

  public CoreUserProviderFactory(CoreModule module,
      Provider<PreferencesManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreUserProviderFactory create(CoreModule module,
      Provider<PreferencesManager> provider) {
    return new CoreUserProviderFactory(module, provider);
  }

  public static ExpiryChecker provide(CoreModule instance, PreferencesManager local) {
    // A null result from provideAppPreferences raises NullPointerException with this message
    // rather than being returned.
    return Preconditions.checkNotNull(instance.provideAppPreferences(local), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExpiryChecker get() {
    return provide(module, provider.get());
  }
}

/*
 * Supplies a LatestSource by passing the PreferencesManager from its provider to
 * CoreModule.provideSessionPreferences. get() resolves the dependency, then defers to the static
 * provide. The class holds no built instance, so every get() calls the module method again.
 */
package app.di3;

import app.local.PreferencesManager;
import app.validation.core.LatestSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreSessionProviderFactory implements Factory<LatestSource> {
  private final CoreModule module;

  private final Provider<PreferencesManager> provider;

  public CoreSessionProviderFactory(CoreModule module,
      Provider<PreferencesManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreSessionProviderFactory create(CoreModule module,
      Provider<PreferencesManager> provider) {
    return new CoreSessionProviderFactory(module, provider);
  }

  public static LatestSource provide(CoreModule instance, PreferencesManager local) {
    // A null from provideSessionPreferences is turned into a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideSessionPreferences(local), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LatestSource get() {
    return provide(module, provider.get());
  }
}

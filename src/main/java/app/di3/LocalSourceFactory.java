/*
 * Produces a RangeChecker from the PreferencesManager through CoreModule.provideUserPreferences.
 * get fetches the manager and passes it to the static provideLocalSource, which can also be called
 * directly with a ready manager.
 */
package app.di3;

import app.local.PreferencesManager;
import app.validation.core.RangeChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalSourceFactory implements Factory<RangeChecker> {
    private final CoreModule module;
    private final Provider<PreferencesManager> provider;

    public LocalSourceFactory(CoreModule module, Provider<PreferencesManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalSourceFactory create(CoreModule module, Provider<PreferencesManager> provider) {
        return new LocalSourceFactory(module, provider);
    }

    public static RangeChecker provideLocalSource(CoreModule module, PreferencesManager manager) {
        RangeChecker localSource = module.provideUserPreferences(manager);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(localSource, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RangeChecker get() {
        // Each call asks the provider for the manager anew and keeps no result, so the module
        // method runs on every get.
        return LocalSourceFactory.provideLocalSource(module, provider.get());
    }
}

/*
 * Produces SessionPreferences from a PreferencesManager through
 * CoreModule.provideAuthorizationRepository. get takes the manager from its provider and delegates
 * to the static provideRepository, which can be called directly when a manager is already
 * available.
 */
package app.di3;

import app.local.PreferencesManager;
import repository.SessionPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SessionPreferences> {
    private final CoreModule module;
    /**
     * This generically named provider supplies the PreferencesManager argument.
     */
    private final Provider<PreferencesManager> provider;

    public RepositoryFactory(CoreModule module, Provider<PreferencesManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryFactory create(CoreModule module, Provider<PreferencesManager> provider) {
        return new RepositoryFactory(module, provider);
    }

    public static SessionPreferences provideRepository(CoreModule module, PreferencesManager manager) {
        SessionPreferences repository = module.provideAuthorizationRepository(manager);
        // The result is handed to Preconditions.checkNotNull with the non-null provides message, not returned
        // directly.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionPreferences get() {
        // Every get reads the provider and reruns the module method; this class holds no instance
        // between calls.
        return RepositoryFactory.provideRepository(module, provider.get());
    }
}

/*
 * Turns a PreferencesManager into a LimitChecker for injection, through
 * CoreModule.providePelraVanPreferences. get reads the manager from its provider and hands it to
 * the static provideChatLocalSource, which holds the module call and its null check.
 */
package app.di3;

import app.local.PreferencesManager;
import app.validation.core.LimitChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the LimitChecker from CoreModule.providePelraVanPreferences;
 * NetworkModuleFactory takes this type as one of its inputs.
 */
public final class ChatLocalSourceFactory implements Factory<LimitChecker> {
    private final CoreModule module;
    /**
     * This generically named field supplies the PreferencesManager argument.
     */
    private final Provider<PreferencesManager> provider;

    public ChatLocalSourceFactory(CoreModule module, Provider<PreferencesManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChatLocalSourceFactory create(CoreModule module, Provider<PreferencesManager> provider) {
        return new ChatLocalSourceFactory(module, provider);
    }

    public static LimitChecker provideChatLocalSource(CoreModule module, PreferencesManager manager) {
        LimitChecker localSource = module.providePelraVanPreferences(manager);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(localSource, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LimitChecker get() {
        // No value is kept between calls: each get asks the provider for the PreferencesManager
        // and runs the module method again.
        return ChatLocalSourceFactory.provideChatLocalSource(module, provider.get());
    }
}

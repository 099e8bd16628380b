package app.di3;

import app.local.PreferencesManager;
import app.validation.core.LimitChecker;

import javax.inject.Provider;

/**
 * Provides the LimitChecker from CoreModule.providePelraVanPreferences;
 * NetworkModuleFactory takes this type as one of its inputs.
 */
public final class ChatLocalSourceFactory implements im.c_2<LimitChecker> {
    private final CoreModule module;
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
        // Passed through im.f_2.c with the non-null message before being returned.
        return im.f_2.c(localSource, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LimitChecker get() {
        return ChatLocalSourceFactory.provideChatLocalSource(module, provider.get());
    }
}

/*
 * Builds a BusinessMatchingManager for the dependency graph from a Context, a ValueChecker, a
 * LimitChecker and EventSettings, handed to CoreModule.providePelraVanManager. get draws one value
 * from each of its four providers and passes them to the static provideNetwork, which performs the
 * module call and the null check. The fields cacheProvider and localProvider hold the ValueChecker
 * and the LimitChecker respectively.
 */
package app.di3;

import android.content.Context;
import app.validation.core.LimitChecker;
import app.validation.core.ValueChecker;
import repository.EventSettings;
import manager.BusinessMatchingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the PelraVanManager from CoreModule.providePelraVanManager using a
 * Context, a ValueChecker, a LimitChecker and EventSettings.
 */
public final class NetworkModuleFactory implements Factory<BusinessMatchingManager> {
    private final CoreModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ValueChecker> cacheProvider;
    private final Provider<LimitChecker> localProvider;
    private final Provider<EventSettings> sessionProvider;

    public NetworkModuleFactory(CoreModule module, Provider<Context> contextProvider, Provider<ValueChecker> cacheProvider, Provider<LimitChecker> localProvider, Provider<EventSettings> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.localProvider = localProvider;
        this.sessionProvider = sessionProvider;
    }

    public static NetworkModuleFactory create(CoreModule module, Provider<Context> contextProvider, Provider<ValueChecker> cacheProvider, Provider<LimitChecker> localProvider, Provider<EventSettings> sessionProvider) {
        return new NetworkModuleFactory(module, contextProvider, cacheProvider, localProvider, sessionProvider);
    }

    /**
     * Arguments pass through in the order the module declares them: context, value checker, limit
     * checker, settings.
     */
    public static BusinessMatchingManager provideNetwork(CoreModule module, Context context, ValueChecker cache, LimitChecker local, EventSettings session) {
        BusinessMatchingManager network = module.providePelraVanManager(context, cache, local, session);
        // Passed through Preconditions.checkNotNull with the non-null message before being returned.
        return Preconditions.checkNotNull(network, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BusinessMatchingManager get() {
        // The four providers are queried left to right on each call and no result is stored, so
        // the module method runs once per get.
        return NetworkModuleFactory.provideNetwork(module, contextProvider.get(), cacheProvider.get(), localProvider.get(), sessionProvider.get());
    }
}

/*
 * Supplies a VisibilityChecker by passing a PreferencesManager, the type LocalStoreFactory
 * produces, from its provider to CoreModule.provideFilePreferences, rejecting a null result with
 * NullPointerException.
 */
package app.di3;

import app.local.PreferencesManager;
import app.validation.core.VisibilityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory<VisibilityChecker> {
  private final CoreModule storageModule;

  private final Provider<PreferencesManager> localStore;

  public TokenStoreFactory(CoreModule storageModule, Provider<PreferencesManager> localStore) {
    this.storageModule = storageModule;
    this.localStore = localStore;
  }

  public static TokenStoreFactory create(CoreModule storageModule,
      Provider<PreferencesManager> localStore) {
    return new TokenStoreFactory(storageModule, localStore);
  }

  public static VisibilityChecker proxyProvideTokenStore(CoreModule storageModule,
      PreferencesManager localStore) {
    return Preconditions.checkNotNull(storageModule.provideFilePreferences(localStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VisibilityChecker get() {
    // The PreferencesManager is requested and the module method runs on every get; if the provider
    // throws, no checker is built.
    return proxyProvideTokenStore(storageModule, localStore.get());
  }
}

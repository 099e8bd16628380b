/*
 * Supplies EventSettings by passing a PreferencesManager from its provider to
 * CoreModule.provideStorageRepository; a null from the module throws NullPointerException with the
 * @Provides message.
 */
package app.di3;

import app.local.PreferencesManager;
import repository.EventSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<EventSettings> {
  private final CoreModule storageModule;

  private final Provider<PreferencesManager> localStore;

  public UserRepositoryFactory(CoreModule storageModule, Provider<PreferencesManager> localStore) {
    this.storageModule = storageModule;
    this.localStore = localStore;
  }

  public static UserRepositoryFactory create(CoreModule storageModule,
      Provider<PreferencesManager> localStore) {
    return new UserRepositoryFactory(storageModule, localStore);
  }

  public static EventSettings proxyProvideUserRepository(CoreModule storageModule,
      PreferencesManager localStore) {
    return Preconditions.checkNotNull(storageModule.provideStorageRepository(localStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventSettings get() {
    // Each get requests the PreferencesManager again and reruns the module method; this factory
    // holds no EventSettings between calls.
    return proxyProvideUserRepository(storageModule, localStore.get());
  }
}

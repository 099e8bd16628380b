/*
 * Builds a ResourceRepository from a RestDataRepository, the RoomDB, a SocialMediaNewsDao and a
 * SocialMediaChannelDao via DataModule.provideResourcesRepository. get resolves the four providers
 * and routes their values through the static proxyProvideEventRepository, which can also be called
 * directly with ready-made values. The factory caches nothing, so each get runs the module method
 * again.
 */
package app.di3;

import app.resources.data.SocialMediaChannelDao;
import app.resources.data.SocialMediaNewsDao;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import repository.ResourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventRepositoryFactory implements Factory<ResourceRepository> {
  private final DataModule module;

  private final Provider<RestDataRepository> apiService;

  private final Provider<RoomDB> database;

  private final Provider<SocialMediaNewsDao> settingsStore;

  private final Provider<SocialMediaChannelDao> authStore;

  /**
   * Providers are only stored here; none is queried until get.
   */
  public EventRepositoryFactory(DataModule module, Provider<RestDataRepository> apiService,
      Provider<RoomDB> database, Provider<SocialMediaNewsDao> settingsStore,
      Provider<SocialMediaChannelDao> authStore) {
    this.module = module;
    this.apiService = apiService;
    this.database = database;
    this.settingsStore = settingsStore;
    this.authStore = authStore;
  }

  public static EventRepositoryFactory create(DataModule module, Provider<RestDataRepository> apiService,
      Provider<RoomDB> database, Provider<SocialMediaNewsDao> settingsStore,
      Provider<SocialMediaChannelDao> authStore) {
    return new EventRepositoryFactory(module, apiService, database, settingsStore, authStore);
  }

  /**
   * Arguments reach the module in the order they arrive, with none of them checked or altered
   * beforehand.
   */
  public static ResourceRepository proxyProvideEventRepository(DataModule module,
      RestDataRepository apiService, RoomDB database, SocialMediaNewsDao settingsStore,
      SocialMediaChannelDao authStore) {
    // The module result is passed to Preconditions.checkNotNull together with the message for a non-@Nullable @Provides
    // method.
    return Preconditions.checkNotNull(module.provideResourcesRepository(apiService, database, settingsStore, authStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceRepository get() {
    // Providers resolve in argument order, apiService, database, settingsStore, then authStore; an
    // exception from one skips the rest and the module call.
    return proxyProvideEventRepository(module, apiService.get(), database.get(), settingsStore.get(), authStore.get());
  }
}

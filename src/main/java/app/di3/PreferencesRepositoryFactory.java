/*
 * Builds a NotificationRepository2 by passing the RoomDB, RestDataRepository, CommentDataSource,
 * ChannelItemDataSource and EventSettings from their providers to
 * DataModule.provideEventUnavailabilityRepository. get resolves the providers and routes the
 * values through the static proxyProvidePreferencesRepository, which calls the module; nothing is
 * cached between calls.
 */
package app.di3;

import app.component.dao.ChannelItemDataSource;
import app.component.dao.CommentDataSource;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import repository.EventSettings;
import repository.NotificationRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Factory<NotificationRepository2> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  private final Provider<RestDataRepository> apiService;

  private final Provider<CommentDataSource> sessionStore;

  private final Provider<ChannelItemDataSource> groupStore;

  private final Provider<EventSettings> userRepository;

  /**
   * Only records the providers; none is asked for a value until get.
   */
  public PreferencesRepositoryFactory(DataModule module, Provider<RoomDB> database,
      Provider<RestDataRepository> apiService, Provider<CommentDataSource> sessionStore,
      Provider<ChannelItemDataSource> groupStore, Provider<EventSettings> userRepository) {
    this.module = module;
    this.database = database;
    this.apiService = apiService;
    this.sessionStore = sessionStore;
    this.groupStore = groupStore;
    this.userRepository = userRepository;
  }

  public static PreferencesRepositoryFactory create(DataModule module, Provider<RoomDB> database,
      Provider<RestDataRepository> apiService, Provider<CommentDataSource> sessionStore,
      Provider<ChannelItemDataSource> groupStore, Provider<EventSettings> userRepository) {
    return new PreferencesRepositoryFactory(module, database, apiService, sessionStore, groupStore, userRepository);
  }

  /**
   * Static so the repository can be built from five ready values without providers; they reach the
   * module unchanged and in the same order.
   */
  public static NotificationRepository2 proxyProvidePreferencesRepository(DataModule module,
      RoomDB database, RestDataRepository apiService, CommentDataSource sessionStore,
      ChannelItemDataSource groupStore, EventSettings userRepository) {
    // The module result is passed to Preconditions.checkNotNull with the non-@Nullable @Provides message.
    return Preconditions.checkNotNull(module.provideEventUnavailabilityRepository(database, apiService, sessionStore, groupStore, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationRepository2 get() {
    // Lookups run database, apiService, sessionStore, groupStore, then userRepository; a provider
    // exception stops the rest and the module call.
    return proxyProvidePreferencesRepository(module, database.get(), apiService.get(), sessionStore.get(), groupStore.get(), userRepository.get());
  }
}

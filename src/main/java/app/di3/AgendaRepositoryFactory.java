/*
 * Builds a LoginRepository by collecting six dependencies from their providers and handing them to
 * DataModule.provideFriendsRepository: the RoomDB, MapSearchViewModel, UserCache,
 * MapFilterViewModel, RestDataRepository and EventSettings. get resolves the providers and
 * forwards the values to the static proxyProvideAgendaRepository, which runs the module method and
 * turns a null result into a NullPointerException. The factory holds only the module and the
 * providers, so every get runs the module method again.
 */
package app.di3;

import app.data.attendee.UserCache;
import app.friends.MapFilterViewModel;
import app.friends.MapSearchViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import repository.EventSettings;
import repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaRepositoryFactory implements Factory<LoginRepository> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  private final Provider<MapSearchViewModel> chatStore;

  private final Provider<UserCache> contactStore;

  private final Provider<MapFilterViewModel> chatApi;

  private final Provider<RestDataRepository> apiService;

  private final Provider<EventSettings> userRepository;

  /**
   * Only stores the module and providers; no provider is queried and nothing is built until get.
   */
  public AgendaRepositoryFactory(DataModule module, Provider<RoomDB> database,
      Provider<MapSearchViewModel> chatStore, Provider<UserCache> contactStore,
      Provider<MapFilterViewModel> chatApi, Provider<RestDataRepository> apiService,
      Provider<EventSettings> userRepository) {
    this.module = module;
    this.database = database;
    this.chatStore = chatStore;
    this.contactStore = contactStore;
    this.chatApi = chatApi;
    this.apiService = apiService;
    this.userRepository = userRepository;
  }

  public static AgendaRepositoryFactory create(DataModule module, Provider<RoomDB> database,
      Provider<MapSearchViewModel> chatStore, Provider<UserCache> contactStore,
      Provider<MapFilterViewModel> chatApi, Provider<RestDataRepository> apiService,
      Provider<EventSettings> userRepository) {
    return new AgendaRepositoryFactory(module, database, chatStore, contactStore, chatApi, apiService, userRepository);
  }

  /**
   * Static so the repository can be built from values already in hand, without providers; all six
   * arguments go to the module unchanged.
   */
  public static LoginRepository proxyProvideAgendaRepository(DataModule module, RoomDB database,
      MapSearchViewModel chatStore, UserCache contactStore, MapFilterViewModel chatApi,
      RestDataRepository apiService, EventSettings userRepository) {
    // The module result goes to Preconditions.checkNotNull with the non-@Nullable @Provides message.
    return Preconditions.checkNotNull(module.provideFriendsRepository(database, chatStore, contactStore, chatApi, apiService, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginRepository get() {
    // Providers are queried left to right, database first and userRepository last, before the
    // module runs; if one throws, the remaining providers and the module call are skipped.
    return proxyProvideAgendaRepository(module, database.get(), chatStore.get(), contactStore.get(), chatApi.get(), apiService.get(), userRepository.get());
  }
}

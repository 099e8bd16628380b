/*
 * Builds an InboxLiveSource through DataModule.provideInboxRepositoryImpl from eight inputs: the
 * RoomDB, InboxDao, InboxMessageDao, InboxListener, UserCache, RestDataRepository,
 * UserProfileRepository and EventSettings. get resolves each provider and passes the values to the
 * static proxyProvideNotificationRepository, which calls the module and rejects a null result. The
 * factory stores only the module and the providers, so the module method runs again on every get.
 */
package app.di3;

import app.data.attendee.UserCache;
import app.inbox.InboxDao;
import app.inbox.InboxListener;
import app.inbox.InboxMessageDao;
import app.inbox2.InboxLiveSource;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import repository.EventSettings;
import repository.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<InboxLiveSource> {
  private final DataModule module;

  private final Provider<RoomDB> database;

  private final Provider<InboxDao> notificationStore;

  private final Provider<InboxMessageDao> profileDao;

  private final Provider<InboxListener> notificationDao;

  private final Provider<UserCache> contactStore;

  private final Provider<RestDataRepository> apiService;

  private final Provider<UserProfileRepository> settingsRepository;

  private final Provider<EventSettings> userRepository;

  /**
   * No provider is queried during construction; lookups wait until get, so creating the factory
   * never triggers construction of any dependency.
   */
  public NotificationRepositoryFactory(DataModule module, Provider<RoomDB> database,
      Provider<InboxDao> notificationStore, Provider<InboxMessageDao> profileDao,
      Provider<InboxListener> notificationDao, Provider<UserCache> contactStore,
      Provider<RestDataRepository> apiService, Provider<UserProfileRepository> settingsRepository,
      Provider<EventSettings> userRepository) {
    this.module = module;
    this.database = database;
    this.notificationStore = notificationStore;
    this.profileDao = profileDao;
    this.notificationDao = notificationDao;
    this.contactStore = contactStore;
    this.apiService = apiService;
    this.settingsRepository = settingsRepository;
    this.userRepository = userRepository;
  }

  public static NotificationRepositoryFactory create(DataModule module, Provider<RoomDB> database,
      Provider<InboxDao> notificationStore, Provider<InboxMessageDao> profileDao,
      Provider<InboxListener> notificationDao, Provider<UserCache> contactStore,
      Provider<RestDataRepository> apiService, Provider<UserProfileRepository> settingsRepository,
      Provider<EventSettings> userRepository) {
    return new NotificationRepositoryFactory(module, database, notificationStore, profileDao, notificationDao, contactStore, apiService, settingsRepository, userRepository);
  }

  /**
   * Static so callers holding all eight values can build the source without providers; every
   * argument is forwarded to the module unchanged and in order.
   */
  public static InboxLiveSource proxyProvideNotificationRepository(DataModule module,
      RoomDB database, InboxDao notificationStore, InboxMessageDao profileDao,
      InboxListener notificationDao, UserCache contactStore, RestDataRepository apiService,
      UserProfileRepository settingsRepository, EventSettings userRepository) {
    // The module result is passed to Preconditions.checkNotNull with the non-@Nullable @Provides message.
    return Preconditions.checkNotNull(module.provideInboxRepositoryImpl(database, notificationStore, profileDao, notificationDao, contactStore, apiService, settingsRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxLiveSource get() {
    // Providers resolve left to right from database to userRepository before the module runs; if
    // one throws, later providers are skipped and no source is built.
    return proxyProvideNotificationRepository(module, database.get(), notificationStore.get(), profileDao.get(), notificationDao.get(), contactStore.get(), apiService.get(), settingsRepository.get(), userRepository.get());
  }
}

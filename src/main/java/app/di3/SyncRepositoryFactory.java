/*
 * Produces a SurveyRepository from eight inputs: the Room database, three inbox data objects, the
 * user cache, the REST repository, a UserProfileRepository and EventSettings. The constructor and
 * create only store the providers. get() resolves them in field order and passes the values with
 * the module to provideInboxRepository through the static provideSyncRepository. Within this
 * package, AttendeeDaoFactory and AttendeeSourceFactory are factories of the InboxDao and
 * InboxListener types taken here.
 */
package app.di3;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import app.data.attendee.UserCache;
import app.inbox.InboxDao;
import app.inbox.InboxListener;
import app.inbox.InboxMessageDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import repository.SurveyRepository;
import repository.UserProfileRepository;

public final class SyncRepositoryFactory implements Factory<SurveyRepository> {
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  /**
   * Field names here speak of attendees, but the types are inbox ones, so match this factory's
   * arguments by type and position.
   */
  private final Provider<InboxDao> attendeeDaoProvider;

  private final Provider<InboxMessageDao> attendeeRepositoryProvider;

  private final Provider<InboxListener> attendeeSourceProvider;

  private final Provider<UserCache> exhibitorRepositoryProvider;

  /**
   * REST-backed repository, the sixth value passed to the module method.
   */
  private final Provider<RestDataRepository> apiServiceProvider;

  private final Provider<UserProfileRepository> syncSourceProvider;

  private final Provider<EventSettings> sessionRepositoryProvider;

  /**
   * Stores the providers only; no dependency is created until get().
   */
  public SyncRepositoryFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<InboxDao> attendeeDaoProvider,
      Provider<InboxMessageDao> attendeeRepositoryProvider,
      Provider<InboxListener> attendeeSourceProvider,
      Provider<UserCache> exhibitorRepositoryProvider,
      Provider<RestDataRepository> apiServiceProvider,
      Provider<UserProfileRepository> syncSourceProvider,
      Provider<EventSettings> sessionRepositoryProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.attendeeDaoProvider = attendeeDaoProvider;
    this.attendeeRepositoryProvider = attendeeRepositoryProvider;
    this.attendeeSourceProvider = attendeeSourceProvider;
    this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.syncSourceProvider = syncSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static SyncRepositoryFactory create(DataModule module,
      Provider<RoomDB> roomDbProvider, Provider<InboxDao> attendeeDaoProvider,
      Provider<InboxMessageDao> attendeeRepositoryProvider,
      Provider<InboxListener> attendeeSourceProvider,
      Provider<UserCache> exhibitorRepositoryProvider,
      Provider<RestDataRepository> apiServiceProvider,
      Provider<UserProfileRepository> syncSourceProvider,
      Provider<EventSettings> sessionRepositoryProvider) {
    return new SyncRepositoryFactory(module, roomDbProvider, attendeeDaoProvider, attendeeRepositoryProvider, attendeeSourceProvider, exhibitorRepositoryProvider, apiServiceProvider, syncSourceProvider, sessionRepositoryProvider);
  }

  /**
   * Builds from already-resolved values. The module's result passes through checkNotNull, so a
   * null becomes a NullPointerException with the message below rather than a null repository.
   */
  public static SurveyRepository provideSyncRepository(DataModule module, RoomDB roomDB,
      InboxDao attendeeDao, InboxMessageDao attendeeRepository,
      InboxListener attendeeSource, UserCache exhibitorRepository, RestDataRepository apiService,
      UserProfileRepository syncSource, EventSettings sessionRepository) {
    return Preconditions.checkNotNull(module.provideInboxRepository(roomDB, attendeeDao, attendeeRepository, attendeeSource, exhibitorRepository, apiService, syncSource, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SurveyRepository get() {
    // Eight provider calls run here, evaluated left to right. If one throws, the later providers
    // are not called and no repository is built.
    return provideSyncRepository(module, roomDbProvider.get(), attendeeDaoProvider.get(), attendeeRepositoryProvider.get(), attendeeSourceProvider.get(), exhibitorRepositoryProvider.get(), apiServiceProvider.get(), syncSourceProvider.get(), sessionRepositoryProvider.get());
  }
}

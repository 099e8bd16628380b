/*
 * Builds a DiscussionRepository by passing sixteen dependencies to
 * DataModule.provideSessionDataSource: a Context, several session, speaker and comment data
 * sources and DAOs, an EventSettings, a UserCache, a RestDataRepository and a RoomDB. Each
 * dependency has its own provider field. The constructor, create, get and the static proxy all
 * list them in one fixed order, which must match the module method's parameters exactly. The get
 * method resolves every provider and hands the values to the proxy, which runs the module method
 * and refuses null.
 */
package app.di3;

import android.content.Context;
import app.data.attendee.UserCache;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.component.dao.CommentDataSource;
import app.component.dao.ThreadDataSource;
import app.agenda.repository.DiscussionRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.agenda3.BrileTiaViewModel;
import repository.EventSettings;
import app.session.dao.AttachmentDao;
import app.session.dao.SessionAttendanceDao;
import app.session.dao.SessionDao;
import app.session.dao.SessionSpeakerDao2;
import app.session.dao.SessionStateDao;
import app.session.dao.SpeakerDao;
import app.session.dao.SpeakerLocalSource;
import app.speaker.dao.SpeakerBasePresenter;

public final class ScheduleRepositoryFactory implements Factory<DiscussionRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * ThreadDataSource is also consumed by EventListRepositoryFactory. Here it is the second module
   * argument, contactLocal.
   */
  private final Provider<ThreadDataSource> contactLocalProvider;

  private final Provider<SessionDao> scheduleLocalProvider;

  private final Provider<EventSettings> analyticsProvider;

  private final Provider<CommentDataSource> contactRemoteProvider;

  private final Provider<SpeakerDao> scheduleRemoteProvider;

  /**
   * Supplies a BrileTiaViewModel, given to the module as speakerSource, the seventh argument.
   */
  private final Provider<BrileTiaViewModel> speakerSourceProvider;

  private final Provider<SpeakerLocalSource> sessionLocalProvider;

  private final Provider<SessionSpeakerDao2> sessionRemoteProvider;

  /**
   * Supplies an AttachmentDao, passed as venueSource.
   */
  private final Provider<AttachmentDao> venueSourceProvider;

  /**
   * Supplies a SessionStateDao, passed as roomSource.
   */
  private final Provider<SessionStateDao> roomSourceProvider;

  /**
   * Supplies a SessionAttendanceDao, passed as trackSource.
   */
  private final Provider<SessionAttendanceDao> trackSourceProvider;

  /**
   * Supplies a SpeakerBasePresenter, passed as noteSource.
   */
  private final Provider<SpeakerBasePresenter> noteSourceProvider;

  /**
   * Supplies the UserCache, passed as tagSource.
   */
  private final Provider<UserCache> tagSourceProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<RoomDB> databaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory does not resolve the
   * database or API objects. The parameter order is the one create and get rely on.
   */
  public ScheduleRepositoryFactory(DataModule module, Provider<Context> contextProvider,
      Provider<ThreadDataSource> contactLocalProvider,
      Provider<SessionDao> scheduleLocalProvider,
      Provider<EventSettings> analyticsProvider,
      Provider<CommentDataSource> contactRemoteProvider,
      Provider<SpeakerDao> scheduleRemoteProvider,
      Provider<BrileTiaViewModel> speakerSourceProvider,
      Provider<SpeakerLocalSource> sessionLocalProvider,
      Provider<SessionSpeakerDao2> sessionRemoteProvider,
      Provider<AttachmentDao> venueSourceProvider,
      Provider<SessionStateDao> roomSourceProvider,
      Provider<SessionAttendanceDao> trackSourceProvider,
      Provider<SpeakerBasePresenter> noteSourceProvider, Provider<UserCache> tagSourceProvider,
      Provider<RestDataRepository> apiProvider, Provider<RoomDB> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contactLocalProvider = contactLocalProvider;
    this.scheduleLocalProvider = scheduleLocalProvider;
    this.analyticsProvider = analyticsProvider;
    this.contactRemoteProvider = contactRemoteProvider;
    this.scheduleRemoteProvider = scheduleRemoteProvider;
    this.speakerSourceProvider = speakerSourceProvider;
    this.sessionLocalProvider = sessionLocalProvider;
    this.sessionRemoteProvider = sessionRemoteProvider;
    this.venueSourceProvider = venueSourceProvider;
    this.roomSourceProvider = roomSourceProvider;
    this.trackSourceProvider = trackSourceProvider;
    this.noteSourceProvider = noteSourceProvider;
    this.tagSourceProvider = tagSourceProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DiscussionRepository get() {
    // Resolves all sixteen providers on each call, left to right, so a slow or failing provider
    // delays or aborts the whole build. The module is only reached after every value is in hand,
    // and the factory keeps no reference to the result.
    return proxyProvideSessionDataSource(module, contextProvider.get(), contactLocalProvider.get(), scheduleLocalProvider.get(), analyticsProvider.get(), contactRemoteProvider.get(), scheduleRemoteProvider.get(), speakerSourceProvider.get(), sessionLocalProvider.get(), sessionRemoteProvider.get(), venueSourceProvider.get(), roomSourceProvider.get(), trackSourceProvider.get(), noteSourceProvider.get(), tagSourceProvider.get(), apiProvider.get(), databaseProvider.get());
  }

  /**
   * Forwards straight to the constructor. Adding a dependency means extending this signature, the
   * constructor, the fields, get and the proxy at the same position.
   */
  public static ScheduleRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ThreadDataSource> contactLocalProvider,
      Provider<SessionDao> scheduleLocalProvider, Provider<EventSettings> analyticsProvider,
      Provider<CommentDataSource> contactRemoteProvider,
      Provider<SpeakerDao> scheduleRemoteProvider,
      Provider<BrileTiaViewModel> speakerSourceProvider,
      Provider<SpeakerLocalSource> sessionLocalProvider,
      Provider<SessionSpeakerDao2> sessionRemoteProvider,
      Provider<AttachmentDao> venueSourceProvider,
      Provider<SessionStateDao> roomSourceProvider,
      Provider<SessionAttendanceDao> trackSourceProvider,
      Provider<SpeakerBasePresenter> noteSourceProvider, Provider<UserCache> tagSourceProvider,
      Provider<RestDataRepository> apiProvider, Provider<RoomDB> databaseProvider) {
    return new ScheduleRepositoryFactory(module, contextProvider, contactLocalProvider, scheduleLocalProvider, analyticsProvider, contactRemoteProvider, scheduleRemoteProvider, speakerSourceProvider, sessionLocalProvider, sessionRemoteProvider, venueSourceProvider, roomSourceProvider, trackSourceProvider, noteSourceProvider, tagSourceProvider, apiProvider, databaseProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding the dependencies can build the repository
   * without providers. The arguments go to the module in the same order they arrive.
   */
  public static DiscussionRepository proxyProvideSessionDataSource(DataModule instance,
      Context context, ThreadDataSource contactLocal, SessionDao scheduleLocal,
      EventSettings analytics, CommentDataSource contactRemote, SpeakerDao scheduleRemote,
      BrileTiaViewModel speakerSource, SpeakerLocalSource sessionLocal,
      SessionSpeakerDao2 sessionRemote, AttachmentDao venueSource, SessionStateDao roomSource,
      SessionAttendanceDao trackSource, SpeakerBasePresenter noteSource, UserCache tagSource,
      RestDataRepository api, RoomDB database) {
    // A null return from provideSessionDataSource becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSessionDataSource(context, contactLocal, scheduleLocal, analytics, contactRemote, scheduleRemote, speakerSource, sessionLocal, sessionRemote, venueSource, roomSource, trackSource, noteSource, tagSource, api, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds an AgendaRepository2 by resolving sixteen providers and passing their values, together
 * with the DataModule, to that module's provideSessionRepository. The constructor and create only
 * store the providers; nothing is fetched until get() runs. get() calls every provider once and
 * then forwards to the static provideAppRepository. That static method is public, so a caller that
 * already holds the resolved values can build the repository without a factory instance. No result
 * is cached here, so each get() yields whatever the module returns for that call.
 */
package app.di3;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;

import app.agenda3.BrileTiaViewModel;
import app.component.dao.CommentDataSource;
import app.component.dao.ThreadDataSource;
import app.data.attendee.UserCache;
import app.session.dao.AttachmentDao;
import app.session.dao.SessionAttendanceDao;
import app.session.dao.SessionDao;
import app.session.dao.SessionSpeakerDao2;
import app.session.dao.SessionStateDao;
import app.session.dao.SpeakerDao;
import app.session.dao.SpeakerLocalSource;
import app.speaker.dao.SpeakerBasePresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AgendaRepository2;
import repository.EventSettings;

/**
 * Supplies AgendaRepository2 from sixteen dependencies. Field names often differ from the types
 * they hold (for example settingsStoreProvider holds BrileTiaViewModel), so match
 * constructor, create and get by type and position, not by name.
 */
public final class AppRepositoryFactory implements Factory<AgendaRepository2> {
  /**
   * Module that owns provideSessionRepository; every get() goes through this single instance.
   */
  private final DataModule module;

  /**
   * Context is the first value handed to the module method; the other fifteen providers follow in
   * the order declared below.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ThreadDataSource> profileSourceProvider;

  private final Provider<SessionDao> checkInDaoProvider;

  private final Provider<EventSettings> sessionRepositoryProvider;

  private final Provider<CommentDataSource> profileRepositoryProvider;

  private final Provider<SpeakerDao> noteDaoProvider;

  private final Provider<BrileTiaViewModel> settingsStoreProvider;

  private final Provider<SpeakerLocalSource> pollDaoProvider;

  private final Provider<SessionSpeakerDao2> sessionDaoProvider;

  private final Provider<AttachmentDao> speakerDaoProvider;

  private final Provider<SessionStateDao> questionDaoProvider;

  private final Provider<SessionAttendanceDao> exhibitorDaoProvider;

  private final Provider<SpeakerBasePresenter> notificationStoreProvider;

  private final Provider<UserCache> exhibitorRepositoryProvider;

  /**
   * Provider of the REST-backed repository; ApiServiceFactory2 in this package is one factory of
   * this type.
   */
  private final Provider<RestDataRepository> apiServiceProvider;

  /**
   * Room database handle, passed last to the module method.
   */
  private final Provider<RoomDB> roomDbProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get().
   */
  public AppRepositoryFactory(DataModule module, Provider<Context> contextProvider,
      Provider<ThreadDataSource> profileSourceProvider,
      Provider<SessionDao> checkInDaoProvider,
      Provider<EventSettings> sessionRepositoryProvider,
      Provider<CommentDataSource> profileRepositoryProvider,
      Provider<SpeakerDao> noteDaoProvider,
      Provider<BrileTiaViewModel> settingsStoreProvider,
      Provider<SpeakerLocalSource> pollDaoProvider,
      Provider<SessionSpeakerDao2> sessionDaoProvider,
      Provider<AttachmentDao> speakerDaoProvider,
      Provider<SessionStateDao> questionDaoProvider,
      Provider<SessionAttendanceDao> exhibitorDaoProvider,
      Provider<SpeakerBasePresenter> notificationStoreProvider,
      Provider<UserCache> exhibitorRepositoryProvider,
      Provider<RestDataRepository> apiServiceProvider,
      Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileSourceProvider = profileSourceProvider;
    this.checkInDaoProvider = checkInDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.pollDaoProvider = pollDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.speakerDaoProvider = speakerDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.exhibitorDaoProvider = exhibitorDaoProvider;
    this.notificationStoreProvider = notificationStoreProvider;
    this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.roomDbProvider = roomDbProvider;
  }

  /**
   * Static entry point equivalent to the constructor; its arguments match the constructor's one
   * for one.
   */
  public static AppRepositoryFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ThreadDataSource> profileSourceProvider,
      Provider<SessionDao> checkInDaoProvider,
      Provider<EventSettings> sessionRepositoryProvider,
      Provider<CommentDataSource> profileRepositoryProvider,
      Provider<SpeakerDao> noteDaoProvider,
      Provider<BrileTiaViewModel> settingsStoreProvider,
      Provider<SpeakerLocalSource> pollDaoProvider,
      Provider<SessionSpeakerDao2> sessionDaoProvider,
      Provider<AttachmentDao> speakerDaoProvider,
      Provider<SessionStateDao> questionDaoProvider,
      Provider<SessionAttendanceDao> exhibitorDaoProvider,
      Provider<SpeakerBasePresenter> notificationStoreProvider,
      Provider<UserCache> exhibitorRepositoryProvider,
      Provider<RestDataRepository> apiServiceProvider,
      Provider<RoomDB> roomDbProvider) {
    return new AppRepositoryFactory(module, contextProvider, profileSourceProvider, checkInDaoProvider, sessionRepositoryProvider, profileRepositoryProvider, noteDaoProvider, settingsStoreProvider, pollDaoProvider, sessionDaoProvider, speakerDaoProvider, questionDaoProvider, exhibitorDaoProvider, notificationStoreProvider, exhibitorRepositoryProvider, apiServiceProvider, roomDbProvider);
  }

  /**
   * Builds the repository from values that are already resolved. The module's result goes through
   * checkNotNull, which throws NullPointerException with the stated message instead of returning
   * null.
   */
  public static AgendaRepository2 provideAppRepository(DataModule module, Context context,
      ThreadDataSource profileSource, SessionDao checkInDao,
      EventSettings sessionRepository, CommentDataSource profileRepository,
      SpeakerDao noteDao, BrileTiaViewModel settingsStore,
      SpeakerLocalSource pollDao, SessionSpeakerDao2 sessionDao,
      AttachmentDao speakerDao, SessionStateDao questionDao,
      SessionAttendanceDao exhibitorDao, SpeakerBasePresenter notificationStore,
      UserCache exhibitorRepository, RestDataRepository apiService, RoomDB roomDB) {
    // Arguments follow this method's parameter order one for one. Changing the module method's
    // signature means updating this call, the get() call and both parameter lists together.
    return Preconditions.checkNotNull(module.provideSessionRepository(context, profileSource, checkInDao, sessionRepository, profileRepository, noteDao, settingsStore, pollDao, sessionDao, speakerDao, questionDao, exhibitorDao, notificationStore, exhibitorRepository, apiService, roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgendaRepository2 get() {
    // Java evaluates these provider calls left to right, sixteen per get(). If one throws, the
    // later providers are not called and no repository is built.
    return provideAppRepository(module, contextProvider.get(), profileSourceProvider.get(), checkInDaoProvider.get(), sessionRepositoryProvider.get(), profileRepositoryProvider.get(), noteDaoProvider.get(), settingsStoreProvider.get(), pollDaoProvider.get(), sessionDaoProvider.get(), speakerDaoProvider.get(), questionDaoProvider.get(), exhibitorDaoProvider.get(), notificationStoreProvider.get(), exhibitorRepositoryProvider.get(), apiServiceProvider.get(), roomDbProvider.get());
  }
}

/*
 * Builds a ComponentListRepository through DataModule.provideSessionDetailsRepository from eleven
 * inputs: an Android Context, the RoomDB, EventSettings, the RestDataRepository and seven further
 * dependencies, each coming from its own provider. The constructor only records the module and
 * providers; get resolves all of them and forwards the values to the static
 * proxyProvideMainRepository, which calls the module. Nothing is cached, so every get queries each
 * provider and runs the module method again.
 */
package app.di3;

import android.content.Context;

import app.component.dao.CommentDataSource;
import app.component.dao.ThreadDataSource;
import app.session.dao.AttachmentDao;
import app.session.dao.SessionDao;
import app.session.dao.SessionSpeakerDao2;
import app.session.dao.SpeakerDao;
import app.speaker.dao.SpeakerBasePresenter;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import repository.ComponentListRepository;
import repository.EventSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no built repository, only the module and one provider per input.
 */
public final class MainRepositoryFactory implements Factory<ComponentListRepository> {
  private final DataModule module;

  private final Provider<Context> context;

  private final Provider<RoomDB> database;

  private final Provider<EventSettings> userRepository;

  private final Provider<RestDataRepository> apiService;

  private final Provider<ThreadDataSource> profileStore;

  private final Provider<SpeakerDao> eventDao;

  private final Provider<CommentDataSource> sessionStore;

  private final Provider<SessionSpeakerDao2> speakerDao;

  private final Provider<AttachmentDao> roomDao;

  private final Provider<SpeakerBasePresenter> resourceStore;

  private final Provider<SessionDao> sessionDao;

  /**
   * Adding or removing a dependency means changing this constructor, create,
   * proxyProvideMainRepository and get together, since each passes the arguments by position.
   */
  public MainRepositoryFactory(DataModule module, Provider<Context> context,
      Provider<RoomDB> database, Provider<EventSettings> userRepository,
      Provider<RestDataRepository> apiService, Provider<ThreadDataSource> profileStore,
      Provider<SpeakerDao> eventDao, Provider<CommentDataSource> sessionStore,
      Provider<SessionSpeakerDao2> speakerDao, Provider<AttachmentDao> roomDao,
      Provider<SpeakerBasePresenter> resourceStore, Provider<SessionDao> sessionDao) {
    this.module = module;
    this.context = context;
    this.database = database;
    this.userRepository = userRepository;
    this.apiService = apiService;
    this.profileStore = profileStore;
    this.eventDao = eventDao;
    this.sessionStore = sessionStore;
    this.speakerDao = speakerDao;
    this.roomDao = roomDao;
    this.resourceStore = resourceStore;
    this.sessionDao = sessionDao;
  }

  public static MainRepositoryFactory create(DataModule module, Provider<Context> context,
      Provider<RoomDB> database, Provider<EventSettings> userRepository,
      Provider<RestDataRepository> apiService, Provider<ThreadDataSource> profileStore,
      Provider<SpeakerDao> eventDao, Provider<CommentDataSource> sessionStore,
      Provider<SessionSpeakerDao2> speakerDao, Provider<AttachmentDao> roomDao,
      Provider<SpeakerBasePresenter> resourceStore, Provider<SessionDao> sessionDao) {
    return new MainRepositoryFactory(module, context, database, userRepository, apiService, profileStore, eventDao, sessionStore, speakerDao, roomDao, resourceStore, sessionDao);
  }

  /**
   * Static so the repository can be assembled from values already in hand without providers; the
   * eleven arguments after the module go to provideSessionDetailsRepository unchanged and in the
   * same order.
   */
  public static ComponentListRepository proxyProvideMainRepository(DataModule module,
      Context context, RoomDB database, EventSettings userRepository, RestDataRepository apiService,
      ThreadDataSource profileStore, SpeakerDao eventDao, CommentDataSource sessionStore,
      SessionSpeakerDao2 speakerDao, AttachmentDao roomDao, SpeakerBasePresenter resourceStore,
      SessionDao sessionDao) {
    // The module result is passed to Preconditions.checkNotNull with the non-@Nullable @Provides message.
    return Preconditions.checkNotNull(module.provideSessionDetailsRepository(context, database, userRepository, apiService, profileStore, eventDao, sessionStore, speakerDao, roomDao, resourceStore, sessionDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentListRepository get() {
    // Lookups run in argument order from context to sessionDao before the module is called; an
    // exception from any provider aborts the build and leaves later providers unqueried.
    return proxyProvideMainRepository(module, context.get(), database.get(), userRepository.get(), apiService.get(), profileStore.get(), eventDao.get(), sessionStore.get(), speakerDao.get(), roomDao.get(), resourceStore.get(), sessionDao.get());
  }
}

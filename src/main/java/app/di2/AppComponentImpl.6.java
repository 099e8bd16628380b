package app.di2;

import android.app.Application;
import android.content.Context;

import app.agenda2.EventTicketDao;
import app.agenda2.EventTicketStore;

import app.binding.FetchCurrentEventWithComponents;
import app.binding.FetchCurrentEventWithComponentsFactory;

import app.usecase.partner.CheckPartnerUseCase;
import app.usecase.partner.CheckPartnerUseCaseFactory;
import app.usecase.partner.SyncPartnersUseCase;
import app.usecase.partner.SyncPartnersUseCaseFactory;

import app.rest.api.QuadeRelApi;

import attachment.AttachmentCategoryDao;
import app.session.dao.AttachmentDao;
import attachment.AttachmentGroupDao;
import attachment.AttachmentTypeDao;

import attachments.LoadAttachmentsUseCase;
import attachments.LoadAttachmentsUseCaseFactory;

import pelravan.LoadPelraVanMeetingDetailsUseCase;
import pelravan.LoadPelraVanMeetingDetailsUseCaseFactory;
import pelravan.SyncPelraVanMeetingSessionsUseCase;
import pelravan.SyncPelraVanMeetingSessionsUseCaseFactory;
import pelravan.SyncPelraVanUseCase;
import pelravan.SyncPelraVanUseCaseFactory;

import app.chat.local.ChatLocalDataSource;
import cache.DatabaseCacheSource;
import cache.DatabaseRepository;

import channel.ChannelDao;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorkerFactory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApi;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCaseFactory;
import com.quaderel.domain.component.usecase.SyncEventComponentsUseCase;
import com.quaderel.domain.component.usecase.SyncEventComponentsUseCaseFactory;

import common.CoreResources;

import componentfiles.LoadComponentFilesUseCase;
import componentfiles.LoadComponentFilesUseCaseFactory;

import config.BusinessMatchingConfigProvider;

import connectivity.ConnectivityChecker;

import conversation.LoadConversationMessagesUseCase;
import conversation.LoadConversationMessagesUseCaseFactory;
import conversation.LoadConversationsUseCase;
import conversation.LoadConversationsUseCaseFactory;

import app.network.error.ApiErrorInterceptor;

import event.EventComponentDao;
import event.EventDao;
import event.EventDetailsDao;
import event.EventExhibitorDao;
import event.EventPermissionDao;
import event.EventThemeDao;
import event.EventTranslationDao;

import eventbrowser.LoadEventListUseCase;
import eventbrowser.LoadEventListUseCaseFactory;

import eventdetails.LoadEventDetailsUseCase;
import eventdetails.LoadEventDetailsUseCaseFactory;

import eventlist.EventListDao;

import executor.ExecutionSchedulers;

import exhibitor.ExhibitorStorage;

import bravano.LoadBravanoUseCase;
import bravano.LoadBravanoUseCaseFactory;

import bralavo.BralaVoDao;
import bralavo.usecase.CheckChannelSubscriptionUseCase;
import bralavo.usecase.CheckChannelSubscriptionUseCaseFactory;

import files.FileCategoryDao;
import files.FileComponentDao;
import files.FileDao;
import files.FileTagDao;

import app.network.interceptor.DeviceAppIdFactory;
import app.network.interceptor.HeaderInterceptor;

import javax.inject.Provider;

import meeting.MeetingDao;
import meeting.MeetingSessionDao;

import notebook.LoadNotesUseCase;
import notebook.LoadNotesUseCaseFactory;
import notebook.SyncNotesUseCase;
import notebook.SyncNotesUseCaseFactory;

import notes.NoteCategoryDao;
import notes.NoteDao;

import notification.NotificationDao;
import repository.NotificationRepository;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import partner.PartnerCategoryDao;
import partner.PartnerDao;
import partner.PartnerGroupDao;

import preferences.AppPreferences;

import prefs.BusinessMatchingPreferences;
import prefs.FeedWallPreferences;
import prefs.MeetingPreferences;

import partner.dao.QuizAnswerDao;
import quiz.QuizAttemptDao;
import partner.dao.QuizDao;
import partner.dao.QuizQuestionDao;
import quiz.QuizResultDao;

import quizzes.LoadQuizzesUseCase;
import quizzes.LoadQuizzesUseCaseFactory;

import app.di3.ApiServiceFactory2;
import app.di3.ApiServiceFactory3;
import app.di3.AttachmentCategoryDaoFactory;
import app.di3.AttachmentDaoFactory;
import app.di3.AttachmentGroupDaoFactory;
import app.di3.AttachmentRepositoryFactory;
import app.di3.AttachmentTypeDaoFactory;
import app.di3.PelraVanConfigProviderFactory;
import app.di3.PelraVanPreferencesFactory;
import app.di3.PelraVanRepositoryFactory;
import app.di3.ChangePasswordFragmentSubcomponent;
import app.di3.ChannelRepositoryFactory;
import app.di3.ComponentFilesRepositoryFactory;
import app.di3.ContextAndDependencyFactory;
import app.di3.ConversationRepositoryFactory;
import app.di3.CoreModule;
import app.di3.CoreRepositoryProviderFactory;
import app.di3.DataModule;
import app.di3.DatabaseCacheProviderFactory;
import app.di3.DatabaseEventProviderFactory;
import app.di3.DatabaseMultiDaoFactory;
import app.di3.DatabaseRepositoryProviderFactory;
import app.di3.DatabaseSyncProviderFactory;
import app.di3.DatabaseTicketProviderFactory;
import app.di3.DeviceModuleAppIdFactory;
import app.di3.DeviceModuleDeviceIdFactory;
import app.di3.DeviceModuleRetrofitFactory;
import app.di3.DeviceModuleTokenFactory;
import app.di3.EventComponentDaoFactory;
import app.di3.EventDaoFactory;
import app.di3.EventDaoFactory2;
import app.di3.EventDataSourceFactory;
import app.di3.EventDetailsDaoFactory;
import app.di3.EventListDaoFactory;
import app.di3.EventListRepositoryFactory;
import app.di3.EventModule;
import app.di3.EventPermissionDaoFactory;
import app.di3.EventRepositoryFactory;
import app.di3.EventRepositoryFactory2;
import app.di3.EventThemeDaoFactory;
import app.di3.EventTicketDaoFactory;
import app.di3.EventTicketStoreFactory;
import app.di3.EventTranslationDaoFactory;
import app.di3.ExecutionSchedulersFactory;
import app.di3.ExhibitorDaoFactory;
import app.di3.ExhibitorRepositoryFactory;
import app.di3.ExhibitorStorageFactory;
import app.di3.BralaVoDaoFactory;
import app.di3.BralaVoPreferencesFactory;
import app.di3.FileCategoryDaoFactory;
import app.di3.FileDaoFactory;
import app.di3.GsonFactory;
import app.di3.HttpLoggingInterceptorFactory;
import app.di3.MainActivitySubcomponent;
import app.di3.MainRepositoryFactory;
import app.di3.MeetingDaoFactory;
import app.di3.MeetingPreferencesFactory;
import app.di3.MeetingSessionDaoFactory;
import app.di3.NetworkModule;
import app.di3.NetworkSyncFactory;
import app.di3.NoteCategoryDaoFactory;
import app.di3.NoteDaoFactory;
import app.di3.NotificationDaoFactory;
import app.di3.OkHttpBuilderFactory;
import app.di3.PartnerCategoryDaoFactory;
import app.di3.PartnerDaoFactory;
import app.di3.PartnerGroupDaoFactory;
import app.di3.PartnerRepositoryFactory;
import app.di3.QuizAnswerDaoFactory;
import app.di3.QuizAttemptDaoFactory;
import app.di3.QuizDaoFactory;
import app.di3.QuizQuestionDaoFactory;
import app.di3.QuizResultDaoFactory;
import app.di3.QuizResultRepositoryFactory;
import app.di3.RepositoryFactory;
import app.di3.ResourceProviderFactory;
import app.di3.SessionAttendanceDaoFactory;
import app.di3.SessionAttendanceRepositoryFactory;
import app.di3.SessionDaoFactory;
import app.di3.SessionDaoFactory3;
import app.di3.StethoInterceptorFactory;
import app.di3.SurveyRepositoryFactory;

import repository.AttachmentRepository;
import repository.PelraVanRepository;
import repository.ChannelRepository;
import repository.ChatRepository;
import repository.ComponentFilesRepository;
import repository.ConversationRepository;
import repository.CoreRepository;
import repository.EventDetailsRepository;
import repository.EventListRepository;
import repository.EventRepository;
import repository.EventSettings;
import repository.ExhibitorRepository;
import repository.BralaVoRepository;
import repository.NoteRepository;
import repository.PartnerRepository;
import repository.QuizResultRepository;
import repository.SessionAttendanceRepository;
import repository.SurveyRepository;
import repository.VenueRepository;

import resources.ResourceProvider;

import retrofit2.Retrofit;

import app.session.dao.SessionAttendanceDao;
import session.SessionDao;
import session.attendance.LoadSessionAttendancesUseCase;
import session.attendance.LoadSessionAttendancesUseCaseFactory;

import survey.SurveyDao;

import surveys.LoadSurveysUseCase;
import surveys.LoadSurveysUseCaseFactory;

import user.UserDao;

import venue.VenueCategoryDao;
import venue.VenueDao;

import venues.LoadVenuesUseCase;
import venues.LoadVenuesUseCaseFactory;

/**
 * Holds one Provider per binding, all filled by initProviders; a field reads null until that
 * method has assigned it.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<EventTicketStore> eventTicketStore;
  private Provider<CheckChannelSubscriptionUseCase> checkChannelSubscriptionUseCase;
  private Provider<EventTicketDao> eventTicketDao;
  private Provider<CheckPartnerUseCase> checkPartnerUseCase;
  private Provider<ConversationRepository> conversationRepository;
  private Provider<LoadAttachmentsUseCase> loadAttachmentsUseCase;
  private Provider<ExhibitorStorage> exhibitorStorage;
  private Provider<LoadNotesUseCase> loadNotesUseCase;
  private Provider<ExhibitorRepository> exhibitorRepository;
  private Provider<LoadVenuesUseCase> loadVenuesUseCase;
  private Provider<FileDao> fileDao;
  private Provider<SyncPelraVanMeetingSessionsUseCase> syncPelraVanMeetingSessionsUseCase;
  private Provider<FileCategoryDao> fileCategoryDao;
  private Provider<BusinessMatchingPreferences> pelraVanPreferences;
  private Provider<FileComponentDao> fileComponentDao;
  private Provider<MeetingPreferences> meetingPreferences;
  private Provider<AttachmentDao> attachmentDao;
  private Provider<BusinessMatchingConfigProvider> pelraVanConfigProvider;
  private Provider<FileTagDao> fileTagDao;
  private Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents;
  private Provider<ComponentFilesRepository> componentFilesRepository;
  private Provider<LoadPelraVanMeetingDetailsUseCase> loadPelraVanMeetingDetailsUseCase;
  private Provider<QuizDao> quizDao;
  private Provider<SyncPelraVanUseCase> syncPelraVanUseCase;
  private Provider<QuizQuestionDao> quizQuestionDao;
  private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCase;
  private Provider<QuizAnswerDao> quizAnswerDao;
  private Provider<SyncPartnersUseCase> syncPartnersUseCase;
  private Provider<Context> contextProvider;
  private Provider<QuizResultDao> quizResultDao;
  private Provider<SyncNotesUseCase> syncNotesUseCase;
  private Provider<RoomDB> roomDatabase;
  private Provider<QuizAttemptDao> quizAttemptDao;
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactory;
  private Provider<AppPreferences> appPreferences;
  private Provider<QuizResultRepository> quizResultRepository;
  private Provider<ResourceProvider> resourceProvider;
  private Provider<EventSettings> settingsRepositoryProvider;
  private Provider<SurveyDao> surveyDao;
  private Provider<CoreResources> coreResources;
  private Provider<DatabaseRepository> serializer;
  private Provider<SurveyRepository> surveyRepository;
  private Provider<NotificationRepository> ticketIdDao;
  private Provider<BralaVoDao> bralaVoDao;
  private Provider<DatabaseCacheSource> threadDataSource;
  private Provider<ChannelDao> channelDao;
  private Provider<ChatLocalDataSource> dataStoreProvider;
  private Provider<ChannelRepository> channelRepository;
  private Provider<CoreRepository> schedulers;
  private Provider<FeedWallPreferences> bralaVoPreferences;
  private Provider<OkHttpClient.Builder> okHttpClientBuilder;
  private Provider<BralaVoRepository> bralaVoRepository;
  private Provider<Gson> gson;
  private Provider<PartnerDao> partnerDao;
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
  private Provider<PartnerCategoryDao> partnerCategoryDao;
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactory;
  private Provider<DeviceIdRestModel> deviceIdRestModel;
  private Provider<PartnerGroupDao> partnerGroupDao;
  private Provider<AppIdRestModel> appIdRestModel;
  private Provider<PartnerRepository> partnerRepository;
  private Provider<HeaderInterceptor> headerInterceptor;
  private Provider<NoteDao> noteDao;
  private Provider<ConnectivityChecker> connectivityChecker;
  private Provider<NoteCategoryDao> noteCategoryDao;
  private Provider<ApiErrorInterceptor> apiErrorInterceptor;
  private Provider<NoteRepository> noteRepository;
  private Provider<StethoInterceptor> stethoInterceptor;
  private Provider<AttachmentCategoryDao> attachmentCategoryDao;
  private Provider<Retrofit> retrofit;
  private Provider<AttachmentGroupDao> attachmentGroupDao;
  private Provider<QuadeRelApi> retrofitClient;
  private Provider<AttachmentTypeDao> attachmentTypeDao;
  private Provider<RestApi> apiService;
  private Provider<AttachmentRepository> attachmentRepository;
  private Provider<ChatRepository> localStorage;
  private Provider<VenueDao> venueDao;
  private Provider<ExecutionSchedulers> executionSchedulers;
  private Provider<VenueCategoryDao> venueCategoryDao;
  private Provider<EventDao> eventDao;
  private Provider<VenueRepository> venueRepository;
  private Provider<EventDetailsDao> eventDetailsDao;
  private Provider<MeetingDao> meetingDao;
  private Provider<UserDao> userDao;
  private Provider<MeetingSessionDao> meetingSessionDao;
  private Provider<EventComponentDao> eventComponentDao;
  private Provider<PelraVanRepository> pelraVanRepository;
  private Provider<EventTranslationDao> eventTranslationDao;
  private Provider<SyncEventComponentsUseCase> syncEventComponentsUseCase;
  private Provider<EventThemeDao> eventThemeDao;
  private Provider<EventDetailsRepository> eventDetailsRepository;
  private Provider<EventPermissionDao> eventPermissionDao;
  private Provider<LoadEventDetailsUseCase> loadEventDetailsUseCase;
  private Provider<EventExhibitorDao> eventExhibitorDao;
  private Provider<LoadEventListUseCase> loadEventListUseCase;
  private Provider<ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactory;
  private Provider<EventListDao> eventListDao;
  private Provider<LoadSessionAttendancesUseCase> loadSessionAttendancesUseCase;
  private Provider<NotificationDao> notificationDao;
  private Provider<LoadConversationsUseCase> loadConversationsUseCase;
  private Provider<EventRepository> eventRepository;
  private Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCase;
  private Provider<EventListRepository> eventListRepository;
  private Provider<LoadBravanoUseCase> loadBravanoUseCase;
  private Provider<SessionAttendanceDao> sessionAttendanceDao;
  private Provider<LoadComponentFilesUseCase> loadComponentFilesUseCase;
  private Provider<SessionDao> sessionDao;
  private Provider<LoadQuizzesUseCase> loadQuizzesUseCase;
  private Provider<SessionAttendanceRepository> sessionAttendanceRepository;
  private Provider<LoadSurveysUseCase> loadSurveysUseCase;

  // Wires the network stack, the database-backed repositories and the component loading use cases.
  private void initProviders(
      CoreModule coreModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam,
      EventModule eventModuleParam, Application applicationParam) {
    // Fields passed as arguments are read at the moment of the call, so each must already be
    // assigned. appPreferences, contextProvider, roomDatabase, settingsRepositoryProvider,
    // serializer, ticketIdDao, threadDataSource and dataStoreProvider are not set in this method,
    // so they must be set before it runs.
    this.schedulers = im.b_2.a(RepositoryFactory.create(coreModuleParam, appPreferences));
    // The builder, Gson and logging interceptor are created ahead of the Retrofit binding on the
    // line that takes all three.
    this.okHttpClientBuilder = im.b_2.a(OkHttpBuilderFactory.create(networkModuleParam));
    this.gson = im.b_2.a(GsonFactory.create(networkModuleParam));
    this.httpLoggingInterceptor = im.b_2.a(HttpLoggingInterceptorFactory.create(networkModuleParam));
    // The device id depends on contextProvider, which therefore has to be assigned before this
    // call.
    this.deviceIdRestModel = im.b_2.a(DeviceModuleDeviceIdFactory.create(networkModuleParam, contextProvider));
    this.appIdRestModel = im.b_2.a(DeviceModuleAppIdFactory.create(networkModuleParam));
    // This binding is not wrapped in im.b_2.a, unlike its neighbours. Its inputs,
    // settingsRepositoryProvider, deviceIdRestModel and appIdRestModel, must exist first; the last
    // two are set just above.
    this.headerInterceptor = DeviceAppIdFactory.create(settingsRepositoryProvider, deviceIdRestModel, appIdRestModel);
    // The inner assignment sets connectivityChecker and passes the same value to the token factory
    // in one expression. Moving the connectivityChecker assignment after this line would pass null
    // here.
    this.apiErrorInterceptor = im.b_2.a(DeviceModuleTokenFactory.create(networkModuleParam, this.connectivityChecker = im.b_2.a(ContextAndDependencyFactory.create(coreModuleParam, contextProvider))));
    this.stethoInterceptor = im.b_2.a(StethoInterceptorFactory.create(networkModuleParam));
    // The nested assignments run from the inside out: retrofit first, then retrofitClient built
    // from it, then apiService built from retrofitClient. Everything that takes apiService below
    // depends on this single line.
    this.apiService = im.b_2.a(ApiServiceFactory2.create(networkModuleParam, this.retrofitClient = im.b_2.a(ApiServiceFactory3.create(networkModuleParam, this.retrofit = im.b_2.a(DeviceModuleRetrofitFactory.create(networkModuleParam, schedulers, okHttpClientBuilder, gson, httpLoggingInterceptor, headerInterceptor, apiErrorInterceptor, stethoInterceptor))))));
    // localStorage needs apiService, so it must come after the line above. The remaining inputs
    // are among the fields set outside this method.
    this.localStorage = im.b_2.a(DatabaseMultiDaoFactory.create(dataModuleParam, roomDatabase, serializer, ticketIdDao, threadDataSource, dataStoreProvider, apiService));
    // executionSchedulers is set here, before any use case factory below that takes it.
    this.executionSchedulers = im.b_2.a(ExecutionSchedulersFactory.create(coreModuleParam));
    // Each DAO provider only needs dataModuleParam and roomDatabase, so the DAO lines can be
    // reordered among themselves. Each must still stay above the first repository that takes it.
    this.eventDao = im.b_2.a(EventDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventDetailsDao = im.b_2.a(EventDetailsDaoFactory.create(dataModuleParam, roomDatabase));
    // The provider stored as userDao comes from SessionDaoFactory3, and eventRepository takes it
    // in the userDao position.
    this.userDao = im.b_2.a(SessionDaoFactory3.create(dataModuleParam, roomDatabase));
    this.eventComponentDao = im.b_2.a(EventComponentDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventTranslationDao = im.b_2.a(EventTranslationDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventThemeDao = im.b_2.a(EventThemeDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventPermissionDao = im.b_2.a(EventPermissionDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventExhibitorDao = im.b_2.a(ExhibitorDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventListDao = im.b_2.a(EventListDaoFactory.create(dataModuleParam, roomDatabase));
    this.notificationDao = im.b_2.a(NotificationDaoFactory.create(dataModuleParam, roomDatabase));
    // eventRepository takes seventeen inputs, and the argument order must match the factory. Every
    // DAO it names is assigned on the lines just above.
    this.eventRepository = im.b_2.a(EventRepositoryFactory2.create(dataModuleParam, contextProvider, threadDataSource, eventDao, settingsRepositoryProvider, dataStoreProvider, eventDetailsDao, userDao, eventComponentDao, eventTranslationDao, eventThemeDao, eventPermissionDao, eventExhibitorDao, eventListDao, notificationDao, apiService, roomDatabase));
    this.eventListRepository = im.b_2.a(EventListRepositoryFactory.create(dataModuleParam, eventListDao, apiService, roomDatabase));
    this.sessionAttendanceDao = im.b_2.a(SessionAttendanceDaoFactory.create(dataModuleParam, roomDatabase));
    this.sessionDao = im.b_2.a(SessionDaoFactory.create(dataModuleParam, roomDatabase));
    this.sessionAttendanceRepository = im.b_2.a(SessionAttendanceRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, sessionAttendanceDao, sessionDao));
    // eventTicketStore and eventTicketDao both have to exist before conversationRepository on the
    // next line but one.
    this.eventTicketStore = im.b_2.a(EventTicketStoreFactory.create(dataModuleParam, roomDatabase));
    this.eventTicketDao = im.b_2.a(EventTicketDaoFactory.create(dataModuleParam, roomDatabase));
    this.conversationRepository = im.b_2.a(ConversationRepositoryFactory.create(dataModuleParam, roomDatabase, eventTicketStore, eventTicketDao, apiService));
    this.exhibitorStorage = im.b_2.a(ExhibitorStorageFactory.create(dataModuleParam, roomDatabase));
    this.exhibitorRepository = im.b_2.a(ExhibitorRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, exhibitorStorage, threadDataSource));
    this.fileDao = im.b_2.a(FileDaoFactory.create(dataModuleParam, roomDatabase));
    this.fileCategoryDao = im.b_2.a(FileCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    // fileComponentDao comes from DatabaseTicketProviderFactory and fileTagDao from
    // DatabaseEventProviderFactory. The factory names do not follow the DAO names, so match by
    // type when changing these lines.
    this.fileComponentDao = im.b_2.a(DatabaseTicketProviderFactory.create(dataModuleParam, roomDatabase));
    this.attachmentDao = im.b_2.a(AttachmentDaoFactory.create(dataModuleParam, roomDatabase));
    this.fileTagDao = im.b_2.a(DatabaseEventProviderFactory.create(dataModuleParam, roomDatabase));
    // componentFilesRepository reuses attachmentDao from just above, and attachmentRepository
    // later takes the same field.
    this.componentFilesRepository = im.b_2.a(ComponentFilesRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, fileDao, fileCategoryDao, fileComponentDao, attachmentDao, fileTagDao));
    this.quizDao = im.b_2.a(QuizDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizQuestionDao = im.b_2.a(QuizQuestionDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizAnswerDao = im.b_2.a(QuizAnswerDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizResultDao = im.b_2.a(QuizResultDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizAttemptDao = im.b_2.a(QuizAttemptDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizResultRepository = im.b_2.a(QuizResultRepositoryFactory.create(dataModuleParam, roomDatabase, quizDao, quizQuestionDao, quizAnswerDao, quizResultDao, quizAttemptDao, apiService));
    // surveyDao comes from DatabaseCacheProviderFactory. surveyRepository also reads
    // notificationDao, assigned earlier in the event block.
    this.surveyDao = im.b_2.a(DatabaseCacheProviderFactory.create(dataModuleParam, roomDatabase));
    this.surveyRepository = im.b_2.a(SurveyRepositoryFactory.create(dataModuleParam, roomDatabase, surveyDao, notificationDao, apiService));
    this.bralaVoDao = im.b_2.a(BralaVoDaoFactory.create(dataModuleParam, roomDatabase));
    // channelDao comes from DatabaseSyncProviderFactory, and channelRepository must precede
    // bralaVoRepository, which takes it.
    this.channelDao = im.b_2.a(DatabaseSyncProviderFactory.create(dataModuleParam, roomDatabase));
    this.channelRepository = im.b_2.a(ChannelRepositoryFactory.create(dataModuleParam, notificationDao, channelDao, apiService, settingsRepositoryProvider));
    // bralaVoPreferences is built from appPreferences before bralaVoRepository uses it on the
    // next line.
    this.bralaVoPreferences = im.b_2.a(BralaVoPreferencesFactory.create(coreModuleParam, appPreferences));
    // bralaVoRepository is built by DatabaseRepositoryProviderFactory. It also takes
    // localStorage, so it depends on the multi-DAO line near the top.
    this.bralaVoRepository = im.b_2.a(DatabaseRepositoryProviderFactory.create(dataModuleParam, roomDatabase, bralaVoDao, notificationDao, channelRepository, localStorage, apiService, bralaVoPreferences));
    this.partnerDao = im.b_2.a(PartnerDaoFactory.create(dataModuleParam, roomDatabase));
    this.partnerCategoryDao = im.b_2.a(PartnerCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    this.partnerGroupDao = im.b_2.a(PartnerGroupDaoFactory.create(dataModuleParam, roomDatabase));
    this.partnerRepository = im.b_2.a(PartnerRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, partnerDao, partnerCategoryDao, partnerGroupDao));
    this.noteDao = im.b_2.a(NoteDaoFactory.create(dataModuleParam, roomDatabase));
    this.noteCategoryDao = im.b_2.a(NoteCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    // noteRepository is produced by EventRepositoryFactory, while eventRepository above uses
    // EventRepositoryFactory2. Match these by type, not by name.
    this.noteRepository = im.b_2.a(EventRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, noteDao, noteCategoryDao));
    this.attachmentCategoryDao = im.b_2.a(AttachmentCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentGroupDao = im.b_2.a(AttachmentGroupDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentTypeDao = im.b_2.a(AttachmentTypeDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentRepository = im.b_2.a(AttachmentRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, attachmentDao, attachmentCategoryDao, attachmentGroupDao, attachmentTypeDao));
    // venueDao comes from EventDataSourceFactory, venueCategoryDao from EventDaoFactory2, and
    // venueRepository from NetworkSyncFactory.
    this.venueDao = im.b_2.a(EventDataSourceFactory.create(dataModuleParam, roomDatabase));
    this.venueCategoryDao = im.b_2.a(EventDaoFactory2.create(dataModuleParam, roomDatabase));
    this.venueRepository = im.b_2.a(NetworkSyncFactory.create(dataModuleParam, apiService, roomDatabase, venueDao, venueCategoryDao));
    this.meetingDao = im.b_2.a(MeetingDaoFactory.create(dataModuleParam, roomDatabase));
    this.meetingSessionDao = im.b_2.a(MeetingSessionDaoFactory.create(dataModuleParam, roomDatabase));
    // pelraVanRepository also takes serializer, dataStoreProvider and
    // settingsRepositoryProvider, which are fields set outside this method.
    this.pelraVanRepository = im.b_2.a(PelraVanRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, notificationDao, meetingDao, meetingSessionDao, dataStoreProvider, serializer, settingsRepositoryProvider));
    // This line is not wrapped in im.b_2.a. It reads all fourteen repositories, so it must stay
    // after the last of them, pelraVanRepository.
    this.syncEventComponentsUseCase = SyncEventComponentsUseCaseFactory.create(executionSchedulers, eventRepository, eventListRepository, sessionAttendanceRepository, conversationRepository, exhibitorRepository, componentFilesRepository, quizResultRepository, surveyRepository, bralaVoRepository, partnerRepository, noteRepository, attachmentRepository,
        venueRepository, pelraVanRepository);
    // eventDetailsRepository is assigned after syncEventComponentsUseCase, which does not take it.
    // It must still come before loadEventDetailsUseCase on the next line.
    this.eventDetailsRepository = im.b_2.a(MainRepositoryFactory.create(dataModuleParam, contextProvider, roomDatabase, settingsRepositoryProvider, apiService, threadDataSource, eventDetailsDao, dataStoreProvider, eventTranslationDao, eventThemeDao, eventListDao, eventDao));
    // The use case factories from here on take their inputs in differing orders, sometimes
    // schedulers first and sometimes the repository first. Check each signature rather than
    // copying a neighbouring line.
    this.loadEventDetailsUseCase = LoadEventDetailsUseCaseFactory.create(executionSchedulers, eventDetailsRepository);
    this.loadEventListUseCase = LoadEventListUseCaseFactory.create(eventListRepository, executionSchedulers);
    this.loadSessionAttendancesUseCase = LoadSessionAttendancesUseCaseFactory.create(sessionAttendanceRepository, executionSchedulers);
    this.loadConversationsUseCase = LoadConversationsUseCaseFactory.create(conversationRepository, executionSchedulers);
    this.loadConversationMessagesUseCase = LoadConversationMessagesUseCaseFactory.create(conversationRepository, executionSchedulers);
    this.loadBravanoUseCase = LoadBravanoUseCaseFactory.create(exhibitorRepository, executionSchedulers);
    this.loadComponentFilesUseCase = LoadComponentFilesUseCaseFactory.create(componentFilesRepository, executionSchedulers);
    this.loadQuizzesUseCase = LoadQuizzesUseCaseFactory.create(executionSchedulers, quizResultRepository);
    this.loadSurveysUseCase = LoadSurveysUseCaseFactory.create(executionSchedulers, surveyRepository);
    this.checkChannelSubscriptionUseCase = CheckChannelSubscriptionUseCaseFactory.create(executionSchedulers, bralaVoRepository);
    this.checkPartnerUseCase = CheckPartnerUseCaseFactory.create(executionSchedulers, partnerRepository);
    this.loadAttachmentsUseCase = LoadAttachmentsUseCaseFactory.create(attachmentRepository, executionSchedulers);
    this.loadNotesUseCase = LoadNotesUseCaseFactory.create(executionSchedulers, noteRepository);
    this.loadVenuesUseCase = LoadVenuesUseCaseFactory.create(venueRepository, executionSchedulers);
    // syncPelraVanMeetingSessionsUseCase is set here so that syncPelraVanUseCase
    // can take it a few lines below.
    this.syncPelraVanMeetingSessionsUseCase = SyncPelraVanMeetingSessionsUseCaseFactory.create(pelraVanRepository, executionSchedulers);
    this.pelraVanPreferences = im.b_2.a(PelraVanPreferencesFactory.create(coreModuleParam, appPreferences));
    this.meetingPreferences = im.b_2.a(MeetingPreferencesFactory.create(coreModuleParam, appPreferences));
    // The config provider needs both preference bindings from the two lines above, plus
    // contextProvider and settingsRepositoryProvider.
    this.pelraVanConfigProvider = im.b_2.a(PelraVanConfigProviderFactory.create(coreModuleParam, contextProvider, pelraVanPreferences, meetingPreferences, settingsRepositoryProvider));
    // fetchCurrentEventWithComponents must exist before loadPelraVanMeetingDetailsUseCase
    // on the next line.
    this.fetchCurrentEventWithComponents = FetchCurrentEventWithComponentsFactory.create(executionSchedulers, settingsRepositoryProvider, localStorage);
    this.loadPelraVanMeetingDetailsUseCase = LoadPelraVanMeetingDetailsUseCaseFactory.create(pelraVanRepository, pelraVanConfigProvider, fetchCurrentEventWithComponents, executionSchedulers);
    // syncPelraVanUseCase combines the two business matching use cases, so it has to
    // follow both of them.
    this.syncPelraVanUseCase = SyncPelraVanUseCaseFactory.create(syncPelraVanMeetingSessionsUseCase, loadPelraVanMeetingDetailsUseCase, executionSchedulers);
    // loadEventComponentsUseCase reads every use case assigned since the sync line. Keep it below
    // syncPelraVanUseCase, its last argument.
    this.loadEventComponentsUseCase = LoadEventComponentsUseCaseFactory.create(executionSchedulers, syncEventComponentsUseCase, loadEventDetailsUseCase, loadEventListUseCase, loadSessionAttendancesUseCase, loadConversationsUseCase, loadConversationMessagesUseCase, loadBravanoUseCase, loadComponentFilesUseCase, loadQuizzesUseCase, loadSurveysUseCase, checkChannelSubscriptionUseCase, checkPartnerUseCase,
        loadAttachmentsUseCase, loadNotesUseCase, loadVenuesUseCase, syncPelraVanUseCase);
    this.syncPartnersUseCase = SyncPartnersUseCaseFactory.create(executionSchedulers, localStorage, partnerRepository);
    this.syncNotesUseCase = SyncNotesUseCaseFactory.create(executionSchedulers, localStorage, noteRepository);
    // The worker factory needs loadEventComponentsUseCase and the two sync use cases just above,
    // so it comes near the end.
    this.loadRemainingEventComponentsWorkerFactory = LoadRemainingEventComponentsWorkerFactory.create(settingsRepositoryProvider, localStorage, loadEventComponentsUseCase, syncPartnersUseCase, syncNotesUseCase);
    // resourceProvider is assigned inside the argument and is used only by coreResources. Nothing
    // above reads either field, so this line can stay last.
    this.coreResources = im.b_2.a(CoreRepositoryProviderFactory.create(coreModuleParam, this.resourceProvider = im.b_2.a(ResourceProviderFactory.create(coreModuleParam, contextProvider))));
  }
}

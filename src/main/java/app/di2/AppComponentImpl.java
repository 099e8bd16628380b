package app.di2;

import account.GetAccountUseCase;

import inbox.ObserveUnreadInboxCountUseCase;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.launch.IsFirstAppLaunchUseCase;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase;

import pelravan.SyncPelraVanMeetingsUseCase;
import pelravan.CheckPelraVanMeetingUseCase;
import pelravan.GetPelraVanComponentUseCase;

import app.notifications.usecase.GetNotificationsUseCase;

import javax.inject.Provider;

import pusher.PusherClient;

import partner.GetPartnersUseCase;

import event.CheckWhiteListUseCase;
import event.FetchEventsInRangeUseCase;
import event.JoinEventUseCase;
import event.SaveCurrentEventInfoUseCase;
import event.FetchEventDetailsUseCase;
import event.GetEventDaysUseCase;
import event.SaveEventUseCase;
import event.ObserveEventListUseCase;
import event.DeleteEventsUseCase;
import event.FetchRemoteEventInfoUseCase;
import event.SearchEventsUseCase;
import event.LeaveEventUseCase;
import event.GetEventWithComponentsUseCase;
import event.GetCurrentEventUseCase;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import devicedata.DeviceLocalDataSource;

import discussion.LikeDiscussionQuestionUseCase;
import discussion.GetDiscussionUseCase;

import repository.NotificationRepository;
import repository.ComponentRepository;
import repository.UserRepository;
import repository.DeviceRepository;
import repository.PreferencesRepository;
import repository.MediaRepository;

import jalvetec.GetJalveTecCategoriesUseCase;

import bralavo.GetBralaVoComponentUseCase;
import bralavo.HideBralaVoThreadUseCase;
import bralavo.GetBralaVoThreadUseCase;
import bralavo.CreateBralaVoCommentUseCase;
import bralavo.ReportBralaVoCommentUseCase;
import bralavo.ReportBralaVoThreadUseCase;
import bralavo.ObserveBralaVoCommentsUseCase;
import bralavo.LikeBralaVoThreadUseCase;
import bralavo.PinBralaVoThreadUseCase;
import bralavo.ObserveBralaVoThreadsUseCase;

import resources.GetResourcesComponentUseCase;
import resources.GetResourceCategoriesUseCase;

/**
 * Holds one javax.inject.Provider per dependency of the app graph instead of the objects
 * themselves, so a dependency is built only when get() is called on its provider. Every field is
 * non-final and has no initializer, so each one is null until it is assigned. Calling get()
 * through a field that was never assigned throws a NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * A Provider of a Factory yields a factory, not a finished subcomponent. Each screen or dialog
   * still has to call the factory to build its own child graph, and that graph can reach the
   * bindings held here.
   */
  private Provider<app.di3.SurveyCompletionDialogSubcomponent.Factory> surveyCompletionDialogSubcomponentFactoryProvider;

  private Provider<app.di3.FcmServiceSubcomponent.Factory> fcmServiceSubcomponentFactoryProvider;

  private Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider;

  private Provider<GetBralaVoComponentUseCase> getBralaVoComponentUseCaseProvider;

  private Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private Provider<GetEventWithComponentsUseCase> getEventWithComponentsUseCaseProvider;

  private Provider<PusherClient> pusherClientProvider;

  private Provider<sessiondetails.GetSessionDetailsUseCase> getSessionDetailsUseCaseProvider;

  private Provider<QuizQuestionViewModel> quizQuestionViewModelProvider;

  private Provider<PelraVanSemiMeetingViewModel> pelraVanSemiMeetingViewModelProvider;

  private Provider<app.di3.CompletedQuizFragmentSubcomponent.Factory> completedQuizFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.EventInfoFragmentSubcomponent.Factory> eventInfoFragmentSubcomponentFactoryProvider;

  private Provider<devicedata.DeviceRemoteDataSource> deviceRemoteDataSourceProvider;

  private Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private Provider<gamification.GetGamificationPointsUseCase> getGamificationPointsUseCaseProvider;

  private Provider<inbox.GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;

  private Provider<AlreNorViewModel> alreNorViewModelProvider;

  private Provider<GetResourceCategoriesUseCase> getResourceCategoriesUseCaseProvider;

  private Provider<GetEventDaysUseCase> getEventDaysUseCaseProvider;

  private Provider<app.di3.AddDiscussionQuestionFragmentSubcomponent.Factory> addDiscussionQuestionFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<bravano.GetBravanoUseCase> getBravanoUseCaseProvider;

  private Provider<app.friends3.GetFriendsUseCase> getFriendsUseCaseProvider;

  private Provider<GetDiscussionUseCase> getDiscussionUseCaseProvider;

  private Provider<realtime.RealtimeConnectionManager> realtimeConnectionManagerProvider;

  private Provider<LikeDiscussionQuestionUseCase> likeDiscussionQuestionUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesViewModelProvider;

  private Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeetingUseCaseProvider;

  private Provider<app.di3.ExhibitorDetailsFragmentSubcomponent.Factory> exhibitorDetailsFragmentSubcomponentFactoryProvider;

  private Provider<injection.AttendeesFragmentSubcomponent.Factory> attendeesFragmentSubcomponentFactoryProvider;

  private Provider<bannerdata.BannerDataSource> bannerDataSourceProvider;

  private Provider<GetResourcesComponentUseCase> getResourcesComponentUseCaseProvider;

  private Provider<ObserveUnreadInboxCountUseCase> observeUnreadInboxCountUseCaseProvider;

  private Provider<agenda.GetAgendaComponentUseCase> getAgendaComponentUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.inbox.InboxViewModel> inboxViewModelProvider;

  private Provider<discussion.ObserveDiscussionUseCase> observeDiscussionUseCaseProvider;

  private Provider<bravano.SearchBravanoUseCase> searchBravanoUseCaseProvider;

  private Provider<pelravan.GetPelraVanPersonUseCase> getPelraVanPersonUseCaseProvider;

  private Provider<injection.AlreNorFragmentSubcomponent.Factory> alreNorFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

  private Provider<repository.BannerRepository> bannerRepositoryProvider;

  private Provider<venues.GetVenuesUseCase> getVenuesUseCaseProvider;

  private Provider<tickets.GetTicketsUseCase> getTicketsUseCaseProvider;

  private Provider<agenda.SyncAgendaUseCase> syncAgendaUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.info.EventInfoViewModel> eventInfoViewModelProvider;

  private Provider<com.quaderel.domain.tag.usecase.GetEventTagsUseCase> getEventTagsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.bravano.BravanoViewModel> bravanoViewModelProvider;

  private Provider<com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel> pelraVanMeetingViewModelProvider;

  private Provider<app.di3.BravanoFragmentSubcomponent.Factory> bravanoFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.ContactPersonFragmentSubcomponent.Factory> contactPersonFragmentSubcomponentFactoryProvider;

  private Provider<componentdata.ComponentLocalDataSource> componentLocalDataSourceProvider;

  private Provider<GetPelraVanComponentUseCase> getPelraVanComponentUseCaseProvider;

  private Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;

  private Provider<GetJalveTecCategoriesUseCase> getJalveTecCategoriesUseCaseProvider;

  private Provider<eventinfo.EventInfoFormatter> eventInfoFormatterProvider;

  private Provider<com.quaderel.domain.tag.usecase.GetSessionTagsUseCase> getSessionTagsUseCaseProvider;

  private Provider<bravano.GetExhibitorUseCase> getExhibitorUseCaseProvider;

  private Provider<discussion.ReportDiscussionQuestionUseCase> reportDiscussionQuestionUseCaseProvider;

  private Provider<app.di3.BralaVoFragmentSubcomponent.Factory> bralaVoFragmentSubcomponentFactoryProvider;

  private Provider<injection.GeneralScheduleFragmentSubcomponent.Factory> generalScheduleFragmentSubcomponentFactoryProvider;

  private Provider<componentdata.ComponentRemoteDataSource> componentRemoteDataSourceProvider;

  private Provider<user.usecase.GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;

  private Provider<jalvetec.SyncJalveTecUseCase> syncJalveTecUseCaseProvider;

  private Provider<eventinfo.EventLocationFormatter> eventLocationFormatterProvider;

  private Provider<com.quaderel.app.ui.event.attendees.AttendeesViewModel> attendeesViewModelProvider;

  private Provider<contactperson.GetExhibitorContactsUseCase> getExhibitorContactsUseCaseProvider;

  private Provider<discussion.UnlikeDiscussionQuestionUseCase> unlikeDiscussionQuestionUseCaseProvider;

  private Provider<app.di3.QuizCompletionDialogSubcomponent.Factory> quizCompletionDialogSubcomponentFactoryProvider;

  private Provider<app.di3.AvatarDialogFragmentSubcomponent.Factory> avatarDialogFragmentSubcomponentFactoryProvider;

  private Provider<componentdata.ComponentFilesDataSource> componentFilesDataSourceProvider;

  private Provider<user.ObserveLoggedInUserUseCase> observeLoggedInUserUseCaseProvider;

  private Provider<app.launch.IsAppLaunchedUseCase> isAppLaunchedUseCaseProvider;

  private Provider<speakers.SyncSpeakersUseCase> syncSpeakersUseCaseProvider;

  private Provider<account.LogoutUseCase> logoutUseCaseProvider;

  private Provider<bralavo.GetBralaVoChannelsUseCase> getBralaVoChannelsUseCaseProvider;

  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsViewModelProvider;

  private Provider<com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModel> pelraVanPersonViewModelProvider;

  private Provider<app.di3.GamificationFragmentSubcomponent.Factory> gamificationFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.QrCodeDialogFragmentSubcomponent.Factory> qrCodeDialogFragmentSubcomponentFactoryProvider;

  private Provider<sessiondata.SessionTagsDataSource> sessionTagsDataSourceProvider;

  private Provider<components.ComponentsCache> componentsCacheProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<venues.SyncVenuesUseCase> syncVenuesUseCaseProvider;

  private Provider<agenda.GetAgendaSessionsUseCase> getAgendaSessionsUseCaseProvider;

  private Provider<ObserveBralaVoThreadsUseCase> observeBralaVoThreadsUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel> addThreadViewModelProvider;

  private Provider<contactperson.SendContactRequestUseCase> sendContactRequestUseCaseProvider;

  private Provider<app.di3.QuizQuestionFragmentSubcomponent.Factory> quizQuestionFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<componentdata.ComponentMapper> componentMapperProvider;

  private Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider;

  private Provider<app.notifications.usecase.HasNotificationsUseCase> hasNotificationsUseCaseProvider;

  private Provider<resources.SearchResourcesUseCase> searchResourcesUseCaseProvider;

  private Provider<agendafilter.AgendaFilterStore> agendaFilterStoreProvider;

  private Provider<bralavo.LoadBralaVoThreadsUseCase> loadBralaVoThreadsUseCaseProvider;

  private Provider<venues.GetVenueCategoriesUseCase> getVenueCategoriesUseCaseProvider;

  private Provider<maps.MapTileLoader> mapTileLoaderProvider;

  private Provider<app.di3.TreasureHuntFragmentSubcomponent.Factory> treasureHuntFragmentSubcomponentFactoryProvider;

  private Provider<injection.GdprFragmentSubcomponent.Factory> gdprFragmentSubcomponentFactoryProvider;

  private Provider<ComponentRepository> componentRepositoryProvider;

  private Provider<SyncPelraVanMeetingsUseCase> syncPelraVanMeetingsUseCaseProvider;

  private Provider<user.usecase.DeleteUserAvatarUseCase> deleteUserAvatarUseCaseProvider;

  private Provider<bravano.SyncBravanoUseCase> syncBravanoUseCaseProvider;

  private Provider<agendafilter.AgendaSortStore> agendaSortStoreProvider;

  private Provider<LikeBralaVoThreadUseCase> likeBralaVoThreadUseCaseProvider;

  private Provider<VenuesCategoriesViewModel> venuesCategoriesViewModelProvider;

  private Provider<maps.MapMarkerFactory> mapMarkerFactoryProvider;

  private Provider<app.di3.TreasureHuntPrizesDialogSubcomponent.Factory> treasureHuntPrizesDialogSubcomponentFactoryProvider;

  private Provider<app.di3.EditProfileFragmentSubcomponent.Factory> editProfileFragmentSubcomponentFactoryProvider;

  private Provider<userdata.UserLocalDataSource> userLocalDataSourceProvider;

  private Provider<pelravan.SyncPelraVanSessionsUseCase> syncPelraVanSessionsUseCaseProvider;

  private Provider<joinevent.GetEventAccessUseCase> getEventAccessUseCaseProvider;

  private Provider<contactperson.GetContactPersonUseCase> getContactPersonUseCaseProvider;

  private Provider<agendafilter.AgendaSearchStore> agendaSearchStoreProvider;

  private Provider<bralavo.usecase.GetBralaVoChannelUseCase> getBralaVoChannelUseCaseProvider;

  private Provider<venues.GetVenuesByCategoryUseCase> getVenuesByCategoryUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel> interactiveMapViewModelProvider;

  private Provider<app.di3.InboxThreadFragmentSubcomponent.Factory> inboxThreadFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.FilterDialogFragmentSubcomponent.Factory> filterDialogFragmentSubcomponentFactoryProvider;

  private Provider<userdata.UserProfileDataSource> userProfileDataSourceProvider;

  private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;

  private Provider<worker.WorkScheduler> workSchedulerProvider;

  private Provider<mediadata.MediaRemoteDataSource> mediaRemoteDataSourceProvider;

  private Provider<calendar.CalendarEventCreator> calendarEventCreatorProvider;

  private Provider<bralavo.CreateBralaVoThreadUseCase> createBralaVoThreadUseCaseProvider;

  private Provider<VenuesMapViewModel> venuesMapViewModelProvider;

  private Provider<checkin.GetCheckInUsersUseCase> getCheckInUsersUseCaseProvider;

  private Provider<app.di3.TicketsFragmentSubcomponent.Factory> ticketsFragmentSubcomponentFactoryProvider;

  /**
   * The Application and the Context are held as separate providers, so code that asks for Context
   * does not depend on the Application type.
   */
  private Provider<Application> applicationProvider;

  private Provider<userdata.UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<partner.SyncPartnersUseCase> syncPartnersUseCaseProvider;

  private Provider<treasurehunt.SyncTreasureHuntUseCase> syncTreasureHuntUseCaseProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<agenda2.HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;

  private Provider<bralavo.DeleteBralaVoThreadUseCase> deleteBralaVoThreadUseCaseProvider;

  private Provider<privario.GetPrivaRioComponentUseCase> getPrivaRioComponentUseCaseProvider;

  private Provider<checkin.SearchCheckInUsersUseCase> searchCheckInUsersUseCaseProvider;

  private Provider<app.di3.EventTicketsFragmentSubcomponent.Factory> eventTicketsFragmentSubcomponentFactoryProvider;

  /**
   * Whether this Context is application-wide or short-lived cannot be seen from its type. Anything
   * created here that outlives a screen should not hold a short-lived Context.
   */
  private Provider<Context> contextProvider;

  private Provider<userdata.UserTagsDataSource> userTagsDataSourceProvider;

  private Provider<resources.SyncResourcesUseCase> syncResourcesUseCaseProvider;

  private Provider<checkindata.CheckInDataSource> checkInDataSourceProvider;

  private Provider<search.GlobalSearchUseCase> globalSearchUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel> generalScheduleViewModelProvider;

  private Provider<ReportBralaVoThreadUseCase> reportBralaVoThreadUseCaseProvider;

  private Provider<privario.GetPhotosUseCase> getPhotosUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.admin.checkin.event.CheckInUsersViewModel> checkInUsersViewModelProvider;

  private Provider<app.di3.ResourcesFragmentSubcomponent.Factory> resourcesFragmentSubcomponentFactoryProvider;

  /**
   * The database is reached only through this provider. Whether get() returns one shared instance
   * or a new one each time depends on how the binding is scoped, and the type alone does not show
   * it.
   */
  private Provider<RoomDB> roomDBProvider;

  private Provider<userdata.UserAvatarDataSource> userAvatarDataSourceProvider;

  /**
   * A worker factory is held here so that LoadRemainingEventComponentsWorker can receive
   * dependencies from this graph. WorkManager creates worker instances by itself and cannot take
   * constructor arguments directly.
   */
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactoryProvider;

  private Provider<repository.CheckInRepository> checkInRepositoryProvider;

  private Provider<checkin.ScanTicketUseCase> scanTicketUseCaseProvider;

  private Provider<agenda.AddSessionToMyScheduleUseCase> addSessionToMyScheduleUseCaseProvider;

  private Provider<HideBralaVoThreadUseCase> hideBralaVoThreadUseCaseProvider;

  private Provider<privario.UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private Provider<AgendaCheckInViewModel> agendaCheckInViewModelProvider;

  private Provider<app.di3.TreasureHuntOnboardingDialogSubcomponent.Factory> treasureHuntOnboardingDialogSubcomponentFactoryProvider;

  private Provider<app.local.PreferencesManager> preferencesManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<reminder.ReminderScheduler> reminderSchedulerProvider;

  private Provider<app.checkin.CheckInUserUseCase> checkInUserUseCaseProvider;

  private Provider<discussion.DeleteDiscussionQuestionUseCase> deleteDiscussionQuestionUseCaseProvider;

  private Provider<agenda.RemoveSessionFromMyScheduleUseCase> removeSessionFromMyScheduleUseCaseProvider;

  private Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCaseProvider;

  private Provider<imagepicker.ImagePicker> imagePickerProvider;

  private Provider<com.quaderel.app.ui.event.banner.BannerViewModel> bannerViewModelProvider;

  private Provider<injection.SeeAllEventsFragmentSubcomponent.Factory> seeAllEventsFragmentSubcomponentFactoryProvider;

  private Provider<PreferencesRepository> preferencesRepositoryProvider;

  private Provider<settingsdata.SettingsDataSource> settingsDataSourceProvider;

  /**
   * AppWorkerFactory sits next to the single worker's factory. Both are needed for WorkManager to
   * build workers from this graph instead of by reflection.
   */
  private Provider<worker.AppWorkerFactory> appWorkerFactoryProvider;

  private Provider<checkin.GetCheckInStatusUseCase> getCheckInStatusUseCaseProvider;

  private Provider<partner.SearchPartnersUseCase> searchPartnersUseCaseProvider;

  private Provider<pelravan.LoadPelraVanMeetingsUseCase> loadPelraVanMeetingsUseCaseProvider;

  private Provider<bralavo.ObserveBralaVoChannelsUseCase> observeBralaVoChannelsUseCaseProvider;

  private Provider<user.usecase.GetUserStreamUseCase> getUserStreamUseCaseProvider;

  private Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCaseProvider;

  private Provider<app.di3.PartnersFragmentSubcomponent.Factory> partnersFragmentSubcomponentFactoryProvider;

  /**
   * HeaderInterceptor and RequestHeadersFactory are separate providers. How headers are attached
   * is kept apart from how their values are built.
   */
  private Provider<app.network.interceptor.HeaderInterceptor> headerInterceptorProvider;

  private Provider<repository.SettingsRepository> settingsRepositoryProvider;

  private Provider<sync.DataSyncManager> dataSyncManagerProvider;

  private Provider<com.quaderel.app.ui.qrreader.QrReaderViewModel> qrReaderViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<pelravan.LoadPelraVanSessionsUseCase> loadPelraVanSessionsUseCaseProvider;

  private Provider<upload.ImageUploader> imageUploaderProvider;

  private Provider<com.quaderel.app.ui.event.privario.PrivaRioViewModel> privaRioViewModelProvider;

  private Provider<com.quaderel.app.ui.event.tag.EventTagPickerViewModel> eventTagPickerViewModelProvider;

  private Provider<app.di3.InboxFragmentSubcomponent.Factory> inboxFragmentSubcomponentFactoryProvider;

  private Provider<connectivity.ConnectivityChecker> connectivityCheckerProvider;

  private Provider<eventdata.EventDataSource> eventDataSourceProvider;

  private Provider<SaveEventUseCase> saveEventUseCaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<JoinEventUseCase> joinEventUseCaseProvider;

  private Provider<pelravan.ObservePelraVanMeetingsUseCase> observePelraVanMeetingsUseCaseProvider;

  private Provider<BralaVoViewModel> bralaVoViewModelProvider;

  private Provider<privario.LikePhotoUseCase> likePhotoUseCaseProvider;

  private Provider<CheckWhiteListUseCase> checkWhiteListUseCaseProvider;

  private Provider<app.di3.MyScheduleFragmentSubcomponent.Factory> myScheduleFragmentSubcomponentFactoryProvider;

  /**
   * ApiErrorInterceptor is an OkHttp interceptor. Where it sits in the chain relative to the other
   * interceptors decides which responses it sees.
   */
  private Provider<app.network.error.ApiErrorInterceptor> apiErrorInterceptorProvider;

  private Provider<eventdaysdata.EventDayDataSource> eventDayDataSourceProvider;

  private Provider<event.ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<com.quaderel.app.ui.global.joinevent.JoinEventViewModel> joinEventViewModelProvider;

  private Provider<pelravan.CancelPelraVanReminderUseCase> cancelPelraVanReminderUseCaseProvider;

  private Provider<GetBralaVoThreadUseCase> getBralaVoThreadUseCaseProvider;

  private Provider<privario.DeletePhotoUseCase> deletePhotoUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel> whiteListViewModelProvider;

  private Provider<app.di3.VenuesCategoriesFragmentSubcomponent.Factory> venuesCategoriesFragmentSubcomponentFactoryProvider;

  /**
   * ConnectivityInterceptor is a separate interceptor from the one that handles API errors. The
   * order in which they are added to the client changes which one runs first.
   */
  private Provider<interceptor.ConnectivityInterceptor> connectivityInterceptorProvider;

  private Provider<repository.EventRepository> eventRepositoryProvider;

  private Provider<push.PushTokenUseCase> pushTokenUseCaseProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<joinevent.JoinEventByCodeUseCase> joinEventByCodeUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel> myScheduleViewModelProvider;

  private Provider<bralavo.LoadBralaVoCommentsUseCase> loadBralaVoCommentsUseCaseProvider;

  private Provider<PhotoViewModel> photoViewModelProvider;

  /**
   * NotificationManager is an Android system service. Holding it behind a provider lets it be
   * swapped without changing the classes that post notifications.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<app.di3.PrivaRioFragmentSubcomponent.Factory> privaRioFragmentSubcomponentFactoryProvider;

  private Provider<repository.SessionTokenRepository> sessionTokenRepositoryProvider;

  private Provider<user.CurrentUserIdSource> currentUserIdSourceProvider;

  private Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider;

  private Provider<login.LoginFormValidator> loginFormValidatorProvider;

  private Provider<joinevent.CheckEventPasswordUseCase> checkEventPasswordUseCaseProvider;

  private Provider<app.speaker.GetSpeakersUseCase> getSpeakersUseCaseProvider;

  private Provider<CreateBralaVoCommentUseCase> createBralaVoCommentUseCaseProvider;

  private Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraViewModelProvider;

  private Provider<com.quaderel.app.firebase.PushNotificationHelper> pushNotificationHelperProvider;

  private Provider<app.di3.PostBralaVoThreadFragmentSubcomponent.Factory> postBralaVoThreadFragmentSubcomponentFactoryProvider;

  /**
   * This provides OkHttpClient.Builder rather than a built OkHttpClient. Each call site can add
   * its own interceptors before build(), and the resulting clients can differ from each other.
   */
  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<repository.AuthRepository> authRepositoryProvider;

  private Provider<LeaveEventUseCase> leaveEventUseCaseProvider;

  private Provider<registration.RegistrationFormValidator> registrationFormValidatorProvider;

  private Provider<contacts.ContactsReader> contactsReaderProvider;

  private Provider<com.quaderel.app.ui.event.speakers.SpeakersViewModel> speakersViewModelProvider;

  private Provider<bralavo.DeleteBralaVoCommentUseCase> deleteBralaVoCommentUseCaseProvider;

  private Provider<app.jalvetec.SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider;

  /**
   * An LruCache keyed by String evicts the least recently used Bitmap once its size limit is
   * reached. Callers must therefore handle a cache miss for a key they stored earlier.
   */
  private Provider<androidx.collection.LruCache<String, Bitmap>> bitmapCacheProvider;

  private Provider<app.di3.BralaVoThreadFragmentSubcomponent.Factory> bralaVoThreadFragmentSubcomponentFactoryProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<app.torlelin.FriendsLocalDataSource> friendsLocalDataSourceProvider;

  private Provider<profile.GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<registration.PasswordStrengthChecker> passwordStrengthCheckerProvider;

  private Provider<MyFriendsViewModel> myFriendsViewModelProvider;

  private Provider<com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel> seeAllEventsViewModelProvider;

  private Provider<bralavo.LikeBralaVoCommentUseCase> likeBralaVoCommentUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.jalvetec.JalveTecViewModel> jalveTecViewModelProvider;

  private Provider<apiclient.DownloadHelper> downloadHelperProvider;

  private Provider<app.di3.ResourcesCategoryFragmentSubcomponent.Factory> resourcesCategoryFragmentSubcomponentFactoryProvider;

  /**
   * HttpLoggingInterceptor can write request and response bodies, including headers, to the log,
   * depending on the level it is given.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<frienddata.FriendsRemoteDataSource> friendsRemoteDataSourceProvider;

  private Provider<user.GetUserUseCase> getUserUseCaseProvider;

  private Provider<registration.ConsentTextFormatter> consentTextFormatterProvider;

  private Provider<app.friends3.InviteFriendUseCase> inviteFriendUseCaseProvider;

  private Provider<app.speaker.GetSpeakerUseCase> getSpeakerUseCaseProvider;

  private Provider<ReportBralaVoCommentUseCase> reportBralaVoCommentUseCaseProvider;

  private Provider<app.jalvetec.SearchJalveTecInCategoryUseCase> searchJalveTecInCategoryUseCaseProvider;

  private Provider<push.HandlePushMessageUseCase> handlePushMessageUseCaseProvider;

  private Provider<app.di3.LinkedInActivitySubcomponent.Factory> linkedInActivitySubcomponentFactoryProvider;

  private Provider<app.di3.SocialMediaFragmentSubcomponent.Factory> socialMediaFragmentSubcomponentFactoryProvider;

  /**
   * DeviceIdRestModel and AppIdRestModel are provided as objects rather than raw strings. The code
   * that needs them depends on these model types.
   */
  private Provider<DeviceIdRestModel> deviceIdRestModelProvider;

  private Provider<frienddata.InvitationsDataSource> invitationsDataSourceProvider;

  private Provider<FetchEventDetailsUseCase> fetchEventDetailsUseCaseProvider;

  private Provider<account.ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private Provider<friends.AcceptInvitationUseCase> acceptInvitationUseCaseProvider;

  private Provider<app.speaker.GetSpeakerSessionsUseCase> getSpeakerSessionsUseCaseProvider;

  private Provider<ObserveBralaVoCommentsUseCase> observeBralaVoCommentsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel> jalveTecCategoryViewModelProvider;

  private Provider<injection.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<app.di3.JalveTecCategoryFragmentSubcomponent.Factory> jalveTecCategoryFragmentSubcomponentFactoryProvider;

  private Provider<AppIdRestModel> appIdRestModelProvider;

  private Provider<repository.FriendsRepository> friendsRepositoryProvider;

  private Provider<event.GetEventByIdUseCase> getEventByIdUseCaseProvider;

  private Provider<auth.RemindPasswordUseCase> remindPasswordUseCaseProvider;

  private Provider<friends.GetInvitationsUseCase> getInvitationsUseCaseProvider;

  private Provider<app.speaker.SearchSpeakersUseCase> searchSpeakersUseCaseProvider;

  private Provider<bralavo.GetBralaVoCommentUseCase> getBralaVoCommentUseCaseProvider;

  private Provider<socialfeed.GetSocialMediaChannelsUseCase> getSocialMediaChannelsUseCaseProvider;

  private Provider<app.di3.BannerActivitySubcomponent.Factory> bannerActivitySubcomponentFactoryProvider;

  private Provider<app.di3.JalveTecFragmentSubcomponent.Factory> jalveTecFragmentSubcomponentFactoryProvider;

  private Provider<headers.RequestHeadersFactory> requestHeadersFactoryProvider;

  private Provider<inboxdata.InboxLocalDataSource> inboxLocalDataSourceProvider;

  private Provider<event.ObserveEventDetailsUseCase> observeEventDetailsUseCaseProvider;

  private Provider<event.FetchEventsUseCase> fetchEventsUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel> invitationsViewModelProvider;

  private Provider<SpeakerProfileViewModel> speakerProfileViewModelProvider;

  private Provider<bralavo.UnlikeBralaVoThreadUseCase> unlikeBralaVoThreadUseCaseProvider;

  private Provider<socialmedia.SocialMediaLinkOpener> socialMediaLinkOpenerProvider;

  private Provider<app.di3.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<injection.SessionTicketsFragmentSubcomponent.Factory> sessionTicketsFragmentSubcomponentFactoryProvider;

  private Provider<device.DeviceInfo> deviceInfoProvider;

  private Provider<inboxdata.InboxRemoteDataSource> inboxRemoteDataSourceProvider;

  private Provider<event.CheckEventAvailableUseCase> checkEventAvailableUseCaseProvider;

  private Provider<ObserveEventListUseCase> observeEventListUseCaseProvider;

  private Provider<local.CountryCodesReader> countryCodesReaderProvider;

  private Provider<calendar.CalendarPermissionChecker> calendarPermissionCheckerProvider;

  private Provider<bralavo.UnlikeBralaVoCommentUseCase> unlikeBralaVoCommentUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel> socialMediaViewModelProvider;

  private Provider<app.di3.AuthorizeActivitySubcomponent.Factory> authorizeActivitySubcomponentFactoryProvider;

  private Provider<injection.BrileTiaFragmentSubcomponent.Factory> brileTiaFragmentSubcomponentFactoryProvider;

  /**
   * An OkHttp Authenticator is called after a 401 response. It either returns a new request to
   * retry or returns null to give up.
   */
  private Provider<token.TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<repository.InboxRepository> inboxRepositoryProvider;

  private Provider<com.quaderel.domain.component.usecase.GetEventComponentsUseCase> getEventComponentsUseCaseProvider;

  private Provider<profile.UpdateProfileUseCase> updateProfileUseCaseProvider;

  private Provider<repository.CountryRepository> countryRepositoryProvider;

  private Provider<calendar.CalendarExporter> calendarExporterProvider;

  private Provider<bralavo.SubscribeBralaVoThreadUseCase> subscribeBralaVoThreadUseCaseProvider;

  private Provider<user.GetUserPointsUseCase> getUserPointsUseCaseProvider;

  private Provider<injection.OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;

  private Provider<app.di3.VenuesMapFragmentSubcomponent.Factory> venuesMapFragmentSubcomponentFactoryProvider;

  /**
   * The Stetho interceptor exposes network traffic to a debugging tool attached to the device.
   */
  private Provider<StethoInterceptor> stethoInterceptorProvider;

  private Provider<sessiondata.SessionLocalDataSource> sessionLocalDataSourceProvider;

  private Provider<user.UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<event.CheckEventJoinedUseCase> checkEventJoinedUseCaseProvider;

  private Provider<com.quaderel.domain.settings.editprofile.GetCountriesListUseCase> getCountriesListUseCaseProvider;

  private Provider<speakerdata.SpeakerSocialMediaDataSource> speakerSocialMediaDataSourceProvider;

  private Provider<BralaVoThreadViewModel> bralaVoThreadViewModelProvider;

  private Provider<treasurehunt.GetTreasureHuntUseCase> getTreasureHuntUseCaseProvider;

  private Provider<app.di3.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<app.di3.VenueDetailsDialogFragmentSubcomponent.Factory> venueDetailsDialogFragmentSubcomponentFactoryProvider;

  /**
   * The Retrofit instance and the QuadeRelApi provider are listed separately. The API
   * interface is one object created from a Retrofit instance.
   */
  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<sessiondata.SessionFavoritesDataSource> sessionFavoritesDataSourceProvider;

  private Provider<sessions.GetSessionsUseCase> getSessionsUseCaseProvider;

  private Provider<validation.EmailValidator> emailValidatorProvider;

  private Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

  private Provider<speakerdata.SpeakerAttachmentsDataSource> speakerAttachmentsDataSourceProvider;

  private Provider<inbox.GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider;

  private Provider<treasurehunt.ScanTreasureHuntCodeUseCase> scanTreasureHuntCodeUseCaseProvider;

  private Provider<app.di3.JoinEventActivitySubcomponent.Factory> joinEventActivitySubcomponentFactoryProvider;

  private Provider<app.di3.PhotoFragmentSubcomponent.Factory> photoFragmentSubcomponentFactoryProvider;

  private Provider<apiclient.ApiClientFactory> apiClientFactoryProvider;

  private Provider<sessiondata.SessionRemoteDataSource> sessionRemoteDataSourceProvider;

  private Provider<app.agenda.SaveSessionUpdatesUseCase> saveSessionUpdatesUseCaseProvider;

  private Provider<forgotpassword.ForgotPasswordFormValidator> forgotPasswordFormValidatorProvider;

  private Provider<editprofile.EditProfileFormValidator> editProfileFormValidatorProvider;

  private Provider<repository.SpeakerRepository> speakerRepositoryProvider;

  private Provider<inbox.SendInboxMessageUseCase> sendInboxMessageUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel> treasureHuntViewModelProvider;

  private Provider<injection.QrReaderActivitySubcomponent.Factory> qrReaderActivitySubcomponentFactoryProvider;

  private Provider<app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Factory> privaRioOnBoardingDialogFragmentSubcomponentFactoryProvider;

  /**
   * Any repository or data source that makes network calls depends on this API provider being
   * assigned first.
   */
  private Provider<app.rest.api.QuadeRelApi> quadeRelApiProvider;

  private Provider<repository.SessionRepository> sessionRepositoryProvider;

  private Provider<app.agenda.SendSessionsAttendancesUseCase> sendSessionsAttendancesUseCaseProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<editprofile.ProfileFieldsFactory> profileFieldsFactoryProvider;

  private Provider<session.attendance.CheckSessionAttendanceUseCase> checkSessionAttendanceUseCaseProvider;

  private Provider<inbox.MarkInboxThreadReadUseCase> markInboxThreadReadUseCaseProvider;

  private Provider<user.GetUserRankingUseCase> getUserRankingUseCaseProvider;

  private Provider<app.di3.EventTagPickerActivitySubcomponent.Factory> eventTagPickerActivitySubcomponentFactoryProvider;

  private Provider<injection.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<repository.AppConfigRepository> appConfigRepositoryProvider;

  private Provider<notificationdata.NotificationsLocalDataSource> notificationsLocalDataSourceProvider;

  private Provider<com.quaderel.domain.tag.usecase.SyncTagsUseCase> syncTagsUseCaseProvider;

  private Provider<launch.SetAppLaunchedUseCase> setAppLaunchedUseCaseProvider;

  private Provider<profile.UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  private Provider<session.attendance.GetSessionAttendancesUseCase> getSessionAttendancesUseCaseProvider;

  private Provider<inbox.GetInboxThreadUseCase> getInboxThreadUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.gamification.GamificationViewModel> gamificationViewModelProvider;

  private Provider<app.di3.PartnerDetailsFragmentSubcomponent.Factory> partnerDetailsFragmentSubcomponentFactoryProvider;

  private Provider<injection.AddThreadFragmentSubcomponent.Factory> addThreadFragmentSubcomponentFactoryProvider;

  /**
   * The database cleaner is held beside the repositories. Code that clears stored data can get it
   * from this graph without depending on RoomDB directly.
   */
  private Provider<database.DatabaseCleaner> databaseCleanerProvider;

  private Provider<notificationdata.NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  private Provider<tagdata.TagsLocalDataSource> tagsLocalDataSourceProvider;

  private Provider<FetchEventsInRangeUseCase> fetchEventsInRangeUseCaseProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<session.attendance.SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider;

  private Provider<inbox.LoadOlderInboxMessagesUseCase> loadOlderInboxMessagesUseCaseProvider;

  private Provider<pelravan.UpdatePelraVanMeetingUseCase> updatePelraVanMeetingUseCaseProvider;

  private Provider<app.di3.ResourceDetailsWebViewFragmentSubcomponent.Factory> resourceDetailsWebViewFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.UncompletedQuizFragmentSubcomponent.Factory> uncompletedQuizFragmentSubcomponentFactoryProvider;

  private Provider<speakerdata.SpeakersLocalDataSource> speakersLocalDataSourceProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<tagdata.TagsRemoteDataSource> tagsRemoteDataSourceProvider;

  private Provider<SearchEventsUseCase> searchEventsUseCaseProvider;

  private Provider<profile.DeleteAvatarUseCase> deleteAvatarUseCaseProvider;

  private Provider<connectivity.ConnectivityObserver> connectivityObserverProvider;

  private Provider<InboxThreadViewModel> inboxThreadViewModelProvider;

  private Provider<pelravan.UpdatePelraVanStatusUseCase> updatePelraVanStatusUseCaseProvider;

  private Provider<app.di3.SpeakerProfileFragmentSubcomponent.Factory> speakerProfileFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.WhiteListDialogFragmentSubcomponent.Factory> whiteListDialogFragmentSubcomponentFactoryProvider;

  private Provider<speakerdata.SpeakersRemoteDataSource> speakersRemoteDataSourceProvider;

  private Provider<resourcedata.ResourcesLocalDataSource> resourcesLocalDataSourceProvider;

  private Provider<tagdata.UserTagsLocalDataSource> userTagsLocalDataSourceProvider;

  private Provider<event.FetchStoredEventIdsUseCase> fetchStoredEventIdsUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.GetComponentsByTypeUseCase> getComponentsByTypeUseCaseProvider;

  private Provider<repository.DiscussionRepository> discussionRepositoryProvider;

  private Provider<partner.GetPartnersByCategoryUseCase> getPartnersByCategoryUseCaseProvider;

  private Provider<pelravan.SelectPelraVanAvailabilityUseCase> selectPelraVanAvailabilityUseCaseProvider;

  private Provider<app.di3.TicketDialogSubcomponent.Factory> ticketDialogSubcomponentFactoryProvider;

  private Provider<app.di3.PelraVanFragmentSubcomponent.Factory> pelraVanFragmentSubcomponentFactoryProvider;

  private Provider<mediadata.MediaLocalDataSource> mediaLocalDataSourceProvider;

  private Provider<resourcedata.ResourcesRemoteDataSource> resourcesRemoteDataSourceProvider;

  private Provider<repository.TagRepository> tagRepositoryProvider;

  private Provider<FetchRemoteEventInfoUseCase> fetchRemoteEventInfoUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.ObserveEventComponentsUseCase> observeEventComponentsUseCaseProvider;

  private Provider<discussion.GetDiscussionQuestionsUseCase> getDiscussionQuestionsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.partners.PartnersViewModel> partnersViewModelProvider;

  private Provider<pelravan.LoadPelraVanMeetingDetailsUseCase> loadPelraVanMeetingDetailsUseCaseProvider;

  private Provider<injection.SessionDescriptionFragmentSubcomponent.Factory> sessionDescriptionFragmentSubcomponentFactoryProvider;

  private Provider<app.di3.SpeakersFragmentSubcomponent.Factory> speakersFragmentSubcomponentFactoryProvider;

  private Provider<speakerdata.SpeakerSessionsDataSource> speakerSessionsDataSourceProvider;

  private Provider<repository.ResourceRepository> resourceRepositoryProvider;

  private Provider<inbox.SyncInboxUseCase> syncInboxUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.dashboard.DashboardViewModel> dashboardViewModelProvider;

  private Provider<com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel> myProfileViewModelProvider;

  private Provider<discussion.SendDiscussionQuestionUseCase> sendDiscussionQuestionUseCaseProvider;

  private Provider<app.usecase.partner.GetPartnerUseCase> getPartnerUseCaseProvider;
}

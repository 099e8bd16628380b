/*
 * Assembles the application's dependency graph from Dagger provider types. The constructor runs
 * five private init methods in a fixed order, and each one stores Provider objects in fields,
 * built by factory create calls that take providers assigned earlier. The fields are the only
 * shared state. A provider passed as an argument is whatever the field held at that moment, so a
 * field must be assigned before any line that passes it. Providers wrapped in DoubleCheck hand out
 * one instance per component; the rest are passed on as the factories return them.
 * viewModelProviderMap gathers the view model providers under their ViewModel class keys.
 */
package app.di2;

import account.GetAccountUseCase;
import inbox.ObserveUnreadInboxCountUseCase;
import pelravan.GetPelraVanComponentUseCase;
import pusher.PusherClient;
import event.CheckWhiteListUseCase;
import event.FetchEventsInRangeUseCase;
import event.JoinEventUseCase;
import event.FetchEventDetailsUseCase;
import event.GetEventDaysUseCase;
import event.SaveEventUseCase;
import event.ObserveEventListUseCase;
import event.FetchRemoteEventInfoUseCase;
import event.SearchEventsUseCase;
import event.GetEventWithComponentsUseCase;
import devicedata.DeviceLocalDataSource;
import discussion.LikeDiscussionQuestionUseCase;
import discussion.GetDiscussionUseCase;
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
import bralavo.ObserveBralaVoThreadsUseCase;
import resources.GetResourcesComponentUseCase;
import resources.GetResourceCategoriesUseCase;
import agenda.GetAgendaSessionUseCase;
import agenda.GetAgendaUseCase;
import analytics.AnalyticsTracker;
import network.ApiService;
import cache.EventCache;
import calendar.CalendarManager;
import checkin.CheckInUseCase;
import com.quaderel.app.ui.event.agenda.session.AgendaSessionViewModel;
import resources.ResourceProvider;
import dashboard.LoadDashboardUseCase;
import database.AppDatabase;
import bravano.GetBravanoUseCase;
import interactivemap.LoadMapPointsUseCase;
import invitations.AcceptInvitationUseCase;
import invitations.GetInvitationsUseCase;
import language.LanguageManager;
import network.ApiClient;
import password.ChangePasswordUseCase;
import privario.PrivaRioListUseCase;
import privario.PrivaRioUploadUseCase;
import profile.ProfileViewModel;
import push.PushManager;
import reminders.ReminderManager;
import socialmedia.GetSocialMediaNewsUseCase;
import storage.SessionStorage;
import user.ClearUserUseCase;
import user.GetLoggedUserUseCase;
import user.GetUserUseCase;
import user.LogoutUseCase;
import user.ObserveUserUseCase;
import user.SaveUserUseCase;
import user.UpdateUserUseCase;
import shared.SharedViewModel;
import shared.SharedViewModelFactory;
import app.agenda2.EventTicketDao;
import app.usecase.partner.SyncPartnersUseCase;
import app.usecase.partner.SyncPartnersUseCaseFactory;
import attachment.AttachmentCategoryDao;
import attachment.AttachmentGroupDao;
import attachment.AttachmentTypeDao;
import attachments.LoadAttachmentsUseCase;
import attachments.LoadAttachmentsUseCaseFactory;
import pelravan.SyncPelraVanUseCase;
import pelravan.SyncPelraVanUseCaseFactory;
import cache.DatabaseCacheSource;
import cache.DatabaseRepository;
import channel.ChannelDao;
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
import event.EventComponentDao;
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
import bralavo.usecase.CheckChannelSubscriptionUseCaseFactory;
import files.FileCategoryDao;
import files.FileComponentDao;
import files.FileDao;
import files.FileTagDao;
import meeting.MeetingDao;
import meeting.MeetingSessionDao;
import notebook.LoadNotesUseCase;
import notebook.LoadNotesUseCaseFactory;
import notebook.SyncNotesUseCase;
import notebook.SyncNotesUseCaseFactory;
import notes.NoteCategoryDao;
import notes.NoteDao;
import notification.NotificationDao;
import partner.PartnerCategoryDao;
import partner.PartnerGroupDao;
import preferences.AppPreferences;
import prefs.BusinessMatchingPreferences;
import prefs.FeedWallPreferences;
import prefs.MeetingPreferences;
import quiz.QuizAttemptDao;
import quiz.QuizResultDao;
import quizzes.LoadQuizzesUseCase;
import quizzes.LoadQuizzesUseCaseFactory;
import app.di3.AttachmentCategoryDaoFactory;
import app.di3.AttachmentGroupDaoFactory;
import app.di3.AttachmentRepositoryFactory;
import app.di3.AttachmentTypeDaoFactory;
import app.di3.PelraVanConfigProviderFactory;
import app.di3.PelraVanPreferencesFactory;
import app.di3.PelraVanRepositoryFactory;
import app.di3.ChannelRepositoryFactory;
import app.di3.ComponentFilesRepositoryFactory;
import app.di3.ConversationRepositoryFactory;
import app.di3.DeviceModuleRetrofitFactory;
import app.di3.EventComponentDaoFactory;
import app.di3.EventDetailsDaoFactory;
import app.di3.EventListDaoFactory;
import app.di3.EventPermissionDaoFactory;
import app.di3.EventThemeDaoFactory;
import app.di3.EventTicketDaoFactory;
import app.di3.EventTranslationDaoFactory;
import app.di3.ExecutionSchedulersFactory;
import app.di3.ExhibitorRepositoryFactory;
import app.di3.ExhibitorStorageFactory;
import app.di3.BralaVoDaoFactory;
import app.di3.BralaVoPreferencesFactory;
import app.di3.FileCategoryDaoFactory;
import app.di3.FileDaoFactory;
import app.di3.MeetingDaoFactory;
import app.di3.MeetingPreferencesFactory;
import app.di3.MeetingSessionDaoFactory;
import app.di3.NoteCategoryDaoFactory;
import app.di3.NoteDaoFactory;
import app.di3.NotificationDaoFactory;
import app.di3.PartnerCategoryDaoFactory;
import app.di3.PartnerGroupDaoFactory;
import app.di3.PartnerRepositoryFactory;
import app.di3.QuizAttemptDaoFactory;
import app.di3.QuizResultDaoFactory;
import app.di3.ResourceProviderFactory;
import app.di3.SessionAttendanceRepositoryFactory;
import app.di3.SurveyRepositoryFactory;
import repository.AttachmentRepository;
import repository.ChannelRepository;
import repository.CoreRepository;
import repository.EventDetailsRepository;
import repository.EventListRepository;
import repository.BralaVoRepository;
import repository.NoteRepository;
import repository.SessionAttendanceRepository;
import resources.ResourceProvider;
import session.attendance.LoadSessionAttendancesUseCase;
import session.attendance.LoadSessionAttendancesUseCaseFactory;
import survey.SurveyDao;
import surveys.LoadSurveysUseCase;
import surveys.LoadSurveysUseCaseFactory;
import user.UserDao;
import venue.VenueCategoryDao;
import venue.VenueDao;
import user.LogoutUseCase;
import account.LogoutUseCaseFactory;
import agenda.UpdateRemindersForAgendaSessionsUseCaseFactory;
import cache.PollCache;
import checkin.CheckInRepository2;
import checkin.CheckInRepository2Factory;
import com.quaderel.app.ui.qrreader.QrReaderViewModelFactory;
import com.quaderel.data.rest.RestClient;
import com.quaderel.domain.component.usecase.RefreshEventComponentsUseCase;
import com.quaderel.domain.component.usecase.RefreshEventComponentsUseCaseFactory;
import com.quaderel.domain.tag.usecase.ConsumeTagDeepLinkUseCase;
import com.quaderel.domain.tag.usecase.ConsumeTagDeepLinkUseCaseFactory;
import components.GetComponentsUseCase;
import components.GetComponentsUseCaseFactory;
import components.ObserveComponentsUseCase;
import components.ObserveComponentsUseCaseFactory;
import components.SelectMainComponentUseCaseFactory;
import errors.ValidationErrorMapperFactory;
import eventsync.SyncEventDataUseCase;
import eventsync.SyncEventDataUseCaseFactory;
import frienddata.FriendRequestDao;
import friendsync.UpdateMyFriendsFactory;
import repository.MediaRepository;
import media.MediaRepositoryFactory;
import messaging.PushMessageProcessor;
import messaging.PushMessageProcessorFactory;
import messaging.PushNotificationManager;
import modules.AgendaManagerFactory;
import modules.ComponentPreferencesFactory;
import modules.FriendRequestDaoFactory;
import modules.FriendsPreferencesFactory;
import modules.FriendsRepositoryFactory;
import modules.InboxRepositoryFactory;
import modules.MeetingApplicationApiFactory;
import app.di3.NotificationDaoFactory;
import modules.NotificationPreferencesFactory;
import modules.NotificationSourceFactory;
import modules.PollDaoFactory;
import modules.TagPreferencesFactory;
import modules.TicketRepositoryFactory;
import network.ApiClient;
import notification.NotificationDao;
import passwordchange.ChangePasswordUseCaseFactory;
import passwordreset.ResetPasswordUseCase;
import passwordreset.ResetPasswordUseCaseFactory;
import polldata.PollAnswerDao;
import polldata.PollDao;
import preferences.AgendaPreferences;
import preferences.ComponentPreferences;
import preferences.FriendsPreferences;
import preferences.NotificationPreferences;
import preferences.ReminderPreferences;
import preferences.TagPreferences;
import profile.GetProfileUseCase;
import profile.GetProfileUseCaseFactory;
import profile.ObserveProfileUseCase;
import profile.ObserveProfileUseCaseFactory;
import profile.SaveProfileUseCaseFactory;
import user.UpdateProfileUseCaseFactory;
import reminders.AgendaManagerFactory_;
import repository.SettingsRepository;
import resources.GetResourcesUseCase;
import resources.GetResourcesUseCaseFactory;
import sessions.AgendaRemindersUseCaseFactory;
import splash.SplashViewModel;
import splash.SplashViewModelFactory;
import survey.GetSurveysUseCase;
import survey.GetSurveysUseCaseFactory;
import sync.SyncSettingsUseCase;
import sync.SyncSettingsUseCaseFactory;
import sync.SyncTranslationsUseCase;
import sync.SyncTranslationsUseCaseFactory;
import sync.SyncUserDataUseCase;
import sync.SyncUserDataUseCaseFactory;
import ticketdata.TicketDao;
import tickets.GetTicketsUseCase;
import tickets.GetTicketsUseCaseFactory;
import tickets.ValidateTicketUseCase;
import tickets.ValidateTicketUseCaseFactory;
import validation.EmailValidatorFactory;
import validation.FirstNameValidatorFactory;
import validation.GdprValidatorFactory;
import validation.LastNameValidatorFactory;
import validation.NewPasswordValidatorFactory;
import validation.PasswordConfirmationValidatorFactory;
import validation.PasswordValidatorFactory;
import validation.TermsValidatorFactory;
import venue.VenueRepository2;
import venue.VenueRepository2Factory;
import wishlist.GetWishlistCountUseCase;
import wishlist.GetWishlistCountUseCaseFactory;
import agenda.GetAgendaSessionsUseCase;
import agenda.GetAgendaSessionsUseCaseFactory;
import agenda.GetMyScheduleUseCase;
import agenda.GetMyScheduleUseCaseFactory;
import agenda.GetSessionAccessUseCaseFactory;
import agenda.SearchSessionsInComponentUseCase;
import agenda.SearchSessionsUseCase;
import agenda.SyncMyScheduleUseCase;
import agenda.SyncMyScheduleUseCaseFactory;
import app.di3.ProvideCountriesDataSourceFactory;
import app.di3.ProvideCountriesRepositoryFactory;
import app.di3.ProvideFriendsLocalStoreFactory;
import app.usecase.partner.SearchPartnersUseCase;
import app.usecase.partner.SearchPartnersUseCaseFactory;
import appsettings.AgendaSettings;
import attendees.GetAttendeesPageUseCase;
import attendees.GetAttendeesPageUseCaseFactory;
import attendees.GetAttendeesUseCaseFactory;
import attendees.SearchAttendeesUseCase;
import attendees.SearchAttendeesUseCaseFactory;
import attendees.SyncAttendeesUseCaseFactory;
import audiovisual.SearchJalveTecUseCase;
import avatar.DeleteAvatarUseCaseFactory;
import avatar.UploadAvatarUseCase;
import avatar.UploadAvatarUseCaseFactory;
import blocking.BlockUserUseCaseFactory;
import blocking.UnblockUserUseCaseFactory;
import booking.BookSessionUseCase;
import booking.BookSessionUseCaseFactory;
import booking.CancelSessionBookingUseCase;
import booking.CancelSessionBookingUseCaseFactory;
import booking.SessionBookingUseCaseFactory;
import pelravan.GetPelraVanLocationsUseCase;
import pelravan.GetPelraVanLocationsUseCaseFactory;
import pelravan.GetPelraVanMeetingsUseCase;
import pelravan.GetPelraVanMeetingsUseCaseFactory;
import calendar.CalendarProvider;
import categories.GetCategoriesUseCase;
import categories.GetCategoriesUseCaseFactory;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModelFactory;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModelFactory;
import com.quaderel.app.ui.event.agenda.session.SessionViewModelFactory;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllViewModelFactory;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModelFactory;
import com.quaderel.domain.component.usecase.GetPelraVanComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.GetChatComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.GetProfileComponentsUseCaseFactory;
import com.quaderel.domain.component.usecase.GetBrileTiaComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.SaveComponentsUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCaseFactory;
import com.quaderel.domain.settings.editprofile.GetCountriesUseCase;
import com.quaderel.domain.settings.editprofile.GetCountriesUseCaseFactory;
import com.quaderel.domain.settings.editprofile.ProfileFieldsValidatorFactory;
import com.quaderel.domain.settings.editprofile.UserTagsMapperFactory;
import com.quaderel.domain.tag.usecase.GetTagGroupsUseCase;
import com.quaderel.domain.tag.usecase.GetTagGroupsUseCaseFactory;
import com.quaderel.domain.tag.usecase.GetTagsUseCase;
import com.quaderel.domain.tag.usecase.GetTagsUseCaseFactory;
import repository.CoreRepository;
import countries.CountriesDataSource;
import user.UserDao;
import discussion.DeleteDiscussionMessageUseCaseFactory;
import discussion.GetDiscussionMessagesUseCaseFactory;
import discussion.LikeDiscussionMessageUseCase;
import discussion.LikeDiscussionMessageUseCaseFactory;
import discussion.SendDiscussionMessageUseCaseFactory;
import documents.SearchDocumentsUseCase;
import documents.SearchDocumentsUseCaseFactory;
import events.CheckRemoteEventTemp;
import events.FetchUserEvents;
import bravano.SearchBravanoUseCase;
import bralavo.GetBralaVoPollUseCaseFactory;
import bralavo.GetBralaVoPostsUseCase;
import bralavo.GetBralaVoPostsUseCaseFactory;
import bralavo.GetBralaVoThreadUseCase;
import bralavo.GetBralaVoThreadUseCaseFactory;
import formatting.DateFormatterFactory;
import friends.DeleteFriendUseCase;
import friends.DeleteFriendUseCaseFactory;
import friends.GetFriendsUseCaseFactory;
import friends.ObserveFriendsUseCase;
import interactivemap.SearchInteractiveMapsUseCase;
import invitations.AcceptInvitationUseCase;
import invitations.AcceptInvitationUseCaseFactory;
import invitations.DeclineInvitationUseCase;
import invitations.DeclineInvitationUseCaseFactory;
import invitations.GetReceivedInvitationsUseCase;
import invitations.GetReceivedInvitationsUseCaseFactory;
import invitations.GetSentInvitationsUseCase;
import invitations.SendInvitationUseCaseFactory;
import livestream.GetSessionLivestreamUseCaseFactory;
import network.ApiService;
import network.AuthorizedApiService;
import news.SearchNewsUseCase;
import notes.GetUserNotesUseCaseFactory;
import notes.SearchNotesUseCase;
import push.SubscribePushChannelsUseCase;
import rating.GetRatingSettingsUseCaseFactory;
import rating.GetSessionRatingQuestionsUseCaseFactory;
import rating.GetSessionRatingUseCaseFactory;
import rating.RateSessionUseCaseFactory;
import rating.SendRatingAnswersUseCaseFactory;
import remote.RemoteRepository;
import repository.CategoriesRepository;
import repository.CountriesRepository;
import repository.BralaVoRepository;
import repository.PartnersRepository;
import schedule.GetScheduleDaysUseCase;
import schedule.GetScheduleDaysUseCaseFactory;
import schedule.GetScheduleTracksUseCase;
import schedule.GetScheduleTracksUseCaseFactory;
import session.attendance.GetSessionAttendanceUseCase;
import session.attendance.GetSessionAttendanceUseCaseFactory;
import sessions.GetAgendaFilterUseCase;
import sessions.GetAgendaFilterUseCaseFactory;
import sessions.GetSessionSpeakersUseCase;
import sessions.GetSessionSpeakersUseCaseFactory;
import sessions.GetSessionUseCase;
import sessions.GetSessionUseCaseFactory;
import social.FriendsLocalStore;
import speakers.GetSpeakerComponentsUseCase;
import speakers.GetSpeakerComponentsUseCaseFactory;
import surveys.GetSurveyAnswersUseCaseFactory;
import surveys.GetUserSurveysUseCaseFactory;
import surveys.SearchSurveysUseCase;
import surveys.SearchSurveysUseCaseFactory;
import surveys.SyncSurveysUseCaseFactory;
import user.GetMyProfileUseCaseFactory;
import user.GetUserProfileUseCaseFactory;
import user.UpdateProfileUseCaseFactory;
import validation.EmailValidatorFactory;
import validation.MessageValidatorFactory;
import validation.PhoneValidatorFactory;
import app.interactors.di.SearchVenuesUseCase;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragmentMembersInjector;
import subcomponents.ActivitySubcomponent;
import subcomponents.FragmentSubcomponent;
import com.quaderel.app.ui.event.bravano.BravanoFragmentMembersInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragmentMembersInjector;
import app.di3.AttachmentDaoFactory;
import app.di3.EventTicketStoreFactory;
import app.di3.QuizAnswerDaoFactory;
import app.di3.QuizDaoFactory;
import app.di3.QuizQuestionDaoFactory;
import app.di3.SessionAttendanceDaoFactory;
import modules.InboxDaoFactory;
import modules.InboxMessageDaoFactory;
import app.di3.ProvideSessionDaoFactory;
import speakers.GetSpeakerSessionsUseCaseFactory;
import speakers.GetSpeakersUseCaseFactory;

import android.app.Application;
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
import javax.inject.Provider;
import android.app.Application;
import com.quaderel.app.ui.event.agenda.session.rating.AgendaBrileTiaViewModel;
import com.quaderel.app.ui.event.availability.UnavailabilityViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.NetworkModule;
import app.di3.NotificationModule;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import java.util.Map;
import javax.inject.Provider;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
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
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.main.MainViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import injection.factory.UserTicketsViewModel;
import androidx.lifecycle.ViewModel;
import app.di.PusherViewModel;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.bravano.BravanoViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInUsersViewModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.gamification.timer.TimerViewModel;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFactory;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.availability.UnavailabilityViewModel;
import com.quaderel.app.ui.event.admin.AdminPanelViewModel;
import com.quaderel.app.ui.event.admin.AdminPanelFactory;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionViewModel;
import com.quaderel.app.ui.event.agenda.session.rating.AgendaBrileTiaViewModel;
import app.quiz.viewmodel.QuizViewModel;
import app.authorize.AuthorizeViewModel;
import reflect.capture.factory.TypeCaptureFactory;
import reflect.capture.factory.SortViewModel;
import android.app.Application;
import dagger.internal.DoubleCheck;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.NotificationModule;
import app.di3.NetworkModule;
import javax.inject.Provider;
import android.app.Application;
import app.usecase.partner.CheckPartnerUseCaseFactory;
import javax.inject.Provider;
import app.di3.ApiServiceFactory2;
import app.di3.ApiServiceFactory3;
import app.di3.ContextAndDependencyFactory;
import app.di3.CoreModule;
import app.di3.CoreRepositoryProviderFactory;
import app.di3.DataModule;
import app.di3.DatabaseCacheProviderFactory;
import app.di3.DatabaseEventProviderFactory;
import app.di3.DatabaseMultiDaoFactory;
import app.di3.DatabaseRepositoryProviderFactory;
import app.di3.DatabaseSyncProviderFactory;
import app.di3.DatabaseTicketProviderFactory;
import app.di3.DeviceModuleTokenFactory;
import app.di3.EventDaoFactory2;
import app.di3.EventDataSourceFactory;
import app.di3.EventListRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.EventRepositoryFactory;
import app.di3.EventRepositoryFactory2;
import app.di3.ExhibitorDaoFactory;
import app.di3.MainRepositoryFactory;
import app.di3.NetworkModule;
import app.di3.NetworkSyncFactory;
import app.di3.QuizResultRepositoryFactory;
import app.di3.RepositoryFactory;
import app.di3.SessionDaoFactory3;
import android.app.Application;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModelFactory;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModelFactory;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModelFactory;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModelFactory;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModelFactory;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModelFactory;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.NetworkModule;
import app.di3.NotificationRepositoryFactory;
import app.di3.PollRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.TicketDaoFactory;
import app.usecase.partner.CheckPartnerUseCaseFactory;
import android.app.Application;
import app.di3.CoreModule;
import app.di3.CoreRepositoryProviderFactory;
import app.di3.DataModule;
import app.di3.NotificationRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.NetworkModule;
import app.di3.UserRepositoryFactory2;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModelFactory;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModelFactory;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesViewModelFactory;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModelFactory;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModelFactory;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModelFactory;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModelFactory;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModelFactory;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModelFactory;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.search.SearchViewModelFactory;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModelFactory;
import dagger.internal.DoubleCheck;
import injection.factory.UserTicketsViewModel;
import injection.factory.InteractiveMapRepositoryFactory;
import javax.inject.Provider;
import android.app.Application;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel;
import javax.inject.Provider;
import javax.inject.Provider;
import javax.inject.Provider;
import javax.inject.Provider;
import android.app.Application;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.NetworkModule;
import app.di3.NotificationModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import event.SaveCurrentEventInfoUseCase;
import event.DeleteEventsUseCase;
import event.LeaveEventUseCase;
import event.GetCurrentEventUseCase;
import repository.UserRepository;
import repository.UserRepository;
import repository.PartnerRepository;
import repository.PartnerRepository;
import repository.UserRepository;

/**
 * Holds one Provider field per dependency and no other state. Fields are assigned only inside the
 * five init methods the constructor calls; viewModelProviderMap only reads them. Several fields
 * share a type under different names, such as partnerRepository and partnerRepositoryProvider, or
 * bralaVoRepository and bralaVoRepositoryProvider. The init methods decide which name each
 * consumer reads, so check both names before changing one. The constructor is private, so only
 * code inside this class can create an instance.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<SaveCurrentEventInfoUseCase> saveCurrentEventInfoUseCaseProvider;
  private Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider;
  private Provider<repository.CheckInRepository> checkInRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<DeleteEventsUseCase> deleteEventsUseCaseProvider;
  private Provider<LeaveEventUseCase> leaveEventUseCaseProvider;
  private Provider<repository.SessionRepository> sessionRepositoryProvider;
  /**
   * Receives the DoubleCheck provider for PartnerRepository in initProviders.
   * partnerRepositoryProvider on the next line is then set to this very object, so both names
   * reach one cached instance. initProviders reads this name for syncEventComponentsUseCase,
   * checkPartnerUseCase and syncPartnersUseCase.
   */
  private Provider<PartnerRepository> partnerRepository;
    /**
     * An alias assigned from partnerRepository rather than built on its own. initProviders2 reads
     * this name for checkPartnerUseCaseProvider. Replacing either field with a second DoubleCheck
     * would give the two groups of consumers separate PartnerRepository instances.
     */
    private Provider<PartnerRepository> partnerRepositoryProvider;



  private Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider;

  private Provider<GetBralaVoComponentUseCase> getBralaVoComponentUseCaseProvider;

  private Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private Provider<GetEventWithComponentsUseCase> getEventWithComponentsUseCaseProvider;

  private Provider<PusherClient> pusherClientProvider;

  private Provider<sessiondetails.GetSessionDetailsUseCase> getSessionDetailsUseCaseProvider;



  private Provider<devicedata.DeviceRemoteDataSource> deviceRemoteDataSourceProvider;

  private Provider<gamification.GetGamificationPointsUseCase> getGamificationPointsUseCaseProvider;

  private Provider<GetResourceCategoriesUseCase> getResourceCategoriesUseCaseProvider;

  private Provider<GetEventDaysUseCase> getEventDaysUseCaseProvider;



  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<bravano.GetBravanoUseCase> getBravanoUseCaseProvider;

  private Provider<GetDiscussionUseCase> getDiscussionUseCaseProvider;

  private Provider<realtime.RealtimeConnectionManager> realtimeConnectionManagerProvider;

  private Provider<LikeDiscussionQuestionUseCase> likeDiscussionQuestionUseCaseProvider;



  private Provider<bannerdata.BannerDataSource> bannerDataSourceProvider;

  private Provider<GetResourcesComponentUseCase> getResourcesComponentUseCaseProvider;

  private Provider<ObserveUnreadInboxCountUseCase> observeUnreadInboxCountUseCaseProvider;

  private Provider<agenda.GetAgendaComponentUseCase> getAgendaComponentUseCaseProvider;

  private Provider<discussion.ObserveDiscussionUseCase> observeDiscussionUseCaseProvider;

  private Provider<bravano.SearchBravanoUseCase> searchBravanoUseCaseProvider;

  private Provider<pelravan.GetPelraVanPersonUseCase> getPelraVanPersonUseCaseProvider;



  private Provider<repository.BannerRepository> bannerRepositoryProvider;

  private Provider<venues.GetVenuesUseCase> getVenuesUseCaseProvider;

  /**
   * Assigned in initProviders2 from ticketRepositoryProvider and schedulersFacadeProvider. The QR
   * reader view model there takes it, so its assignment has to stay above that view model.
   */
  private Provider<tickets.GetTicketsUseCase> getTicketsUseCaseProvider;

  private Provider<agenda.SyncAgendaUseCase> syncAgendaUseCaseProvider;



  private Provider<componentdata.ComponentLocalDataSource> componentLocalDataSourceProvider;

  private Provider<GetPelraVanComponentUseCase> getPelraVanComponentUseCaseProvider;

  private Provider<GetJalveTecCategoriesUseCase> getJalveTecCategoriesUseCaseProvider;

  private Provider<eventinfo.EventInfoFormatter> eventInfoFormatterProvider;

  private Provider<bravano.GetExhibitorUseCase> getExhibitorUseCaseProvider;

  private Provider<discussion.ReportDiscussionQuestionUseCase> reportDiscussionQuestionUseCaseProvider;



  private Provider<componentdata.ComponentRemoteDataSource> componentRemoteDataSourceProvider;

  private Provider<jalvetec.SyncJalveTecUseCase> syncJalveTecUseCaseProvider;

  private Provider<eventinfo.EventLocationFormatter> eventLocationFormatterProvider;

  private Provider<contactperson.GetExhibitorContactsUseCase> getExhibitorContactsUseCaseProvider;

  private Provider<discussion.UnlikeDiscussionQuestionUseCase> unlikeDiscussionQuestionUseCaseProvider;



  private Provider<componentdata.ComponentFilesDataSource> componentFilesDataSourceProvider;

  private Provider<user.ObserveLoggedInUserUseCase> observeLoggedInUserUseCaseProvider;

  private Provider<speakers.SyncSpeakersUseCase> syncSpeakersUseCaseProvider;

  /**
   * Filled in initProviders2 by account.LogoutUseCaseFactory from schedulersFacadeProvider,
   * quadeRelApiProvider, settingsRepositoryProvider and userAccountRepositoryProvider. There is no
   * DoubleCheck around it.
   */
  private Provider<account.LogoutUseCase> logoutUseCaseProvider;

  private Provider<bralavo.GetBralaVoChannelsUseCase> getBralaVoChannelsUseCaseProvider;



  private Provider<sessiondata.SessionTagsDataSource> sessionTagsDataSourceProvider;

  private Provider<components.ComponentsCache> componentsCacheProvider;

  private Provider<venues.SyncVenuesUseCase> syncVenuesUseCaseProvider;

  /**
   * Assigned in wireDependencies from observeSessionAttendancesUseCaseProvider,
   * getSessionAttendanceUseCaseProvider and getAgendaSettingsUseCaseProvider.
   * sessionBookingUseCaseProvider takes it as one of its inputs.
   */
  private Provider<agenda.GetAgendaSessionsUseCase> getAgendaSessionsUseCaseProvider;

  private Provider<ObserveBralaVoThreadsUseCase> observeBralaVoThreadsUseCaseProvider;

  private Provider<contactperson.SendContactRequestUseCase> sendContactRequestUseCaseProvider;



  private Provider<componentdata.ComponentMapper> componentMapperProvider;

  private Provider<agendafilter.AgendaFilterStore> agendaFilterStoreProvider;

  private Provider<bralavo.LoadBralaVoThreadsUseCase> loadBralaVoThreadsUseCaseProvider;

  private Provider<venues.GetVenueCategoriesUseCase> getVenueCategoriesUseCaseProvider;

  private Provider<maps.MapTileLoader> mapTileLoaderProvider;

  private Provider<bravano.SyncBravanoUseCase> syncBravanoUseCaseProvider;

  private Provider<agendafilter.AgendaSortStore> agendaSortStoreProvider;

  private Provider<LikeBralaVoThreadUseCase> likeBralaVoThreadUseCaseProvider;

  private Provider<maps.MapMarkerFactory> mapMarkerFactoryProvider;



  private Provider<userdata.UserLocalDataSource> userLocalDataSourceProvider;

  private Provider<pelravan.SyncPelraVanSessionsUseCase> syncPelraVanSessionsUseCaseProvider;

  private Provider<joinevent.GetEventAccessUseCase> getEventAccessUseCaseProvider;

  private Provider<contactperson.GetContactPersonUseCase> getContactPersonUseCaseProvider;

  private Provider<agendafilter.AgendaSearchStore> agendaSearchStoreProvider;

  private Provider<venues.GetVenuesByCategoryUseCase> getVenuesByCategoryUseCaseProvider;



  private Provider<userdata.UserProfileDataSource> userProfileDataSourceProvider;

  private Provider<worker.WorkScheduler> workSchedulerProvider;

  private Provider<mediadata.MediaRemoteDataSource> mediaRemoteDataSourceProvider;

  private Provider<calendar.CalendarEventCreator> calendarEventCreatorProvider;

  private Provider<bralavo.CreateBralaVoThreadUseCase> createBralaVoThreadUseCaseProvider;

  private Provider<checkin.GetCheckInUsersUseCase> getCheckInUsersUseCaseProvider;

  private Provider<userdata.UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<partner.SyncPartnersUseCase> syncPartnersUseCaseProvider;

  private Provider<treasurehunt.SyncTreasureHuntUseCase> syncTreasureHuntUseCaseProvider;

  /**
   * Set in initProviders2 from MediaRepositoryFactory with schedulersFacadeProvider and
   * quadeRelApiProvider. It is not wrapped in DoubleCheck, unlike most repository providers in
   * this class, so the component keeps no single MediaRepository instance for it.
   */
  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<bralavo.DeleteBralaVoThreadUseCase> deleteBralaVoThreadUseCaseProvider;

  private Provider<privario.GetPrivaRioComponentUseCase> getPrivaRioComponentUseCaseProvider;

  private Provider<checkin.SearchCheckInUsersUseCase> searchCheckInUsersUseCaseProvider;

  private Provider<userdata.UserTagsDataSource> userTagsDataSourceProvider;

  private Provider<resources.SyncResourcesUseCase> syncResourcesUseCaseProvider;

  private Provider<checkindata.CheckInDataSource> checkInDataSourceProvider;

  private Provider<search.GlobalSearchUseCase> globalSearchUseCaseProvider;

  private Provider<ReportBralaVoThreadUseCase> reportBralaVoThreadUseCaseProvider;

  private Provider<privario.GetPhotosUseCase> getPhotosUseCaseProvider;

  private Provider<userdata.UserAvatarDataSource> userAvatarDataSourceProvider;

  private Provider<checkin.ScanTicketUseCase> scanTicketUseCaseProvider;

  private Provider<agenda.AddSessionToMyScheduleUseCase> addSessionToMyScheduleUseCaseProvider;

  private Provider<HideBralaVoThreadUseCase> hideBralaVoThreadUseCaseProvider;

  private Provider<privario.UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private Provider<discussion.DeleteDiscussionQuestionUseCase> deleteDiscussionQuestionUseCaseProvider;

  private Provider<agenda.RemoveSessionFromMyScheduleUseCase> removeSessionFromMyScheduleUseCaseProvider;

  private Provider<imagepicker.ImagePicker> imagePickerProvider;


  private Provider<PreferencesRepository> preferencesRepositoryProvider;

  private Provider<settingsdata.SettingsDataSource> settingsDataSourceProvider;

  private Provider<worker.AppWorkerFactory> appWorkerFactoryProvider;

  private Provider<checkin.GetCheckInStatusUseCase> getCheckInStatusUseCaseProvider;

  private Provider<partner.SearchPartnersUseCase> searchPartnersUseCaseProvider;

  private Provider<bralavo.ObserveBralaVoChannelsUseCase> observeBralaVoChannelsUseCaseProvider;

  private Provider<sync.DataSyncManager> dataSyncManagerProvider;

  private Provider<upload.ImageUploader> imageUploaderProvider;


  private Provider<connectivity.ConnectivityChecker> connectivityCheckerProvider;

  private Provider<eventdata.EventDataSource> eventDataSourceProvider;

  private Provider<SaveEventUseCase> saveEventUseCaseProvider;

  private Provider<JoinEventUseCase> joinEventUseCaseProvider;

  private Provider<pelravan.ObservePelraVanMeetingsUseCase> observePelraVanMeetingsUseCaseProvider;

  private Provider<privario.LikePhotoUseCase> likePhotoUseCaseProvider;

  private Provider<CheckWhiteListUseCase> checkWhiteListUseCaseProvider;

  private Provider<eventdaysdata.EventDayDataSource> eventDayDataSourceProvider;

  private Provider<event.ClearCurrentEventUseCase> clearCurrentEventUseCaseProvider;

  /**
   * Assigned near the end of wireDependencies from schedulersProvider and
   * bralaVoRepositoryProvider. It can only be built there because initProviders has already set
   * that alias.
   */
  private Provider<GetBralaVoThreadUseCase> getBralaVoThreadUseCaseProvider;

  private Provider<privario.DeletePhotoUseCase> deletePhotoUseCaseProvider;


  private Provider<interceptor.ConnectivityInterceptor> connectivityInterceptorProvider;

  private Provider<push.PushTokenUseCase> pushTokenUseCaseProvider;

  private Provider<joinevent.JoinEventByCodeUseCase> joinEventByCodeUseCaseProvider;

  private Provider<bralavo.LoadBralaVoCommentsUseCase> loadBralaVoCommentsUseCaseProvider;


  private Provider<repository.SessionTokenRepository> sessionTokenRepositoryProvider;

  private Provider<user.CurrentUserIdSource> currentUserIdSourceProvider;

  private Provider<login.LoginFormValidator> loginFormValidatorProvider;

  private Provider<joinevent.CheckEventPasswordUseCase> checkEventPasswordUseCaseProvider;

  private Provider<CreateBralaVoCommentUseCase> createBralaVoCommentUseCaseProvider;

  private Provider<repository.AuthRepository> authRepositoryProvider;

  private Provider<registration.RegistrationFormValidator> registrationFormValidatorProvider;

  private Provider<contacts.ContactsReader> contactsReaderProvider;

  private Provider<bralavo.DeleteBralaVoCommentUseCase> deleteBralaVoCommentUseCaseProvider;

  /**
   * Assigned at the top of initProviders2, before consumeTagDeepLinkUseCaseProvider, which takes
   * it as its third argument.
   */
  private Provider<profile.GetProfileUseCase> getProfileUseCaseProvider;

  private Provider<registration.PasswordStrengthChecker> passwordStrengthCheckerProvider;

  private Provider<bralavo.LikeBralaVoCommentUseCase> likeBralaVoCommentUseCaseProvider;

  private Provider<apiclient.DownloadHelper> downloadHelperProvider;

  private Provider<frienddata.FriendsRemoteDataSource> friendsRemoteDataSourceProvider;

  private Provider<user.GetUserUseCase> getUserUseCaseProvider;

  private Provider<registration.ConsentTextFormatter> consentTextFormatterProvider;

  private Provider<ReportBralaVoCommentUseCase> reportBralaVoCommentUseCaseProvider;

  private Provider<push.HandlePushMessageUseCase> handlePushMessageUseCaseProvider;

  private Provider<frienddata.InvitationsDataSource> invitationsDataSourceProvider;

  private Provider<FetchEventDetailsUseCase> fetchEventDetailsUseCaseProvider;

  /**
   * Built in initProviders2 from schedulersFacadeProvider and quadeRelApiProvider.
   * ForgotPasswordViewModel receives it on the statement right after, so the two lines have to
   * stay in that order.
   */
  private Provider<account.ResetPasswordUseCase> resetPasswordUseCaseProvider;

  /**
   * Set in wireDependencies from friendsRepositoryProvider and schedulersProvider. It comes before
   * invitationsViewModelProvider, which takes it together with the decline use case.
   */
  private Provider<friends.AcceptInvitationUseCase> acceptInvitationUseCaseProvider;

  private Provider<ObserveBralaVoCommentsUseCase> observeBralaVoCommentsUseCaseProvider;

  private Provider<event.GetEventByIdUseCase> getEventByIdUseCaseProvider;

  private Provider<auth.RemindPasswordUseCase> remindPasswordUseCaseProvider;

  private Provider<friends.GetInvitationsUseCase> getInvitationsUseCaseProvider;

  private Provider<bralavo.GetBralaVoCommentUseCase> getBralaVoCommentUseCaseProvider;

  private Provider<socialfeed.GetSocialMediaChannelsUseCase> getSocialMediaChannelsUseCaseProvider;



  private Provider<headers.RequestHeadersFactory> requestHeadersFactoryProvider;

  private Provider<inboxdata.InboxLocalDataSource> inboxLocalDataSourceProvider;

  private Provider<event.ObserveEventDetailsUseCase> observeEventDetailsUseCaseProvider;

  private Provider<event.FetchEventsUseCase> fetchEventsUseCaseProvider;

  private Provider<bralavo.UnlikeBralaVoThreadUseCase> unlikeBralaVoThreadUseCaseProvider;

  private Provider<socialmedia.SocialMediaLinkOpener> socialMediaLinkOpenerProvider;



  private Provider<device.DeviceInfo> deviceInfoProvider;

  private Provider<inboxdata.InboxRemoteDataSource> inboxRemoteDataSourceProvider;

  private Provider<event.CheckEventAvailableUseCase> checkEventAvailableUseCaseProvider;

  private Provider<ObserveEventListUseCase> observeEventListUseCaseProvider;

  private Provider<local.CountryCodesReader> countryCodesReaderProvider;

  private Provider<calendar.CalendarPermissionChecker> calendarPermissionCheckerProvider;

  private Provider<bralavo.UnlikeBralaVoCommentUseCase> unlikeBralaVoCommentUseCaseProvider;



  private Provider<token.TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<com.quaderel.domain.component.usecase.GetEventComponentsUseCase> getEventComponentsUseCaseProvider;

  /**
   * Assigned twice. initProviders2 builds it from saveProfileUseCaseProvider and
   * syncUserDataUseCaseProvider, and wireDependencies later overwrites it from
   * userRepositoryProvider and deleteAvatarUseCaseProvider. Each consumer holds whichever provider
   * the field had when it was created.
   */
  private Provider<profile.UpdateProfileUseCase> updateProfileUseCaseProvider;

  private Provider<repository.CountryRepository> countryRepositoryProvider;

  private Provider<calendar.CalendarExporter> calendarExporterProvider;

  private Provider<bralavo.SubscribeBralaVoThreadUseCase> subscribeBralaVoThreadUseCaseProvider;

  private Provider<user.GetUserPointsUseCase> getUserPointsUseCaseProvider;

  private Provider<sessiondata.SessionLocalDataSource> sessionLocalDataSourceProvider;

  private Provider<user.UpdateUserUseCase> updateUserUseCaseProvider;

  private Provider<event.CheckEventJoinedUseCase> checkEventJoinedUseCaseProvider;

  private Provider<speakerdata.SpeakerSocialMediaDataSource> speakerSocialMediaDataSourceProvider;

  private Provider<treasurehunt.GetTreasureHuntUseCase> getTreasureHuntUseCaseProvider;

  private Provider<sessiondata.SessionFavoritesDataSource> sessionFavoritesDataSourceProvider;

  private Provider<sessions.GetSessionsUseCase> getSessionsUseCaseProvider;

  private Provider<speakerdata.SpeakerAttachmentsDataSource> speakerAttachmentsDataSourceProvider;

  private Provider<treasurehunt.ScanTreasureHuntCodeUseCase> scanTreasureHuntCodeUseCaseProvider;



  private Provider<apiclient.ApiClientFactory> apiClientFactoryProvider;

  private Provider<sessiondata.SessionRemoteDataSource> sessionRemoteDataSourceProvider;

  private Provider<forgotpassword.ForgotPasswordFormValidator> forgotPasswordFormValidatorProvider;

  private Provider<editprofile.EditProfileFormValidator> editProfileFormValidatorProvider;

  private Provider<editprofile.ProfileFieldsFactory> profileFieldsFactoryProvider;

  private Provider<inbox.MarkInboxThreadReadUseCase> markInboxThreadReadUseCaseProvider;

  private Provider<user.GetUserRankingUseCase> getUserRankingUseCaseProvider;


  private Provider<injection.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<repository.AppConfigRepository> appConfigRepositoryProvider;

  private Provider<notificationdata.NotificationsLocalDataSource> notificationsLocalDataSourceProvider;

  private Provider<com.quaderel.domain.tag.usecase.SyncTagsUseCase> syncTagsUseCaseProvider;

  private Provider<launch.SetAppLaunchedUseCase> setAppLaunchedUseCaseProvider;

  /**
   * Built in wireDependencies from remoteRepositoryProvider and schedulersProvider.
   * EditProfileViewModel takes it next to the delete-avatar use case that feeds the later
   * updateProfileUseCaseProvider.
   */
  private Provider<profile.UploadAvatarUseCase> uploadAvatarUseCaseProvider;

  private Provider<inbox.GetInboxThreadUseCase> getInboxThreadUseCaseProvider;


  private Provider<injection.AddThreadFragmentSubcomponent.Factory> addThreadFragmentSubcomponentFactoryProvider;

  private Provider<database.DatabaseCleaner> databaseCleanerProvider;

  private Provider<notificationdata.NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  private Provider<tagdata.TagsLocalDataSource> tagsLocalDataSourceProvider;

  private Provider<FetchEventsInRangeUseCase> fetchEventsInRangeUseCaseProvider;

  private Provider<inbox.LoadOlderInboxMessagesUseCase> loadOlderInboxMessagesUseCaseProvider;



  private Provider<speakerdata.SpeakersLocalDataSource> speakersLocalDataSourceProvider;

  private Provider<tagdata.TagsRemoteDataSource> tagsRemoteDataSourceProvider;

  private Provider<SearchEventsUseCase> searchEventsUseCaseProvider;

  private Provider<profile.DeleteAvatarUseCase> deleteAvatarUseCaseProvider;

  private Provider<connectivity.ConnectivityObserver> connectivityObserverProvider;



  private Provider<speakerdata.SpeakersRemoteDataSource> speakersRemoteDataSourceProvider;

  private Provider<resourcedata.ResourcesLocalDataSource> resourcesLocalDataSourceProvider;

  private Provider<tagdata.UserTagsLocalDataSource> userTagsLocalDataSourceProvider;

  private Provider<event.FetchStoredEventIdsUseCase> fetchStoredEventIdsUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.GetComponentsByTypeUseCase> getComponentsByTypeUseCaseProvider;

  private Provider<partner.GetPartnersByCategoryUseCase> getPartnersByCategoryUseCaseProvider;

  private Provider<pelravan.SelectPelraVanAvailabilityUseCase> selectPelraVanAvailabilityUseCaseProvider;



  private Provider<mediadata.MediaLocalDataSource> mediaLocalDataSourceProvider;

  private Provider<resourcedata.ResourcesRemoteDataSource> resourcesRemoteDataSourceProvider;

  private Provider<repository.TagRepository> tagRepositoryProvider;

  private Provider<FetchRemoteEventInfoUseCase> fetchRemoteEventInfoUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.ObserveEventComponentsUseCase> observeEventComponentsUseCaseProvider;

  private Provider<discussion.GetDiscussionQuestionsUseCase> getDiscussionQuestionsUseCaseProvider;



  private Provider<speakerdata.SpeakerSessionsDataSource> speakerSessionsDataSourceProvider;

  private Provider<inbox.SyncInboxUseCase> syncInboxUseCaseProvider;

  private Provider<discussion.SendDiscussionQuestionUseCase> sendDiscussionQuestionUseCaseProvider;
  private Provider<SessionStorage> sessionStorageProvider;
  private Provider<ProfileViewModel> profileViewModelProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<ObserveUserUseCase> observeUserUseCaseProvider;
  private Provider<GetAgendaUseCase> getAgendaUseCaseProvider;
  private Provider<ReminderManager> reminderManagerProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<PushManager> pushManagerProvider;
  private Provider<CalendarManager> calendarManagerProvider;
  private Provider<AgendaSessionViewModel> agendaSessionViewModelProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<LanguageManager> languageManagerProvider;
  private Provider<AppDatabase> appDatabaseProvider;
  private Provider<GetLoggedUserUseCase> getLoggedUserUseCaseProvider;
  /**
   * Assigned in initProviders2 from quadeRelApiProvider and schedulersFacadeProvider.
   * ChangePasswordViewModel takes it as its last argument on the following statement.
   */
  private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
  private Provider<SaveUserUseCase> saveUserUseCaseProvider;
  private Provider<GetAgendaSessionUseCase> getAgendaSessionUseCaseProvider;
  private Provider<EventCache> eventCacheProvider;
  private Provider<CheckInUseCase> checkInUseCaseProvider;
  private Provider<ResourceProvider> resourceProviderProvider;
  private Provider<PrivaRioUploadUseCase> privaRioUploadUseCaseProvider;
  private Provider<ClearUserUseCase> clearUserUseCaseProvider;
  private Provider<GetSocialMediaNewsUseCase> getSocialMediaNewsUseCaseProvider;
  private Provider<LoadDashboardUseCase> loadDashboardUseCaseProvider;
  private Provider<PrivaRioListUseCase> privaRioListUseCaseProvider;
  private Provider<LoadMapPointsUseCase> loadMapPointsUseCaseProvider;


  // Provider for every ViewModel class, handed to the ViewModel factory.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
    // Builds a new map on every call. Field providers are reused, but
    // SharedViewModelFactory.create() and AdminPanelFactory.create() run again each time, as do
    // the two getInstance calls. The 68 given to newMapBuilder matches the 68 put calls, so raise
    // it when adding an entry. Each value is cast to the raw Provider type so that a provider of a
    // concrete view model fits Provider<ViewModel>; the compiler then no longer checks that a key
    // matches its value. Some keys are served by fields with other names: UnavailabilityViewModel
    // by availabilityProvider, CheckInUsersViewModel by adminCheckInEventViewModelProvider,
    // EventTagPickerViewModel by tagViewModelProvider.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(68).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(PusherViewModel.class, ((Provider) pusherViewModelProvider)).put(SharedViewModel.class, ((Provider) SharedViewModelFactory.create())).put(QrReaderViewModel.class, ((Provider) qrReaderViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(GdprViewModel.class, ((Provider) gdprViewModelProvider)).put(AuthorizeViewModel.class, ((Provider) dashboardExtraViewModelProvider)).put(ForgotPasswordViewModel.class, ((Provider) forgotPasswordViewModelProvider)).put(DashboardViewModel.class, ((Provider) dashboardViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ChangeEmailViewModel.class, ((Provider) changeEmailViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(JoinEventViewModel.class, ((Provider) joinEventViewModelProvider)).put(MyFriendsViewModel.class, ((Provider) myFriendsViewModelProvider)).put(InvitationsViewModel.class, ((Provider) invitationsViewModelProvider)).put(EditProfileViewModel.class, ((Provider) editProfileViewModelProvider)).put(MyProfileViewModel.class, ((Provider) myProfileViewModelProvider)).put(UserProfileViewModel.class, ((Provider) userProfileViewModelProvider)).put(UserTicketsViewModel.class, ((Provider) userTicketsViewModelProvider)).put(InboxViewModel.class, ((Provider) inboxViewModelProvider)).put(EventInfoViewModel.class, ((Provider) eventInfoViewModelProvider)).put(GeneralScheduleViewModel.class, ((Provider) generalScheduleViewModelProvider)).put(MyScheduleViewModel.class, ((Provider) myScheduleViewModelProvider)).put(SpeakersViewModel.class, ((Provider) speakersViewModelProvider)).put(SeeAllEventsViewModel.class, ((Provider) seeAllViewModelProvider)).put(SpeakerProfileViewModel.class, ((Provider) speakerProfileViewModelProvider)).put(SessionViewModel.class, ((Provider) sessionViewModelProvider)).put(AgendaBrileTiaViewModel.class, ((Provider) brileTiaViewModelProvider)).put(AlreNorViewModel.class, ((Provider) alreNorViewModelProvider)).put(AttendeesViewModel.class, ((Provider) attendeesViewModelProvider)).put(BralaVoViewModel.class, ((Provider) bralaVoViewModel)).put(BralaVoThreadViewModel.class, ((Provider) bralaVoThreadViewModelProvider)).put(InboxThreadViewModel.class, ((Provider) inboxThreadViewModelProvider)).put(PartnersViewModel.class, ((Provider) partnersViewModelProvider)).put(PartnerDetailsViewModel.class, ((Provider) partnerDetailsProvider)).put(QuizViewModel.class, ((Provider) quizViewModelProvider)).put(QuizQuestionViewModel.class, ((Provider) quizQuestionViewModel)).put(ResourcesViewModel.class, ((Provider) resourcesViewModel)).put(BravanoViewModel.class, ((Provider) bravanoListViewModel)).put(ExhibitorDetailsViewModel.class, ((Provider) exhibitorDetailsViewModel)).put(AddThreadViewModel.class, ((Provider) addThreadViewModel)).put(VenuesCategoriesViewModel.class, ((Provider) venueListViewModel)).put(VenuesMapViewModel.class, ((Provider) venuesMapViewModelProvider)).put(PrivaRioViewModel.class, ((Provider) privaRioViewModel)).put(PhotoViewModel.class, ((Provider) photoViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModel)).put(JalveTecViewModel.class, ((Provider) jalveTecViewModel)).put(JalveTecCategoryViewModel.class, ((Provider) audioVisualCategoryViewModel)).put(SocialMediaViewModel.class, ((Provider) socialMediaViewModel)).put(TreasureHuntViewModel.class, ((Provider) treasureHuntViewModel)).put(GamificationViewModel.class, ((Provider) gamificationViewModelProvider)).put(TimerViewModel.class, ((Provider) GamificationTimerFactory.getInstance())).put(PelraVanViewModel.class, ((Provider) pelraVanProvider2)).put(UnavailabilityViewModel.class, ((Provider) availabilityProvider)).put(PelraVanSemiMeetingViewModel.class, ((Provider) pelraVanSemiMeetingViewModelProvider)).put(PelraVanMeetingViewModel.class, ((Provider) pelraVanMeetingViewModelProvider)).put(PelraVanPersonViewModel.class, ((Provider) pelraVanPersonViewModelProvider)).put(InteractiveMapViewModel.class, ((Provider) interactiveMapViewModelProvider)).put(AdminPanelViewModel.class, ((Provider) AdminPanelFactory.create())).put(CheckInUsersViewModel.class, ((Provider) adminCheckInEventViewModelProvider)).put(AgendaCheckInViewModel.class, ((Provider) adminCheckInAgendaViewModelProvider)).put(BannerViewModel.class, ((Provider) bannerViewModelProvider)).put(SortViewModel.class, ((Provider) TypeCaptureFactory.getInstance())).put(EventTagPickerViewModel.class, ((Provider) tagViewModelProvider)).put(WhiteListViewModel.class, ((Provider) whitelistViewModelProvider)).build();
  }
  /**
   * Assigned in initProviders from EventTicketDaoFactory with dataModuleParam and roomDatabase.
   * conversationRepository takes it on the very next statement, so the DAO line must stay above
   * the repository line.
   */
  private Provider<EventTicketDao> eventTicketDao;
  private Provider<LoadAttachmentsUseCase> loadAttachmentsUseCase;
  private Provider<ExhibitorStorage> exhibitorStorage;
  private Provider<LoadNotesUseCase> loadNotesUseCase;
  private Provider<FileDao> fileDao;
  private Provider<FileCategoryDao> fileCategoryDao;
  /**
   * Holds a BusinessMatchingPreferences provider under a PelraVan name. initProviders builds it
   * from appPreferences with PelraVanPreferencesFactory, alongside meetingPreferences. Both must
   * exist before pelraVanConfigProvider is created.
   */
  private Provider<BusinessMatchingPreferences> pelraVanPreferences;
  private Provider<FileComponentDao> fileComponentDao;
  private Provider<MeetingPreferences> meetingPreferences;
  /**
   * Built from contextProvider, pelraVanPreferences, meetingPreferences and
   * settingsRepositoryProvider, and memoized. It is the last of the three-line preference group in
   * initProviders, because it reads the two preference fields assigned just before it.
   */
  private Provider<BusinessMatchingConfigProvider> pelraVanConfigProvider;
  private Provider<FileTagDao> fileTagDao;
  private Provider<SyncPelraVanUseCase> syncPelraVanUseCase;
  private Provider<SyncPartnersUseCase> syncPartnersUseCase;
  private Provider<QuizResultDao> quizResultDao;
  private Provider<SyncNotesUseCase> syncNotesUseCase;
  private Provider<QuizAttemptDao> quizAttemptDao;
  private Provider<AppPreferences> appPreferences;
  /**
   * Assigned as a side effect inside the argument of the coreResources line. The
   * ResourceProviderFactory provider is stored here first and the same object is then passed to
   * CoreRepositoryProviderFactory.
   */
  private Provider<ResourceProvider> resourceProvider;
  private Provider<SurveyDao> surveyDao;
  private Provider<CoreResources> coreResources;
  /**
   * Despite its name, holds a DatabaseRepository provider. initProviders passes it to the
   * multi-DAO localStorage line and to pelraVanRepository, and both read the field as it stands
   * when those lines run.
   */
  private Provider<DatabaseRepository> serializer;
  private Provider<BralaVoDao> bralaVoDao;
  /**
   * Holds a DatabaseCacheSource provider. initProviders passes it to localStorage,
   * eventRepository, exhibitorRepository and eventDetailsRepository, so those four receive the
   * same provider object.
   */
  private Provider<DatabaseCacheSource> threadDataSource;
  private Provider<ChannelDao> channelDao;
  private Provider<ChannelRepository> channelRepository;
  /**
   * Named schedulers but typed as a CoreRepository provider. It is built first in initProviders by
   * RepositoryFactory and fed into the retrofit construction, which is why its assignment heads
   * that method.
   */
  private Provider<CoreRepository> schedulers;
  private Provider<FeedWallPreferences> bralaVoPreferences;
  private Provider<BralaVoRepository> bralaVoRepository;
  private Provider<PartnerCategoryDao> partnerCategoryDao;
  private Provider<PartnerGroupDao> partnerGroupDao;
  private Provider<NoteDao> noteDao;
  /**
   * Filled inline inside the apiErrorInterceptor statement of initProviders. It is a DoubleCheck
   * around ContextAndDependencyFactory built from coreModuleParam and contextProvider.
   */
  private Provider<ConnectivityChecker> connectivityChecker;
  private Provider<NoteCategoryDao> noteCategoryDao;
  private Provider<NoteRepository> noteRepository;
  private Provider<AttachmentCategoryDao> attachmentCategoryDao;
  private Provider<AttachmentGroupDao> attachmentGroupDao;
  private Provider<AttachmentTypeDao> attachmentTypeDao;
  private Provider<AttachmentRepository> attachmentRepository;
  private Provider<VenueDao> venueDao;
  /**
   * The scheduler set that initProviders gives to syncEventComponentsUseCase, every load and check
   * use case, syncPelraVanUseCase, loadEventComponentsUseCase and the two sync use cases at the
   * end of that method. It must be assigned before the first of them.
   */
  private Provider<ExecutionSchedulers> executionSchedulers;
  private Provider<VenueCategoryDao> venueCategoryDao;
  private Provider<EventDetailsDao> eventDetailsDao;
  private Provider<MeetingDao> meetingDao;
  private Provider<UserDao> userDao;
  private Provider<MeetingSessionDao> meetingSessionDao;
  private Provider<EventComponentDao> eventComponentDao;
  private Provider<EventTranslationDao> eventTranslationDao;
  /**
   * Combines the fourteen repositories built in initProviders with executionSchedulers. It is not
   * memoized and is passed to loadEventComponentsUseCase as that factory's second argument.
   */
  private Provider<SyncEventComponentsUseCase> syncEventComponentsUseCase;
  private Provider<EventThemeDao> eventThemeDao;
  /**
   * Built by MainRepositoryFactory from twelve inputs, including eventDetailsDao,
   * eventTranslationDao, eventThemeDao and eventListDao. eventRepository also receives these four
   * DAO providers, so both repositories share those DAO instances.
   */
  private Provider<EventDetailsRepository> eventDetailsRepository;
  private Provider<EventPermissionDao> eventPermissionDao;
  private Provider<LoadEventDetailsUseCase> loadEventDetailsUseCase;
  private Provider<EventExhibitorDao> eventExhibitorDao;
  private Provider<LoadEventListUseCase> loadEventListUseCase;
  private Provider<EventListDao> eventListDao;
  private Provider<LoadSessionAttendancesUseCase> loadSessionAttendancesUseCase;
  private Provider<NotificationDao> notificationDao;
  private Provider<LoadConversationsUseCase> loadConversationsUseCase;
  private Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCase;
  private Provider<EventListRepository> eventListRepository;
  private Provider<LoadBravanoUseCase> loadBravanoUseCase;
  private Provider<LoadComponentFilesUseCase> loadComponentFilesUseCase;
  private Provider<LoadQuizzesUseCase> loadQuizzesUseCase;
  private Provider<SessionAttendanceRepository> sessionAttendanceRepository;
  private Provider<LoadSurveysUseCase> loadSurveysUseCase;

  // Wires the network stack, the database-backed repositories and the component loading use cases.
  private void initProviders(
      CoreModule coreModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam,
      NotificationModule eventModuleParam, Application applicationParam) {
    // CoreModule's RepositoryFactory turns appPreferences into the memoized provider kept in
    // schedulers. It comes first in this method because the retrofit chain two statements down
    // passes schedulers. A field passed before it is assigned is handed over as null.
    this.schedulers = DoubleCheck.provider(RepositoryFactory.create(coreModuleParam, appPreferences));
    // The inner assignment runs before the outer create call. connectivityChecker is therefore
    // stored as a side effect, and that same memoized checker becomes the second argument of
    // DeviceModuleTokenFactory. The result goes to apiErrorInterceptor, which the retrofit line
    // right after reads, so the two statements must keep this order.
    this.apiErrorInterceptor = DoubleCheck.provider(DeviceModuleTokenFactory.create(networkModuleParam, this.connectivityChecker = DoubleCheck.provider(ContextAndDependencyFactory.create(coreModuleParam, contextProvider))));
    // Three nested assignments run from the inside out. retrofit is built first from schedulers
    // and the HTTP pieces. ApiServiceFactory3 then turns it into retrofitClient, and
    // ApiServiceFactory2 turns that into apiService. Each layer is its own DoubleCheck, so readers
    // of the apiService field share one service object created on the first get().
    this.apiService = DoubleCheck.provider(ApiServiceFactory2.create(networkModuleParam, this.retrofitClient = DoubleCheck.provider(ApiServiceFactory3.create(networkModuleParam, this.retrofit = DoubleCheck.provider(DeviceModuleRetrofitFactory.create(networkModuleParam, schedulers, okHttpClientBuilder, gson, httpLoggingInterceptor, headerInterceptor, apiErrorInterceptor, stethoInterceptor))))));
    // localStorage is the memoized multi-DAO provider, built from roomDatabase, serializer,
    // ticketIdDao, threadDataSource, dataStoreProvider and apiService, so it needs apiService from
    // the line above. In this method, bralaVoRepository, syncPartnersUseCase and syncNotesUseCase
    // read it. initFeatureProvidersA reads it again for the gallery store, the interactive map
    // store and the unavailability slots.
    this.localStorage = DoubleCheck.provider(DatabaseMultiDaoFactory.create(dataModuleParam, roomDatabase, serializer, ticketIdDao, threadDataSource, dataStoreProvider, apiService));
    // Depends only on coreModuleParam. It is created before the DAOs so that it is in place long
    // before the first use case in this method reads it.
    this.executionSchedulers = DoubleCheck.provider(ExecutionSchedulersFactory.create(coreModuleParam));
    // From here to notificationDao, each DAO is built from dataModuleParam and roomDatabase alone
    // and memoized, so each is created once per component on first use. The nine do not depend on
    // one another and can be reordered among themselves. All nine must stay above eventRepository,
    // which takes every one of them.
    this.eventDetailsDao = DoubleCheck.provider(EventDetailsDaoFactory.create(dataModuleParam, roomDatabase));
    // Comes from SessionDaoFactory3 even though the field is typed UserDao; trace it by the
    // factory, not the name. wireDependencies builds a separate userDaoProvider with
    // UserRepositoryFactory2, and that is a distinct provider with its own cache.
    this.userDao = DoubleCheck.provider(SessionDaoFactory3.create(dataModuleParam, roomDatabase));
    this.eventComponentDao = DoubleCheck.provider(EventComponentDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventTranslationDao = DoubleCheck.provider(EventTranslationDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventThemeDao = DoubleCheck.provider(EventThemeDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventPermissionDao = DoubleCheck.provider(EventPermissionDaoFactory.create(dataModuleParam, roomDatabase));
    // Created by ExhibitorDaoFactory. Apart from eventRepository, nothing else in this method
    // reads it.
    this.eventExhibitorDao = DoubleCheck.provider(ExhibitorDaoFactory.create(dataModuleParam, roomDatabase));
    this.eventListDao = DoubleCheck.provider(EventListDaoFactory.create(dataModuleParam, roomDatabase));
    // Read later in this method by eventRepository, surveyRepository, channelRepository,
    // bralaVoRepository and pelraVanRepository. initProviders2 builds a separate memoized
    // notificationDaoProvider from roomDbProvider, so consumers reading that other name go through
    // a different cache.
    this.notificationDao = DoubleCheck.provider(NotificationDaoFactory.create(dataModuleParam, roomDatabase));
    // Takes seventeen arguments: the context, threadDataSource, eventDao,
    // settingsRepositoryProvider, dataStoreProvider, all nine DAOs above, apiService and
    // roomDatabase. It is one of the fourteen repositories later handed to
    // syncEventComponentsUseCase.
    this.eventRepository = DoubleCheck.provider(EventRepositoryFactory2.create(dataModuleParam, contextProvider, threadDataSource, eventDao, settingsRepositoryProvider, dataStoreProvider, eventDetailsDao, userDao, eventComponentDao, eventTranslationDao, eventThemeDao, eventPermissionDao, eventExhibitorDao, eventListDao, notificationDao, apiService, roomDatabase));
    // Needs only eventListDao, apiService and roomDatabase. Besides the sync use case, it feeds
    // loadEventListUseCase, whose factory takes the repository before executionSchedulers.
    this.eventListRepository = DoubleCheck.provider(EventListRepositoryFactory.create(dataModuleParam, eventListDao, apiService, roomDatabase));
    // Combines apiService, roomDatabase, sessionAttendanceDao and sessionDao.
    // loadSessionAttendancesUseCase and the sync use case both read it.
    this.sessionAttendanceRepository = DoubleCheck.provider(SessionAttendanceRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, sessionAttendanceDao, sessionDao));
    // Created just before conversationRepository, which takes it together with eventTicketStore,
    // roomDatabase and apiService.
    this.eventTicketDao = DoubleCheck.provider(EventTicketDaoFactory.create(dataModuleParam, roomDatabase));
    // conversationRepository serves both loadConversationsUseCase and
    // loadConversationMessagesUseCase, so both conversation use cases go through one cached
    // repository.
    this.conversationRepository = DoubleCheck.provider(ConversationRepositoryFactory.create(dataModuleParam, roomDatabase, eventTicketStore, eventTicketDao, apiService));
    // The storage is created first because exhibitorRepository on the next line takes it, next to
    // roomDatabase, apiService and threadDataSource.
    this.exhibitorStorage = DoubleCheck.provider(ExhibitorStorageFactory.create(dataModuleParam, roomDatabase));
    // exhibitorRepository is read by the sync use case and by loadBravanoUseCase. It is separate
    // from the bravanoRepository that the exhibitor stores in initFeatureProvidersA use.
    this.exhibitorRepository = DoubleCheck.provider(ExhibitorRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, exhibitorStorage, threadDataSource));
    // fileDao and fileCategoryDao are the first two of the four file DAOs that
    // componentFilesRepository needs a few statements down.
    this.fileDao = DoubleCheck.provider(FileDaoFactory.create(dataModuleParam, roomDatabase));
    this.fileCategoryDao = DoubleCheck.provider(FileCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    // fileComponentDao is produced by DatabaseTicketProviderFactory, and fileTagDao on the next
    // line by DatabaseEventProviderFactory. The factory names do not match the DAO types, so go by
    // the assignment when tracing them.
    this.fileComponentDao = DoubleCheck.provider(DatabaseTicketProviderFactory.create(dataModuleParam, roomDatabase));
    this.fileTagDao = DoubleCheck.provider(DatabaseEventProviderFactory.create(dataModuleParam, roomDatabase));
    // Takes the four file DAOs above plus attachmentDao, roomDatabase and apiService.
    // loadComponentFilesUseCase and the sync use case read it.
    this.componentFilesRepository = DoubleCheck.provider(ComponentFilesRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, fileDao, fileCategoryDao, fileComponentDao, attachmentDao, fileTagDao));
    // The two quiz DAOs built here, together with quizDao, quizQuestionDao and quizAnswerDao, make
    // up quizResultRepository's five DAO inputs.
    this.quizResultDao = DoubleCheck.provider(QuizResultDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizAttemptDao = DoubleCheck.provider(QuizAttemptDaoFactory.create(dataModuleParam, roomDatabase));
    // quizResultRepository backs loadQuizzesUseCase, whose factory takes executionSchedulers first
    // and this repository second.
    this.quizResultRepository = DoubleCheck.provider(QuizResultRepositoryFactory.create(dataModuleParam, roomDatabase, quizDao, quizQuestionDao, quizAnswerDao, quizResultDao, quizAttemptDao, apiService));
    // surveyDao comes from DatabaseCacheProviderFactory, not a survey-named factory.
    // surveyRepository on the next line takes it together with notificationDao.
    this.surveyDao = DoubleCheck.provider(DatabaseCacheProviderFactory.create(dataModuleParam, roomDatabase));
    this.surveyRepository = DoubleCheck.provider(SurveyRepositoryFactory.create(dataModuleParam, roomDatabase, surveyDao, notificationDao, apiService));
    // bralaVoDao must precede bralaVoRepository, which takes it together with notificationDao,
    // channelRepository, localStorage, apiService and bralaVoPreferences.
    this.bralaVoDao = DoubleCheck.provider(BralaVoDaoFactory.create(dataModuleParam, roomDatabase));
    // channelDao comes from DatabaseSyncProviderFactory, and channelRepository must precede
    // bralaVoRepository, which takes it.
    this.channelDao = DoubleCheck.provider(DatabaseSyncProviderFactory.create(dataModuleParam, roomDatabase));
    // Unlike most repositories here, channelRepository takes no roomDatabase. It combines
    // notificationDao, channelDao, apiService and settingsRepositoryProvider.
    this.channelRepository = DoubleCheck.provider(ChannelRepositoryFactory.create(dataModuleParam, notificationDao, channelDao, apiService, settingsRepositoryProvider));
    // bralaVoPreferences is built from appPreferences before bralaVoRepository uses it on the
    // next line.
    this.bralaVoPreferences = DoubleCheck.provider(BralaVoPreferencesFactory.create(coreModuleParam, appPreferences));
    // bralaVoRepository is built by DatabaseRepositoryProviderFactory. It also takes
    // localStorage, so it depends on the multi-DAO line near the top.
    this.bralaVoRepository = DoubleCheck.provider(DatabaseRepositoryProviderFactory.create(dataModuleParam, roomDatabase, bralaVoDao, notificationDao, channelRepository, localStorage, apiService, bralaVoPreferences));
    // The two partner DAOs are built right before PartnerRepositoryFactory, which also takes
    // partnerDao, roomDatabase and apiService.
    this.partnerCategoryDao = DoubleCheck.provider(PartnerCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    this.partnerGroupDao = DoubleCheck.provider(PartnerGroupDaoFactory.create(dataModuleParam, roomDatabase));
    // partnerRepository is memoized, and the alias on the next line copies the reference, so
    // PartnerRepository keeps a single cache.
    this.partnerRepository = DoubleCheck.provider(PartnerRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, partnerDao, partnerCategoryDao, partnerGroupDao));
    // Copying the reference instead of creating a second DoubleCheck keeps one cache for both
    // names. Code reading partnerRepository in this method and code reading
    // partnerRepositoryProvider in initProviders2 get the same repository instance.
    this.partnerRepositoryProvider = partnerRepository;
    // The two note DAOs must precede noteRepository, which takes both.
    this.noteDao = DoubleCheck.provider(NoteDaoFactory.create(dataModuleParam, roomDatabase));
    this.noteCategoryDao = DoubleCheck.provider(NoteCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    // noteRepository is created by EventRepositoryFactory, not a note-named factory. It takes
    // apiService, roomDatabase and the two note DAOs, and is read by the sync use case,
    // loadNotesUseCase and syncNotesUseCase.
    this.noteRepository = DoubleCheck.provider(EventRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, noteDao, noteCategoryDao));
    // The three attachment DAOs here plus attachmentDao form the four DAO inputs of
    // attachmentRepository.
    this.attachmentCategoryDao = DoubleCheck.provider(AttachmentCategoryDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentGroupDao = DoubleCheck.provider(AttachmentGroupDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentTypeDao = DoubleCheck.provider(AttachmentTypeDaoFactory.create(dataModuleParam, roomDatabase));
    // attachmentRepository puts apiService before roomDatabase, unlike most repository factories
    // in this method. loadAttachmentsUseCase and the sync use case read it.
    this.attachmentRepository = DoubleCheck.provider(AttachmentRepositoryFactory.create(dataModuleParam, apiService, roomDatabase, attachmentDao, attachmentCategoryDao, attachmentGroupDao, attachmentTypeDao));
    // venueDao is built by EventDataSourceFactory, venueCategoryDao by EventDaoFactory2, and
    // venueRepository by NetworkSyncFactory. None of these factories is named after the venue
    // types, so follow the field names on the left.
    this.venueDao = DoubleCheck.provider(EventDataSourceFactory.create(dataModuleParam, roomDatabase));
    this.venueCategoryDao = DoubleCheck.provider(EventDaoFactory2.create(dataModuleParam, roomDatabase));
    // venueRepository is the thirteenth repository handed to syncEventComponentsUseCase. It is
    // also read by the VenueRepository2 wrapper built in initProviders2 under
    // venueRepositoryProvider only if that field points to it, so check the name before assuming
    // they are shared.
    this.venueRepository = DoubleCheck.provider(NetworkSyncFactory.create(dataModuleParam, apiService, roomDatabase, venueDao, venueCategoryDao));
    // meetingDao and meetingSessionDao must be assigned before pelraVanRepository, which takes
    // both next to notificationDao and the three shared providers.
    this.meetingDao = DoubleCheck.provider(MeetingDaoFactory.create(dataModuleParam, roomDatabase));
    this.meetingSessionDao = DoubleCheck.provider(MeetingSessionDaoFactory.create(dataModuleParam, roomDatabase));
    // pelraVanRepository also takes serializer, dataStoreProvider and
    // settingsRepositoryProvider, which are fields set outside this method.
    this.pelraVanRepository = DoubleCheck.provider(PelraVanRepositoryFactory.create(dataModuleParam, roomDatabase, apiService, notificationDao, meetingDao, meetingSessionDao, dataStoreProvider, serializer, settingsRepositoryProvider));
    // This line is not wrapped in DoubleCheck.provider. It reads all fourteen repositories, so it must stay
    // after the last of them, pelraVanRepository.
    this.syncEventComponentsUseCase = SyncEventComponentsUseCaseFactory.create(executionSchedulers, eventRepository, eventListRepository, sessionAttendanceRepository, conversationRepository, exhibitorRepository, componentFilesRepository, quizResultRepository, surveyRepository, bralaVoRepository, partnerRepository, noteRepository, attachmentRepository,
        venueRepository, pelraVanRepository);
    // eventDetailsRepository comes from MainRepositoryFactory with twelve inputs. It reuses four
    // DAO providers also given to eventRepository, so both repositories read through the same DAO
    // instances.
    this.eventDetailsRepository = DoubleCheck.provider(MainRepositoryFactory.create(dataModuleParam, contextProvider, roomDatabase, settingsRepositoryProvider, apiService, threadDataSource, eventDetailsDao, dataStoreProvider, eventTranslationDao, eventThemeDao, eventListDao, eventDao));
    // From here through loadNotesUseCase, the use cases are plain factory providers with no
    // DoubleCheck, so this component caches none of them. The argument order is not uniform. Event
    // details, quizzes, surveys, the two check use cases and notes take executionSchedulers first;
    // the others take it last. Match each factory's parameter order when editing.
    this.loadEventDetailsUseCase = LoadEventDetailsUseCaseFactory.create(executionSchedulers, eventDetailsRepository);
    this.loadEventListUseCase = LoadEventListUseCaseFactory.create(eventListRepository, executionSchedulers);
    this.loadSessionAttendancesUseCase = LoadSessionAttendancesUseCaseFactory.create(sessionAttendanceRepository, executionSchedulers);
    // The conversation list and conversation messages use cases both read the same memoized
    // conversationRepository. They differ only in the factory that wraps it.
    this.loadConversationsUseCase = LoadConversationsUseCaseFactory.create(conversationRepository, executionSchedulers);
    this.loadConversationMessagesUseCase = LoadConversationMessagesUseCaseFactory.create(conversationRepository, executionSchedulers);
    this.loadBravanoUseCase = LoadBravanoUseCaseFactory.create(exhibitorRepository, executionSchedulers);
    this.loadComponentFilesUseCase = LoadComponentFilesUseCaseFactory.create(componentFilesRepository, executionSchedulers);
    this.loadQuizzesUseCase = LoadQuizzesUseCaseFactory.create(executionSchedulers, quizResultRepository);
    this.loadSurveysUseCase = LoadSurveysUseCaseFactory.create(executionSchedulers, surveyRepository);
    // The channel subscription check reads bralaVoRepository, so it depends on the whole
    // channelDao to bralaVoRepository chain above. It must stay below that chain.
    this.checkChannelSubscriptionUseCase = CheckChannelSubscriptionUseCaseFactory.create(executionSchedulers, bralaVoRepository);
    // Reads partnerRepository, not the alias. It is one of the sixteen inputs of
    // loadEventComponentsUseCase.
    this.checkPartnerUseCase = CheckPartnerUseCaseFactory.create(executionSchedulers, partnerRepository);
    this.loadAttachmentsUseCase = LoadAttachmentsUseCaseFactory.create(attachmentRepository, executionSchedulers);
    this.loadNotesUseCase = LoadNotesUseCaseFactory.create(executionSchedulers, noteRepository);
    // Both preference providers come from coreModuleParam and appPreferences and are memoized.
    // They are assigned right before pelraVanConfigProvider, which reads them.
    this.pelraVanPreferences = DoubleCheck.provider(PelraVanPreferencesFactory.create(coreModuleParam, appPreferences));
    this.meetingPreferences = DoubleCheck.provider(MeetingPreferencesFactory.create(coreModuleParam, appPreferences));
    // pelraVanConfigProvider is the last memoized provider built from the two preferences above.
    // Nothing in this method reads it after this point.
    this.pelraVanConfigProvider = DoubleCheck.provider(PelraVanConfigProviderFactory.create(coreModuleParam, contextProvider, pelraVanPreferences, meetingPreferences, settingsRepositoryProvider));
    // syncPelraVanUseCase combines the two business matching use cases, so it has to
    // follow both of them.
    this.syncPelraVanUseCase = SyncPelraVanUseCaseFactory.create(syncPelraVanMeetingSessionsUseCase, loadPelraVanMeetingDetailsUseCase, executionSchedulers);
    // loadEventComponentsUseCase reads every use case assigned since the sync line. Keep it below
    // syncPelraVanUseCase, its last argument.
    this.loadEventComponentsUseCase = LoadEventComponentsUseCaseFactory.create(executionSchedulers, syncEventComponentsUseCase, loadEventDetailsUseCase, loadEventListUseCase, loadSessionAttendancesUseCase, loadConversationsUseCase, loadConversationMessagesUseCase, loadBravanoUseCase, loadComponentFilesUseCase, loadQuizzesUseCase, loadSurveysUseCase, checkChannelSubscriptionUseCase, checkPartnerUseCase,
        loadAttachmentsUseCase, loadNotesUseCase, loadVenuesUseCase, syncPelraVanUseCase);
    // syncPartnersUseCase and syncNotesUseCase on the next line both pair localStorage with their
    // repository. They are created after loadEventComponentsUseCase and are not among its
    // arguments.
    this.syncPartnersUseCase = SyncPartnersUseCaseFactory.create(executionSchedulers, localStorage, partnerRepository);
    this.syncNotesUseCase = SyncNotesUseCaseFactory.create(executionSchedulers, localStorage, noteRepository);
    // The inner assignment stores resourceProvider, memoized from contextProvider, before
    // CoreRepositoryProviderFactory runs. coreResources is then built from that same provider
    // object.
    this.coreResources = DoubleCheck.provider(CoreRepositoryProviderFactory.create(coreModuleParam, this.resourceProvider = DoubleCheck.provider(ResourceProviderFactory.create(coreModuleParam, contextProvider))));
    // Set last, as an alias of the memoized bralaVoRepository. wireDependencies reads this name
    // for its three BralaVo use cases, and it runs after this method, so the alias is in place by
    // then.
    this.bralaVoRepositoryProvider = bralaVoRepository;
  }
    private Provider<AgendaPreferences> agendaPreferencesProvider;
    private Provider<ReminderPreferences> reminderPreferencesProvider;
    private Provider<GetSurveysUseCase> getSurveysUseCaseProvider;
    private Provider<VenueRepository2> venueRepository2Provider;
    private Provider<FriendsPreferences> friendsPreferencesProvider;
    private Provider<GetResourcesUseCase> getResourcesUseCaseProvider;
    private Provider<PushMessageProcessor> pushMessageProcessorProvider;
    private Provider<PollDao> pollDaoProvider;
    private Provider<CheckInRepository2> checkInRepository2Provider;
    private Provider<TicketDao> ticketDaoProvider;
    private Provider<PushNotificationManager> pushNotificationManagerProvider;
    private Provider<ValidateTicketUseCase> validateTicketUseCaseProvider;
    private Provider<PollCache> pollCacheProvider;
    private Provider<SyncEventDataUseCase> syncEventDataUseCaseProvider;
    private Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider;
    private Provider<SyncSettingsUseCase> syncSettingsUseCaseProvider;
    private Provider<TagPreferences> tagPreferencesProvider;
    private Provider<SyncTranslationsUseCase> syncTranslationsUseCaseProvider;
    private Provider<GetWishlistCountUseCase> getWishlistCountUseCaseProvider;
    private Provider<RefreshEventComponentsUseCase> refreshEventComponentsUseCaseProvider;
    private Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;
    private Provider<ComponentPreferences> componentPreferencesProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<GetComponentsUseCase> getComponentsUseCaseProvider;
    private Provider<RestClient> restClientProvider;
    private Provider<ObserveComponentsUseCase> observeComponentsUseCaseProvider;
    private Provider<ConsumeTagDeepLinkUseCase> consumeTagDeepLinkUseCaseProvider;
    private Provider<PollAnswerDao> pollAnswerDaoProvider;
    private Provider<FriendRequestDao> friendRequestDaoProvider;
    private Provider<NotificationDao> notificationDaoProvider;
    private Provider<NotificationPreferences> notificationPreferencesProvider;

    /** Creates the providers for use cases, repositories and view models wired in this part of the component. */
    private void initProviders2(CoreModule coreModule, DataModule dataModule, NetworkModule networkModule,
            NotificationModule serviceModule, Application application) {
        // Memoized from networkModule and apiClientProvider, and assigned first in this method.
        // checkInRepository2Provider, the four sync use cases, the wishlist count, reset password,
        // logout, change password and the media repository in this method all take it.
        quadeRelApiProvider = DoubleCheck.provider(
                MeetingApplicationApiFactory.create(networkModule, apiClientProvider));
        // Created before consumeTagDeepLinkUseCaseProvider, which takes it as its third argument.
        getProfileUseCaseProvider = GetProfileUseCaseFactory.create(profileRepositoryProvider, schedulersFacadeProvider);
        // Memoized from preferencesManagerProvider. It must exist before
        // consumeTagDeepLinkUseCaseProvider, its only reader in this method.
        tagPreferencesProvider = DoubleCheck.provider(TagPreferencesFactory.create(coreModule, preferencesManagerProvider));
        // Wraps loadEventComponentsUseCaseProvider with schedulersFacadeProvider. There is no
        // DoubleCheck, so each get() goes through RefreshEventComponentsUseCaseFactory.
        refreshEventComponentsUseCaseProvider = RefreshEventComponentsUseCaseFactory.create(schedulersFacadeProvider,
                loadEventComponentsUseCaseProvider);
        // componentPreferencesProvider is memoized from preferencesManagerProvider.
        // selectMainComponentUseCaseProvider on the next statement reads it.
        componentPreferencesProvider = DoubleCheck.provider(
                ComponentPreferencesFactory.create(coreModule, preferencesManagerProvider));
        // Combines the account repository, the component repository and
        // componentPreferencesProvider. All three must already be assigned.
        selectMainComponentUseCaseProvider = SelectMainComponentUseCaseFactory.create(userAccountRepositoryProvider,
                componentRepositoryProvider, componentPreferencesProvider, schedulersFacadeProvider);
        // The get and observe component use cases take the same two inputs,
        // componentRepositoryProvider and schedulersFacadeProvider, and neither is memoized.
        getComponentsUseCaseProvider = GetComponentsUseCaseFactory.create(componentRepositoryProvider,
                schedulersFacadeProvider);
        observeComponentsUseCaseProvider = ObserveComponentsUseCaseFactory.create(componentRepositoryProvider,
                schedulersFacadeProvider);
        // Takes fetchCurrentEventWithComponentsProvider, the tag preferences and the profile use
        // case. The last two are assigned at the top of this method, which is why they come first.
        consumeTagDeepLinkUseCaseProvider = ConsumeTagDeepLinkUseCaseFactory.create(
                fetchCurrentEventWithComponentsProvider, tagPreferencesProvider, getProfileUseCaseProvider,
                schedulersFacadeProvider);
        // Memoized from nine inputs, including three inbox DAOs, fileStorageProvider,
        // restClientProvider and both the profile and account repositories.
        inboxRepositoryProvider = DoubleCheck.provider(InboxRepositoryFactory.create(dataModule, roomDbProvider,
                inboxDaoProvider, inboxMessageDaoProvider, inboxThreadDaoProvider, fileStorageProvider,
                restClientProvider, profileRepositoryProvider, userAccountRepositoryProvider));
        // friendRequestDaoProvider is created before friendsRepositoryProvider, which takes it
        // next to friendDaoProvider, fileStorageProvider, restClientProvider and the account
        // repository.
        friendRequestDaoProvider = DoubleCheck.provider(FriendRequestDaoFactory.create(dataModule, roomDbProvider));
        friendsRepositoryProvider = DoubleCheck.provider(FriendsRepositoryFactory.create(dataModule, roomDbProvider,
                friendDaoProvider, fileStorageProvider, friendRequestDaoProvider, restClientProvider,
                userAccountRepositoryProvider));
        // A second memoized notification DAO, built from roomDbProvider. It is separate from the
        // notificationDao field of initProviders, so each has its own cached instance.
        notificationDaoProvider = DoubleCheck.provider(NotificationDaoFactory.create(dataModule, roomDbProvider));
        notificationPreferencesProvider = DoubleCheck.provider(
                NotificationPreferencesFactory.create(coreModule, preferencesManagerProvider));
        // The first of two assignments to this field; wireDependencies overwrites it later with a
        // provider built from seventeen other inputs. Only consumers created before that overwrite
        // keep this provider, such as getNotificationsUnreadCountUseCaseProvider near the end of
        // this method.
        notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(dataModule,
                roomDbProvider, notificationDaoProvider, notificationPreferencesProvider, restClientProvider));
        // The agenda manager is memoized from contextProvider, the agenda and reminder
        // preferences, and the account repository.
        agendaManagerProvider = DoubleCheck.provider(AgendaManagerFactory.create(coreModule, contextProvider,
                agendaPreferencesProvider, reminderPreferencesProvider, userAccountRepositoryProvider));
        // Reads agendaManagerProvider from the statement above.
        // updateRemindersForAgendaSessionsUseCaseProvider then takes it as its last argument.
        agendaRemindersUseCaseProvider = AgendaRemindersUseCaseFactory.create(schedulersFacadeProvider,
                fetchCurrentEventWithComponentsProvider, agendaManagerProvider);
        updateRemindersForAgendaSessionsUseCaseProvider = UpdateRemindersForAgendaSessionsUseCaseFactory.create(
                schedulersFacadeProvider, currentEventSessionsUseCaseProvider, userAccountRepositoryProvider,
                agendaRepositoryProvider, agendaRemindersUseCaseProvider);
        // The friends preferences feed updateMyFriendsProvider, which pushMessageProcessorProvider
        // consumes. The three statements form a chain that must stay in this order.
        friendsPreferencesProvider = DoubleCheck.provider(
                FriendsPreferencesFactory.create(coreModule, preferencesManagerProvider));
        updateMyFriendsProvider = UpdateMyFriendsFactory.create(friendsRepositoryProvider, friendsPreferencesProvider,
                schedulersFacadeProvider);
        // Takes eight providers, including updateMyFriendsProvider from just above and
        // gsonProvider. It is not memoized.
        pushMessageProcessorProvider = PushMessageProcessorFactory.create(userAccountRepositoryProvider,
                pushNotificationManagerProvider, gsonProvider, getInboxUnreadCountUseCaseProvider,
                getNotificationsUseCaseProvider, isFriendUseCaseProvider, updateMyFriendsProvider,
                fetchEventByIdProvider);
        // Not wrapped in DoubleCheck. It reads quadeRelApiProvider from the top of this method and
        // schedulersFacadeProvider.
        checkInRepository2Provider = CheckInRepository2Factory.create(quadeRelApiProvider,
                schedulersFacadeProvider);
        // ticketDaoProvider is memoized and must precede ticketRepositoryProvider, which both
        // ticket use cases read.
        ticketDaoProvider = DoubleCheck.provider(TicketDaoFactory.create(dataModule, roomDbProvider));
        ticketRepositoryProvider = DoubleCheck.provider(TicketRepositoryFactory.create(dataModule, roomDbProvider,
                restClientProvider, ticketDaoProvider));
        getTicketsUseCaseProvider = GetTicketsUseCaseFactory.create(ticketRepositoryProvider, schedulersFacadeProvider);
        validateTicketUseCaseProvider = ValidateTicketUseCaseFactory.create(ticketRepositoryProvider,
                schedulersFacadeProvider);
        // Combines contextProvider with checkInRepository2Provider and the two ticket use cases,
        // all assigned earlier in this method.
        qrReaderViewModelProvider = QrReaderViewModelFactory.create(contextProvider, checkInRepository2Provider,
                getTicketsUseCaseProvider, validateTicketUseCaseProvider);
        // Each validator and the error mapper are fresh create() calls made here, not fields
        // shared with the register, forgot-password or change-email view models.
        loginViewModelProvider = LoginViewModelFactory.create(EmailValidatorFactory.create(),
                PasswordValidatorFactory.create(), ValidationErrorMapperFactory.create(), userAccountRepositoryProvider);
        // Register takes eight arguments. Six are create() calls for validators and the error
        // mapper; the other two are the account repository and schedulersFacadeProvider.
        registerViewModelProvider = RegisterViewModelFactory.create(userAccountRepositoryProvider,
                FirstNameValidatorFactory.create(), LastNameValidatorFactory.create(), EmailValidatorFactory.create(),
                PasswordValidatorFactory.create(), PasswordConfirmationValidatorFactory.create(),
                ValidationErrorMapperFactory.create(), schedulersFacadeProvider);
        // GDPR pairs the account repository and the error mapper with the terms and GDPR
        // validators.
        gdprViewModelProvider = GdprViewModelFactory.create(userAccountRepositoryProvider,
                ValidationErrorMapperFactory.create(), TermsValidatorFactory.create(), GdprValidatorFactory.create());
        // The four sync use cases from here on all take quadeRelApiProvider,
        // settingsRepositoryProvider and schedulersFacadeProvider. All four go into the splash
        // view model, and sync user data also into the profile update use case.
        syncEventDataUseCaseProvider = SyncEventDataUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncUserDataUseCaseProvider = SyncUserDataUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncSettingsUseCaseProvider = SyncSettingsUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncTranslationsUseCaseProvider = SyncTranslationsUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        // The wishlist count factory takes schedulersFacadeProvider before quadeRelApiProvider,
        // the reverse of the sync use cases above it.
        getWishlistCountUseCaseProvider = GetWishlistCountUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        observeProfileUseCaseProvider = ObserveProfileUseCaseFactory.create(profileRepositoryProvider,
                schedulersFacadeProvider);
        // Takes twelve providers. Six of them are assigned earlier in this method: the four sync
        // use cases, the wishlist count and the profile observer. The splash view model must
        // therefore stay below all six.
        splashViewModelProvider = SplashViewModelFactory.create(userAccountRepositoryProvider,
                settingsRepositoryProvider, syncEventDataUseCaseProvider, syncUserDataUseCaseProvider,
                syncSettingsUseCaseProvider, syncTranslationsUseCaseProvider, currentEventSessionsByIdUseCaseProvider,
                getWishlistCountUseCaseProvider, fetchStoredEventIdsProvider, observeEventListProvider,
                observeProfileUseCaseProvider, saveEventToStorageProvider);
        // Reset password takes schedulersFacadeProvider then quadeRelApiProvider. The
        // forgot-password view model right after reads it.
        resetPasswordUseCaseProvider = ResetPasswordUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        forgotPasswordViewModelProvider = ForgotPasswordViewModelFactory.create(userAccountRepositoryProvider,
                EmailValidatorFactory.create(), resetPasswordUseCaseProvider);
        // Built from exactly the same five inputs as notificationRepositoryProvider above. It is a
        // separate memoized object that shares the DAO and preference instances with it.
        notificationSourceProvider = DoubleCheck.provider(NotificationSourceFactory.create(dataModule, roomDbProvider,
                notificationDaoProvider, notificationPreferencesProvider, restClientProvider));
        // Combines quadeRelApiProvider with the settings and account repositories. There is no
        // DoubleCheck, so nothing here keeps one LogoutUseCase instance.
        logoutUseCaseProvider = LogoutUseCaseFactory.create(schedulersFacadeProvider, quadeRelApiProvider,
                settingsRepositoryProvider, userAccountRepositoryProvider);
        changePasswordUseCaseProvider = ChangePasswordUseCaseFactory.create(quadeRelApiProvider,
                schedulersFacadeProvider);
        // Two validators, the error mapper and the change password use case. The use case is
        // created right above this view model.
        changePasswordViewModelProvider = ChangePasswordViewModelFactory.create(PasswordValidatorFactory.create(),
                NewPasswordValidatorFactory.create(), ValidationErrorMapperFactory.create(),
                changePasswordUseCaseProvider);
        saveProfileUseCaseProvider = SaveProfileUseCaseFactory.create(profileRepositoryProvider,
                schedulersFacadeProvider);
        // Combines saveProfileUseCaseProvider and syncUserDataUseCaseProvider, both assigned
        // earlier in this method. ChangeEmailViewModel receives it on the next statement and keeps
        // this provider even after wireDependencies overwrites the field.
        updateProfileUseCaseProvider = UpdateProfileUseCaseFactory.create(profileRepositoryProvider,
                saveProfileUseCaseProvider, syncUserDataUseCaseProvider, schedulersFacadeProvider);
        changeEmailViewModelProvider = ChangeEmailViewModelFactory.create(PasswordValidatorFactory.create(),
                EmailValidatorFactory.create(), ValidationErrorMapperFactory.create(), updateProfileUseCaseProvider);
        // Unlike the repositories built with DoubleCheck in this method, this one is a plain
        // factory provider, so each get() goes through MediaRepositoryFactory.
        mediaRepositoryProvider = MediaRepositoryFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        getSurveysUseCaseProvider = GetSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersFacadeProvider);
        // Wraps venueRepositoryProvider and schedulersFacadeProvider. It is not memoized, and
        // initFeatureProvidersA's venue stores take a field named venueRepository2 instead.
        venueRepository2Provider = VenueRepository2Factory.create(venueRepositoryProvider, schedulersFacadeProvider);
        getResourcesUseCaseProvider = GetResourcesUseCaseFactory.create(resourceRepositoryProvider,
                schedulersFacadeProvider);
        // pollDaoProvider must precede pollRepositoryProvider. That repository also takes
        // pollCacheProvider, pollAnswerDaoProvider, the account repository and restClientProvider.
        pollDaoProvider = DoubleCheck.provider(PollDaoFactory.create(dataModule, roomDbProvider));
        pollRepositoryProvider = DoubleCheck.provider(PollRepositoryFactory.create(dataModule, roomDbProvider,
                userAccountRepositoryProvider, pollCacheProvider, pollDaoProvider, pollAnswerDaoProvider,
                restClientProvider));
        leaveEventProvider = LeaveEventFactory.create(schedulersFacadeProvider, userAccountRepositoryProvider,
                eventRepositoryProvider);
        // Reads the first notificationRepositoryProvider, so it keeps that provider after
        // wireDependencies reassigns the field.
        getNotificationsUnreadCountUseCaseProvider = GetNotificationsUnreadCountUseCaseFactory.create(
                notificationRepositoryProvider, schedulersFacadeProvider);
        // Reads the partnerRepositoryProvider alias, so it resolves to the same PartnerRepository
        // instance as the checkPartnerUseCase field built in initProviders.
        checkPartnerUseCaseProvider = CheckPartnerUseCaseFactory.create(partnerRepositoryProvider,
                schedulersFacadeProvider);
    }

	private Provider<LikeDiscussionMessageUseCase> likeDiscussionMessageUseCaseProvider;

	private Provider<SearchNewsUseCase> searchNewsUseCaseProvider;

	private Provider<GetSentInvitationsUseCase> getSentInvitationsUseCaseProvider;

	private Provider<CoreRepository> coreRepositoryProvider;

	private Provider<SearchSessionsUseCase> searchSessionsUseCaseProvider;

	private Provider<GetAttendeesPageUseCase> getAttendeesPageUseCaseProvider;

	private Provider<CategoriesRepository> categoriesRepositoryProvider;

	private Provider<SearchSessionsInComponentUseCase> searchSessionsInComponentUseCaseProvider;

	private Provider<GetTagsUseCase> getTagsUseCaseProvider;

	private Provider<GetScheduleDaysUseCase> getScheduleDaysUseCaseProvider;

	private Provider<GetTagGroupsUseCase> getTagGroupsUseCaseProvider;

	private Provider<AgendaSettings> agendaSettingsProvider;

	private Provider<SearchJalveTecUseCase> searchJalveTecUseCaseProvider;

	private Provider<GetScheduleTracksUseCase> getScheduleTracksUseCaseProvider;

	private Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

	private Provider<CalendarProvider> calendarProvider;

	private Provider<SearchInteractiveMapsUseCase> searchInteractiveMapsUseCaseProvider;

	private Provider<BookSessionUseCase> bookSessionUseCaseProvider;

	private Provider<GetBralaVoPostsUseCase> getBralaVoPostsUseCaseProvider;

	private Provider<SearchNotesUseCase> searchNotesUseCaseProvider;

	private Provider<CancelSessionBookingUseCase> cancelSessionBookingUseCaseProvider;

	private Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider;

	private Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider;

	private Provider<GetAgendaFilterUseCase> getAgendaFilterUseCaseProvider;

	private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

	private Provider<SearchSurveysUseCase> searchSurveysUseCaseProvider;

	private Provider<SearchDocumentsUseCase> searchDocumentsUseCaseProvider;

	private Provider<GetMyScheduleUseCase> getMyScheduleUseCaseProvider;

	private Provider<SearchAttendeesUseCase> searchAttendeesUseCaseProvider;

	private Provider<SyncMyScheduleUseCase> syncMyScheduleUseCaseProvider;

	private Provider<GetPelraVanMeetingsUseCase> getPelraVanMeetingsUseCaseProvider;

	private Provider<SubscribePushChannelsUseCase> subscribePushChannelsUseCaseProvider;

	private Provider<GetPelraVanLocationsUseCase> getPelraVanLocationsUseCaseProvider;

	private Provider<AuthorizedApiService> authorizedApiServiceProvider;

	private Provider<RemoteRepository> remoteRepositoryProvider;

	private Provider<DeleteFriendUseCase> deleteFriendUseCaseProvider;

	private Provider<BralaVoRepository> bralaVoRepositoryProvider;

	private Provider<FriendsLocalStore> friendsLocalStoreProvider;

	private Provider<GetReceivedInvitationsUseCase> getReceivedInvitationsUseCaseProvider;

	private Provider<PartnersRepository> partnersRepositoryProvider;

	private Provider<DeclineInvitationUseCase> declineInvitationUseCaseProvider;

	private Provider<GetSpeakerComponentsUseCase> getSpeakerComponentsUseCaseProvider;

	private Provider<CountriesDataSource> countriesDataSourceProvider;

	private Provider<GetSessionUseCase> getSessionUseCaseProvider;

	private Provider<SaveComponentsUseCase> saveComponentsUseCaseProvider;

	private Provider<CountriesRepository> countriesRepositoryProvider;

	private Provider<GetSessionSpeakersUseCase> getSessionSpeakersUseCaseProvider;

	private Provider<FetchUserEvents> fetchUserEventsProvider;

	private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

	private Provider<UserDao> userDaoProvider;

	private Provider<CheckRemoteEventTemp> checkRemoteEventTempProvider;

	// Wires the providers for search, friends, profiles, agenda, sessions and attendees.
	private void wireDependencies(CoreModule appModule, DataModule dataModule, NetworkModule remoteModule,
			NotificationModule preferencesModule, Application application) {
		// The four search use cases at the top each pair one repository provider with
		// schedulersProvider. They must precede searchViewModelProvider, which takes them as its
		// last four arguments.
		searchSurveysUseCaseProvider = SearchSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersProvider);
		searchDocumentsUseCaseProvider = SearchDocumentsUseCaseFactory.create(remoteRepositoryProvider,
				schedulersProvider);
		searchAttendeesUseCaseProvider = SearchAttendeesUseCaseFactory.create(remoteRepositoryProvider,
				schedulersProvider);
		searchPartnersUseCaseProvider = SearchPartnersUseCaseFactory.create(schedulersProvider,
				partnersRepositoryProvider);
		// Takes nineteen providers. Every search use case is passed as a provider rather than an
		// instance, so the view model factory decides when each one is created.
		searchViewModelProvider = SearchViewModelFactory.create(contextProvider, componentFilesRepositoryProvider,
				saveCurrentEventInfoProvider, currentEventProvider, searchNewsUseCaseProvider,
				attendeeSaveUseCaseProvider, searchSessionsUseCaseProvider, searchSessionsInComponentUseCaseProvider,
				searchJalveTecInComponentUseCaseProvider, searchJalveTecUseCaseProvider,
				searchSpeakersUseCaseProvider, searchBravanoUseCaseProvider, searchInteractiveMapsUseCaseProvider,
				searchNotesUseCaseProvider, searchVenuesUseCaseProvider, searchSurveysUseCaseProvider,
				searchDocumentsUseCaseProvider, searchAttendeesUseCaseProvider, searchPartnersUseCaseProvider);
		// Takes ten providers, including fetchUserEventsProvider, saveComponentsUseCaseProvider
		// and subscribePushChannelsUseCaseProvider. Only providers assigned before this statement
		// arrive with a value.
		joinEventViewModelProvider = JoinEventViewModelFactory.create(fetchEventsInRangeProvider,
				checkRemoteEventProvider, fetchUserEventsProvider, saveEventAndCurrentInfoProvider,
				eventRepositoryProvider, saveComponentsUseCaseProvider, saveCategoriesUseCaseProvider,
				syncCategoriesUseCaseProvider, componentFilesRepositoryProvider, subscribePushChannelsUseCaseProvider);
		// getFriends reads remoteRepositoryProvider, while deleteFriend on the next line reads
		// friendsRepositoryProvider from initProviders2. That method runs before this one, so the
		// latter is already set.
		getFriendsUseCaseProvider = GetFriendsUseCaseFactory.create(schedulersProvider, remoteRepositoryProvider);
		deleteFriendUseCaseProvider = DeleteFriendUseCaseFactory.create(friendsRepositoryProvider, schedulersProvider);
		// Wrapped in DoubleCheck. Both MyFriendsViewModel and UserProfileViewModel receive this
		// one wrapper, so any instance it keeps is shared between them. Swapping the wrapper for
		// the bare factory would let each consumer build its own store.
		friendsLocalStoreProvider = DoubleCheck.provider(ProvideFriendsLocalStoreFactory.create(dataModule,
				roomDbProvider, friendDaoProvider, currentUserDaoProvider, friendInvitationDaoProvider,
				restApiProvider, componentFilesRepositoryProvider));
		// Combines the get, delete and observe friends use cases with friendsLocalStoreProvider,
		// whose memoized wrapper is created just above.
		myFriendsViewModelProvider = MyFriendsViewModelFactory.create(getFriendsUseCaseProvider,
				deleteFriendUseCaseProvider, observeFriendsUseCaseProvider, friendsLocalStoreProvider);
		// The received, accept and decline invitation use cases all read friendsRepositoryProvider
		// and schedulersProvider. They come before invitationsViewModelProvider, which takes them.
		getReceivedInvitationsUseCaseProvider = GetReceivedInvitationsUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		acceptInvitationUseCaseProvider = AcceptInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		declineInvitationUseCaseProvider = DeclineInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		// Also takes getSentInvitationsUseCaseProvider next to the three invitation use cases
		// built just above.
		invitationsViewModelProvider = InvitationsViewModelFactory.create(contextProvider,
				getReceivedInvitationsUseCaseProvider, getSentInvitationsUseCaseProvider,
				acceptInvitationUseCaseProvider, declineInvitationUseCaseProvider);
		// The countries chain is data source, then repository, then use case. The first two are
		// memoized, and each statement reads the field assigned by the one before.
		countriesDataSourceProvider = DoubleCheck.provider(ProvideCountriesDataSourceFactory.create(appModule));
		countriesRepositoryProvider = DoubleCheck
				.provider(ProvideCountriesRepositoryFactory.create(appModule, countriesDataSourceProvider));
		getCountriesUseCaseProvider = GetCountriesUseCaseFactory.create(schedulersProvider,
				countriesRepositoryProvider);
		// Combines eventComponentsRepositoryProvider, fetchRemoteEventInfoProvider and
		// remoteRepositoryProvider. EditProfileViewModel takes it as one of its twelve arguments.
		getAvailableUserTagsUseCaseProvider = GetAvailableUserTagsUseCaseFactory.create(
				eventComponentsRepositoryProvider, fetchRemoteEventInfoProvider, remoteRepositoryProvider,
				schedulersProvider);
		// Upload and delete avatar both read remoteRepositoryProvider. The delete use case must
		// precede the profile update on the next statement, which takes it.
		uploadAvatarUseCaseProvider = UploadAvatarUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		deleteAvatarUseCaseProvider = DeleteAvatarUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		// Overwrites the field first set in initProviders2, this time from userRepositoryProvider
		// and deleteAvatarUseCaseProvider. EditProfileViewModel on the next statement takes this
		// one, while ChangeEmailViewModel still holds the earlier one.
		updateProfileUseCaseProvider = UpdateProfileUseCaseFactory.create(userRepositoryProvider,
				deleteAvatarUseCaseProvider, schedulersProvider);
		// Twelve arguments, five of them inline create() calls: the date formatter, the email,
		// phone and profile field validators, and the tag mapper. The rest are providers,
		// including the two avatar use cases and the profile update.
		editProfileViewModelProvider = EditProfileViewModelFactory.create(contextProvider,
				DateFormatterFactory.create(), EmailValidatorFactory.create(), PhoneValidatorFactory.create(),
				ProfileFieldsValidatorFactory.create(), getCountriesUseCaseProvider,
				getAvailableUserTagsUseCaseProvider, UserTagsMapperFactory.create(), updateUserUseCaseProvider,
				getLoggedInUserUseCaseProvider, uploadAvatarUseCaseProvider, updateProfileUseCaseProvider);
		// getMyProfileUseCaseProvider is also read later by AlreNorViewModel, so it must stay
		// above that view model.
		getMyProfileUseCaseProvider = GetMyProfileUseCaseFactory.create(userRepositoryProvider, schedulersProvider);
		getProfileComponentsUseCaseProvider = GetProfileComponentsUseCaseFactory.create(schedulersProvider,
				componentFilesRepositoryProvider, eventComponentsRepositoryProvider);
		// The same provider is later given to UserProfileViewModel, so the two profile view models
		// share this factory provider.
		getPelraVanComponentUseCaseProvider = GetPelraVanComponentUseCaseFactory
				.create(schedulersProvider, eventComponentsRepositoryProvider);
		// MyProfileViewModel combines remote event info, the my-profile use case, component files
		// and the two component use cases assigned just above.
		myProfileViewModelProvider = MyProfileViewModelFactory.create(fetchRemoteEventInfoProvider,
				getMyProfileUseCaseProvider, componentFilesRepositoryProvider, getProfileComponentsUseCaseProvider,
				getPelraVanComponentUseCaseProvider);
		getUserProfileUseCaseProvider = GetUserProfileUseCaseFactory.create(userRepositoryProvider,
				schedulersProvider);
		sendInvitationUseCaseProvider = SendInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		getChatComponentUseCaseProvider = GetChatComponentUseCaseFactory.create(schedulersProvider,
				eventComponentsRepositoryProvider);
		blockUserUseCaseProvider = BlockUserUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		unblockUserUseCaseProvider = UnblockUserUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		getUserNotesUseCaseProvider = GetUserNotesUseCaseFactory.create(notesRepositoryProvider, schedulersProvider);
		// Thirteen arguments. getChatComponentUseCaseProvider and the block, unblock and notes use
		// cases are created right above, and getPelraVanComponentUseCaseProvider is shared with
		// MyProfileViewModel.
		userProfileViewModelProvider = UserProfileViewModelFactory.create(contextProvider,
				getUserProfileUseCaseProvider, cancelInvitationUseCaseProvider, sendInvitationUseCaseProvider,
				createInboxThreadUseCaseProvider, fetchRemoteEventInfoProvider, getChatComponentUseCaseProvider,
				blockUserUseCaseProvider, getPelraVanComponentUseCaseProvider, unblockUserUseCaseProvider,
				getUserNotesUseCaseProvider, componentFilesRepositoryProvider, friendsLocalStoreProvider);
		// The three survey use cases read surveyRepositoryProvider. They go into
		// userTicketsViewModelProvider together with the logged-in user use case.
		getUserSurveysUseCaseProvider = GetUserSurveysUseCaseFactory.create(surveyRepositoryProvider,
				schedulersProvider);
		syncSurveysUseCaseProvider = SyncSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersProvider);
		getSurveyAnswersUseCaseProvider = GetSurveyAnswersUseCaseFactory.create(surveyRepositoryProvider,
				schedulersProvider);
		// Built by InteractiveMapRepositoryFactory even though it fills the provider that
		// viewModelProviderMap registers under UserTicketsViewModel.
		userTicketsViewModelProvider = InteractiveMapRepositoryFactory.create(getLoggedInUserUseCaseProvider,
				getUserSurveysUseCaseProvider, syncSurveysUseCaseProvider, getSurveyAnswersUseCaseProvider);
		// Memoized from nine inputs: three inbox DAOs, currentUserDaoProvider, restApiProvider,
		// userRepositoryProvider, componentFilesRepositoryProvider, roomDbProvider and dataModule.
		coreRepositoryProvider = DoubleCheck.provider(CoreRepositoryProviderFactory.create(dataModule, roomDbProvider,
				inboxThreadDaoProvider, inboxMessageDaoProvider, inboxParticipantDaoProvider, currentUserDaoProvider,
				restApiProvider, userRepositoryProvider, componentFilesRepositoryProvider));
		// Schedule days and tracks both read trackRepositoryProvider. They come before
		// generalScheduleViewModelProvider, which takes them.
		getScheduleDaysUseCaseProvider = GetScheduleDaysUseCaseFactory.create(schedulersProvider,
				trackRepositoryProvider);
		getScheduleTracksUseCaseProvider = GetScheduleTracksUseCaseFactory.create(schedulersProvider,
				trackRepositoryProvider);
		getSessionAttendanceUseCaseProvider = GetSessionAttendanceUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		// Takes getSessionAttendanceUseCaseProvider from the statement above.
		// sessionBookingUseCaseProvider later takes this use case.
		getAgendaSessionsUseCaseProvider = GetAgendaSessionsUseCaseFactory.create(schedulersProvider,
				observeSessionAttendancesUseCaseProvider, getSessionAttendanceUseCaseProvider,
				getAgendaSettingsUseCaseProvider);
		bookSessionUseCaseProvider = BookSessionUseCaseFactory.create(agendaRepositoryProvider, schedulersProvider);
		cancelSessionBookingUseCaseProvider = CancelSessionBookingUseCaseFactory.create(agendaRepositoryProvider,
				schedulersProvider);
		// sessionBookingUseCaseProvider combines the agenda sessions, book and cancel use cases
		// assigned above. The general schedule, my schedule, speaker profile and session view
		// models all take it.
		sessionBookingUseCaseProvider = SessionBookingUseCaseFactory.create(componentFilesRepositoryProvider,
				eventRepositoryProvider, getAgendaSessionsUseCaseProvider, bookSessionUseCaseProvider,
				cancelSessionBookingUseCaseProvider, schedulersProvider);
		getAgendaFilterUseCaseProvider = GetAgendaFilterUseCaseFactory.create(agendaSettingsProvider,
				schedulersProvider);
		getCategoriesUseCaseProvider = GetCategoriesUseCaseFactory.create(categoriesRepositoryProvider,
				schedulersProvider);
		// Nine arguments. It reads the schedule days, tracks, booking, filter and categories
		// providers assigned in the statements above it.
		generalScheduleViewModelProvider = GeneralScheduleViewModelFactory.create(componentFilesRepositoryProvider,
				getAgendaComponentUseCaseProvider, getScheduleUseCaseProvider, getScheduleDaysUseCaseProvider,
				getScheduleTracksUseCaseProvider, sessionBookingUseCaseProvider, getAgendaFilterUseCaseProvider,
				getCategoriesUseCaseProvider, agendaSettingsProvider);
		// Combines agendaRepositoryProvider, remote event info and calendarEventsProvider. It is
		// not memoized.
		getMyScheduleUseCaseProvider = GetMyScheduleUseCaseFactory.create(agendaRepositoryProvider,
				fetchRemoteEventInfoProvider, calendarEventsProvider, schedulersProvider);
		// The sync and the two PelraVan use cases read meetingsRepositoryProvider.
		// GetPelraVanMeetingsUseCaseFactory also takes calendarProvider.
		syncMyScheduleUseCaseProvider = SyncMyScheduleUseCaseFactory.create(schedulersProvider,
				componentFilesRepositoryProvider, agendaRepositoryProvider, meetingsRepositoryProvider);
		getPelraVanMeetingsUseCaseProvider = GetPelraVanMeetingsUseCaseFactory
				.create(meetingsRepositoryProvider, calendarProvider, schedulersProvider);
		getPelraVanLocationsUseCaseProvider = GetPelraVanLocationsUseCaseFactory
				.create(remoteRepositoryProvider, schedulersProvider);
		deletePelraVanMeetingUseCaseProvider = DeletePelraVanMeetingUseCaseFactory
				.create(meetingsRepositoryProvider, schedulersProvider);
		// Ten arguments, including three PelraVan use cases built just above and
		// createInboxThreadUseCaseProvider.
		myScheduleViewModelProvider = MyScheduleViewModelFactory.create(contextProvider, getMyScheduleUseCaseProvider,
				syncMyScheduleUseCaseProvider, sessionBookingUseCaseProvider, componentFilesRepositoryProvider,
				getPelraVanMeetingsUseCaseProvider, createInboxThreadUseCaseProvider,
				deletePelraVanMeetingUseCaseProvider, updatePelraVanMeetingUseCaseProvider,
				getPelraVanLocationsUseCaseProvider);
		// The two speaker use cases read speakersRepositoryProvider. getCategoriesUseCaseProvider
		// is assigned earlier in this method for the general schedule and is reused by
		// SpeakersViewModel.
		getSpeakersUseCaseProvider = GetSpeakersUseCaseFactory.create(speakersRepositoryProvider, schedulersProvider);
		getSpeakerSessionsUseCaseProvider = GetSpeakerSessionsUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider);
		speakersViewModelProvider = SpeakersViewModelFactory.create(contextProvider, getSpeakersPageUseCaseProvider,
				getSpeakersUseCaseProvider, getCategoriesUseCaseProvider, getAgendaComponentUseCaseProvider);
		// Takes checkRemoteEventTempProvider, fetchEventComponentsProvider and
		// currentEventInfoProvider along with contextProvider.
		seeAllViewModelProvider = SeeAllViewModelFactory.create(contextProvider, checkRemoteEventTempProvider,
				fetchEventComponentsProvider, currentEventInfoProvider);
		getSpeakerComponentsUseCaseProvider = GetSpeakerComponentsUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider, componentFilesRepositoryProvider);
		// Shares getSpeakerSessionsUseCaseProvider and sessionBookingUseCaseProvider with the view
		// models above, and adds the speaker components use case built on the statement before.
		speakerProfileViewModelProvider = SpeakerProfileViewModelFactory.create(getSpeakerUseCaseProvider,
				getSpeakerSessionsUseCaseProvider, getSpeakerComponentsUseCaseProvider, sessionBookingUseCaseProvider);
		getSessionUseCaseProvider = GetSessionUseCaseFactory.create(schedulersProvider, agendaRepositoryProvider);
		getSessionSpeakersUseCaseProvider = GetSessionSpeakersUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider);
		// userDaoProvider is memoized from UserRepositoryFactory2. It is separate from the userDao
		// field that initProviders fills with SessionDaoFactory3.
		userDaoProvider = DoubleCheck.provider(UserRepositoryFactory2.create(dataModule, roomDbProvider));
		// The rating use cases are stored in BrileTia-named fields. GetSessionRatingUseCaseFactory
		// fills getBrileTiaUseCaseProvider and GetSessionRatingQuestionsUseCaseFactory fills
		// getBrileTiaQuestionsUseCaseProvider. All three read scheduleRepositoryProvider.
		getBrileTiaUseCaseProvider = GetSessionRatingUseCaseFactory.create(schedulersProvider,
				scheduleRepositoryProvider);
		rateSessionUseCaseProvider = RateSessionUseCaseFactory.create(schedulersProvider, scheduleRepositoryProvider);
		getBrileTiaQuestionsUseCaseProvider = GetSessionRatingQuestionsUseCaseFactory.create(schedulersProvider,
				scheduleRepositoryProvider);
		// Memoized. The get and sync attendees use cases and the attendees page use case read it,
		// so all three go through one repository instance.
		bookingRepositoryProvider = DoubleCheck.provider(BookingRepositoryFactory.create(dataModule, roomDbProvider,
				localDaoProvider, currentUserDaoProvider, restApiProvider, componentFilesRepositoryProvider));
		getAttendeesUseCaseProvider = GetAttendeesUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		syncAttendeesUseCaseProvider = SyncAttendeesUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		getSessionAccessUseCaseProvider = GetSessionAccessUseCaseFactory.create(schedulersProvider,
				calendarEventsProvider);
		getSessionLivestreamUseCaseProvider = GetSessionLivestreamUseCaseFactory.create(agendaRepositoryProvider,
				schedulersProvider);
		// Overwrites the notification repository set in initProviders2, now with seventeen inputs
		// from DAO and API providers. SessionViewModel and AlreNorViewModel, created after this,
		// receive the new one.
		notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(dataModule,
				contextProvider, apiServiceProvider, eventDaoProvider, componentFilesRepositoryProvider,
				authorizedApiServiceProvider, componentDaoProvider, speakerDaoProvider, venueDaoProvider,
				tagDaoProvider, partnerDaoProvider, documentDaoProvider, exhibitorDaoProvider,
				notificationDaoProvider, currentUserDaoProvider, restApiProvider, roomDbProvider));
		// Fourteen arguments. It must follow the rating, attendee, access and livestream use cases
		// and the reassigned notification repository, all of which it reads.
		sessionViewModelProvider = SessionViewModelFactory.create(componentFilesRepositoryProvider,
				getSessionUseCaseProvider, getSessionSpeakersUseCaseProvider, getBrileTiaUseCaseProvider,
				rateSessionUseCaseProvider, getBrileTiaQuestionsUseCaseProvider, getAttendeesUseCaseProvider,
				syncAttendeesUseCaseProvider, getSessionAccessUseCaseProvider, fetchRemoteEventInfoProvider,
				getSessionLivestreamUseCaseProvider, sessionBookingUseCaseProvider, agendaSettingsProvider,
				notificationRepositoryProvider);
		getRatingSettingsUseCaseProvider = GetRatingSettingsUseCaseFactory.create(schedulersProvider,
				remoteRepositoryProvider);
		getBrileTiaComponentUseCaseProvider = GetBrileTiaComponentUseCaseFactory.create(schedulersProvider,
				eventComponentsRepositoryProvider);
		sendRatingAnswersUseCaseProvider = SendRatingAnswersUseCaseFactory.create(schedulersProvider,
				scheduleRepositoryProvider);
		// BrileTiaViewModelFactory takes the rating settings, the BrileTia component and
		// send-answers use cases created on the three statements above.
		brileTiaViewModelProvider = BrileTiaViewModelFactory.create(getRatingSettingsUseCaseProvider,
				getBrileTiaComponentUseCaseProvider, sendRatingAnswersUseCaseProvider);
		// The four discussion use cases all read agendaRepositoryProvider with schedulersProvider
		// first. AlreNorViewModel takes all four.
		getDiscussionMessagesUseCaseProvider = GetDiscussionMessagesUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		sendDiscussionMessageUseCaseProvider = SendDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		deleteDiscussionMessageUseCaseProvider = DeleteDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		likeDiscussionMessageUseCaseProvider = LikeDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		// Nine arguments, including the reassigned notification repository, the my-profile use
		// case, an inline MessageValidatorFactory.create() and getSessionUseCaseProvider from
		// earlier in this method.
		alreNorViewModelProvider = AlreNorViewModelFactory.create(contextProvider,
				notificationRepositoryProvider, getMyProfileUseCaseProvider, getDiscussionMessagesUseCaseProvider,
				sendDiscussionMessageUseCaseProvider, deleteDiscussionMessageUseCaseProvider,
				likeDiscussionMessageUseCaseProvider, MessageValidatorFactory.create(), getSessionUseCaseProvider);
		getAttendeesPageUseCaseProvider = GetAttendeesPageUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		getTagsUseCaseProvider = GetTagsUseCaseFactory.create(eventComponentsRepositoryProvider, schedulersProvider);
		getTagGroupsUseCaseProvider = GetTagGroupsUseCaseFactory.create(eventComponentsRepositoryProvider,
				schedulersProvider);
		// Combines attendeeUpdateUseCaseProvider with the attendee, page, sync, tag and tag group
		// use cases. All but the first are assigned in this method.
		attendeesViewModelProvider = AttendeesViewModelFactory.create(attendeeUpdateUseCaseProvider,
				getAttendeesUseCaseProvider, getAttendeesPageUseCaseProvider, syncAttendeesUseCaseProvider,
				getTagsUseCaseProvider, getTagGroupsUseCaseProvider);
		// These three BralaVo use cases read bralaVoRepositoryProvider, which initProviders set as
		// an alias of bralaVoRepository. They therefore share the repository instance used by
		// loadEventComponentsUseCase's channel check.
		getBralaVoThreadUseCaseProvider = GetBralaVoThreadUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
		getBralaVoPollUseCaseProvider = GetBralaVoPollUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
		getBralaVoPostsUseCaseProvider = GetBralaVoPostsUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
	}


  private Provider<chat.ChatLocalSource> localSourceProvider;
  private Provider<chat.ChatStore> chatStore;
  private Provider<partners.PartnersStore> partnersStore;
  private Provider<inbox.InboxThreadByIdSource> inboxThreadByIdSource;
  private Provider<resources.ResourceUseCase> resourceUseCase;
  private Provider<event.InteractiveMapStore> interactiveMapStore;
  private Provider<repository.SessionStore> sessionStoreAlt;
  private Provider<pelravan.CheckInStoreUseCase> checkInStoreUseCase;
  private Provider<bravano.GetBravanoUseCase> bravanoViewModel;
  private Provider<pelravan.PelraVanPersonUseCase> pelraVanPersonUseCase;
  private Provider<venues.VenueDataSource> venueDataSource;
  private Provider<pelravan.PelraVanStore> pelraVanStore2;
  private Provider<bravano.ExhibitorStore> exhibitorStore;
  private Provider<attendees.AttendeesUseCase> attendeesRepositoryUseCase;
  private Provider<interactivemaps.ExhibitorProductStore> exhibitorProductStore;
  private Provider<bralavo.BralaVoPostsUseCase> bralaVoPostsUseCase;
  /**
   * Typed MeetingsRepository under a PelraVan name. pelraVanSessionsUseCase takes it with
   * pelraVanRepository and pelraVanRepository3.
   */
  private Provider<meetings.MeetingsRepository> pelraVanRepository2;
  private Provider<bralavo.BralaVoStore> bralaVoStore;
  private Provider<event.EventMeetingsRepository> pelraVanRepository3;
  private Provider<venues.VenueStore> venueStore;
  private Provider<repository.InteractiveMapsRepository> interactiveMapsRepository;
  private Provider<pelravan.PelraVanDataSource> pelraVanDataSource2;
  private Provider<bralavo.BralaVoDataSource> bralaVoDataSource;
  private Provider<bralavo.BralaVoCommentStore> bralaVoCommentStore;
  private Provider<venues.VenueFilterStore> venueFilterStore;
  private Provider<bralavo.BralaVoLikeStore> bralaVoLikeStore;
  private Provider<bralavo.BralaVoPollStore> bralaVoPollStore;
  private Provider<photos.PhotoCollectionUseCase> photoCollectionUseCase;
  private Provider<bralavo.BralaVoEventStore> bralaVoEventStore;
  private Provider<photos.PhotoStatusUseCase> photoStatusUseCase;
  private Provider<bralavo.BralaVoSponsorStore> bralaVoSponsorStore;
  private Provider<photos.PhotoEnableUseCase> photoEnableUseCase;
  private Provider<repository.QuizResultStore> quizResultStore;
  private Provider<bralavo.BralaVoPostStore> bralaVoPostStore;
  private Provider<privario.PhotoStore> photoStore;
  /**
   * The settings repository read by most feature view models in initFeatureProvidersA and
   * initFeatureProvidersB. It is separate from settingsRepositoryProvider used by initProviders.
   */
  private Provider<repository.SettingsRepository> settingsRepository;
  private Provider<dao.PhotoDao> photoDao;
  private Provider<pelravan.PelraVanRemindersCheck> pelraVanRemindersCheck;
  private Provider<bralavo.BralaVoVoteStore> bralaVoVoteStore;
  private Provider<stores.PrivaRioCameraStore> privaRioCameraStore;
  private Provider<repository.PhotoRepository> photoRepository;
  private Provider<gallery.GalleryStore> galleryStore;
  private Provider<images.ImageLoader> imageLoader;
  private Provider<photos.PhotoTagStore> photoTagStore;
  private Provider<pelravan.PelraVanSessionStore> pelraVanSessionStore2;
  private Provider<bralavo.BralaVoCommentsStore> bralaVoCommentsStore;
  private Provider<photos.PhotoVoteStore> photoVoteStore;
  private Provider<attendee.AttendeeDataSource> attendeeDataSource;
  private Provider<repository.GatewayConfig> gatewayConfig;
  private Provider<network.HttpClient> httpClient;
  private Provider<bralavo.BralaVoSearchStore> bralaVoSearchStore;
  private Provider<stores.PollStore> pollStore;
  private Provider<threads.AddThreadStore> addThreadStore;
  private Provider<bralavo.BralaVoPhotoStore> bralaVoPhotoStore;
  private Provider<repository.AccountStore> accountStore;
  private Provider<inboxstore.InboxAddStore> inboxAddStore2;
  private Provider<bralavo.BralaVoMediaStore> bralaVoMediaStore;
  private Provider<audiovisual.AudioVisualStoreUseCase> audioVisualStoreUseCase;
  private Provider<bralavo.BralaVoLinkStore> bralaVoLinkStore;
  private Provider<bralavo.BralaVoTagStore> bralaVoTagStore;
  private Provider<audiovisual.AudioVisualCategoriesUseCase> audioVisualCategoriesUseCase;
  private Provider<injection.ScreenSubcomponent.Builder> screenSubcomponentBuilderProvider;
  private Provider<bralavo.BralaVoUserStore> bralaVoUserStore;
  private Provider<repository.PartnersRepository> partnersRepository;
  private Provider<bralavo.BralaVoAdminStore> bralaVoAdminStore;
  private Provider<socialmedia.SocialMediaStore> socialMediaStore;
  private Provider<bralavo.BralaVoReportStore> bralaVoReportStore;
  /**
   * Holds a SocialMediaCache despite its name. initFeatureProvidersA memoizes it and passes it to
   * SocialMediaViewModel as the last argument.
   */
  private Provider<social.SocialMediaCache> mainSubcomponentBuilderProvider2;
  private Provider<bralavo.BralaVoNotifyStore> bralaVoNotifyStore;
  private Provider<repository.ResourceFilesRepository> resourceRepository2;
  private Provider<bralavo.BralaVoFeedStore> bralaVoFeedStore;
  private Provider<stores.TreasureHuntStore> treasureHuntStore2;
  private Provider<treasurehunt.TreasureHuntProgressSource> treasureHuntDataSource2;
  private Provider<inbox.InboxMessageUseCase> inboxMessageUseCase;
  private Provider<treasurehunt.TreasureHuntDataSource> treasureHuntDataSource;
  private Provider<push.PushNotificationStore> pushNotificationStore;
  private Provider<inbox.InboxAddUseCase> inboxAddUseCase;
  private Provider<inbox.InboxStatusUseCase> inboxStatusUseCase;
  private Provider<stores.GamificationStore> gamificationStore;

  /**
   * Filled in initProviders2 from schedulersFacadeProvider,
   * fetchCurrentEventWithComponentsProvider and agendaManagerProvider. The reminder update use
   * case reads it.
   */
  private Provider<sessions.AgendaRemindersUseCase> agendaRemindersUseCaseProvider;

  private Provider<attendees.AttendeeUseCase> attendeeUseCase;

  private Provider<blocking.BlockUserUseCase> blockUserUseCaseProvider;

  private Provider<checkin.CheckInEventUseCase> checkInEventUseCase;

  private Provider<checkin.CheckInUseCase> checkInUseCase;

  private Provider<availability.ClearUnavailabilityUseCase> clearUnavailabilityUseCase;

  private Provider<discussion.DeleteDiscussionMessageUseCase> deleteDiscussionMessageUseCaseProvider;

  private Provider<attendees.GetAttendeesUseCase> getAttendeesUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.GetBrileTiaComponentUseCase> getBrileTiaComponentUseCaseProvider;

  private Provider<rating.GetSessionRatingQuestionsUseCase> getBrileTiaQuestionsUseCaseProvider;

  private Provider<rating.GetSessionRatingUseCase> getBrileTiaUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.GetChatComponentUseCase> getChatComponentUseCaseProvider;

  private Provider<discussion.GetDiscussionMessagesUseCase> getDiscussionMessagesUseCaseProvider;

  private Provider<user.GetMyProfileUseCase> getMyProfileUseCaseProvider;

  private Provider<com.quaderel.domain.component.usecase.GetProfileComponentsUseCase> getProfileComponentsUseCaseProvider;

  private Provider<rating.GetRatingSettingsUseCase> getRatingSettingsUseCaseProvider;

  private Provider<agenda.GetSessionAccessUseCase> getSessionAccessUseCaseProvider;

  private Provider<livestream.GetSessionLivestreamUseCase> getSessionLivestreamUseCaseProvider;

  private Provider<surveys.GetSurveyAnswersUseCase> getSurveyAnswersUseCaseProvider;

  private Provider<notes.GetUserNotesUseCase> getUserNotesUseCaseProvider;

  private Provider<user.GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private Provider<surveys.GetUserSurveysUseCase> getUserSurveysUseCaseProvider;

  private Provider<inbox.InboxThreadUseCase> inboxThreadUseCase;

  private Provider<inbox.InboxUnreadUseCase> inboxUnreadUseCase;

  private Provider<interactivemaps.InteractiveMapUseCase> interactiveMapUseCase;

  private Provider<partners.PartnerDataUseCase> partnerDataUseCase;

  private Provider<partners.PartnerProfileUseCase> partnerProfileUseCase;

  private Provider<partners.PartnerStatusUseCase> partnerStatusUseCase;

  private Provider<pelravan.PelraVanAcceptUseCase> pelraVanAcceptUseCase;

  private Provider<pelravan.PelraVanLoadUseCase> pelraVanLoadUseCase;

  private Provider<pelravan.PelraVanMeetingUseCase> pelraVanMeetingUseCase;

  private Provider<pelravan.PelraVanMeetingsUseCase> pelraVanMeetingsUseCase;

  private Provider<pelravan.PelraVanRemindersUseCase> pelraVanRemindersUseCase;

  private Provider<pelravan.PelraVanRequestsUseCase> pelraVanRequestsUseCase;

  private Provider<pelravan.PelraVanSessionsUseCase> pelraVanSessionsUseCase;

  private Provider<quiz.QuizAnswersUseCase> quizAnswersUseCase;

  private Provider<quiz.QuizResultUseCase> quizResultUseCase;

  private Provider<quiz.QuizAttemptUseCase> quizAttemptUseCase;

  private Provider<quiz.QuizLocalUseCase> quizLocalUseCase;

  private Provider<quiz.QuizProgressUseCase> quizProgressUseCase;

  private Provider<quiz.QuizScoreUseCase> quizScoreUseCase;

  private Provider<quiz.QuizStateUseCase> quizStateUseCase;

  private Provider<quiz.QuizTimerUseCase> quizTimerUseCase;

  private Provider<rating.RateSessionUseCase> rateSessionUseCaseProvider;

  private Provider<reporting.Reporter> reporterProvider;

  private Provider<profile.SaveProfileUseCase> saveProfileUseCaseProvider;

  private Provider<availability.SaveUnavailabilityUseCase> saveUnavailabilityUseCase;

  private Provider<discussion.SendDiscussionMessageUseCase> sendDiscussionMessageUseCaseProvider;

  private Provider<invitations.SendInvitationUseCase> sendInvitationUseCaseProvider;

  private Provider<rating.SendRatingAnswersUseCase> sendRatingAnswersUseCaseProvider;

  private Provider<reporting.SessionReporter> sessionReporterProvider;

  private Provider<attendees.SyncAttendeesUseCase> syncAttendeesUseCaseProvider;

  private Provider<surveys.SyncSurveysUseCase> syncSurveysUseCaseProvider;

  private Provider<availability.UnavailabilitySlotsUseCase> unavailabilitySlotsUseCase;

  private Provider<availability.UnavailabilityStateUseCase> unavailabilityStateUseCase;

  private Provider<availability.UnavailabilityUseCase> unavailabilityUseCase;

  private Provider<blocking.UnblockUserUseCase> unblockUserUseCaseProvider;

  private Provider<event.WhiteListUseCase> whiteListUseCase;

  /**
   * Runs the five init methods in a fixed order. Later methods read fields that earlier ones
   * assign, for example bralaVoRepositoryProvider and friendsRepositoryProvider.
   */
  private AppComponentImpl(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule,
      final Application applicationParam) {
    // Goes first: it creates apiService, localStorage, the repositories and the component loading
    // use cases that later methods refer to.
    initProviders(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // Runs second. friendsRepositoryProvider and the first notification repository come from here.
    initProviders2(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // Runs third. It reads bralaVoRepositoryProvider from initProviders and
    // friendsRepositoryProvider from initProviders2, and overwrites two fields that initProviders2
    // set.
    wireDependencies(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // The two feature methods run last. They read localStorage, apiService and the DAO fields
    // assigned in initProviders.
    initFeatureProvidersA(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initFeatureProvidersB(coreModule, dataModule, networkModule, notificationModule, applicationParam);
  }


  /**
   * Wires the BralaVo, inbox, partner, quiz, resource, exhibitor, venue, photo, social media,
   * treasure hunt, gamification, PelraVan and unavailability providers. Most stores and use cases
   * here pair cacheRepository with a feature repository and are not memoized. The few DoubleCheck
   * providers are the gallery, photo, camera, social media cache, treasure hunt, gamification,
   * profile DAO and unavailability stores.
   */
  private void initFeatureProvidersA(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule,
      final Application applicationParam) {
    // These feed wall stores are shared. The feed wall view model and the thread view model both
    // receive bralaVoDataSource, bralaVoCommentStore, bralaVoLikeStore and bralaVoPollStore,
    // so they must exist before either view model.
    this.bralaVoDataSource = bralavo.BralaVoDataSource_Factory.create(cacheRepository, accountStore);
    // Each store in this group is created from the same two inputs, cacheRepository and
    // accountStore. None is wrapped in DoubleCheck, so the component keeps no instance of them.
    this.bralaVoCommentStore = bralavo.BralaVoCommentStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoLikeStore = bralavo.BralaVoLikeStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPollStore = bralavo.BralaVoPollStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoEventStore = bralavo.BralaVoEventStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoSponsorStore = bralavo.BralaVoSponsorStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPostStore = bralavo.BralaVoPostStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoVoteStore = bralavo.BralaVoVoteStore_Factory.create(cacheRepository, accountStore);
    // Memoized from nine inputs, including imageLoader, userDataStore, gatewayConfig, localStorage
    // and pollStore. Both BralaVo view models take this one wrapper as their last argument.
    this.galleryStore =
        DoubleCheck.provider(
            injection.DataModule_ProvideGalleryStoreFactory.create(
                dataModule,
                roomDatabase,
                imageLoader,
                userDataStore,
                gatewayConfig,
                localStorage,
                apiService,
                pollStore));
    // Fifteen arguments. The first eight stores built above and galleryStore must exist before
    // this statement, because the factory receives the fields as they stand now.
    this.bralaVoViewModel =
        com.quaderel.app.ui.event.bralavo.BralaVoViewModel_Factory.create(
            contextProvider,
            inboxThreadsStore,
            bralaVoPostsUseCase,
            bralaVoStore,
            bralaVoRepository,
            bralaVoDataSource,
            bralaVoCommentStore,
            bralaVoLikeStore,
            bralaVoPollStore,
            bralaVoEventStore,
            bralaVoSponsorStore,
            bralaVoPostStore,
            bralaVoVoteStore,
            domainUseCaseProvider,
            galleryStore);
    // These eleven stores are used only by the thread view model. Like the first group, each takes
    // cacheRepository and accountStore.
    this.bralaVoCommentsStore = bralavo.BralaVoCommentsStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoSearchStore = bralavo.BralaVoSearchStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPhotoStore = bralavo.BralaVoPhotoStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoMediaStore = bralavo.BralaVoMediaStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoLinkStore = bralavo.BralaVoLinkStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoTagStore = bralavo.BralaVoTagStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoUserStore = bralavo.BralaVoUserStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoAdminStore = bralavo.BralaVoAdminStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoReportStore = bralavo.BralaVoReportStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoNotifyStore = bralavo.BralaVoNotifyStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoFeedStore = bralavo.BralaVoFeedStore_Factory.create(cacheRepository, accountStore);
    // Twenty-one arguments. TimeFormatter_Factory.create() is called inline here and again for the
    // inbox thread view model, rather than through a shared field.
    this.bralaVoThreadViewModelProvider =
        com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel_Factory.create(
            contextProvider,
            bralaVoCommentsStore,
            bralaVoSearchStore,
            bralaVoDataSource,
            inboxThreadsStore,
            pushNotificationStore,
            bralaVoPhotoStore,
            bralaVoMediaStore,
            bralaVoLinkStore,
            bralaVoTagStore,
            bralaVoUserStore,
            bralaVoCommentStore,
            bralaVoAdminStore,
            bralaVoReportStore,
            bralaVoNotifyStore,
            common.TimeFormatter_Factory.create(),
            bralaVoFeedStore,
            bralaVoLikeStore,
            bralaVoPollStore,
            bralaVoPostsUseCase,
            galleryStore);
    // The five inbox use cases all take inboxRepository2 and cacheRepository. InboxThreadViewModel
    // receives all five.
    this.inboxMessageUseCase = inbox.InboxMessageUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxAddUseCase = inbox.InboxAddUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxStatusUseCase = inbox.InboxStatusUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxUnreadUseCase = inbox.InboxUnreadUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxThreadUseCase = inbox.InboxThreadUseCase_Factory.create(inboxRepository2, cacheRepository);
    // Eleven arguments, including inboxLiveSource, inboxThreadByIdSource and userSessionStore,
    // next to the five use cases above.
    this.inboxThreadViewModelProvider =
        com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel_Factory.create(
            inboxMessageUseCase,
            inboxLiveSource,
            inboxThreadsStore,
            inboxMessagesStore,
            inboxAddUseCase,
            inboxStatusUseCase,
            inboxUnreadUseCase,
            inboxThreadUseCase,
            inboxThreadByIdSource,
            common.TimeFormatter_Factory.create(),
            userSessionStore);
    // partnerStatusUseCase and the two detail use cases below all take cacheRepository and
    // partnersRepository, which is a different field from partnerRepository in initProviders.
    this.partnerStatusUseCase = partners.PartnerStatusUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnersViewModelProvider =
        com.quaderel.app.ui.event.partners.PartnersViewModel_Factory.create(
            partnersStore, partnerStatusUseCase, domainUseCaseProvider);
    // The data and profile use cases are created right before PartnerDetailsViewModel, their only
    // consumer here.
    this.partnerDataUseCase = partners.PartnerDataUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnerProfileUseCase = partners.PartnerProfileUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnerDetailsProvider =
        com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel_Factory.create(
            partnerDataUseCase, partnerProfileUseCase);
    // Six of the quiz use cases are built from cacheRepository and quizResultStore before
    // QuizViewModel takes them.
    this.quizAnswersUseCase = quiz.QuizAnswersUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizResultUseCase = quiz.QuizResultUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizTimerUseCase = quiz.QuizTimerUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizScoreUseCase = quiz.QuizScoreUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizProgressUseCase = quiz.QuizProgressUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizAttemptUseCase = quiz.QuizAttemptUseCase_Factory.create(cacheRepository, quizResultStore);
    // Also takes quizLoadProvider and domainUseCaseProvider besides the six quiz use cases above.
    this.quizViewModelProvider =
        quizscreen.QuizViewModel_Factory.create(
            contextProvider,
            quizLoadProvider,
            quizAnswersUseCase,
            quizResultUseCase,
            quizTimerUseCase,
            quizScoreUseCase,
            quizProgressUseCase,
            quizAttemptUseCase,
            domainUseCaseProvider);
    this.quizLocalUseCase = quiz.QuizLocalUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizStateUseCase = quiz.QuizStateUseCase_Factory.create(cacheRepository, quizResultStore);
    // Reuses quizResultUseCase and quizProgressUseCase built for QuizViewModel, and adds the local
    // and state use cases from the two statements above.
    this.quizQuestionViewModel =
        com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel_Factory.create(
            quizLocalUseCase, quizStateUseCase, quizResultUseCase, quizProgressUseCase);
    // ResourceUseCase reads resourceRepository2, while ResourcesViewModel on the next statement
    // also takes resourceRepository. The two fields are distinct providers.
    this.resourceUseCase = resources.ResourceUseCase_Factory.create(cacheRepository, resourceRepository2);
    this.resourcesViewModel =
        com.quaderel.app.ui.event.resources.ResourcesViewModel_Factory.create(
            resourceRepository, resourceUseCase, domainUseCaseProvider);
    // The field bravanoViewModel holds the GetBravanoUseCase provider, not a view model. The
    // list view model takes it as its third argument.
    this.bravanoViewModel = bravano.GetBravanoUseCase_Factory.create(bravanoRepository, cacheRepository);
    // The list view model receives exhibitorRepository from initProviders and the
    // GetBravanoUseCase provider built just above.
    this.bravanoListViewModel =
        com.quaderel.app.ui.event.bravano.BravanoListViewModel_Factory.create(
            contextProvider, exhibitorRepository, bravanoViewModel, domainUseCaseProvider);
    // exhibitorStore reads bravanoRepository, and exhibitorProductStore reads
    // interactiveMapsRepository. Both also take cacheRepository.
    this.exhibitorStore = bravano.ExhibitorStore_Factory.create(bravanoRepository, cacheRepository);
    this.exhibitorProductStore = interactivemaps.ExhibitorProductStore_Factory.create(interactiveMapsRepository, cacheRepository);
    this.exhibitorDetailsViewModel =
        com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel_Factory.create(
            settingsRepository, exhibitorStore, exhibitorProductStore, userSessionStore);
    // Combines addThreadStore, inboxRepository3 and inboxAddStore2. None of them is assigned in
    // this method.
    this.addThreadViewModel =
        com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel_Factory.create(
            addThreadStore, inboxRepository3, inboxAddStore2);
    // venueStore and venueFilterStore both take venueRepository2 and cacheRepository. The
    // categories view model gets the first and the map view model the second.
    this.venueStore = venues.VenueStore_Factory.create(venueRepository2, cacheRepository);
    this.venueListViewModel =
        com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel_Factory.create(
            contextProvider, domainUseCaseProvider, venueDataSource, venueStore);
    this.venueFilterStore = venues.VenueFilterStore_Factory.create(venueRepository2, cacheRepository);
    this.venuesMapViewModelProvider =
        com.quaderel.app.ui.event.venues.VenuesMapViewModel_Factory.create(
            dataStoreProvider, venueFilterStore, venueDataSource);
    // The collection, status and enable use cases all read photoRepository. PrivaRioViewModel
    // takes the three, and PhotoViewModel reuses the first two.
    this.photoCollectionUseCase = photos.PhotoCollectionUseCase_Factory.create(cacheRepository, photoRepository);
    this.photoStatusUseCase = photos.PhotoStatusUseCase_Factory.create(cacheRepository, photoRepository);
    this.photoEnableUseCase = photos.PhotoEnableUseCase_Factory.create(cacheRepository, photoRepository);
    // Memoized from roomDatabase, photoDao, userDataStore and apiService. PrivaRioViewModel takes
    // it.
    this.photoStore =
        DoubleCheck.provider(
            injection.DataModule_ProvidePhotoStoreFactory.create(
                dataModule, roomDatabase, photoDao, userDataStore, apiService));
    // privaRioCameraStore is memoized from coreModule and dataStoreProvider. PrivaRioViewModel
    // reads it as its eighth argument.
    this.privaRioCameraStore = DoubleCheck.provider(injection.CoreModule_ProvidePrivaRioCameraStoreFactory.create(coreModule, dataStoreProvider));
    // Nine arguments, including pushNotificationStore and settingsRepository, besides the photo
    // use cases and stores above.
    this.privaRioViewModel =
        com.quaderel.app.ui.event.privario.PrivaRioViewModel_Factory.create(
            photoSessionStore,
            photoCollectionUseCase,
            photoStatusUseCase,
            photoEnableUseCase,
            pushNotificationStore,
            settingsRepository,
            photoStore,
            privaRioCameraStore,
            domainUseCaseProvider);
    this.photoTagStore = photos.PhotoTagStore_Factory.create(cacheRepository, photoRepository);
    this.photoVoteStore = photos.PhotoVoteStore_Factory.create(cacheRepository, photoRepository);
    // PhotoViewModel adds the tag and vote stores from the two statements above to the shared
    // collection and status use cases.
    this.photoViewModelProvider =
        com.quaderel.app.ui.event.privario.details.PhotoViewModel_Factory.create(
            photoTagStore,
            photoVoteStore,
            photoCollectionUseCase,
            photoStatusUseCase,
            settingsRepository);
    this.cameraViewModel = com.quaderel.app.ui.camera.CameraViewModel_Factory.create(contextProvider, settingsRepository);
    // The store use case is assigned before JalveTecViewModel, which also takes dataStoreProvider
    // and eventCalendarStore.
    this.audioVisualStoreUseCase = audiovisual.AudioVisualStoreUseCase_Factory.create(audioVisualRepository, cacheRepository);
    this.jalveTecViewModel =
        com.quaderel.app.ui.event.jalvetec.JalveTecViewModel_Factory.create(
            dataStoreProvider, eventCalendarStore, audioVisualStoreUseCase);
    // The inner assignment stores audioVisualCategoriesUseCase before the view model factory runs.
    // The field and the argument are therefore one provider.
    this.audioVisualCategoryViewModel =
        com.quaderel.app.ui.event.jalvetec.category.AudioVisualCategoryViewModel_Factory.create(
            this.audioVisualCategoriesUseCase =
                audiovisual.AudioVisualCategoriesUseCase_Factory.create(audioVisualRepository, cacheRepository));
    // socialMediaStore reads sessionStoreAlt and cacheRepository. The memoized cache on the next
    // statement is built from roomDatabase, localSourceProvider, chatStore and apiService.
    this.socialMediaStore = socialmedia.SocialMediaStore_Factory.create(sessionStoreAlt, cacheRepository);
    this.mainSubcomponentBuilderProvider2 =
        DoubleCheck.provider(
            injection.DataModule_ProvideSocialMediaCacheFactory.create(
                dataModule, roomDatabase, localSourceProvider, chatStore, apiService));
    this.socialMediaViewModel =
        com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel_Factory.create(
            contextProvider,
            dataStoreProvider,
            socialMediaStoreAlt,
            socialMediaLocal,
            socialMediaStore,
            domainUseCaseProvider,
            mainSubcomponentBuilderProvider2);
    // treasureHuntStore2 is memoized, while the progress source and data source on the next two
    // lines are plain factory providers that both read httpClient and cacheRepository.
    this.treasureHuntStore2 = DoubleCheck.provider(injection.CoreModule_ProvideTreasureHuntStoreFactory.create(coreModule, dataStoreProvider));
    this.treasureHuntDataSource2 = treasurehunt.TreasureHuntProgressSource_Factory.create(httpClient, cacheRepository);
    this.treasureHuntDataSource = treasurehunt.TreasureHuntDataSource_Factory.create(httpClient, cacheRepository);
    this.treasureHuntViewModel =
        com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            treasureHuntStore2,
            treasureHuntDataSource2,
            treasureHuntDataSource);
    // gamificationStore is assigned inside the argument, so the view model and the field share the
    // one memoized store.
    this.gamificationViewModelProvider =
        com.quaderel.app.ui.event.gamification.GamificationViewModel_Factory.create(
            this.gamificationStore =
                DoubleCheck.provider(injection.CoreModule_ProvideGamificationStoreFactory.create(coreModule, dataStoreProvider)));
    // All business matching use cases share pelraVanRepository and cacheRepository.
    this.pelraVanRequestsUseCase =
        pelravan.PelraVanRequestsUseCase_Factory.create(pelraVanRepository, cacheRepository);
    // The reminders and meetings use cases take the same two inputs as the requests use case.
    this.pelraVanRemindersUseCase =
        pelravan.PelraVanRemindersUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanMeetingsUseCase =
        pelravan.PelraVanMeetingsUseCase_Factory.create(pelraVanRepository, cacheRepository);
    // The sessions use case also takes pelraVanRepository2 and pelraVanRepository3. The PelraVan,
    // semi-meeting and meeting view models all receive it.
    this.pelraVanSessionsUseCase =
        pelravan.PelraVanSessionsUseCase_Factory.create(
            pelraVanRepository,
            pelraVanRepository2,
            pelraVanRepository3,
            cacheRepository);
    // Twelve arguments. It must follow the four PelraVan use cases above, which it takes alongside
    // pelraVanStore2, pelraVanSessionStore2 and inboxRepository3.
    this.pelraVanProvider2 =
        com.quaderel.app.ui.event.pelravan.PelraVanViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            pelraVanStore2,
            pelraVanDataSource2,
            pelraVanRequestsUseCase,
            pelraVanRemindersUseCase,
            pelraVanMeetingsUseCase,
            pelraVanRemindersCheck,
            pelraVanSessionsUseCase,
            pelraVanSessionStore2,
            inboxRepository3,
            domainUseCaseProvider);
    // profileDaoProvider is memoized and must precede unavailabilityDbProvider, which takes it
    // with attendeeDataSource and settingsRepository.
    this.profileDaoProvider =
        DoubleCheck.provider(injection.DataModule_ProvideProfileDaoFactory.create(dataModule, roomDatabase));
    this.unavailabilityDbProvider =
        DoubleCheck.provider(
            injection.DataModule_ProvideUnavailabilityDbFactory.create(
                dataModule,
                roomDatabase,
                apiService,
                attendeeDataSource,
                profileDaoProvider,
                settingsRepository));
    // Of the three use cases reading unavailabilityDbProvider, only the slots use case also takes
    // localStorage.
    this.unavailabilitySlotsUseCase =
        availability.UnavailabilitySlotsUseCase_Factory.create(unavailabilityDbProvider, localStorage, cacheRepository);
    this.unavailabilityUseCase = availability.UnavailabilityUseCase_Factory.create(unavailabilityDbProvider, cacheRepository);
    this.saveUnavailabilityUseCase =
        availability.SaveUnavailabilityUseCase_Factory.create(unavailabilityDbProvider, cacheRepository);
    // The clear and state use cases take cacheRepository only. The availability view model
    // combines all five unavailability use cases with settingsRepository.
    this.clearUnavailabilityUseCase = availability.ClearUnavailabilityUseCase_Factory.create(cacheRepository);
    this.unavailabilityStateUseCase = availability.UnavailabilityStateUseCase_Factory.create(cacheRepository);
    this.availabilityProvider =
        com.quaderel.app.ui.event.availability.AvailabilityViewModel_Factory.create(
            unavailabilitySlotsUseCase,
            unavailabilityUseCase,
            saveUnavailabilityUseCase,
            clearUnavailabilityUseCase,
            unavailabilityStateUseCase,
            settingsRepository);
    // pelraVanLoadUseCase and pelraVanMeetingUseCase read pelraVanRepository.
    // pelraVanAcceptUseCase reads httpClient instead. All three take cacheRepository.
    this.pelraVanLoadUseCase = pelravan.PelraVanLoadUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanMeetingUseCase =
        pelravan.PelraVanMeetingUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanAcceptUseCase =
        pelravan.PelraVanAcceptUseCase_Factory.create(httpClient, cacheRepository);
    // Seven arguments. It reuses pelraVanSessionsUseCase and pelraVanStore2 from the PelraVan view
    // model above.
    this.pelraVanSemiMeetingViewModelProvider =
        com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel_Factory.create(
            settingsRepository,
            pelraVanLoadUseCase,
            pelraVanMeetingUseCase,
            pelraVanSessionsUseCase,
            pelraVanAcceptUseCase,
            pelraVanStore2,
            pelraVanRepository3);
    // interactiveMapStore pairs cacheRepository with localStorage, and checkInStoreUseCase pairs
    // pelraVanRepository with cacheRepository. Both go into the meeting view model.
    this.interactiveMapStore = event.InteractiveMapStore_Factory.create(cacheRepository, localStorage);
    this.checkInStoreUseCase = pelravan.CheckInStoreUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanPersonUseCase =
        pelravan.PelraVanPersonUseCase_Factory.create(httpClient, cacheRepository);
    // Nine arguments. pelraVanLoadUseCase, pelraVanMeetingUseCase and pelraVanSessionsUseCase are
    // shared with the semi-meeting view model.
    this.pelraVanMeetingViewModelProvider =
        com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            interactiveMapStore,
            pelraVanStore2,
            checkInStoreUseCase,
            pelraVanPersonUseCase,
            pelraVanLoadUseCase,
            pelraVanMeetingUseCase,
            pelraVanSessionsUseCase);
    // Built last in this method from attendeesRepository and cacheRepository.
    // initFeatureProvidersB passes it to the person view model as the first argument.
    this.attendeesRepositoryUseCase = attendees.AttendeesUseCase_Factory.create(attendeesRepository, cacheRepository);
  }

  /**
   * Finishes the view model providers: PelraVan person, interactive map, the two admin check-in
   * screens, tags, white list and banner. It also assigns the notification manager, the API client
   * and the tag update use case.
   */
  private void initFeatureProvidersB(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule,
      final Application applicationParam) {
    // The person view model takes attendeesRepositoryUseCase from the end of initFeatureProvidersA
    // plus attendeeUseCase assigned here.
    this.attendeeUseCase = attendees.AttendeeUseCase_Factory.create(attendeesRepository, cacheRepository);
    this.pelraVanPersonViewModelProvider =
        com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModel_Factory.create(
            attendeesRepositoryUseCase,
            attendeeUseCase,
            personProvider,
            eventTagsProvider);
    // The map use case and the two reporters take cacheRepository. InteractiveMapViewModel also
    // takes cacheRepository directly as its first argument.
    this.interactiveMapUseCase = interactivemaps.InteractiveMapUseCase_Factory.create(interactiveMapsRepository, cacheRepository);
    this.reporterProvider = reporting.Reporter_Factory.create(cacheRepository);
    this.sessionReporterProvider = reporting.SessionReporter_Factory.create(cacheRepository);
    this.interactiveMapViewModelProvider =
        com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel_Factory.create(
            cacheRepository,
            interactiveMapUseCase,
            interactiveMapPresenter,
            reporterProvider,
            sessionReporterProvider,
            interactiveMapRepository,
            domainUseCaseProvider);
    // Both check-in use cases read checkInPreferences and cacheRepository. The event check-in view
    // model takes them next to checkInScanStore and checkInHistoryRepository.
    this.checkInUseCase = checkin.CheckInUseCase_Factory.create(checkInPreferences, cacheRepository);
    this.checkInEventUseCase = checkin.CheckInEventUseCase_Factory.create(checkInPreferences, cacheRepository);
    this.adminCheckInEventViewModelProvider =
        com.quaderel.app.ui.event.admin.checkin.event.CheckInEventViewModel_Factory.create(
            checkInScanStore, checkInHistoryRepository, checkInUseCase, checkInEventUseCase);
    // The agenda check-in view model takes settingsRepository, domainUseCaseProvider and three
    // agenda providers. None of those is assigned in this method.
    this.adminCheckInAgendaViewModelProvider =
        com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel_Factory.create(
            settingsRepository,
            domainUseCaseProvider,
            agendaSessionStore,
            agendaAttendeesStore,
            agendaSessionsUseCase);
    // Fills the provider that viewModelProviderMap registers under EventTagPickerViewModel, built
    // by TagViewModel_Factory.
    this.tagViewModelProvider =
        com.quaderel.app.ui.event.tag.TagViewModel_Factory.create(
            settingsRepository, eventTagsProvider, updateUserEventTagsUseCaseProvider);
    // The inner assignment stores whiteListUseCase, built from cacheRepository and httpClient,
    // before the view model factory runs. The field and the argument are the same provider.
    this.whitelistViewModelProvider =
        com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel_Factory.create(
            this.whiteListUseCase = event.WhiteListUseCase_Factory.create(cacheRepository, httpClient));
    // Memoized from coreModule alone.
    this.notificationManagerProvider =
        DoubleCheck.provider(injection.CoreModule_ProvideNotificationManagerFactory.create(coreModule));
    // apiClientProvider is built first; bitmapCacheProvider after it is the shared CoreModule bitmap cache.
    this.apiClientProvider =
        DoubleCheck.provider(
            injection.NetworkModule_ProvideApiClientFactory.create(
                networkModule, okHttpClientBuilder, gson));
    // BannerViewModel takes favoriteListRepository and sessionFilterRepository only.
    this.bannerViewModelProvider =
        com.quaderel.app.ui.event.banner.BannerViewModel_Factory.create(
            favoriteListRepository, sessionFilterRepository);
    // Combines gameRepository, memberProvider and cacheRepository. It is not wrapped in
    // DoubleCheck.
    this.updateUserEventTagsUseCaseProvider =
        com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase_Factory.create(
            gameRepository, memberProvider, cacheRepository);
  }

  private Provider<ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  private Provider<FragmentSubcomponent.Builder> fragmentSubcomponentBuilderProvider;
}

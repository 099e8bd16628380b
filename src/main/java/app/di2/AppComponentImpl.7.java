package app.di2;

import app.domain.usecase.ClearLocalDataUseCase;
import account.ClearLocalDataUseCaseFactory;
import account.LogoutUseCase;
import account.LogoutUseCaseFactory;
import app.agenda.CurrentEventSessionsByIdUseCase;
import agenda.CurrentEventSessionsByIdUseCaseFactory;
import agenda.CurrentEventSessionsUseCaseFactory;
import app.agenda.UpdateRemindersForAgendaSessionsUseCase;
import agenda.UpdateRemindersForAgendaSessionsUseCaseFactory;
import android.app.Application;
import android.content.Context;
import app.rest.api.QuadeRelApi;
import app.banner.GetBannersUseCase;
import banner.GetBannersUseCaseFactory;
import cache.PollCache;
import checkin.CheckInRepository2;
import checkin.CheckInRepository2Factory;
import com.google.gson.Gson;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModelFactory;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModelFactory;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModelFactory;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModelFactory;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModelFactory;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModelFactory;
import com.quaderel.app.ui.global.settings.SettingsViewModelFactory;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModelFactory;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModelFactory;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.main.MainViewModelFactory;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModelFactory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestClient;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.component.usecase.RefreshEventComponentsUseCase;
import com.quaderel.domain.component.usecase.RefreshEventComponentsUseCaseFactory;
import com.quaderel.domain.tag.usecase.ConsumeTagDeepLinkUseCase;
import com.quaderel.domain.tag.usecase.ConsumeTagDeepLinkUseCaseFactory;
import components.GetComponentsUseCase;
import components.GetComponentsUseCaseFactory;
import components.ObserveComponentsUseCase;
import components.ObserveComponentsUseCaseFactory;
import com.quaderel.domain.component.usecase.SelectMainComponentUseCase;
import components.SelectMainComponentUseCaseFactory;
import errors.ValidationErrorMapperFactory;
import app.binding.CheckRemoteEvent;
import event.CheckRemoteEventFactory;
import app.binding.ClearCurrentEvent;
import event.ClearCurrentEventFactory;
import app.binding.ClearCurrentEventIfPresent;
import event.ClearCurrentEventIfPresentFactory;
import app.binding.DeleteEventsById;
import event.DeleteEventsByIdFactory;
import app.binding.FetchCurrentEventWithComponents;
import app.binding.FetchEventById;
import event.FetchEventByIdFactory;
import app.binding.FetchEventDetails;
import event.FetchEventDetailsFactory;
import app.binding.FetchEventDetailsStream;
import event.FetchEventDetailsStreamFactory;
import app.binding.FetchEventIds;
import event.FetchEventIdsFactory;
import app.binding.FetchEventWithComponents;
import event.FetchEventWithComponentsFactory;
import app.binding.FetchEventsByQuery;
import event.FetchEventsByQueryFactory;
import app.binding.FetchEventsInRange;
import event.FetchEventsInRangeFactory;
import app.binding.FetchRemoteEventInfo;
import event.FetchRemoteEventInfoFactory;
import app.binding.FetchStoredEventIds;
import event.FetchStoredEventIdsFactory;
import app.binding.LeaveEvent;
import event.LeaveEventFactory;
import app.binding.ObserveEventList;
import event.ObserveEventListFactory;
import app.binding.SaveCurrentEventInfo;
import event.SaveCurrentEventInfoFactory;
import app.binding.SaveEventToStorage;
import event.SaveEventToStorageFactory;
import eventsync.SyncEventDataUseCase;
import eventsync.SyncEventDataUseCaseFactory;
import exhibitor.ExhibitorSearchUseCase;
import exhibitor.ExhibitorSearchUseCaseFactory;
import app.friend.FriendDao;
import frienddata.FriendRequestDao;
import app.friends3.GetFriendsCountUseCase;
import friends.GetFriendsCountUseCaseFactory;
import friends.HasFriendsUseCaseFactory;
import app.friends3.IsFriendUseCase;
import friends.IsFriendUseCaseFactory;
import app.friends4.UpdateMyFriends;
import friendsync.UpdateMyFriendsFactory;
import inbox.GetInboxThreadsUseCase;
import inbox.GetInboxThreadsUseCaseFactory;
import inbox.GetInboxUnreadCountUseCase;
import inbox.GetInboxUnreadCountUseCaseFactory;
import inbox.GetNotificationsUnreadCountUseCaseFactory;
import app.inbox.InboxDao;
import app.inbox.InboxMessageDao;
import inboxdata.InboxThreadDao;
import inject.ProviderWrapper;
import javax.inject.Provider;
import app.launch.InitializeRestDomainUseCase;
import launch.InitializeRestDomainUseCaseFactory;
import app.launch.IsAppLaunchedUseCase;
import launch.IsAppLaunchedUseCaseFactory;
import app.launch.IsFirstAppLaunchUseCase;
import launch.IsFirstAppLaunchUseCaseFactory;
import app.local.PreferencesManager;
import media.MediaRepository;
import media.MediaRepositoryFactory;
import messaging.PushMessageProcessor;
import messaging.PushMessageProcessorFactory;
import messaging.PushNotificationManager;
import modules.AgendaManagerFactory;
import app.di3.AppServiceFactory;
import modules.ComponentPreferencesFactory;
import app.di3.CoreModule;
import app.di3.DataModule;
import modules.FriendRequestDaoFactory;
import modules.FriendsPreferencesFactory;
import modules.FriendsRepositoryFactory;
import modules.InboxDaoFactory;
import modules.InboxMessageDaoFactory;
import modules.InboxRepositoryFactory;
import modules.InboxThreadDaoFactory;
import app.di3.MainActivitySubcomponent;
import modules.MeetingApplicationApiFactory;
import app.di3.NetworkModule;
import modules.NotificationDaoFactory;
import modules.NotificationPreferencesFactory;
import modules.NotificationRepositoryFactory;
import modules.NotificationSourceFactory;
import modules.PollDaoFactory;
import app.di3.PollRepositoryFactory;
import modules.ServiceModule;
import modules.TagPreferencesFactory;
import modules.TicketDaoFactory;
import modules.TicketRepositoryFactory;
import network.ApiClient;
import app.notifications.usecase.GetNotificationsUseCase;
import notification.GetNotificationsUseCaseFactory;
import app.notifications.usecase.HasNotificationsUseCase;
import notification.HasNotificationsUseCaseFactory;
import app.notifications.usecase.HasUnreadNotificationsUseCase;
import notification.HasUnreadNotificationsUseCaseFactory;
import app.notifications.usecase.IsNotificationReadUseCase;
import notification.IsNotificationReadUseCaseFactory;
import notificationdata.NotificationDao;
import notification.NotificationSource;
import app.usecase.partner.CheckPartnerUseCase;
import partner.CheckPartnerUseCaseFactory;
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
import profileupdate.UpdateProfileUseCaseFactory;
import reminders.AgendaManagerFactory_;
import repository.ComponentRepository;
import repository.EventRepository;
import repository.BravanoRepository;
import repository.FriendsRepository;
import repository.InboxRepository;
import repository.PartnerRepository;
import repository.PollRepository;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.SettingsRepository;
import repository.TicketRepository;
import repository.UserAccountRepository;
import repository.VenueRepository;
import resources.GetResourcesUseCase;
import resources.GetResourcesUseCaseFactory;
import schedulers.SchedulersFacade;
import service.AppService;
import sessions.AgendaRemindersUseCaseFactory;
import session.attendance.CheckSessionAttendanceUseCase;
import sessions.CheckSessionAttendanceUseCaseFactory;
import session.attendance.SendSessionAttendancesUseCase;
import sessions.SendSessionAttendancesUseCaseFactory;
import speakers.GetSpeakerUseCase;
import speakers.GetSpeakerUseCaseFactory;
import app.speaker.SearchSpeakersUseCase;
import speakers.SearchSpeakersUseCaseFactory;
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

/**
 * Holds one Provider field per binding. Factories are handed these fields by value, so a field
 * must be assigned before any line that passes it on; a field that is still null at that point
 * stays null inside the factory that received it.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider;
    private Provider<FetchEventIds> fetchEventIdsProvider;
    private Provider<HasUnreadNotificationsUseCase> hasUnreadNotificationsUseCaseProvider;
    private Provider<MediaRepository> mediaRepositoryProvider;
    private Provider<IsFriendUseCase> isFriendUseCaseProvider;
    private Provider<GetBannersUseCase> getBannersUseCaseProvider;
    private Provider<GetInboxUnreadCountUseCase> getInboxUnreadCountUseCaseProvider;
    private Provider<CheckSessionAttendanceUseCase> checkSessionAttendanceUseCaseProvider;
    private Provider<ComponentRepository> componentRepositoryProvider;
    private Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    private Provider<SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider;
    private Provider<CheckRemoteEvent> checkRemoteEventProvider;
    private Provider<SearchSpeakersUseCase> searchSpeakersUseCaseProvider;
    private Provider<AgendaPreferences> agendaPreferencesProvider;
    private Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;
    private Provider<GetSpeakerUseCase> getSpeakerUseCaseProvider;
    private Provider<ReminderPreferences> reminderPreferencesProvider;
    private Provider<IsAppLaunchedUseCase> isAppLaunchedUseCaseProvider;
    private Provider<GetSurveysUseCase> getSurveysUseCaseProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<CheckPartnerUseCase> checkPartnerUseCaseProvider;
    private Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;
    private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    private Provider<VenueRepository2> venueRepository2Provider;
    private Provider<BravanoRepository> bravanoRepositoryProvider;
    private Provider<FriendsPreferences> friendsPreferencesProvider;
    private Provider<GetResourcesUseCase> getResourcesUseCaseProvider;
    private Provider<UpdateMyFriends> updateMyFriendsProvider;
    private Provider<ExhibitorSearchUseCase> exhibitorSearchUseCaseProvider;
    private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;
    private Provider<PushMessageProcessor> pushMessageProcessorProvider;
    private Provider<PollDao> pollDaoProvider;
    private Provider<CheckInRepository2> checkInRepository2Provider;
    private Provider<PollRepository> pollRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<TicketDao> ticketDaoProvider;
    private Provider<RoomDB> roomDbProvider;
    private Provider<TicketRepository> ticketRepositoryProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<GetTicketsUseCase> getTicketsUseCaseProvider;
    private Provider<UserAccountRepository> userAccountRepositoryProvider;
    private Provider<PushNotificationManager> pushNotificationManagerProvider;
    private Provider<ValidateTicketUseCase> validateTicketUseCaseProvider;
    private Provider<PollCache> pollCacheProvider;
    private Provider<AppService> appServiceProvider;
    private Provider<QrReaderViewModel> qrReaderViewModelProvider;
    private Provider<FetchEventById> fetchEventByIdProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<FriendDao> friendDaoProvider;
    private Provider<FetchEventDetails> fetchEventDetailsProvider;
    private Provider<RegisterViewModel> registerViewModelProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<QuadeRelApi> quadeRelApiProvider;
    private Provider<GdprViewModel> gdprViewModelProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider;
    private Provider<SyncEventDataUseCase> syncEventDataUseCaseProvider;
    private Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider;
    private Provider<SyncUserDataUseCase> syncUserDataUseCaseProvider;
    private Provider<Gson> gsonProvider;
    private Provider<GetProfileUseCase> getProfileUseCaseProvider;
    private Provider<SyncSettingsUseCase> syncSettingsUseCaseProvider;
    private Provider<TagPreferences> tagPreferencesProvider;
    private Provider<SyncTranslationsUseCase> syncTranslationsUseCaseProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<FetchEventWithComponents> fetchEventWithComponentsProvider;
    private Provider<CurrentEventSessionsByIdUseCase> currentEventSessionsByIdUseCaseProvider;
    private Provider<LeaveEvent> leaveEventProvider;
    private Provider<GetWishlistCountUseCase> getWishlistCountUseCaseProvider;
    private Provider<FetchEventDetailsStream> fetchEventDetailsStreamProvider;
    private Provider<FetchStoredEventIds> fetchStoredEventIdsProvider;
    private Provider<ClearCurrentEvent> clearCurrentEventProvider;
    private Provider<ObserveEventList> observeEventListProvider;
    private Provider<VenueRepository> venueRepositoryProvider;
    private Provider<RefreshEventComponentsUseCase> refreshEventComponentsUseCaseProvider;
    private Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;
    private Provider<ComponentPreferences> componentPreferencesProvider;
    private Provider<SaveEventToStorage> saveEventToStorageProvider;
    private Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<GetComponentsUseCase> getComponentsUseCaseProvider;
    private Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;
    private Provider<RestClient> restClientProvider;
    private Provider<ResourceRepository> resourceRepositoryProvider;
    private Provider<ObserveComponentsUseCase> observeComponentsUseCaseProvider;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<EventRepository> eventRepositoryProvider;
    private Provider<ConsumeTagDeepLinkUseCase> consumeTagDeepLinkUseCaseProvider;
    private Provider<InitializeRestDomainUseCase> initializeRestDomainUseCaseProvider;
    private Provider<SchedulersFacade> schedulersFacadeProvider;
    private Provider<InboxDao> inboxDaoProvider;
    private Provider<FetchEventsByQuery> fetchEventsByQueryProvider;
    private Provider<PartnerRepository> partnerRepositoryProvider;
    private Provider<InboxMessageDao> inboxMessageDaoProvider;
    private Provider<DeleteEventsById> deleteEventsByIdProvider;
    private Provider<InboxThreadDao> inboxThreadDaoProvider;
    private Provider<FetchEventsInRange> fetchEventsInRangeProvider;
    private Provider<PollAnswerDao> pollAnswerDaoProvider;
    private Provider<InboxRepository> inboxRepositoryProvider;
    private Provider<ClearCurrentEventIfPresent> clearCurrentEventIfPresentProvider;
    private Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;
    private Provider<DashboardViewModel> dashboardViewModelProvider;
    private Provider<FriendRequestDao> friendRequestDaoProvider;
    private Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider;
    private Provider<FriendsRepository> friendsRepositoryProvider;
    private Provider<IsNotificationReadUseCase> isNotificationReadUseCaseProvider;
    private Provider<GetFriendsCountUseCase> getFriendsCountUseCaseProvider;
    private Provider<NotificationSource> notificationSourceProvider;
    private Provider<NotificationDao> notificationDaoProvider;
    private Provider<NotificationsViewModel> notificationsViewModelProvider;
    private Provider<NotificationPreferences> notificationPreferencesProvider;
    private Provider<LogoutUseCase> logoutUseCaseProvider;

    /** Creates the providers for use cases, repositories and view models wired in this part of the component. */
    private void initialize(CoreModule coreModule, DataModule dataModule, NetworkModule networkModule,
            ServiceModule serviceModule, Application application) {
        // AppService is passed to MainViewModel further down, so it is set up first. The
        // ProviderWrapper wrapping keeps the same factory behind every later use of this field.
        appServiceProvider = ProviderWrapper.wrap(AppServiceFactory.create(coreModule, contextProvider));
        fetchEventByIdProvider = FetchEventByIdFactory.create(schedulersFacadeProvider, eventRepositoryProvider);
        fetchEventDetailsProvider = FetchEventDetailsFactory.create(schedulersFacadeProvider, eventRepositoryProvider);
        // The API provider is created this early because many later use cases, including remote
        // event info, the sync use cases, logout and password reset, receive this field. Moving it
        // below any of them would hand those factories a null provider.
        quadeRelApiProvider = ProviderWrapper.wrap(
                MeetingApplicationApiFactory.create(networkModule, apiClientProvider));
        fetchRemoteEventInfoProvider = FetchRemoteEventInfoFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        saveCurrentEventInfoProvider = SaveCurrentEventInfoFactory.create(schedulersFacadeProvider,
                userAccountRepositoryProvider);
        getProfileUseCaseProvider = GetProfileUseCaseFactory.create(profileRepositoryProvider, schedulersFacadeProvider);
        // Tag preferences must exist before fetchEventWithComponentsProvider and
        // consumeTagDeepLinkUseCaseProvider, which both take this field.
        tagPreferencesProvider = ProviderWrapper.wrap(TagPreferencesFactory.create(coreModule, preferencesManagerProvider));
        fetchEventWithComponentsProvider = FetchEventWithComponentsFactory.create(schedulersFacadeProvider,
                eventRepositoryProvider, userAccountRepositoryProvider, tagPreferencesProvider);
        leaveEventProvider = LeaveEventFactory.create(schedulersFacadeProvider, userAccountRepositoryProvider,
                eventRepositoryProvider);
        fetchEventDetailsStreamProvider = FetchEventDetailsStreamFactory.create(schedulersFacadeProvider,
                eventRepositoryProvider);
        clearCurrentEventProvider = ClearCurrentEventFactory.create(schedulersFacadeProvider,
                userAccountRepositoryProvider);
        // Depends on loadEventComponentsUseCaseProvider. That field has no assignment in this
        // method, so it must already hold a value when initialize is called.
        refreshEventComponentsUseCaseProvider = RefreshEventComponentsUseCaseFactory.create(schedulersFacadeProvider,
                loadEventComponentsUseCaseProvider);
        // Component preferences are created here, immediately before their only consumer in this
        // method, the select-main-component use case.
        componentPreferencesProvider = ProviderWrapper.wrap(
                ComponentPreferencesFactory.create(coreModule, preferencesManagerProvider));
        selectMainComponentUseCaseProvider = SelectMainComponentUseCaseFactory.create(userAccountRepositoryProvider,
                componentRepositoryProvider, componentPreferencesProvider, schedulersFacadeProvider);
        getComponentsUseCaseProvider = GetComponentsUseCaseFactory.create(componentRepositoryProvider,
                schedulersFacadeProvider);
        observeComponentsUseCaseProvider = ObserveComponentsUseCaseFactory.create(componentRepositoryProvider,
                schedulersFacadeProvider);
        // The deep-link use case is built from the current-event fetcher, tag preferences and the
        // profile use case. The latter two are assigned above, and the current-event fetcher must
        // already be set on entry.
        consumeTagDeepLinkUseCaseProvider = ConsumeTagDeepLinkUseCaseFactory.create(
                fetchCurrentEventWithComponentsProvider, tagPreferencesProvider, getProfileUseCaseProvider,
                schedulersFacadeProvider);
        // The three inbox DAOs are created from the same Room database provider before the
        // repository that takes all three. If one of them were moved below line 388, the
        // repository would get a null DAO provider.
        inboxDaoProvider = ProviderWrapper.wrap(InboxDaoFactory.create(dataModule, roomDbProvider));
        inboxMessageDaoProvider = ProviderWrapper.wrap(InboxMessageDaoFactory.create(dataModule, roomDbProvider));
        inboxThreadDaoProvider = ProviderWrapper.wrap(InboxThreadDaoFactory.create(dataModule, roomDbProvider));
        // Besides the DAOs, the inbox repository needs file storage, the REST client, the profile
        // repository and the user account repository, so these must all be available at this
        // point.
        inboxRepositoryProvider = ProviderWrapper.wrap(InboxRepositoryFactory.create(dataModule, roomDbProvider,
                inboxDaoProvider, inboxMessageDaoProvider, inboxThreadDaoProvider, fileStorageProvider,
                restClientProvider, profileRepositoryProvider, userAccountRepositoryProvider));
        getInboxThreadsUseCaseProvider = GetInboxThreadsUseCaseFactory.create(inboxRepositoryProvider,
                schedulersFacadeProvider);
        // The friend request DAO is created before the friends repository that receives it.
        // friendDaoProvider is passed to that repository without being assigned in this method.
        friendRequestDaoProvider = ProviderWrapper.wrap(FriendRequestDaoFactory.create(dataModule, roomDbProvider));
        // Several later bindings read this repository: friend count, has-friends, is-friend and
        // update-my-friends. They all come after this line.
        friendsRepositoryProvider = ProviderWrapper.wrap(FriendsRepositoryFactory.create(dataModule, roomDbProvider,
                friendDaoProvider, fileStorageProvider, friendRequestDaoProvider, restClientProvider,
                userAccountRepositoryProvider));
        getFriendsCountUseCaseProvider = GetFriendsCountUseCaseFactory.create(friendsRepositoryProvider,
                schedulersFacadeProvider);
        // The notification DAO and notification preferences feed both the notification repository
        // and, further down, the notification source. Both of those receive the same DAO and
        // preferences providers.
        notificationDaoProvider = ProviderWrapper.wrap(NotificationDaoFactory.create(dataModule, roomDbProvider));
        notificationPreferencesProvider = ProviderWrapper.wrap(
                NotificationPreferencesFactory.create(coreModule, preferencesManagerProvider));
        // Every notification use case below, unread count, has-unread, list, has-notifications and
        // is-read, reads this repository field. It therefore has to be assigned before line 404.
        notificationRepositoryProvider = ProviderWrapper.wrap(NotificationRepositoryFactory.create(dataModule,
                roomDbProvider, notificationDaoProvider, notificationPreferencesProvider, restClientProvider));
        getNotificationsUnreadCountUseCaseProvider = GetNotificationsUnreadCountUseCaseFactory.create(
                notificationRepositoryProvider, schedulersFacadeProvider);
        hasFriendsUseCaseProvider = HasFriendsUseCaseFactory.create(friendsRepositoryProvider, schedulersFacadeProvider);
        // The current-event sessions use case is built before the reminders use case that depends
        // on it. agendaRepositoryProvider must already be set when this method runs.
        currentEventSessionsUseCaseProvider = CurrentEventSessionsUseCaseFactory.create(schedulersFacadeProvider,
                agendaRepositoryProvider);
        // The agenda manager combines agenda and reminder preferences with the user account
        // repository. It must be created before the agenda reminders use case that takes it on the
        // next line.
        agendaManagerProvider = ProviderWrapper.wrap(AgendaManagerFactory.create(coreModule, contextProvider,
                agendaPreferencesProvider, reminderPreferencesProvider, userAccountRepositoryProvider));
        agendaRemindersUseCaseProvider = AgendaRemindersUseCaseFactory.create(schedulersFacadeProvider,
                fetchCurrentEventWithComponentsProvider, agendaManagerProvider);
        // This binding depends on the two use cases created just above it. Moving it above them
        // would capture null providers.
        updateRemindersForAgendaSessionsUseCaseProvider = UpdateRemindersForAgendaSessionsUseCaseFactory.create(
                schedulersFacadeProvider, currentEventSessionsUseCaseProvider, userAccountRepositoryProvider,
                agendaRepositoryProvider, agendaRemindersUseCaseProvider);
        hasUnreadNotificationsUseCaseProvider = HasUnreadNotificationsUseCaseFactory.create(
                notificationRepositoryProvider, schedulersFacadeProvider);
        isFriendUseCaseProvider = IsFriendUseCaseFactory.create(friendsRepositoryProvider, schedulersFacadeProvider);
        getInboxUnreadCountUseCaseProvider = GetInboxUnreadCountUseCaseFactory.create(inboxRepositoryProvider,
                schedulersFacadeProvider);
        // Clearing local data is wired with the API, the settings repository and the user account
        // repository. The logout use case further down takes the same three plus schedulers.
        clearLocalDataUseCaseProvider = ClearLocalDataUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider, settingsRepositoryProvider, userAccountRepositoryProvider);
        checkRemoteEventProvider = CheckRemoteEventFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        isFirstAppLaunchUseCaseProvider = IsFirstAppLaunchUseCaseFactory.create(schedulersFacadeProvider,
                userAccountRepositoryProvider);
        isAppLaunchedUseCaseProvider = IsAppLaunchedUseCaseFactory.create(schedulersFacadeProvider,
                userAccountRepositoryProvider);
        // MainViewModel takes the largest set of dependencies in this method. Every provider
        // listed here must be assigned above this line, apart from
        // fetchCurrentEventWithComponentsProvider and refreshComponentsUseCaseProvider, which are
        // expected to be set on entry. If a new argument is added, its assignment has to be placed
        // before this statement.
        mainViewModelProvider = MainViewModelFactory.create(contextProvider, pushNotificationManagerProvider,
                userAccountRepositoryProvider, settingsRepositoryProvider, appServiceProvider, fetchEventByIdProvider,
                fetchEventDetailsProvider, fetchCurrentEventWithComponentsProvider, fetchRemoteEventInfoProvider,
                saveCurrentEventInfoProvider, getProfileUseCaseProvider, fetchEventWithComponentsProvider,
                leaveEventProvider, fetchEventDetailsStreamProvider, clearCurrentEventProvider,
                refreshEventComponentsUseCaseProvider, refreshComponentsUseCaseProvider,
                selectMainComponentUseCaseProvider, getComponentsUseCaseProvider, observeComponentsUseCaseProvider,
                consumeTagDeepLinkUseCaseProvider, getInboxThreadsUseCaseProvider, getFriendsCountUseCaseProvider,
                getNotificationsUnreadCountUseCaseProvider, hasFriendsUseCaseProvider,
                updateRemindersForAgendaSessionsUseCaseProvider, hasUnreadNotificationsUseCaseProvider,
                isFriendUseCaseProvider, getInboxUnreadCountUseCaseProvider, clearLocalDataUseCaseProvider,
                checkRemoteEventProvider, isFirstAppLaunchUseCaseProvider, isAppLaunchedUseCaseProvider);
        getNotificationsUseCaseProvider = GetNotificationsUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        friendsPreferencesProvider = ProviderWrapper.wrap(
                FriendsPreferencesFactory.create(coreModule, preferencesManagerProvider));
        // Update-my-friends needs the friends preferences from the line above and the friends
        // repository from line 394.
        updateMyFriendsProvider = UpdateMyFriendsFactory.create(friendsRepositoryProvider, friendsPreferencesProvider,
                schedulersFacadeProvider);
        // The push message processor reuses use cases created earlier in this method: inbox unread
        // count, notification list, is-friend, update-my-friends and fetch-event-by-id. That is
        // why it sits after all of them.
        pushMessageProcessorProvider = PushMessageProcessorFactory.create(userAccountRepositoryProvider,
                pushNotificationManagerProvider, gsonProvider, getInboxUnreadCountUseCaseProvider,
                getNotificationsUseCaseProvider, isFriendUseCaseProvider, updateMyFriendsProvider,
                fetchEventByIdProvider);
        // Check-in goes through the API directly, while ticket lookup and validation go through
        // the ticket repository below. The QR reader view model receives both paths.
        checkInRepository2Provider = CheckInRepository2Factory.create(quadeRelApiProvider,
                schedulersFacadeProvider);
        // The ticket DAO is created before the ticket repository that wraps it.
        ticketDaoProvider = ProviderWrapper.wrap(TicketDaoFactory.create(dataModule, roomDbProvider));
        ticketRepositoryProvider = ProviderWrapper.wrap(TicketRepositoryFactory.create(dataModule, roomDbProvider,
                restClientProvider, ticketDaoProvider));
        getTicketsUseCaseProvider = GetTicketsUseCaseFactory.create(ticketRepositoryProvider, schedulersFacadeProvider);
        validateTicketUseCaseProvider = ValidateTicketUseCaseFactory.create(ticketRepositoryProvider,
                schedulersFacadeProvider);
        // Created after the check-in repository and the two ticket use cases it receives.
        qrReaderViewModelProvider = QrReaderViewModelFactory.create(contextProvider, checkInRepository2Provider,
                getTicketsUseCaseProvider, validateTicketUseCaseProvider);
        // Validators and the error mapper are created with new factory calls in each view model
        // statement. No validator instance is shared through a field between the login, register,
        // GDPR, forgot-password, change-password and change-email view models.
        loginViewModelProvider = LoginViewModelFactory.create(EmailValidatorFactory.create(),
                PasswordValidatorFactory.create(), ValidationErrorMapperFactory.create(), userAccountRepositoryProvider);
        registerViewModelProvider = RegisterViewModelFactory.create(userAccountRepositoryProvider,
                FirstNameValidatorFactory.create(), LastNameValidatorFactory.create(), EmailValidatorFactory.create(),
                PasswordValidatorFactory.create(), PasswordConfirmationValidatorFactory.create(),
                ValidationErrorMapperFactory.create(), schedulersFacadeProvider);
        gdprViewModelProvider = GdprViewModelFactory.create(userAccountRepositoryProvider,
                ValidationErrorMapperFactory.create(), TermsValidatorFactory.create(), GdprValidatorFactory.create());
        // The four sync use cases share the same API, settings repository and schedulers inputs.
        // All four must precede the splash view model.
        syncEventDataUseCaseProvider = SyncEventDataUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncUserDataUseCaseProvider = SyncUserDataUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncSettingsUseCaseProvider = SyncSettingsUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        syncTranslationsUseCaseProvider = SyncTranslationsUseCaseFactory.create(quadeRelApiProvider,
                settingsRepositoryProvider, schedulersFacadeProvider);
        currentEventSessionsByIdUseCaseProvider = CurrentEventSessionsByIdUseCaseFactory.create(
                userAccountRepositoryProvider, agendaRepositoryProvider, schedulersFacadeProvider);
        getWishlistCountUseCaseProvider = GetWishlistCountUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        fetchStoredEventIdsProvider = FetchStoredEventIdsFactory.create(schedulersFacadeProvider,
                eventRepositoryProvider);
        observeEventListProvider = ObserveEventListFactory.create(schedulersFacadeProvider, eventRepositoryProvider);
        observeProfileUseCaseProvider = ObserveProfileUseCaseFactory.create(profileRepositoryProvider,
                schedulersFacadeProvider);
        // Saving an event to storage uses the details stream provider assigned at line 368.
        saveEventToStorageProvider = SaveEventToStorageFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider, fetchEventDetailsStreamProvider);
        // The splash view model depends on the sync use cases, the session lookup, the wishlist
        // count, the stored and observed event lists, the profile observer and the event saver.
        // All of them are assigned in the lines just above.
        splashViewModelProvider = SplashViewModelFactory.create(userAccountRepositoryProvider,
                settingsRepositoryProvider, syncEventDataUseCaseProvider, syncUserDataUseCaseProvider,
                syncSettingsUseCaseProvider, syncTranslationsUseCaseProvider, currentEventSessionsByIdUseCaseProvider,
                getWishlistCountUseCaseProvider, fetchStoredEventIdsProvider, observeEventListProvider,
                observeProfileUseCaseProvider, saveEventToStorageProvider);
        // The reset-password use case is needed by the forgot-password view model on the next
        // statement.
        resetPasswordUseCaseProvider = ResetPasswordUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        forgotPasswordViewModelProvider = ForgotPasswordViewModelFactory.create(userAccountRepositoryProvider,
                EmailValidatorFactory.create(), resetPasswordUseCaseProvider);
        // The dashboard's use cases are grouped here so they are all assigned before the dashboard
        // view model is created.
        initializeRestDomainUseCaseProvider = InitializeRestDomainUseCaseFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        fetchEventsByQueryProvider = FetchEventsByQueryFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        deleteEventsByIdProvider = DeleteEventsByIdFactory.create(schedulersFacadeProvider, eventRepositoryProvider);
        fetchEventsInRangeProvider = FetchEventsInRangeFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        clearCurrentEventIfPresentProvider = ClearCurrentEventIfPresentFactory.create(schedulersFacadeProvider,
                eventRepositoryProvider);
        dashboardViewModelProvider = DashboardViewModelFactory.create(contextProvider,
                initializeRestDomainUseCaseProvider, fetchEventsByQueryProvider, deleteEventsByIdProvider,
                observeEventListProvider, fetchEventsInRangeProvider, clearCurrentEventIfPresentProvider,
                settingsRepositoryProvider, userAccountRepositoryProvider);
        hasNotificationsUseCaseProvider = HasNotificationsUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        isNotificationReadUseCaseProvider = IsNotificationReadUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        // The notification source is built from the same DAO, preferences and REST client as the
        // notification repository, but it is a separate binding. The notifications view model
        // receives it alongside the use cases.
        notificationSourceProvider = ProviderWrapper.wrap(NotificationSourceFactory.create(dataModule, roomDbProvider,
                notificationDaoProvider, notificationPreferencesProvider, restClientProvider));
        notificationsViewModelProvider = NotificationsViewModelFactory.create(contextProvider,
                getNotificationsUseCaseProvider, hasUnreadNotificationsUseCaseProvider, hasNotificationsUseCaseProvider,
                isNotificationReadUseCaseProvider, notificationSourceProvider);
        // Logout must exist before the settings view model, which takes it as its only use case.
        logoutUseCaseProvider = LogoutUseCaseFactory.create(schedulersFacadeProvider, quadeRelApiProvider,
                settingsRepositoryProvider, userAccountRepositoryProvider);
        settingsViewModelProvider = SettingsViewModelFactory.create(contextProvider, logoutUseCaseProvider);
        // The change-password use case is created before its view model. Likewise, save-profile
        // comes before update-profile, which in turn comes before the change-email view model.
        changePasswordUseCaseProvider = ChangePasswordUseCaseFactory.create(quadeRelApiProvider,
                schedulersFacadeProvider);
        changePasswordViewModelProvider = ChangePasswordViewModelFactory.create(PasswordValidatorFactory.create(),
                NewPasswordValidatorFactory.create(), ValidationErrorMapperFactory.create(),
                changePasswordUseCaseProvider);
        saveProfileUseCaseProvider = SaveProfileUseCaseFactory.create(profileRepositoryProvider,
                schedulersFacadeProvider);
        // Updating the profile chains the save-profile use case and the user data sync, so both
        // have to be assigned before this line.
        updateProfileUseCaseProvider = UpdateProfileUseCaseFactory.create(profileRepositoryProvider,
                saveProfileUseCaseProvider, syncUserDataUseCaseProvider, schedulersFacadeProvider);
        changeEmailViewModelProvider = ChangeEmailViewModelFactory.create(PasswordValidatorFactory.create(),
                EmailValidatorFactory.create(), ValidationErrorMapperFactory.create(), updateProfileUseCaseProvider);
        fetchEventIdsProvider = FetchEventIdsFactory.create(schedulersFacadeProvider, quadeRelApiProvider);
        mediaRepositoryProvider = MediaRepositoryFactory.create(schedulersFacadeProvider,
                quadeRelApiProvider);
        getBannersUseCaseProvider = GetBannersUseCaseFactory.create(quadeRelApiProvider,
                schedulersFacadeProvider);
        // Session attendance checking and sending both read the agenda repository together with
        // the user account repository.
        checkSessionAttendanceUseCaseProvider = CheckSessionAttendanceUseCaseFactory.create(
                userAccountRepositoryProvider, agendaRepositoryProvider, schedulersFacadeProvider);
        sendSessionAttendancesUseCaseProvider = SendSessionAttendancesUseCaseFactory.create(
                userAccountRepositoryProvider, agendaRepositoryProvider, schedulersFacadeProvider);
        // speakerRepositoryProvider, surveyRepositoryProvider, partnerRepositoryProvider,
        // venueRepositoryProvider, resourceRepositoryProvider and bravanoRepositoryProvider are
        // passed here without being assigned in this method, so each must already be set on entry.
        searchSpeakersUseCaseProvider = SearchSpeakersUseCaseFactory.create(speakerRepositoryProvider,
                schedulersFacadeProvider);
        getSpeakerUseCaseProvider = GetSpeakerUseCaseFactory.create(speakerRepositoryProvider,
                schedulersFacadeProvider);
        getSurveysUseCaseProvider = GetSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersFacadeProvider);
        checkPartnerUseCaseProvider = CheckPartnerUseCaseFactory.create(partnerRepositoryProvider,
                schedulersFacadeProvider);
        venueRepository2Provider = VenueRepository2Factory.create(venueRepositoryProvider, schedulersFacadeProvider);
        getResourcesUseCaseProvider = GetResourcesUseCaseFactory.create(resourceRepositoryProvider,
                schedulersFacadeProvider);
        exhibitorSearchUseCaseProvider = ExhibitorSearchUseCaseFactory.create(bravanoRepositoryProvider,
                schedulersFacadeProvider);
        // The poll DAO is created before the poll repository. pollCacheProvider and
        // pollAnswerDaoProvider are read here without being assigned in this method.
        pollDaoProvider = ProviderWrapper.wrap(PollDaoFactory.create(dataModule, roomDbProvider));
        pollRepositoryProvider = ProviderWrapper.wrap(PollRepositoryFactory.create(dataModule, roomDbProvider,
                userAccountRepositoryProvider, pollCacheProvider, pollDaoProvider, pollAnswerDaoProvider,
                restClientProvider));
    }
}

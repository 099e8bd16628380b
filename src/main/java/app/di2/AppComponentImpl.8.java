package app.di2;

import agenda.GetAgendaSessionsUseCase;
import agenda.GetAgendaSessionsUseCaseFactory;
import agenda.GetMyScheduleUseCase;
import agenda.GetMyScheduleUseCaseFactory;
import agenda.GetSessionAccessUseCaseFactory;
import agenda.SearchSessionsInComponentUseCase;
import agenda.SearchSessionsUseCase;
import agenda.SyncMyScheduleUseCase;
import agenda.SyncMyScheduleUseCaseFactory;
import android.app.Application;
import android.content.Context;

import app.di3.AppModule;
import app.di3.BookingRepositoryFactory;
import app.di3.CoreRepositoryProviderFactory;
import app.di3.DataModule;
import app.di3.LocalDaoFactory;
import app.di3.MainActivitySubcomponent;
import app.di3.NotificationRepositoryFactory;
import app.di3.PreferencesModule;
import app.di3.ProvideCountriesDataSourceFactory;
import app.di3.ProvideCountriesRepositoryFactory;
import app.di3.ProvideFriendsLocalStoreFactory;
import app.di3.ProvideSessionDaoFactory;
import app.di3.RemoteModule;
import app.di3.ScheduleRepositoryFactory;
import app.di3.UserRepositoryFactory2;
import app.usecase.partner.SearchPartnersUseCase;
import app.usecase.partner.SearchPartnersUseCaseFactory;
import appsettings.AgendaSettings;
import attendee.AttendeeSaveUseCase;
import attendee.AttendeeUpdateUseCase;
import attendees.AttendeeUpdateUseCaseFactory;
import attendees.GetAttendeesPageUseCase;
import attendees.GetAttendeesPageUseCaseFactory;
import attendees.GetAttendeesUseCaseFactory;
import attendees.SearchAttendeesUseCase;
import attendees.SearchAttendeesUseCaseFactory;
import attendees.SyncAttendeesUseCaseFactory;
import app.jalvetec.SearchJalveTecInComponentUseCase;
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
import sessions.usecase.SessionBookingUseCase;
import booking.SessionBookingUseCaseFactory;
import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.DeletePelraVanMeetingUseCaseFactory;
import pelravan.GetPelraVanLocationsUseCase;
import pelravan.GetPelraVanLocationsUseCaseFactory;
import pelravan.GetPelraVanMeetingsUseCase;
import pelravan.GetPelraVanMeetingsUseCaseFactory;
import pelravan.SyncPelraVanMeetingsUseCase;
import pelravan.UpdatePelraVanMeetingUseCase;
import pelravan.UpdatePelraVanMeetingUseCaseFactory;
import calendar.CalendarProvider;
import categories.GetCategoriesUseCase;
import categories.GetCategoriesUseCaseFactory;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModelFactory;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModelFactory;
import com.quaderel.app.ui.event.agenda.session.SessionViewModelFactory;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModelFactory;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModelFactory;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesViewModelFactory;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModelFactory;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModelFactory;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModelFactory;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllViewModelFactory;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModelFactory;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModelFactory;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModelFactory;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModelFactory;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModelFactory;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModelFactory;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.search.SearchViewModelFactory;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModelFactory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.domain.component.usecase.GetPelraVanComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.GetChatComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.GetProfileComponentsUseCaseFactory;
import com.quaderel.domain.component.usecase.GetBrileTiaComponentUseCaseFactory;
import com.quaderel.domain.component.usecase.SaveComponentsUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCaseFactory;
import com.quaderel.domain.settings.editprofile.GetCountriesUseCase;
import com.quaderel.domain.settings.editprofile.GetCountriesUseCaseFactory;
import com.quaderel.domain.settings.editprofile.ProfileFieldsValidatorFactory;
import com.quaderel.domain.settings.editprofile.UserTagsMapperFactory;
import com.quaderel.domain.tag.usecase.GetTagGroupsUseCase;
import com.quaderel.domain.tag.usecase.GetTagGroupsUseCaseFactory;
import com.quaderel.domain.tag.usecase.GetTagsUseCase;
import com.quaderel.domain.tag.usecase.GetTagsUseCaseFactory;
import core.CoreRepository;
import countries.CountriesDataSource;
import app.session.dao.SessionDao;
import dao.UserDao;
import discussion.DeleteDiscussionMessageUseCaseFactory;
import discussion.GetDiscussionMessagesUseCaseFactory;
import discussion.LikeDiscussionMessageUseCase;
import discussion.LikeDiscussionMessageUseCaseFactory;
import discussion.SendDiscussionMessageUseCaseFactory;
import documents.SearchDocumentsUseCase;
import documents.SearchDocumentsUseCaseFactory;
import app.binding.CheckRemoteEvent;
import events.CheckRemoteEventTemp;
import app.binding.FetchEventDetails;
import app.binding.FetchEventsInRange;
import events.FetchEventsInRangeFactory;
import app.binding.FetchRemoteEventInfo;
import events.FetchUserEvents;
import app.binding.SaveCurrentEventInfo;
import app.binding.SaveEventAndCurrentInfo;
import bravano.SearchBravanoUseCase;
import bralavo.usecase.GetBralaVoPollUseCase;
import bralavo.GetBralaVoPollUseCaseFactory;
import bralavo.GetBralaVoPostsUseCase;
import bralavo.GetBralaVoPostsUseCaseFactory;
import bralavo.GetBralaVoThreadUseCase;
import bralavo.GetBralaVoThreadUseCaseFactory;
import formatting.DateFormatterFactory;
import friends.DeleteFriendUseCase;
import friends.DeleteFriendUseCaseFactory;
import app.friends3.GetFriendsUseCase;
import friends.GetFriendsUseCaseFactory;
import friends.ObserveFriendsUseCase;
import inbox.CreateInboxThreadUseCaseFactory;
import inbox.GetInboxThreadByIdUseCase;
import inbox.GetInboxThreadByIdUseCaseFactory;
import inbox.GetInboxThreadsUseCase;
import inject.ScopedProvider;
import injection.factory.UserTicketsViewModel;
import injection.factory.UserTicketsViewModelFactory;
import interactivemap.SearchInteractiveMapsUseCase;
import invitations.AcceptInvitationUseCase;
import invitations.AcceptInvitationUseCaseFactory;
import invitations.DeclineInvitationUseCase;
import invitations.DeclineInvitationUseCaseFactory;
import invitations.GetReceivedInvitationsUseCase;
import invitations.GetReceivedInvitationsUseCaseFactory;
import invitations.GetSentInvitationsUseCase;
import invitations.SendInvitationUseCaseFactory;

import javax.inject.Provider;

import livestream.GetSessionLivestreamUseCaseFactory;
import network.ApiService;
import network.AuthorizedApiService;
import news.SearchNewsUseCase;
import notes.GetUserNotesUseCaseFactory;
import notes.SearchNotesUseCase;
import persistence.FriendDao;
import push.SubscribePushChannelsUseCase;
import rating.GetRatingSettingsUseCaseFactory;
import rating.GetSessionRatingQuestionsUseCaseFactory;
import rating.GetSessionRatingUseCaseFactory;
import rating.RateSessionUseCaseFactory;
import rating.SendRatingAnswersUseCaseFactory;
import remote.RemoteRepository;
import repository.CategoriesRepository;
import repository.ComponentFilesRepository;
import repository.CountriesRepository;
import repository.EventRepository;
import repository.BralaVoRepository;
import repository.PartnersRepository;
import repository.SurveyRepository;
import repository.UserRepository;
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
import app.speaker.GetSpeakerSessionsUseCase;
import speakers.GetSpeakerSessionsUseCaseFactory;
import app.speaker.GetSpeakerUseCase;
import speakers.GetSpeakerUseCaseFactory;
import app.speaker.GetSpeakersUseCase;
import speakers.GetSpeakersUseCaseFactory;
import app.speaker.SearchSpeakersUseCase;
import surveys.GetSurveyAnswersUseCaseFactory;
import surveys.GetUserSurveysUseCaseFactory;
import surveys.SearchSurveysUseCase;
import surveys.SearchSurveysUseCaseFactory;
import surveys.SyncSurveysUseCaseFactory;
import user.usecase.GetLoggedInUserUseCase;
import user.GetMyProfileUseCaseFactory;
import user.GetUserProfileUseCaseFactory;
import user.UpdateProfileUseCaseFactory;
import validation.EmailValidatorFactory;
import validation.MessageValidatorFactory;
import validation.PhoneValidatorFactory;
import venues.SearchVenuesUseCase;

public final class AppComponentImpl implements AppComponent {

	private Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider;

	private Provider<UserTicketsViewModel> userTicketsViewModelProvider;

	private Provider<LikeDiscussionMessageUseCase> likeDiscussionMessageUseCaseProvider;

	private Provider<SearchNewsUseCase> searchNewsUseCaseProvider;

	private Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider;

	private Provider<AlreNorViewModel> alreNorViewModelProvider;

	private Provider<GetSentInvitationsUseCase> getSentInvitationsUseCaseProvider;

	private Provider<AttendeeSaveUseCase> attendeeSaveUseCaseProvider;

	private Provider<CoreRepository> coreRepositoryProvider;

	private Provider<AttendeeUpdateUseCase> attendeeUpdateUseCaseProvider;

	private Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;

	private Provider<SearchSessionsUseCase> searchSessionsUseCaseProvider;

	private Provider<InboxViewModel> inboxViewModelProvider;

	private Provider<GetAttendeesPageUseCase> getAttendeesPageUseCaseProvider;

	private Provider<CategoriesRepository> categoriesRepositoryProvider;

	private Provider<SearchSessionsInComponentUseCase> searchSessionsInComponentUseCaseProvider;

	private Provider<EventInfoViewModel> eventInfoViewModelProvider;

	private Provider<GetTagsUseCase> getTagsUseCaseProvider;

	private Provider<SaveEventAndCurrentInfo> saveEventAndCurrentInfoProvider;

	private Provider<SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider;

	private Provider<GetScheduleDaysUseCase> getScheduleDaysUseCaseProvider;

	private Provider<GetTagGroupsUseCase> getTagGroupsUseCaseProvider;

	private Provider<AgendaSettings> agendaSettingsProvider;

	private Provider<SearchJalveTecUseCase> searchJalveTecUseCaseProvider;

	private Provider<GetScheduleTracksUseCase> getScheduleTracksUseCaseProvider;

	private Provider<AttendeesViewModel> attendeesViewModelProvider;

	private Provider<SearchSpeakersUseCase> searchSpeakersUseCaseProvider;

	private Provider<GetSessionAttendanceUseCase> getSessionAttendanceUseCaseProvider;

	private Provider<GetBralaVoThreadUseCase> getBralaVoThreadUseCaseProvider;

	private Provider<CalendarProvider> calendarProvider;

	private Provider<SearchBravanoUseCase> searchBravanoUseCaseProvider;

	private Provider<GetAgendaSessionsUseCase> getAgendaSessionsUseCaseProvider;

	private Provider<GetBralaVoPollUseCase> getBralaVoPollUseCaseProvider;

	private Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider;

	private Provider<SearchInteractiveMapsUseCase> searchInteractiveMapsUseCaseProvider;

	private Provider<BookSessionUseCase> bookSessionUseCaseProvider;

	private Provider<GetBralaVoPostsUseCase> getBralaVoPostsUseCaseProvider;

	private Provider<SyncPelraVanMeetingsUseCase> syncPelraVanMeetingsUseCaseProvider;

	private Provider<SearchNotesUseCase> searchNotesUseCaseProvider;

	private Provider<CancelSessionBookingUseCase> cancelSessionBookingUseCaseProvider;

	private Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider;

	private Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider;

	private Provider<SessionBookingUseCase> sessionBookingUseCaseProvider;

	private Provider<GetAgendaFilterUseCase> getAgendaFilterUseCaseProvider;

	private Provider<SurveyRepository> surveyRepositoryProvider;

	private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

	private Provider<Context> contextProvider;

	private Provider<SearchSurveysUseCase> searchSurveysUseCaseProvider;

	private Provider<GeneralScheduleViewModel> generalScheduleViewModelProvider;

	private Provider<RoomDB> roomDbProvider;

	private Provider<SearchDocumentsUseCase> searchDocumentsUseCaseProvider;

	private Provider<GetMyScheduleUseCase> getMyScheduleUseCaseProvider;

	private Provider<SearchAttendeesUseCase> searchAttendeesUseCaseProvider;

	private Provider<SyncMyScheduleUseCase> syncMyScheduleUseCaseProvider;

	private Provider<ComponentFilesRepository> componentFilesRepositoryProvider;

	private Provider<SearchPartnersUseCase> searchPartnersUseCaseProvider;

	private Provider<GetPelraVanMeetingsUseCase> getPelraVanMeetingsUseCaseProvider;

	private Provider<SubscribePushChannelsUseCase> subscribePushChannelsUseCaseProvider;

	private Provider<SearchViewModel> searchViewModelProvider;

	private Provider<DeletePelraVanMeetingUseCase> deletePelraVanMeetingUseCaseProvider;

	private Provider<CheckRemoteEvent> checkRemoteEventProvider;

	private Provider<FetchEventsInRange> fetchEventsInRangeProvider;

	private Provider<UpdatePelraVanMeetingUseCase> updatePelraVanMeetingUseCaseProvider;

	private Provider<ApiService> apiServiceProvider;

	private Provider<FriendDao> friendDaoProvider;

	private Provider<JoinEventViewModel> joinEventViewModelProvider;

	private Provider<GetPelraVanLocationsUseCase> getPelraVanLocationsUseCaseProvider;

	private Provider<AuthorizedApiService> authorizedApiServiceProvider;

	private Provider<UserRepository> userRepositoryProvider;

	private Provider<RemoteRepository> remoteRepositoryProvider;

	private Provider<GetFriendsUseCase> getFriendsUseCaseProvider;

	private Provider<MyScheduleViewModel> myScheduleViewModelProvider;

	private Provider<EventRepository> eventRepositoryProvider;

	private Provider<DeleteFriendUseCase> deleteFriendUseCaseProvider;

	private Provider<GetSpeakersUseCase> getSpeakersUseCaseProvider;

	private Provider<BralaVoRepository> bralaVoRepositoryProvider;

	private Provider<FetchEventDetails> fetchEventDetailsProvider;

	private Provider<FriendsLocalStore> friendsLocalStoreProvider;

	private Provider<SpeakersViewModel> speakersViewModelProvider;

	private Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

	private Provider<MyFriendsViewModel> myFriendsViewModelProvider;

	private Provider<SeeAllViewModel> seeAllViewModelProvider;

	private Provider<GetReceivedInvitationsUseCase> getReceivedInvitationsUseCaseProvider;

	private Provider<GetSpeakerUseCase> getSpeakerUseCaseProvider;

	private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

	private Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider;

	private Provider<GetSpeakerSessionsUseCase> getSpeakerSessionsUseCaseProvider;

	private Provider<PartnersRepository> partnersRepositoryProvider;

	private Provider<DeclineInvitationUseCase> declineInvitationUseCaseProvider;

	private Provider<GetSpeakerComponentsUseCase> getSpeakerComponentsUseCaseProvider;

	private Provider<InvitationsViewModel> invitationsViewModelProvider;

	private Provider<SpeakerProfileViewModel> speakerProfileViewModelProvider;

	private Provider<CountriesDataSource> countriesDataSourceProvider;

	private Provider<GetSessionUseCase> getSessionUseCaseProvider;

	private Provider<SaveComponentsUseCase> saveComponentsUseCaseProvider;

	private Provider<CountriesRepository> countriesRepositoryProvider;

	private Provider<GetSessionSpeakersUseCase> getSessionSpeakersUseCaseProvider;

	private Provider<FetchUserEvents> fetchUserEventsProvider;

	private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

	private Provider<SessionDao> sessionDaoProvider;

	private Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

	private Provider<UserDao> userDaoProvider;

	private Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;

	private Provider<CheckRemoteEventTemp> checkRemoteEventTempProvider;

	// Wires the providers for search, friends, profiles, agenda, sessions and attendees.
	private void initialize8(AppModule appModule, DataModule dataModule, RemoteModule remoteModule,
			PreferencesModule preferencesModule, Application application) {
		// surveyRepositoryProvider and schedulersProvider are only read here, never assigned. They
		// must be set before this method runs, like the other providers used in this method but
		// assigned outside it.
		searchSurveysUseCaseProvider = SearchSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersProvider);
		searchDocumentsUseCaseProvider = SearchDocumentsUseCaseFactory.create(remoteRepositoryProvider,
				schedulersProvider);
		searchAttendeesUseCaseProvider = SearchAttendeesUseCaseFactory.create(remoteRepositoryProvider,
				schedulersProvider);
		searchPartnersUseCaseProvider = SearchPartnersUseCaseFactory.create(schedulersProvider,
				partnersRepositoryProvider);
		// The search screen takes a provider for every searchable content type. The four search
		// use cases just above have to be assigned first so this factory receives them and not
		// null.
		searchViewModelProvider = SearchViewModelFactory.create(contextProvider, componentFilesRepositoryProvider,
				saveCurrentEventInfoProvider, currentEventProvider, searchNewsUseCaseProvider,
				attendeeSaveUseCaseProvider, searchSessionsUseCaseProvider, searchSessionsInComponentUseCaseProvider,
				searchJalveTecInComponentUseCaseProvider, searchJalveTecUseCaseProvider,
				searchSpeakersUseCaseProvider, searchBravanoUseCaseProvider, searchInteractiveMapsUseCaseProvider,
				searchNotesUseCaseProvider, searchVenuesUseCaseProvider, searchSurveysUseCaseProvider,
				searchDocumentsUseCaseProvider, searchAttendeesUseCaseProvider, searchPartnersUseCaseProvider);
		// fetchEventDetailsProvider is only read in this method. This provider must be assigned
		// before joinEventViewModelProvider, which is created right after and takes it as its
		// first argument.
		fetchEventsInRangeProvider = FetchEventsInRangeFactory.create(schedulersProvider,
				eventComponentsRepositoryProvider, fetchEventDetailsProvider);
		// Takes ten collaborators, and only fetchEventsInRangeProvider is assigned in this method.
		// The rest must come from code that has already run, or this view model gets null
		// dependencies.
		joinEventViewModelProvider = JoinEventViewModelFactory.create(fetchEventsInRangeProvider,
				checkRemoteEventProvider, fetchUserEventsProvider, saveEventAndCurrentInfoProvider,
				eventRepositoryProvider, saveComponentsUseCaseProvider, saveCategoriesUseCaseProvider,
				syncCategoriesUseCaseProvider, componentFilesRepositoryProvider, subscribePushChannelsUseCaseProvider);
		getFriendsUseCaseProvider = GetFriendsUseCaseFactory.create(schedulersProvider, remoteRepositoryProvider);
		deleteFriendUseCaseProvider = DeleteFriendUseCaseFactory.create(friendsRepositoryProvider, schedulersProvider);
		// Wrapped in ScopedProvider. Both MyFriendsViewModel and UserProfileViewModel receive this
		// one wrapper, so any instance it keeps is shared between them. Swapping the wrapper for
		// the bare factory would let each consumer build its own store.
		friendsLocalStoreProvider = ScopedProvider.of(ProvideFriendsLocalStoreFactory.create(dataModule,
				roomDbProvider, friendDaoProvider, currentUserDaoProvider, friendInvitationDaoProvider,
				restApiProvider, componentFilesRepositoryProvider));
		// Uses friendsLocalStoreProvider, which is why the store is built on the line before.
		// observeFriendsUseCaseProvider is only read here and must already be set.
		myFriendsViewModelProvider = MyFriendsViewModelFactory.create(getFriendsUseCaseProvider,
				deleteFriendUseCaseProvider, observeFriendsUseCaseProvider, friendsLocalStoreProvider);
		getReceivedInvitationsUseCaseProvider = GetReceivedInvitationsUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		acceptInvitationUseCaseProvider = AcceptInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		declineInvitationUseCaseProvider = DeclineInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		// getSentInvitationsUseCaseProvider is not assigned in this method, so it must already be
		// set when this runs. The other three invitation use cases are assigned just above.
		invitationsViewModelProvider = InvitationsViewModelFactory.create(contextProvider,
				getReceivedInvitationsUseCaseProvider, getSentInvitationsUseCaseProvider,
				acceptInvitationUseCaseProvider, declineInvitationUseCaseProvider);
		// The countries data source is scoped on its own and passed into the repository below.
		// That order lets the repository receive this same scoped wrapper and not a null field.
		countriesDataSourceProvider = ScopedProvider.of(ProvideCountriesDataSourceFactory.create(appModule));
		// The repository is scoped too, so the country list use case and every screen that reaches
		// it share one wrapper.
		countriesRepositoryProvider = ScopedProvider
				.of(ProvideCountriesRepositoryFactory.create(appModule, countriesDataSourceProvider));
		getCountriesUseCaseProvider = GetCountriesUseCaseFactory.create(schedulersProvider,
				countriesRepositoryProvider);
		// Tag lookup for profile editing needs both the event components and the remote event
		// info. Both fields must be set before this point.
		getAvailableUserTagsUseCaseProvider = GetAvailableUserTagsUseCaseFactory.create(
				eventComponentsRepositoryProvider, fetchRemoteEventInfoProvider, remoteRepositoryProvider,
				schedulersProvider);
		uploadAvatarUseCaseProvider = UploadAvatarUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		deleteAvatarUseCaseProvider = DeleteAvatarUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		// Profile update depends on deleteAvatarUseCaseProvider, so the delete use case is created
		// on the line above it.
		updateProfileUseCaseProvider = UpdateProfileUseCaseFactory.create(userRepositoryProvider,
				deleteAvatarUseCaseProvider, schedulersProvider);
		// The date formatter, the email, phone and profile field validators, and the tag mapper
		// come straight from create() calls, not from fields. They need no earlier wiring.
		// updateUserUseCaseProvider and getLoggedInUserUseCaseProvider must already be set.
		editProfileViewModelProvider = EditProfileViewModelFactory.create(contextProvider,
				DateFormatterFactory.create(), EmailValidatorFactory.create(), PhoneValidatorFactory.create(),
				ProfileFieldsValidatorFactory.create(), getCountriesUseCaseProvider,
				getAvailableUserTagsUseCaseProvider, UserTagsMapperFactory.create(), updateUserUseCaseProvider,
				getLoggedInUserUseCaseProvider, uploadAvatarUseCaseProvider, updateProfileUseCaseProvider);
		getMyProfileUseCaseProvider = GetMyProfileUseCaseFactory.create(userRepositoryProvider, schedulersProvider);
		getProfileComponentsUseCaseProvider = GetProfileComponentsUseCaseFactory.create(schedulersProvider,
				componentFilesRepositoryProvider, eventComponentsRepositoryProvider);
		// Built once and reused by both MyProfileViewModel and UserProfileViewModel below. It must
		// stay ahead of both.
		getPelraVanComponentUseCaseProvider = GetPelraVanComponentUseCaseFactory
				.create(schedulersProvider, eventComponentsRepositoryProvider);
		// Needs the three profile providers created just above. Moving this line above them would
		// hand it nulls.
		myProfileViewModelProvider = MyProfileViewModelFactory.create(fetchRemoteEventInfoProvider,
				getMyProfileUseCaseProvider, componentFilesRepositoryProvider, getProfileComponentsUseCaseProvider,
				getPelraVanComponentUseCaseProvider);
		getUserProfileUseCaseProvider = GetUserProfileUseCaseFactory.create(userRepositoryProvider,
				schedulersProvider);
		sendInvitationUseCaseProvider = SendInvitationUseCaseFactory.create(friendsRepositoryProvider,
				schedulersProvider);
		createInboxThreadUseCaseProvider = CreateInboxThreadUseCaseFactory.create(inboxRepositoryProvider,
				schedulersProvider);
		getChatComponentUseCaseProvider = GetChatComponentUseCaseFactory.create(schedulersProvider,
				eventComponentsRepositoryProvider);
		blockUserUseCaseProvider = BlockUserUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		unblockUserUseCaseProvider = UnblockUserUseCaseFactory.create(remoteRepositoryProvider, schedulersProvider);
		getUserNotesUseCaseProvider = GetUserNotesUseCaseFactory.create(notesRepositoryProvider, schedulersProvider);
		// The largest consumer in this block. It reuses friendsLocalStoreProvider and the business
		// matching component provider from earlier in this method. cancelInvitationUseCaseProvider
		// is only read here.
		userProfileViewModelProvider = UserProfileViewModelFactory.create(contextProvider,
				getUserProfileUseCaseProvider, cancelInvitationUseCaseProvider, sendInvitationUseCaseProvider,
				createInboxThreadUseCaseProvider, fetchRemoteEventInfoProvider, getChatComponentUseCaseProvider,
				blockUserUseCaseProvider, getPelraVanComponentUseCaseProvider, unblockUserUseCaseProvider,
				getUserNotesUseCaseProvider, componentFilesRepositoryProvider, friendsLocalStoreProvider);
		getUserSurveysUseCaseProvider = GetUserSurveysUseCaseFactory.create(surveyRepositoryProvider,
				schedulersProvider);
		syncSurveysUseCaseProvider = SyncSurveysUseCaseFactory.create(surveyRepositoryProvider, schedulersProvider);
		getSurveyAnswersUseCaseProvider = GetSurveyAnswersUseCaseFactory.create(surveyRepositoryProvider,
				schedulersProvider);
		// The three survey use cases above must be assigned first. getLoggedInUserUseCaseProvider
		// comes from earlier wiring.
		userTicketsViewModelProvider = UserTicketsViewModelFactory.create(getLoggedInUserUseCaseProvider,
				getUserSurveysUseCaseProvider, syncSurveysUseCaseProvider, getSurveyAnswersUseCaseProvider);
		getInboxThreadByIdUseCaseProvider = GetInboxThreadByIdUseCaseFactory.create(inboxRepositoryProvider,
				schedulersProvider);
		// The core repository is scoped and also receives userRepositoryProvider and the inbox DAO
		// providers. Those must all be set before this call, because the scoped wrapper keeps the
		// references it is given.
		coreRepositoryProvider = ScopedProvider.of(CoreRepositoryProviderFactory.create(dataModule, roomDbProvider,
				inboxThreadDaoProvider, inboxMessageDaoProvider, inboxParticipantDaoProvider, currentUserDaoProvider,
				restApiProvider, userRepositoryProvider, componentFilesRepositoryProvider));
		// getInboxThreadsUseCaseProvider is only read here. The thread-by-id use case and the core
		// repository are assigned just above.
		inboxViewModelProvider = InboxViewModelFactory.create(getInboxThreadsUseCaseProvider,
				getInboxThreadByIdUseCaseProvider, coreRepositoryProvider);
		eventInfoViewModelProvider = EventInfoViewModelFactory.create(currentEventInfoProvider);
		getScheduleDaysUseCaseProvider = GetScheduleDaysUseCaseFactory.create(schedulersProvider,
				trackRepositoryProvider);
		getScheduleTracksUseCaseProvider = GetScheduleTracksUseCaseFactory.create(schedulersProvider,
				trackRepositoryProvider);
		getSessionAttendanceUseCaseProvider = GetSessionAttendanceUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		// Agenda sessions combine attendance data with agenda settings.
		// getSessionAttendanceUseCaseProvider is created on the line above for this reason.
		getAgendaSessionsUseCaseProvider = GetAgendaSessionsUseCaseFactory.create(schedulersProvider,
				observeSessionAttendancesUseCaseProvider, getSessionAttendanceUseCaseProvider,
				getAgendaSettingsUseCaseProvider);
		bookSessionUseCaseProvider = BookSessionUseCaseFactory.create(agendaRepositoryProvider, schedulersProvider);
		cancelSessionBookingUseCaseProvider = CancelSessionBookingUseCaseFactory.create(agendaRepositoryProvider,
				schedulersProvider);
		// Session booking wraps the agenda sessions, book and cancel use cases, so those three
		// come first. This provider is then reused by the general schedule, my schedule, speaker
		// profile and session screens. It must stay ahead of all of them.
		sessionBookingUseCaseProvider = SessionBookingUseCaseFactory.create(componentFilesRepositoryProvider,
				eventRepositoryProvider, getAgendaSessionsUseCaseProvider, bookSessionUseCaseProvider,
				cancelSessionBookingUseCaseProvider, schedulersProvider);
		getAgendaFilterUseCaseProvider = GetAgendaFilterUseCaseFactory.create(agendaSettingsProvider,
				schedulersProvider);
		getCategoriesUseCaseProvider = GetCategoriesUseCaseFactory.create(categoriesRepositoryProvider,
				schedulersProvider);
		// Uses the schedule days, schedule tracks, booking, filter and categories providers
		// created just above. getAgendaComponentUseCaseProvider and getScheduleUseCaseProvider
		// come from earlier wiring.
		generalScheduleViewModelProvider = GeneralScheduleViewModelFactory.create(componentFilesRepositoryProvider,
				getAgendaComponentUseCaseProvider, getScheduleUseCaseProvider, getScheduleDaysUseCaseProvider,
				getScheduleTracksUseCaseProvider, sessionBookingUseCaseProvider, getAgendaFilterUseCaseProvider,
				getCategoriesUseCaseProvider, agendaSettingsProvider);
		getMyScheduleUseCaseProvider = GetMyScheduleUseCaseFactory.create(agendaRepositoryProvider,
				fetchRemoteEventInfoProvider, calendarEventsProvider, schedulersProvider);
		syncMyScheduleUseCaseProvider = SyncMyScheduleUseCaseFactory.create(schedulersProvider,
				componentFilesRepositoryProvider, agendaRepositoryProvider, meetingsRepositoryProvider);
		getPelraVanMeetingsUseCaseProvider = GetPelraVanMeetingsUseCaseFactory
				.create(meetingsRepositoryProvider, calendarProvider, schedulersProvider);
		deletePelraVanMeetingUseCaseProvider = DeletePelraVanMeetingUseCaseFactory
				.create(meetingsRepositoryProvider, schedulersProvider);
		// Updating a meeting takes the sync use case. syncPelraVanMeetingsUseCaseProvider
		// is not assigned in this method and must already be set.
		updatePelraVanMeetingUseCaseProvider = UpdatePelraVanMeetingUseCaseFactory.create(
				eventComponentsRepositoryProvider, meetingsRepositoryProvider,
				syncPelraVanMeetingsUseCaseProvider, schedulersProvider);
		getPelraVanLocationsUseCaseProvider = GetPelraVanLocationsUseCaseFactory
				.create(remoteRepositoryProvider, schedulersProvider);
		// All four business matching providers and the schedule sync and get providers must be
		// assigned above this line. It also reuses createInboxThreadUseCaseProvider from the
		// profile wiring.
		myScheduleViewModelProvider = MyScheduleViewModelFactory.create(contextProvider, getMyScheduleUseCaseProvider,
				syncMyScheduleUseCaseProvider, sessionBookingUseCaseProvider, componentFilesRepositoryProvider,
				getPelraVanMeetingsUseCaseProvider, createInboxThreadUseCaseProvider,
				deletePelraVanMeetingUseCaseProvider, updatePelraVanMeetingUseCaseProvider,
				getPelraVanLocationsUseCaseProvider);
		getSpeakersUseCaseProvider = GetSpeakersUseCaseFactory.create(speakersRepositoryProvider, schedulersProvider);
		// Reuses getCategoriesUseCaseProvider from the agenda block, so the speakers list must
		// stay after it. getSpeakersPageUseCaseProvider is only read here.
		speakersViewModelProvider = SpeakersViewModelFactory.create(contextProvider, getSpeakersPageUseCaseProvider,
				getSpeakersUseCaseProvider, getCategoriesUseCaseProvider, getAgendaComponentUseCaseProvider);
		seeAllViewModelProvider = SeeAllViewModelFactory.create(contextProvider, checkRemoteEventTempProvider,
				fetchEventComponentsProvider, currentEventInfoProvider);
		// Single speaker lookup goes through agendaRepositoryProvider. The speaker sessions and
		// speaker components below use speakersRepositoryProvider.
		getSpeakerUseCaseProvider = GetSpeakerUseCaseFactory.create(agendaRepositoryProvider, schedulersProvider);
		getSpeakerSessionsUseCaseProvider = GetSpeakerSessionsUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider);
		getSpeakerComponentsUseCaseProvider = GetSpeakerComponentsUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider, componentFilesRepositoryProvider);
		speakerProfileViewModelProvider = SpeakerProfileViewModelFactory.create(getSpeakerUseCaseProvider,
				getSpeakerSessionsUseCaseProvider, getSpeakerComponentsUseCaseProvider, sessionBookingUseCaseProvider);
		getSessionUseCaseProvider = GetSessionUseCaseFactory.create(schedulersProvider, agendaRepositoryProvider);
		getSessionSpeakersUseCaseProvider = GetSessionSpeakersUseCaseFactory.create(speakersRepositoryProvider,
				schedulersProvider);
		// The session DAO and userDaoProvider are scoped and both feed the schedule repository on
		// the next lines. They have to be created before it.
		sessionDaoProvider = ScopedProvider.of(ProvideSessionDaoFactory.create(dataModule, roomDbProvider));
		userDaoProvider = ScopedProvider.of(UserRepositoryFactory2.create(dataModule, roomDbProvider));
		// Scoped schedule repository shared by the rating, questions and send-answers use cases.
		// All three must be created after it.
		scheduleRepositoryProvider = ScopedProvider.of(ScheduleRepositoryFactory.create(dataModule, roomDbProvider,
				restApiProvider, sessionDaoProvider, userDaoProvider));
		getBrileTiaUseCaseProvider = GetSessionRatingUseCaseFactory.create(schedulersProvider,
				scheduleRepositoryProvider);
		rateSessionUseCaseProvider = RateSessionUseCaseFactory.create(schedulersProvider, scheduleRepositoryProvider);
		getBrileTiaQuestionsUseCaseProvider = GetSessionRatingQuestionsUseCaseFactory.create(schedulersProvider,
				scheduleRepositoryProvider);
		// The local DAO is scoped and exists here only to feed the booking repository right below.
		localDaoProvider = ScopedProvider.of(LocalDaoFactory.create(dataModule, roomDbProvider));
		// Scoped booking repository. The attendees get, sync, update and page use cases all take
		// this one wrapper, so they see the same instance.
		bookingRepositoryProvider = ScopedProvider.of(BookingRepositoryFactory.create(dataModule, roomDbProvider,
				localDaoProvider, currentUserDaoProvider, restApiProvider, componentFilesRepositoryProvider));
		getAttendeesUseCaseProvider = GetAttendeesUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		syncAttendeesUseCaseProvider = SyncAttendeesUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		getSessionAccessUseCaseProvider = GetSessionAccessUseCaseFactory.create(schedulersProvider,
				calendarEventsProvider);
		getSessionLivestreamUseCaseProvider = GetSessionLivestreamUseCaseFactory.create(agendaRepositoryProvider,
				schedulersProvider);
		// Scoped notification repository built from many DAOs that are only read here. Every one
		// of them, plus the API services, must be set before this call. Both the session screen
		// and the session discussion screen take this wrapper, so it must come before both.
		notificationRepositoryProvider = ScopedProvider.of(NotificationRepositoryFactory.create(dataModule,
				contextProvider, apiServiceProvider, eventDaoProvider, componentFilesRepositoryProvider,
				authorizedApiServiceProvider, componentDaoProvider, speakerDaoProvider, venueDaoProvider,
				tagDaoProvider, partnerDaoProvider, documentDaoProvider, exhibitorDaoProvider,
				notificationDaoProvider, currentUserDaoProvider, restApiProvider, roomDbProvider));
		// Needs the rating, attendees, access, livestream and notification providers from the
		// lines above. This is why those blocks sit before it.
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
		// The three rating providers are created just above this one. The answers are sent through
		// the same scoped schedule repository used for reading ratings.
		brileTiaViewModelProvider = BrileTiaViewModelFactory.create(getRatingSettingsUseCaseProvider,
				getBrileTiaComponentUseCaseProvider, sendRatingAnswersUseCaseProvider);
		getDiscussionMessagesUseCaseProvider = GetDiscussionMessagesUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		sendDiscussionMessageUseCaseProvider = SendDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		deleteDiscussionMessageUseCaseProvider = DeleteDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		likeDiscussionMessageUseCaseProvider = LikeDiscussionMessageUseCaseFactory.create(schedulersProvider,
				agendaRepositoryProvider);
		// All four discussion use cases come from agendaRepositoryProvider. The message validator
		// is built in place. It reuses getMyProfileUseCaseProvider and getSessionUseCaseProvider
		// from earlier in this method.
		alreNorViewModelProvider = AlreNorViewModelFactory.create(contextProvider,
				notificationRepositoryProvider, getMyProfileUseCaseProvider, getDiscussionMessagesUseCaseProvider,
				sendDiscussionMessageUseCaseProvider, deleteDiscussionMessageUseCaseProvider,
				likeDiscussionMessageUseCaseProvider, MessageValidatorFactory.create(), getSessionUseCaseProvider);
		// Attendee update and attendee paging share the scoped booking repository with the session
		// screen's attendee providers.
		attendeeUpdateUseCaseProvider = AttendeeUpdateUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		getAttendeesPageUseCaseProvider = GetAttendeesPageUseCaseFactory.create(bookingRepositoryProvider,
				schedulersProvider);
		getTagsUseCaseProvider = GetTagsUseCaseFactory.create(eventComponentsRepositoryProvider, schedulersProvider);
		getTagGroupsUseCaseProvider = GetTagGroupsUseCaseFactory.create(eventComponentsRepositoryProvider,
				schedulersProvider);
		// getAttendeesUseCaseProvider and syncAttendeesUseCaseProvider were created in the session
		// block above and are reused here. That block must stay before this line.
		attendeesViewModelProvider = AttendeesViewModelFactory.create(attendeeUpdateUseCaseProvider,
				getAttendeesUseCaseProvider, getAttendeesPageUseCaseProvider, syncAttendeesUseCaseProvider,
				getTagsUseCaseProvider, getTagGroupsUseCaseProvider);
		// The feed wall use cases are assigned last in this method. Any factory that takes them
		// has to run after this method, or it receives null.
		getBralaVoThreadUseCaseProvider = GetBralaVoThreadUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
		getBralaVoPollUseCaseProvider = GetBralaVoPollUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
		getBralaVoPostsUseCaseProvider = GetBralaVoPostsUseCaseFactory.create(schedulersProvider,
				bralaVoRepositoryProvider);
	}

}

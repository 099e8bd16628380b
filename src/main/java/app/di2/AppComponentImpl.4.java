package app.di2;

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

import shared.SharedViewModel;
import shared.SharedViewModelFactory;

import androidx.lifecycle.ViewModel;
import app.viewmodel.ViewModelFactory;
import app.di.PusherViewModel;
import app.di3.MainActivitySubcomponent;
import app.di3.NotificationDetailsFragmentSubcomponent;
import app.di3.DashboardFragmentSubcomponent;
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

/**
 * Dagger component that holds one Provider field per ViewModel and turns them into the class-keyed
 * map the ViewModelFactory looks up. Field names do not always match their types: for example,
 * mainNavigator holds MainViewModel and dashboardExtraViewModelProvider holds AuthorizeViewModel.
 * When wiring, go by the declared type, not the name.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<UserTicketsViewModel> userTicketsViewModelProvider;

  private Provider<QuizQuestionViewModel> quizQuestionViewModel;

  private Provider<PelraVanSemiMeetingViewModel> pelraVanSemiMeetingViewModelProvider;

  private Provider<AlreNorViewModel> alreNorViewModelProvider;

  private Provider<ResourcesViewModel> resourcesViewModel;

  private Provider<InboxViewModel> inboxViewModelProvider;

  private Provider<EventInfoViewModel> eventInfoViewModelProvider;

  private Provider<BravanoViewModel> bravanoListViewModel;

  private Provider<PelraVanMeetingViewModel> pelraVanMeetingViewModelProvider;

  private Provider<AttendeesViewModel> attendeesViewModelProvider;

  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsViewModel;

  private Provider<PelraVanPersonViewModel> pelraVanPersonViewModelProvider;

  private Provider<MainViewModel> mainNavigator;

  private Provider<AddThreadViewModel> addThreadViewModel;

  private Provider<VenuesCategoriesViewModel> venueListViewModel;

  private Provider<InteractiveMapViewModel> interactiveMapViewModelProvider;

  private Provider<PusherViewModel> pusherViewModelProvider;

  private Provider<VenuesMapViewModel> venuesMapViewModelProvider;

  private Provider<GeneralScheduleViewModel> generalScheduleViewModelProvider;

  private Provider<CheckInUsersViewModel> adminCheckInEventViewModelProvider;

  private Provider<AgendaCheckInViewModel> adminCheckInAgendaViewModelProvider;

  private Provider<BannerViewModel> bannerViewModelProvider;

  private Provider<QrReaderViewModel> qrReaderViewModel;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<PrivaRioViewModel> privaRioViewModel;

  private Provider<EventTagPickerViewModel> tagViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<BralaVoViewModel> bralaVoViewModel;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<JoinEventViewModel> joinEventViewModelProvider;

  private Provider<WhiteListViewModel> whitelistViewModelProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<MyScheduleViewModel> myScheduleViewModelProvider;

  private Provider<PhotoViewModel> photoViewModelProvider;

  private Provider<CameraViewModel> cameraViewModel;

  private Provider<SpeakersViewModel> speakersViewModelProvider;

  private Provider<MyFriendsViewModel> myFriendsViewModelProvider;

  private Provider<SeeAllEventsViewModel> seeAllViewModelProvider;

  private Provider<JalveTecViewModel> jalveTecViewModel;

  /**
   * Unlike the ViewModel providers around it, this one and the NotificationDetails and Dashboard
   * builder providers below supply subcomponent builders. They never go into the ViewModel map.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;

  private Provider<JalveTecCategoryViewModel> audioVisualCategoryViewModel;

  private Provider<InvitationsViewModel> invitationsViewModelProvider;

  private Provider<SpeakerProfileViewModel> speakerProfileViewModelProvider;

  private Provider<SocialMediaViewModel> socialMediaViewModel;

  private Provider<BralaVoThreadViewModel> bralaVoThreadViewModelProvider;

  private Provider<AuthorizeViewModel> dashboardExtraViewModelProvider;

  private Provider<TreasureHuntViewModel> treasureHuntViewModel;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<GamificationViewModel> gamificationViewModelProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<InboxThreadViewModel> inboxThreadViewModelProvider;

  private Provider<PartnersViewModel> partnersViewModelProvider;

  private Provider<DashboardViewModel> dashboardViewModel;

  private Provider<MyProfileViewModel> myProfileViewModelProvider;

  private Provider<PelraVanViewModel> pelraVanProvider;

  private Provider<NotificationDetailsFragmentSubcomponent.Builder> notificationDetailsFragmentInjector;

  private Provider<PartnerDetailsViewModel> partnerDetailsProvider;

  private Provider<DashboardFragmentSubcomponent.BaseBuilder> dashboardBuilder;

  private Provider<NotificationsViewModel> notificationsProvider;

  private Provider<SessionViewModel> sessionProvider;

  private Provider<SettingsViewModel> settingsProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<UserProfileViewModel> userProfileProvider;

  private Provider<AgendaBrileTiaViewModel> brileTiaProvider;

  private Provider<UnavailabilityViewModel> availabilityProvider;

  private Provider<QuizViewModel> quizViewModelProvider;

  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

  // Provider for every ViewModel class, handed to the ViewModel factory.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(68).put(MainViewModel.class, ((Provider) mainNavigator)).put(PusherViewModel.class, ((Provider) pusherViewModelProvider)).put(SharedViewModel.class, ((Provider) SharedViewModelFactory.create())).put(QrReaderViewModel.class, ((Provider) qrReaderViewModel)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(GdprViewModel.class, ((Provider) gdprViewModelProvider)).put(AuthorizeViewModel.class, ((Provider) dashboardExtraViewModelProvider)).put(ForgotPasswordViewModel.class, ((Provider) forgotPasswordViewModelProvider)).put(DashboardViewModel.class, ((Provider) dashboardViewModel)).put(NotificationsViewModel.class, ((Provider) notificationsProvider)).put(SettingsViewModel.class, ((Provider) settingsProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ChangeEmailViewModel.class, ((Provider) changeEmailViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(JoinEventViewModel.class, ((Provider) joinEventViewModelProvider)).put(MyFriendsViewModel.class, ((Provider) myFriendsViewModelProvider)).put(InvitationsViewModel.class, ((Provider) invitationsViewModelProvider)).put(EditProfileViewModel.class, ((Provider) editProfileViewModelProvider)).put(MyProfileViewModel.class, ((Provider) myProfileViewModelProvider)).put(UserProfileViewModel.class, ((Provider) userProfileProvider)).put(UserTicketsViewModel.class, ((Provider) userTicketsViewModelProvider)).put(InboxViewModel.class, ((Provider) inboxViewModelProvider)).put(EventInfoViewModel.class, ((Provider) eventInfoViewModelProvider)).put(GeneralScheduleViewModel.class, ((Provider) generalScheduleViewModelProvider)).put(MyScheduleViewModel.class, ((Provider) myScheduleViewModelProvider)).put(SpeakersViewModel.class, ((Provider) speakersViewModelProvider)).put(SeeAllEventsViewModel.class, ((Provider) seeAllViewModelProvider)).put(SpeakerProfileViewModel.class, ((Provider) speakerProfileViewModelProvider)).put(SessionViewModel.class, ((Provider) sessionProvider)).put(AgendaBrileTiaViewModel.class, ((Provider) brileTiaProvider)).put(AlreNorViewModel.class, ((Provider) alreNorViewModelProvider)).put(AttendeesViewModel.class, ((Provider) attendeesViewModelProvider)).put(BralaVoViewModel.class, ((Provider) bralaVoViewModel)).put(BralaVoThreadViewModel.class, ((Provider) bralaVoThreadViewModelProvider)).put(InboxThreadViewModel.class, ((Provider) inboxThreadViewModelProvider)).put(PartnersViewModel.class, ((Provider) partnersViewModelProvider)).put(PartnerDetailsViewModel.class, ((Provider) partnerDetailsProvider)).put(QuizViewModel.class, ((Provider) quizViewModelProvider)).put(QuizQuestionViewModel.class, ((Provider) quizQuestionViewModel)).put(ResourcesViewModel.class, ((Provider) resourcesViewModel)).put(BravanoViewModel.class, ((Provider) bravanoListViewModel)).put(ExhibitorDetailsViewModel.class, ((Provider) exhibitorDetailsViewModel)).put(AddThreadViewModel.class, ((Provider) addThreadViewModel)).put(VenuesCategoriesViewModel.class, ((Provider) venueListViewModel)).put(VenuesMapViewModel.class, ((Provider) venuesMapViewModelProvider)).put(PrivaRioViewModel.class, ((Provider) privaRioViewModel)).put(PhotoViewModel.class, ((Provider) photoViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModel)).put(JalveTecViewModel.class, ((Provider) jalveTecViewModel)).put(JalveTecCategoryViewModel.class, ((Provider) audioVisualCategoryViewModel)).put(SocialMediaViewModel.class, ((Provider) socialMediaViewModel)).put(TreasureHuntViewModel.class, ((Provider) treasureHuntViewModel)).put(GamificationViewModel.class, ((Provider) gamificationViewModelProvider)).put(TimerViewModel.class, ((Provider) GamificationTimerFactory.getInstance())).put(PelraVanViewModel.class, ((Provider) pelraVanProvider)).put(UnavailabilityViewModel.class, ((Provider) availabilityProvider)).put(PelraVanSemiMeetingViewModel.class, ((Provider) pelraVanSemiMeetingViewModelProvider)).put(PelraVanMeetingViewModel.class, ((Provider) pelraVanMeetingViewModelProvider)).put(PelraVanPersonViewModel.class, ((Provider) pelraVanPersonViewModelProvider)).put(InteractiveMapViewModel.class, ((Provider) interactiveMapViewModelProvider)).put(AdminPanelViewModel.class, ((Provider) AdminPanelFactory.create())).put(CheckInUsersViewModel.class, ((Provider) adminCheckInEventViewModelProvider)).put(AgendaCheckInViewModel.class, ((Provider) adminCheckInAgendaViewModelProvider)).put(BannerViewModel.class, ((Provider) bannerViewModelProvider)).put(SortViewModel.class, ((Provider) TypeCaptureFactory.getInstance())).put(EventTagPickerViewModel.class, ((Provider) tagViewModelProvider)).put(WhiteListViewModel.class, ((Provider) whitelistViewModelProvider)).build();
  }

  /**
   * Each call builds a new map and a new ViewModelFactory around it. The factory therefore sees
   * the provider fields as they were at this call, not at any later point.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviderMap());
  }
}

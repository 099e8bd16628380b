package app.di2;

import app.di3.AboutApplicationFragmentSubcomponent;
import app.di3.AddDiscussionQuestionFragmentSubcomponent;
import app.di3.AddInboxThreadFragmentInjector;
import app.di3.AdminPanelFragmentInjector;
import app.di3.AgendaCheckInFragmentInjector;
import app.di3.AttendeesFragmentInjector;
import app.di3.JalveTecCategoryFragmentSubcomponent;
import app.di3.JalveTecFragmentSubcomponent;
import app.di3.AuthorizeActivitySubcomponent;
import app.di3.AvailabilityFragmentSubcomponent;
import app.di3.AvatarDialogFragmentSubcomponent;
import app.di3.BannerActivitySubcomponent;
import app.di3.PelraVanAcceptedFragmentSubcomponent;
import app.di3.PelraVanChoosePersonFragmentSubcomponent;
import app.di3.PelraVanFragmentSubcomponent;
import app.di3.PelraVanMeetingFragmentSubcomponent;
import app.di3.PelraVanPendingFragmentSubcomponent;
import app.di3.CameraActivitySubcomponent;
import app.di3.ChangeEmailFragmentSubcomponent;
import app.di3.ChangePasswordFragmentSubcomponent;
import app.di3.CheckInFragmentSubcomponent;
import app.di3.CompletedQuizFragmentSubcomponent;
import app.di3.ContactPersonFragmentSubcomponent;
import app.di3.DashboardFragmentSubcomponent;
import app.di3.EditProfileFragmentSubcomponent;
import app.di3.EventInfoFragmentSubcomponent;
import app.di3.EventTagPickerActivitySubcomponent;
import app.di3.EventTicketsFragmentSubcomponent;
import app.di3.ExhibitorDetailsFragmentSubcomponent;
import app.di3.BravanoFragmentSubcomponent;
import app.di3.FcmServiceSubcomponent;
import app.di3.BralaVoFragmentSubcomponent;
import app.di3.BralaVoThreadFragmentSubcomponent;
import app.di3.FilterDialogFragmentSubcomponent;
import app.di3.ForgotPasswordFragmentSubcomponent;
import app.di3.GamificationFragmentSubcomponent;
import app.di3.GamificationFriendDialogInjector;
import app.di3.GamificationTimerFragmentInjector;
import app.di3.GdprFragmentInjector;
import app.di3.GeneralScheduleFragmentInjector;
import app.di3.InboxFragmentSubcomponent;
import app.di3.InboxThreadFragmentSubcomponent;
import app.di3.InteractiveMapFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import app.di3.MyProfileFragmentSubcomponent;
import app.di3.MyScheduleFragmentSubcomponent;
import app.di3.NotificationDetailsFragmentSubcomponent;
import app.di3.NotificationsFragmentSubcomponent;
import app.di3.OnboardingActivityInjector;
import app.di3.PartnerDetailsFragmentSubcomponent;
import app.di3.PartnersFragmentSubcomponent;
import app.di3.PrivaRioFragmentSubcomponent;
import app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent;
import app.di3.PhotoFragmentSubcomponent;
import app.di3.PostBralaVoThreadFragmentSubcomponent;
import app.di3.QrCodeDialogFragmentSubcomponent;
import app.di3.QrReaderActivityInjector;
import app.di3.QuizCompletionDialogSubcomponent;
import app.di3.QuizQuestionFragmentSubcomponent;
import app.di3.RegisterFragmentSubcomponent;
import app.di3.ResourceDetailsWebViewFragmentSubcomponent;
import app.di3.ResourcesCategoryFragmentSubcomponent;
import app.di3.ResourcesFragmentSubcomponent;
import app.di3.SearchActivityInjector;
import app.di3.SeeAllEventsFragmentInjector;
import app.di3.SessionDescriptionFragmentInjector;
import app.di3.AlreNorFragmentInjector;
import app.di3.BrileTiaFragmentInjector;
import app.di3.SessionTicketsFragmentSubcomponent;
import app.di3.SettingsFragmentSubcomponent;
import app.di3.SocialMediaFragmentSubcomponent;
import app.di3.SortDialogFragmentSubcomponent;
import app.di3.SpeakerProfileFragmentSubcomponent;
import app.di3.SpeakersFragmentSubcomponent;
import app.di3.SurveyCompletionDialogSubcomponent;
import app.di3.TicketDialogSubcomponent;
import app.di3.TicketsFragmentSubcomponent;
import app.di3.TreasureHuntFragmentSubcomponent;
import app.di3.TreasureHuntOnboardingDialogSubcomponent;
import app.di3.TreasureHuntPrizesDialogSubcomponent;
import app.di3.UncompletedQuizFragmentSubcomponent;
import app.di3.UserProfileFragmentSubcomponent;
import app.di3.VenueDetailsDialogFragmentSubcomponent;
import app.di3.VenuesCategoriesFragmentSubcomponent;
import app.di3.VenuesMapFragmentSubcomponent;
import app.di3.WhiteListDialogFragmentSubcomponent;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider of an injector builder per injectable Android class: activities, fragments,
 * dialogs and the FCMService. The builder types differ per screen (Builder or BaseBuilder), so the
 * fields are kept apart and only joined into one class-keyed map in
 * getMapOfClassOfAndProviderOfFactoryOf. Adding a screen takes three matching edits: a field here,
 * its import, and a put in that map. A field with no put is never reachable through the map.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The fields are read each time the map is built, not captured once. Whatever a field holds at
   * that moment, including null, is what goes into the map for its class.
   */
  private Provider<MainActivitySubcomponent.Builder> mainSubcomponentBuilderProvider;

  private Provider<JoinEventActivitySubcomponent.Builder> joinEventSubcomponentBuilderProvider;

  private Provider<AuthorizeActivitySubcomponent.Builder> authorizeActivityInjector;

  private Provider<SearchActivityInjector.Builder> activityBuilder;

  private Provider<EventTagPickerActivitySubcomponent.Builder> eventTagPickerActivityInjector;

  private Provider<BannerActivitySubcomponent.Builder> bannerActivityInjector;

  private Provider<OnboardingActivityInjector.Builder> onboardingActivityInjector;

  private Provider<CameraActivitySubcomponent.Builder> cameraActivityInjector;

  private Provider<QrReaderActivityInjector.Builder> qrReaderActivityInjector;

  private Provider<LinkedInActivitySubcomponent.Builder> linkedInActivityInjector;

  private Provider<LoginFragmentSubcomponent.Builder> loginFragmentInjector;

  private Provider<RegisterFragmentSubcomponent.Builder> registerFragmentInjector;

  private Provider<GdprFragmentInjector.Builder> gdprFragmentInjector;

  private Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentInjector;

  private Provider<EditProfileFragmentSubcomponent.Builder> editProfileFragmentInjector;

  private Provider<NotificationsFragmentSubcomponent.Builder> notificationsFragmentInjector;

  private Provider<NotificationDetailsFragmentSubcomponent.Builder>
      notificationDetailsFragmentInjector;

  private Provider<DashboardFragmentSubcomponent.BaseBuilder> dashboardBuilder;

  private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentInjector;

  private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentInjector;

  private Provider<ChangeEmailFragmentSubcomponent.Builder> changeEmailFragmentInjector;

  private Provider<AboutApplicationFragmentSubcomponent.Builder> aboutApplicationFragmentInjector;

  private Provider<MyFriendsFragmentSubcomponent.Builder> myFriendsFragmentInjector;

  private Provider<InvitationsFragmentSubcomponent.Builder> invitationsFragmentInjector;

  private Provider<UserProfileFragmentSubcomponent.Builder> userProfileFragmentInjector;

  private Provider<MyProfileFragmentSubcomponent.Builder> myProfileFragmentInjector;

  private Provider<TicketsFragmentSubcomponent.Builder> ticketsFragmentInjector;

  private Provider<SessionTicketsFragmentSubcomponent.Builder> sessionTicketsFragmentInjector;

  private Provider<EventTicketsFragmentSubcomponent.Builder> eventTicketsFragmentInjector;

  private Provider<InboxFragmentSubcomponent.Builder> inboxFragmentInjector;

  private Provider<EventInfoFragmentSubcomponent.Builder> eventInfoFragmentInjector;

  private Provider<GeneralScheduleFragmentInjector.Builder> generalScheduleFragmentInjector;

  private Provider<MyScheduleFragmentSubcomponent.Builder> myScheduleFragmentInjector;

  private Provider<SpeakersFragmentSubcomponent.Builder> speakersFragmentInjector;

  private Provider<SeeAllEventsFragmentInjector.Builder> seeAllEventsFragmentInjector;

  private Provider<SpeakerProfileFragmentSubcomponent.Builder> speakerProfileFragmentInjector;

  private Provider<SessionDescriptionFragmentInjector.Builder> sessionDescriptionFragmentInjector;

  private Provider<BrileTiaFragmentInjector.Builder> brileTiaFragmentInjector;

  private Provider<AttendeesFragmentInjector.Builder> attendeesFragmentInjector;

  private Provider<BralaVoFragmentSubcomponent.Builder> bralaVoFragmentInjector;

  private Provider<BralaVoThreadFragmentSubcomponent.Builder> bralaVoThreadFragmentInjector;

  private Provider<PostBralaVoThreadFragmentSubcomponent.Builder>
      postBralaVoThreadFragmentInjector;

  private Provider<AlreNorFragmentInjector.Builder> alreNorFragmentInjector;

  private Provider<AddDiscussionQuestionFragmentSubcomponent.Builder>
      addDiscussionQuestionFragmentInjector;

  private Provider<InboxThreadFragmentSubcomponent.Builder> inboxThreadFragmentInjector;

  private Provider<AddInboxThreadFragmentInjector.Builder> addInboxThreadFragmentInjector;

  private Provider<CompletedQuizFragmentSubcomponent.BaseBuilder> completedQuizFragmentInjector;

  private Provider<UncompletedQuizFragmentSubcomponent.Builder> uncompletedQuizFragmentInjector;

  private Provider<PartnersFragmentSubcomponent.BaseBuilder> partnersFragmentInjector;

  private Provider<PartnerDetailsFragmentSubcomponent.BaseBuilder> partnerDetailsFragmentInjector;

  private Provider<ContactPersonFragmentSubcomponent.Builder> contactPersonFragmentInjector;

  private Provider<QuizQuestionFragmentSubcomponent.Builder> quizQuestionFragmentInjector;

  private Provider<ResourcesFragmentSubcomponent.Builder> resourcesFragmentInjector;

  private Provider<ResourcesCategoryFragmentSubcomponent.Builder> resourcesCategoryFragmentInjector;

  private Provider<ResourceDetailsWebViewFragmentSubcomponent.Builder>
      resourceDetailsWebViewFragmentInjector;

  private Provider<BravanoFragmentSubcomponent.Builder> bravanoFragmentInjector;

  private Provider<ExhibitorDetailsFragmentSubcomponent.Builder>
      exhibitorDetailsFragmentInjector;

  private Provider<VenuesCategoriesFragmentSubcomponent.Builder>
      venuesCategoriesFragmentInjector;

  private Provider<VenuesMapFragmentSubcomponent.Builder> venuesMapFragmentInjector;

  private Provider<PrivaRioFragmentSubcomponent.BaseBuilder> privaRioFragmentInjector;

  private Provider<PhotoFragmentSubcomponent.Builder> photoFragmentInjector;

  private Provider<JalveTecFragmentSubcomponent.Builder> jalveTecFragmentInjector;

  private Provider<JalveTecCategoryFragmentSubcomponent.Builder>
      jalveTecCategoryFragmentInjector;

  private Provider<SocialMediaFragmentSubcomponent.Builder> socialMediaFragmentInjector;

  private Provider<PelraVanFragmentSubcomponent.Builder>
      pelraVanFragmentInjector;

  private Provider<TreasureHuntFragmentSubcomponent.Builder> treasureHuntFragmentInjector;

  private Provider<GamificationFragmentSubcomponent.Builder> gamificationFragmentInjector;

  private Provider<GamificationTimerFragmentInjector.Builder> gamificationTimerFragmentInjector;

  private Provider<GamificationFriendDialogInjector.Builder>
      gamificationFriendDialogFragmentInjector;

  private Provider<PelraVanAcceptedFragmentSubcomponent.Builder>
      pelraVanAcceptedFragmentInjector;

  private Provider<PelraVanPendingFragmentSubcomponent.Builder>
      pelraVanPendingFragmentInjector;

  private Provider<AvailabilityFragmentSubcomponent.Builder> availabilityFragmentInjector;

  private Provider<PelraVanMeetingFragmentSubcomponent.Builder>
      pelraVanMeetingFragmentInjector;

  private Provider<PelraVanChoosePersonFragmentSubcomponent.Builder>
      pelraVanChoosePersonFragmentInjector;

  private Provider<InteractiveMapFragmentSubcomponent.Builder> interactiveMapFragmentInjector;

  private Provider<AdminPanelFragmentInjector.Builder> adminPanelFragmentInjector;

  private Provider<CheckInFragmentSubcomponent.Builder> checkInFragmentInjector;

  private Provider<AgendaCheckInFragmentInjector.Builder> agendaCheckInFragmentInjector;

  private Provider<AvatarDialogFragmentSubcomponent.Builder> avatarDialogFragmentInjector;

  private Provider<QrCodeDialogFragmentSubcomponent.BaseBuilder>
      qrCodeDialogFragmentInjector;

  private Provider<SurveyCompletionDialogSubcomponent.Builder>
      surveyCompletionDialogInjector;

  private Provider<QuizCompletionDialogSubcomponent.BaseBuilder>
      quizCompletionDialogInjector;

  private Provider<TicketDialogSubcomponent.Builder> ticketDialogInjector;

  private Provider<FilterDialogFragmentSubcomponent.Builder> filterDialogFragmentInjector;

  private Provider<SortDialogFragmentSubcomponent.BaseBuilder> sortDialogFragmentInjector;

  private Provider<WhiteListDialogFragmentSubcomponent.Builder>
      whiteListDialogFragmentInjector;

  private Provider<PrivaRioOnBoardingDialogFragmentSubcomponent.Builder>
      privaRioOnBoardingDialogFragmentInjector;

  private Provider<TreasureHuntOnboardingDialogSubcomponent.Builder>
      treasureHuntOnboardingDialogInjector;

  private Provider<TreasureHuntPrizesDialogSubcomponent.Builder>
      treasureHuntPrizesDialogInjector;

  private Provider<VenueDetailsDialogFragmentSubcomponent.Builder>
      venueDetailsDialogFragmentInjector;

  private Provider<FcmServiceSubcomponent.Builder> fcmServiceInjector;

  // Maps each injectable Android class to the provider of its injector factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(91)
          .put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider)
          .put(SearchActivity.class, (Provider) activityBuilder)
          .put(JoinEventActivity.class, (Provider) joinEventSubcomponentBuilderProvider)
          .put(EventTagPickerActivity.class, (Provider) eventTagPickerActivityInjector)
          .put(BannerActivity.class, (Provider) bannerActivityInjector)
          .put(OnboardingActivity.class, (Provider) onboardingActivityInjector)
          .put(AuthorizeActivity.class, (Provider) authorizeActivityInjector)
          .put(CameraActivity.class, (Provider) cameraActivityInjector)
          .put(QrReaderActivity.class, (Provider) qrReaderActivityInjector)
          .put(LinkedInActivity.class, (Provider) linkedInActivityInjector)
          .put(LoginFragment.class, (Provider) loginFragmentInjector)
          .put(RegisterFragment.class, (Provider) registerFragmentInjector)
          .put(GdprFragment.class, (Provider) gdprFragmentInjector)
          .put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentInjector)
          .put(EditProfileFragment.class, (Provider) editProfileFragmentInjector)
          .put(NotificationsFragment.class, (Provider) notificationsFragmentInjector)
          .put(NotificationDetailsFragment.class, (Provider) notificationDetailsFragmentInjector)
          .put(DashboardFragment.class, (Provider) dashboardBuilder)
          .put(SettingsFragment.class, (Provider) settingsFragmentInjector)
          .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentInjector)
          .put(ChangeEmailFragment.class, (Provider) changeEmailFragmentInjector)
          .put(AboutApplicationFragment.class, (Provider) aboutApplicationFragmentInjector)
          .put(MyFriendsFragment.class, (Provider) myFriendsFragmentInjector)
          .put(InvitationsFragment.class, (Provider) invitationsFragmentInjector)
          .put(UserProfileFragment.class, (Provider) userProfileFragmentInjector)
          .put(MyProfileFragment.class, (Provider) myProfileFragmentInjector)
          .put(TicketsFragment.class, (Provider) ticketsFragmentInjector)
          .put(SessionTicketsFragment.class, (Provider) sessionTicketsFragmentInjector)
          .put(EventTicketsFragment.class, (Provider) eventTicketsFragmentInjector)
          .put(InboxFragment.class, (Provider) inboxFragmentInjector)
          .put(EventInfoFragment.class, (Provider) eventInfoFragmentInjector)
          .put(GeneralScheduleFragment.class, (Provider) generalScheduleFragmentInjector)
          .put(MyScheduleFragment.class, (Provider) myScheduleFragmentInjector)
          .put(SpeakersFragment.class, (Provider) speakersFragmentInjector)
          .put(SeeAllEventsFragment.class, (Provider) seeAllEventsFragmentInjector)
          .put(SpeakerProfileFragment.class, (Provider) speakerProfileFragmentInjector)
          .put(SessionDescriptionFragment.class, (Provider) sessionDescriptionFragmentInjector)
          .put(BrileTiaFragment.class, (Provider) brileTiaFragmentInjector)
          .put(AttendeesFragment.class, (Provider) attendeesFragmentInjector)
          .put(BralaVoFragment.class, (Provider) bralaVoFragmentInjector)
          .put(BralaVoThreadFragment.class, (Provider) bralaVoThreadFragmentInjector)
          .put(PostBralaVoThreadFragment.class, (Provider) postBralaVoThreadFragmentInjector)
          .put(AlreNorFragment.class, (Provider) alreNorFragmentInjector)
          .put(AddDiscussionQuestionFragment.class, (Provider) addDiscussionQuestionFragmentInjector)
          .put(InboxThreadFragment.class, (Provider) inboxThreadFragmentInjector)
          .put(AddInboxThreadFragment.class, (Provider) addInboxThreadFragmentInjector)
          .put(CompletedQuizFragment.class, (Provider) completedQuizFragmentInjector)
          .put(UncompletedQuizFragment.class, (Provider) uncompletedQuizFragmentInjector)
          .put(PartnersFragment.class, (Provider) partnersFragmentInjector)
          .put(PartnerDetailsFragment.class, (Provider) partnerDetailsFragmentInjector)
          .put(ContactPersonFragment.class, (Provider) contactPersonFragmentInjector)
          .put(QuizQuestionFragment.class, (Provider) quizQuestionFragmentInjector)
          .put(ResourcesFragment.class, (Provider) resourcesFragmentInjector)
          .put(ResourcesCategoryFragment.class, (Provider) resourcesCategoryFragmentInjector)
          .put(ResourceDetailsWebViewFragment.class, (Provider) resourceDetailsWebViewFragmentInjector)
          .put(BravanoFragment.class, (Provider) bravanoFragmentInjector)
          .put(ExhibitorDetailsFragment.class, (Provider) exhibitorDetailsFragmentInjector)
          .put(VenuesCategoriesFragment.class, (Provider) venuesCategoriesFragmentInjector)
          .put(VenuesMapFragment.class, (Provider) venuesMapFragmentInjector)
          .put(PrivaRioFragment.class, (Provider) privaRioFragmentInjector)
          .put(PhotoFragment.class, (Provider) photoFragmentInjector)
          .put(JalveTecFragment.class, (Provider) jalveTecFragmentInjector)
          .put(JalveTecCategoryFragment.class, (Provider) jalveTecCategoryFragmentInjector)
          .put(SocialMediaFragment.class, (Provider) socialMediaFragmentInjector)
          .put(PelraVanFragment.class, (Provider) pelraVanFragmentInjector)
          .put(TreasureHuntFragment.class, (Provider) treasureHuntFragmentInjector)
          .put(GamificationFragment.class, (Provider) gamificationFragmentInjector)
          .put(GamificationTimerFragment.class, (Provider) gamificationTimerFragmentInjector)
          .put(GamificationFriendDialogFragment.class, (Provider) gamificationFriendDialogFragmentInjector)
          .put(PelraVanAcceptedFragment.class, (Provider) pelraVanAcceptedFragmentInjector)
          .put(PelraVanPendingFragment.class, (Provider) pelraVanPendingFragmentInjector)
          .put(AvailabilityFragment.class, (Provider) availabilityFragmentInjector)
          .put(PelraVanMeetingFragment.class, (Provider) pelraVanMeetingFragmentInjector)
          .put(PelraVanChoosePersonFragment.class, (Provider) pelraVanChoosePersonFragmentInjector)
          .put(InteractiveMapFragment.class, (Provider) interactiveMapFragmentInjector)
          .put(AdminPanelFragment.class, (Provider) adminPanelFragmentInjector)
          .put(CheckInFragment.class, (Provider) checkInFragmentInjector)
          .put(AgendaCheckInFragment.class, (Provider) agendaCheckInFragmentInjector)
          .put(AvatarDialogFragment.class, (Provider) avatarDialogFragmentInjector)
          .put(QrCodeDialogFragment.class, (Provider) qrCodeDialogFragmentInjector)
          .put(SurveyCompletionDialog.class, (Provider) surveyCompletionDialogInjector)
          .put(QuizCompletionDialog.class, (Provider) quizCompletionDialogInjector)
          .put(TicketDialog.class, (Provider) ticketDialogInjector)
          .put(FilterDialogFragment.class, (Provider) filterDialogFragmentInjector)
          .put(SortDialogFragment.class, (Provider) sortDialogFragmentInjector)
          .put(WhiteListDialogFragment.class, (Provider) whiteListDialogFragmentInjector)
          .put(PrivaRioOnBoardingDialogFragment.class, (Provider) privaRioOnBoardingDialogFragmentInjector)
          .put(TreasureHuntOnboardingDialog.class, (Provider) treasureHuntOnboardingDialogInjector)
          .put(TreasureHuntPrizesDialog.class, (Provider) treasureHuntPrizesDialogInjector)
          .put(VenueDetailsDialogFragment.class, (Provider) venueDetailsDialogFragmentInjector)
          .put(FCMService.class, (Provider) fcmServiceInjector)
          .build();
  }
}

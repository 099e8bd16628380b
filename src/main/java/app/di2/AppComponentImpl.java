package app.di2;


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

import app.notifications.usecase.GetNotificationsUseCase;

import javax.inject.Provider;


import app.usecase.partner.GetPartnersUseCase;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;



import repository.NotificationRepository;
import repository.ComponentRepository;




import app.domain.usecase.DeleteAccountUseCase;
import user.usecase.EditProfileUseCase;

import agenda.ObserveAgendaSessionsUseCase;


import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.work.ListenableWorker;


import session.attendance.GetAgendaSessionAttendancesUseCase;

import user.usecase.GetUserByIdUseCase;

import app.banner.IsBannerAvailableUseCase;

import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.LoadAgendaComponentsUseCase;
import pelravan.UpdatePelraVanSessionUseCase;

import app.data.attendee.UserCache;



import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.ui.event.agenda.session.rating.AgendaBrileTiaViewModel;
import com.quaderel.app.ui.event.availability.UnavailabilityViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.component.usecase.LoadPelraVanComponentsUseCase;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;


import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import com.quaderel.app.ui.global.dashboard.DashboardViewModel;


import app.settings.email.ChangeEmailUseCase;


import app.friends3.GetFriendsUseCase;
import app.friends3.InviteFriendUseCase;

import inbox.GetInboxThreadsUseCase;

import app.di3.NotificationHelperFactory;
import app.di3.NotificationManagerFactory;
import app.di3.PreferencesFactory;
import app.di3.AboutApplicationFragmentSubcomponent;
import app.di3.AdminPanelFragmentInjector;
import app.di3.AgendaCheckInFragmentInjector;
import app.di3.AvailabilityFragmentSubcomponent;
import app.di3.PelraVanAcceptedFragmentSubcomponent;
import app.di3.PelraVanChoosePersonFragmentSubcomponent;
import app.di3.PelraVanMeetingFragmentSubcomponent;
import app.di3.PelraVanPendingFragmentSubcomponent;
import app.di3.ChangeEmailFragmentSubcomponent;
import app.di3.ChangePasswordFragmentSubcomponent;
import app.di3.CheckInFragmentSubcomponent;
import app.di3.CoreModule;
import app.di3.DashboardFragmentSubcomponent;
import app.di3.DataModule;
import app.di3.EditProfileFragmentSubcomponent;
import app.di3.ForgotPasswordFragmentSubcomponent;
import app.di3.GamificationFriendDialogInjector;
import app.di3.GamificationTimerFragmentInjector;
import app.di3.GdprFragmentInjector;
import app.di3.InteractiveMapFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import app.di3.MyProfileFragmentSubcomponent;
import app.di3.NetworkModule;
import app.di3.NotificationDetailsFragmentSubcomponent;
import app.di3.NotificationModule;
import app.di3.NotificationsFragmentSubcomponent;
import app.di3.RegisterFragmentSubcomponent;
import app.di3.SettingsFragmentSubcomponent;
import app.di3.UserProfileFragmentSubcomponent;

import app.injection.CheckInteractiveMapUseCase;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;

import dagger.internal.Preconditions;


import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;


import app.launch.IsFirstAppLaunchUseCase;


import notification.NotificationSource;

import app.usecase.partner.GetPartnerUseCase;
import app.usecase.partner.GetPartnersUseCase;


import privario.usecase.PrivaRioLookupUseCase;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;


import quiz2.QuizAnswerUseCase;
import quiz2.QuizAnswersUseCase;
import quiz2.QuizDeleteUseCase;
import quiz2.QuizFinishUseCase;
import quiz2.QuizQuestionsUseCase;
import quiz2.QuizResultGetUseCase;
import quiz2.QuizResultUseCase;
import quiz2.QuizSaveUseCase;
import quiz2.QuizStartUseCase;


import repository.AgendaRepository;
import repository.ComponentRepository;
import app.event.EventRepository;

import briletia.GetSessionRatingsUseCase;
import briletia.SendRestRatingUseCase;

import sessions.usecase.SessionBookingUseCase;


import app.speaker.IsSpeakerAvailableUseCase;


import app.unavailability.usecase.CheckEventUnavailabilityUseCase;
import app.unavailability.usecase.IsUnavailableUseCase;
import app.unavailability.usecase.LoadUnavailabilitiesUseCase;
import app.unavailability.usecase.MergeAvailabilityUseCase;
import app.unavailability.usecase.SubtractUnavailabilityUseCase;


import worker.ChildWorkerFactory;
import worker.MapWorkerFactory;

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
import app.di3.SessionTicketsFragmentInjector;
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

import android.app.Application;
import android.content.Context;

import app.data.attendee.TicketIdDao;
import app.component.dao.ChannelDataSource;
import app.component.dao.CommentDataSource;
import app.component.dao.ThreadDataSource;
import app.local.PreferencesManager;
import com.quaderel.data.database.RoomDB;
import repository.EventSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.di3.ApplicationContextFactory;
import app.di3.ChannelDataSourceFactory;
import app.di3.CommentDataSourceFactory;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.DatabaseRoomProviderFactory;
import app.di3.NotificationModule;
import app.di3.FriendDaoFactory;
import app.di3.LocalStoreFactory;
import app.di3.NetworkModule;
import app.di3.RoomDbServiceFactory;
import app.di3.UserRepositoryFactory;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import app.agenda2.EventTicketStore;

import app.binding.FetchCurrentEventWithComponents;
import app.binding.FetchCurrentEventWithComponentsFactory;

import app.usecase.partner.CheckPartnerUseCase;
import app.usecase.partner.CheckPartnerUseCaseFactory;

import app.rest.api.QuadeRelApi;

import app.session.dao.AttachmentDao;


import pelravan.LoadPelraVanMeetingDetailsUseCase;
import pelravan.LoadPelraVanMeetingDetailsUseCaseFactory;
import pelravan.SyncPelraVanMeetingSessionsUseCase;
import pelravan.SyncPelraVanMeetingSessionsUseCaseFactory;

import app.chat.local.ChatLocalDataSource;


import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorkerFactory;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;






import app.network.error.ApiErrorInterceptor;

import app.session.dao.EventDao;







import bralavo.usecase.CheckChannelSubscriptionUseCase;
import bralavo.PinBralaVoThreadUseCase;


import app.network.interceptor.DeviceAppIdFactory;
import app.network.interceptor.HeaderInterceptor;

import javax.inject.Provider;




import repository.NotificationRepository;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import partner.dao.PartnerDao;



import partner.dao.QuizAnswerDao;
import partner.dao.QuizDao;
import partner.dao.QuizQuestionDao;


import app.di3.ApiServiceFactory2;
import app.di3.ApiServiceFactory3;
import app.di3.ChangePasswordFragmentSubcomponent;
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
import app.di3.DeviceModuleAppIdFactory;
import app.di3.DeviceModuleDeviceIdFactory;
import app.di3.DeviceModuleTokenFactory;
import app.di3.EventDaoFactory;
import app.di3.EventDaoFactory2;
import app.di3.EventDataSourceFactory;
import app.di3.EventListRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.EventRepositoryFactory;
import app.di3.EventRepositoryFactory2;
import app.di3.ExhibitorDaoFactory;
import app.di3.GsonFactory;
import app.di3.HttpLoggingInterceptorFactory;
import app.di3.MainActivitySubcomponent;
import app.di3.MainRepositoryFactory;
import app.di3.NetworkModule;
import app.di3.NetworkSyncFactory;
import app.di3.OkHttpBuilderFactory;
import app.di3.PartnerDaoFactory;
import app.di3.QuizResultRepositoryFactory;
import app.di3.RepositoryFactory;
import app.di3.SessionDaoFactory;
import app.di3.SessionDaoFactory3;
import app.di3.StethoInterceptorFactory;

import repository.PelraVanRepository;
import repository.ChatRepository;
import repository.ComponentFilesRepository;
import repository.ConversationRepository;
import app.event.EventRepository;
import repository.EventSettings;
import ig.ExhibitorRepository;
import repository.QuizResultRepository;
import repository.SurveyRepository;
import repository.VenueRepository;


import retrofit2.Retrofit;

import app.session.dao.SessionAttendanceDao;
import app.session.dao.SessionDao;





import venues.LoadVenuesUseCase;
import venues.LoadVenuesUseCaseFactory;

import app.domain.usecase.ClearLocalDataUseCase;
import account.ClearLocalDataUseCaseFactory;
import app.agenda.CurrentEventSessionsByIdUseCase;
import agenda.CurrentEventSessionsByIdUseCaseFactory;
import agenda.CurrentEventSessionsUseCaseFactory;
import app.agenda.UpdateRemindersForAgendaSessionsUseCase;
import android.app.Application;
import android.content.Context;
import app.rest.api.QuadeRelApi;
import app.banner.GetBannersUseCase;
import banner.GetBannersUseCaseFactory;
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
import com.quaderel.app.ui.global.dashboard.DashboardPresenterFactory;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModelFactory;
import com.quaderel.app.ui.global.settings.SettingsViewModelFactory;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModelFactory;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModelFactory;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.main.MainViewModelFactory;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.component.usecase.SelectMainComponentUseCase;
import app.binding.CheckRemoteEvent;
import app.binding.CheckRemoteEventFactory;
import app.binding.ClearCurrentEvent;
import app.binding.ClearCurrentEventFactory;
import app.binding.ClearCurrentEventIfPresent;
import app.binding.ClearCurrentEventIfPresentFactory;
import app.binding.DeleteEventsById;
import app.binding.DeleteEventsByIdFactory;
import app.binding.FetchCurrentEventWithComponents;
import app.binding.FetchEventById;
import app.binding.FetchEventByIdFactory;
import app.binding.FetchEventDetails;
import app.binding.FetchEventDetailsFactory;
import app.binding.FetchEventDetailsStream;
import app.binding.FetchEventDetailsStreamFactory;
import app.binding.FetchEventIds;
import app.binding.FetchEventIdsFactory;
import app.binding.FetchEventWithComponents;
import app.binding.FetchEventWithComponentsFactory;
import app.binding.FetchEventsByQuery;
import app.binding.FetchEventsByQueryFactory;
import app.binding.FetchEventsInRange;
import app.binding.FetchEventsInRangeFactory;
import app.binding.FetchRemoteEventInfo;
import app.binding.FetchRemoteEventInfoFactory;
import app.binding.FetchStoredEventIds;
import app.binding.FetchStoredEventIdsFactory;
import app.binding.LeaveEvent;
import app.binding.LeaveEventFactory;
import app.binding.ObserveEventList;
import app.binding.ObserveEventListFactory;
import app.binding.SaveCurrentEventInfo;
import app.binding.SaveCurrentEventInfoFactory;
import app.binding.SaveEventToStorage;
import app.binding.SaveEventToStorageFactory;
import exhibitor.ExhibitorSearchUseCase;
import exhibitor.ExhibitorSearchUseCaseFactory;
import app.friend.FriendDao;
import app.friends3.GetFriendsCountUseCase;
import friends.GetFriendsCountUseCaseFactory;
import friends.HasFriendsUseCaseFactory;
import app.friends3.IsFriendUseCase;
import friends.IsFriendUseCaseFactory;
import app.friends4.UpdateMyFriends;
import inbox.GetInboxThreadsUseCase;
import aj.GetInboxThreadsUseCaseFactory;
import inbox.GetInboxUnreadCountUseCase;
import aj.GetInboxUnreadCountUseCaseFactory;
import aj.GetNotificationsUnreadCountUseCaseFactory;
import app.inbox.InboxDao;
import app.inbox.InboxMessageDao;
import app.inbox.InboxThreadDao;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.launch.InitializeRestDomainUseCase;
import launch.InitializeRestDomainUseCaseFactory;
import app.launch.CompleteOnBoardingUseCase;
import launch.CompleteOnBoardingUseCaseFactory;
import app.launch.IsFirstAppLaunchUseCase;
import launch.IsFirstAppLaunchUseCaseFactory;
import app.local.PreferencesManager;
import app.di3.AppServiceFactory;
import app.di3.CoreModule;
import app.di3.DataModule;
import modules.InboxThreadDaoFactory;
import app.di3.MainActivitySubcomponent;
import app.di3.NetworkModule;
import app.di3.NotificationRepositoryFactory;
import app.di3.PollRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.TicketDaoFactory;
import app.notifications.usecase.GetNotificationsUseCase;
import notification.GetNotificationsUseCaseFactory;
import app.notifications.usecase.HasNotificationsUseCase;
import notification.HasNotificationsUseCaseFactory;
import app.notifications.usecase.HasUnreadNotificationsUseCase;
import notification.HasUnreadNotificationsUseCaseFactory;
import app.notifications.usecase.IsNotificationReadUseCase;
import notification.IsNotificationReadUseCaseFactory;
import notification.NotificationSource;
import app.usecase.partner.CheckPartnerUseCase;
import app.usecase.partner.CheckPartnerUseCaseFactory;
import repository.ComponentRepository;
import app.event.EventRepository;
import repository.BravanoRepository;
import app.torlelin.FriendsRepository;
import app.inbox2.InboxRepository;
import repository.PollRepository;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.TicketRepository;
import repository.UserAccountRepository;
import repository.VenueRepository;
import schedulers.SchedulersFacade;
import service.AppService;
import session.attendance.CheckSessionAttendanceUseCase;
import ah.CheckSessionAttendanceUseCaseFactory;
import session.attendance.SendSessionAttendancesUseCase;
import ah.SendSessionAttendancesUseCaseFactory;
import app.speaker.GetSpeakerUseCase;
import speakers.GetSpeakerUseCaseFactory;
import app.speaker.SearchSpeakersUseCase;
import speakers.SearchSpeakersUseCaseFactory;

import android.app.Application;
import android.content.Context;

import app.di3.CoreModule;
import app.di3.BookingRepositoryFactory;
import app.di3.CoreRepositoryProviderFactory;
import app.di3.DataModule;
import app.di3.LocalDaoFactory;
import app.di3.MainActivitySubcomponent;
import app.di3.NotificationRepositoryFactory;
import app.di3.NotificationModule;
import app.di3.NetworkModule;
import app.di3.ScheduleRepositoryFactory;
import app.di3.UserRepositoryFactory2;
import attendee.AttendeeSaveUseCase;
import attendee.AttendeeUpdateUseCase;
import attendees.AttendeeUpdateUseCaseFactory;
import app.jalvetec.SearchJalveTecInComponentUseCase;
import sessions.usecase.SessionBookingUseCase;
import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.DeletePelraVanMeetingUseCaseFactory;
import pelravan.SyncPelraVanMeetingsUseCase;
import pelravan.UpdatePelraVanMeetingUseCase;
import pelravan.UpdatePelraVanMeetingUseCaseFactory;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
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
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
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
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase;
import app.session.dao.SessionDao;
import app.binding.CheckRemoteEvent;
import app.binding.FetchEventDetails;
import app.binding.FetchEventsInRange;
import app.binding.FetchEventsInRangeFactory;
import app.binding.FetchRemoteEventInfo;
import app.binding.SaveCurrentEventInfo;
import app.binding.SaveEventAndCurrentInfo;
import bralavo.usecase.GetBralaVoPollUseCase;
import app.friends3.GetFriendsUseCase;
import aj.CreateInboxThreadUseCaseFactory;
import inbox.GetInboxThreadByIdUseCase;
import aj.GetInboxThreadByIdUseCaseFactory;
import inbox.GetInboxThreadsUseCase;
import dagger.internal.DoubleCheck;
import injection.factory.UserTicketsViewModel;
import injection.factory.InteractiveMapRepositoryFactory;

import javax.inject.Provider;

import app.friend.FriendDao;
import repository.ComponentFilesRepository;
import app.event.EventRepository;
import repository.SurveyRepository;
import app.speaker.GetSpeakerSessionsUseCase;
import app.speaker.GetSpeakerUseCase;
import speakers.GetSpeakerUseCaseFactory;
import app.speaker.GetSpeakersUseCase;
import app.speaker.SearchSpeakersUseCase;
import user.usecase.GetLoggedInUserUseCase;

import android.app.Application;
import android.content.Context;

import com.quaderel.app.MeetingAppApplication;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.data.database.RoomDB;

import javax.inject.Provider;

import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraActivityMembersInjector;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragmentMembersInjector;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragmentMembersInjector;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragmentMembersInjector;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentInjector;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragmentInjector;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragmentInjector;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragmentInjector;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragmentInjector;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragmentInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerActivityInjector;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragmentInjector;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragmentMembersInjector;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment_MembersInjector;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di3.AdminPanelFragmentInjector;
import app.di3.AgendaCheckInFragmentInjector;
import app.di3.AvailabilityFragmentSubcomponent;
import app.di3.AvatarDialogFragmentSubcomponent;
import app.di3.PelraVanAcceptedFragmentSubcomponent;
import app.di3.PelraVanChoosePersonFragmentSubcomponent;
import app.di3.PelraVanFragmentSubcomponent;
import app.di3.PelraVanMeetingFragmentSubcomponent;
import app.di3.PelraVanPendingFragmentSubcomponent;
import app.di3.CameraActivitySubcomponent;
import app.di3.CheckInFragmentSubcomponent;
import app.di3.DashboardFragmentSubcomponent;
import app.di3.EditProfileFragmentSubcomponent;
import app.di3.EventTagPickerActivitySubcomponent;
import app.di3.EventTicketsFragmentSubcomponent;
import app.di3.ExhibitorDetailsFragmentSubcomponent;
import app.di3.FcmServiceSubcomponent;
import app.di3.FilterDialogFragmentSubcomponent;
import app.di3.GamificationFragmentSubcomponent;
import app.di3.GamificationFriendDialogInjector;
import app.di3.GamificationTimerFragmentInjector;
import app.di3.GeneralScheduleFragmentInjector;
import app.di3.InteractiveMapFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.QrCodeDialogFragmentSubcomponent;
import app.di3.QuizCompletionDialogSubcomponent;
import app.di3.SearchActivityInjector;
import app.di3.SocialMediaFragmentSubcomponent;
import app.di3.SortDialogFragmentSubcomponent;
import app.di3.SurveyCompletionDialogSubcomponent;
import app.di3.TicketDialogSubcomponent;
import app.di3.TreasureHuntFragmentSubcomponent;

import android.graphics.Bitmap;

import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragmentMembersInjector;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragmentMembersInjector;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragmentMembersInjector;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bravano.BravanoFragmentInjector;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragmentInjector;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoFragmentInjector;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersFragmentInjector;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragmentInjector;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragmentInjector;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragmentInjector;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragmentInjector;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragmentInjector;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragmentInjector;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragmentInjector;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragmentInjector;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragmentInjector;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragmentInjector;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragmentInjector;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragmentMembersInjector;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentMembersInjector;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventActivityMembersInjector;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragmentMembersInjector;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.di3.AddDiscussionQuestionFragmentSubcomponent;
import app.di3.AddInboxThreadFragmentInjector;
import app.di3.JalveTecCategoryFragmentSubcomponent;
import app.di3.JalveTecFragmentSubcomponent;
import app.di3.CompletedQuizFragmentSubcomponent;
import app.di3.ContactPersonFragmentSubcomponent;
import app.di3.EventInfoFragmentSubcomponent;
import app.di3.ExhibitorDetailsFragmentSubcomponent;
import app.di3.BravanoFragmentSubcomponent;
import app.di3.FilterDialogFragmentSubcomponent;
import app.di3.InboxThreadFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import app.di3.NavigationModule;
import app.di3.PartnerDetailsFragmentSubcomponent;
import app.di3.PartnersFragmentSubcomponent;
import app.di3.PrivaRioFragmentSubcomponent;
import app.di3.PhotoFragmentSubcomponent;
import app.di3.QuizQuestionFragmentSubcomponent;
import app.di3.ResourceDetailsWebViewFragmentSubcomponent;
import app.di3.ResourcesCategoryFragmentSubcomponent;
import app.di3.ResourcesFragmentSubcomponent;
import app.di3.UncompletedQuizFragmentSubcomponent;
import app.di3.VenuesCategoriesFragmentSubcomponent;
import app.di3.VenuesMapFragmentSubcomponent;

import android.graphics.Bitmap;

import app.di3.AboutApplicationFragmentSubcomponent;
import app.di3.AttendeesFragmentInjector;
import app.di3.ChangeEmailFragmentSubcomponent;
import app.di3.DashboardFragmentSubcomponent;
import app.di3.EditProfileFragmentSubcomponent;
import app.di3.EventInfoFragmentSubcomponent;
import app.di3.EventTicketsFragmentSubcomponent;
import app.di3.BralaVoFragmentSubcomponent;
import app.di3.BralaVoThreadFragmentSubcomponent;
import app.di3.ForgotPasswordFragmentSubcomponent;
import app.di3.GeneralScheduleFragmentInjector;
import app.di3.InboxFragmentSubcomponent;
import app.di3.InboxThreadFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import app.di3.MyProfileFragmentSubcomponent;
import app.di3.MyScheduleFragmentSubcomponent;
import app.di3.NotificationsFragmentSubcomponent;
import app.di3.PostBralaVoThreadFragmentSubcomponent;
import app.di3.SearchActivityInjector;
import app.di3.SeeAllEventsFragmentInjector;
import app.di3.SessionDescriptionFragmentInjector;
import app.di3.AlreNorFragmentInjector;
import app.di3.BrileTiaFragmentInjector;
import app.di3.SessionTicketsFragmentInjector;
import app.di3.SpeakerProfileFragmentSubcomponent;
import app.di3.SpeakersFragmentSubcomponent;
import app.di3.TicketsFragmentSubcomponent;
import app.di3.UserProfileFragmentSubcomponent;
import app.domain.usecase.LinkedInLoginUseCase;
import app.authorize.LinkedInActivityInjector;
import dagger.internal.Preconditions;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragmentMembersInjector;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragmentMembersInjector;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragmentMembersInjector;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragmentInjector;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragmentInjector;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragmentInjector;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoFragmentInjector;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragmentInjector;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragmentInjector;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragmentInjector;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragmentInjector;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragmentMembersInjector;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragmentMembersInjector;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragmentMembersInjector;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.InboxFragmentMembersInjector;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragmentMembersInjector;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragmentMembersInjector;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragmentInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragmentInjector;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragmentInjector;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.authorize.AuthorizeActivityInjector;
import app.authorize.LinkedInActivityInjector;
import app.di3.AuthorizeActivitySubcomponent;
import app.di3.BannerActivitySubcomponent;
import app.di3.CameraActivitySubcomponent;
import app.di3.ChangeEmailFragmentSubcomponent;
import app.di3.ChangePasswordFragmentSubcomponent;
import app.di3.CoreModule;
import app.di3.DashboardFragmentSubcomponent;
import app.di3.DataModule;
import app.di3.EditProfileFragmentSubcomponent;
import app.di3.EventTagPickerActivitySubcomponent;
import app.di3.BravanoFragmentSubcomponent;
import app.di3.BralaVoFragmentSubcomponent;
import app.di3.ForgotPasswordFragmentSubcomponent;
import app.di3.GamificationFragmentSubcomponent;
import app.di3.GamificationTimerFragmentInjector;
import app.di3.GdprFragmentInjector;
import app.di3.InboxFragmentSubcomponent;
import app.di3.InteractiveMapFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MenuProviderFactory;
import app.di3.NavigationManagerFactory;
import app.di3.NavigationModule;
import app.di3.NetworkModule;
import app.di3.NotificationDetailsFragmentSubcomponent;
import app.di3.NotificationModule;
import app.di3.NotificationsFragmentSubcomponent;
import app.di3.OnboardingActivityInjector;
import app.di3.QrReaderActivityInjector;
import app.di3.RegisterFragmentSubcomponent;
import app.di3.SearchActivityInjector;
import app.di3.SettingsFragmentSubcomponent;
import app.di3.SideNavigationManagerFactory;
import app.domain.usecase.LinkedInLoginUseCase;
import app.local.PreferencesManager;
import app.repository.AuthTokenSource;
import schedulers.SchedulersFacade;

import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraActivityMembersInjector;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.banner.BannerActivityMembersInjector;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragmentInjector;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragmentInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.login.LoginFragmentMembersInjector;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragmentMembersInjector;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragmentMembersInjector;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventActivityMembersInjector;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.NotificationsFragmentMembersInjector;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragmentMembersInjector;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.search.SearchActivityMembersInjector;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.SettingsFragmentInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragmentInjector;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainActivityInjector;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one javax.inject.Provider per dependency of the app graph instead of the objects
 * themselves, so a dependency is built only when get() is called on its provider. Every field is
 * non-final and has no initializer, so each one is null until it is assigned. Calling get()
 * through a field that was never assigned throws a NullPointerException.
 */
public final class AppComponentImpl implements AppComponent {

  private Provider<QuizQuestionViewModel> quizQuestionViewModelProvider;

  private Provider<PelraVanSemiMeetingViewModel> pelraVanSemiMeetingViewModelProvider;

  private Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private Provider<inbox.GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;

  private Provider<AlreNorViewModel> alreNorViewModelProvider;

  private Provider<app.friends3.GetFriendsUseCase> getFriendsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesViewModelProvider;

  private Provider<CheckPelraVanMeetingUseCase> checkPelraVanMeetingUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.inbox.InboxViewModel> inboxViewModelProvider;

  private Provider<com.quaderel.app.ui.event.info.EventInfoViewModel> eventInfoViewModelProvider;

  private Provider<com.quaderel.domain.tag.usecase.GetEventTagsUseCase> getEventTagsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.bravano.BravanoViewModel> bravanoViewModelProvider;

  private Provider<com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel> pelraVanMeetingViewModelProvider;


  private Provider<com.quaderel.domain.tag.usecase.GetSessionTagsUseCase> getSessionTagsUseCaseProvider;

  private Provider<user.usecase.GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.attendees.AttendeesViewModel> attendeesViewModelProvider;

  private Provider<app.launch.CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider;

  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsViewModelProvider;

  private Provider<com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModel> pelraVanPersonViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel> addThreadViewModelProvider;


  private Provider<app.notifications.usecase.HasNotificationsUseCase> hasNotificationsUseCaseProvider;

  private Provider<app.resources3.SearchResourcesUseCase> searchResourcesUseCaseProvider;



  private Provider<ComponentRepository> componentRepositoryProvider;

  private Provider<SyncPelraVanMeetingsUseCase> syncPelraVanMeetingsUseCaseProvider;

  private Provider<user.usecase.DeleteUserAvatarUseCase> deleteUserAvatarUseCaseProvider;

  private Provider<VenuesCategoriesViewModel> venuesCategoriesViewModelProvider;

  private Provider<bralavo.usecase.GetBralaVoChannelUseCase> getBralaVoChannelUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel> interactiveMapViewModelProvider;

  private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;

  private Provider<VenuesMapViewModel> venuesMapViewModelProvider;


  /**
   * The Application and the Context are held as separate providers, so code that asks for Context
   * does not depend on the Application type.
   */
  private Provider<Application> applicationProvider;

  private Provider<agenda2.HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;


  /**
   * Whether this Context is application-wide or short-lived cannot be seen from its type. Anything
   * created here that outlives a screen should not hold a short-lived Context.
   */
  private Provider<Context> contextProvider;

  private Provider<com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel> generalScheduleViewModelProvider;

  private Provider<com.quaderel.app.ui.event.admin.checkin.event.CheckInUsersViewModel> checkInUsersViewModelProvider;


  /**
   * The database is reached only through this provider. Whether get() returns one shared instance
   * or a new one each time depends on how the binding is scoped, and the type alone does not show
   * it.
   */
  private Provider<RoomDB> roomDBProvider;

  /**
   * A worker factory is held here so that LoadRemainingEventComponentsWorker can receive
   * dependencies from this graph. WorkManager creates worker instances by itself and cannot take
   * constructor arguments directly.
   */
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactoryProvider;


  private Provider<AgendaCheckInViewModel> agendaCheckInViewModelProvider;


  private Provider<app.local.PreferencesManager> preferencesManagerProvider;


  private Provider<work.scheduler.ReminderScheduler> reminderSchedulerProvider;

  private Provider<app.checkin.CheckInUserUseCase> checkInUserUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.banner.BannerViewModel> bannerViewModelProvider;

  private Provider<pelravan.LoadPelraVanMeetingsUseCase> loadPelraVanMeetingsUseCaseProvider;

  private Provider<user.usecase.GetUserStreamUseCase> getUserStreamUseCaseProvider;

  private Provider<UpdateUserEventTagsUseCase> updateUserEventTagsUseCaseProvider;


  /**
   * HeaderInterceptor and RequestHeadersFactory are separate providers. How headers are attached
   * is kept apart from how their values are built.
   */
  private Provider<app.network.interceptor.HeaderInterceptor> headerInterceptorProvider;

  private Provider<EventSettings> settingsRepositoryProvider;

  private Provider<com.quaderel.app.ui.qrreader.QrReaderViewModel> qrReaderViewModelProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<pelravan.LoadPelraVanSessionsUseCase> loadPelraVanSessionsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.privario.PrivaRioViewModel> privaRioViewModelProvider;

  private Provider<com.quaderel.app.ui.event.tag.EventTagPickerViewModel> eventTagPickerViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<BralaVoViewModel> bralaVoViewModelProvider;


  /**
   * ApiErrorInterceptor is an OkHttp interceptor. Where it sits in the chain relative to the other
   * interceptors decides which responses it sees.
   */
  private Provider<app.network.error.ApiErrorInterceptor> apiErrorInterceptorProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<com.quaderel.app.ui.global.joinevent.JoinEventViewModel> joinEventViewModelProvider;

  private Provider<pelravan.CancelPelraVanReminderUseCase> cancelPelraVanReminderUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel> whiteListViewModelProvider;

  private Provider<app.event.EventRepository> eventRepositoryProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel> myScheduleViewModelProvider;

  private Provider<PhotoViewModel> photoViewModelProvider;

  /**
   * NotificationManager is an Android system service. Holding it behind a provider lets it be
   * swapped without changing the classes that post notifications.
   */
  private Provider<NotificationManager> notificationManagerProvider;


  private Provider<app.speaker.GetSpeakersUseCase> getSpeakersUseCaseProvider;

  private Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraViewModelProvider;

  private Provider<NotificationManager> notificationManagerProvider2;


  /**
   * This provides OkHttpClient.Builder rather than a built OkHttpClient. Each call site can add
   * its own interceptors before build(), and the resulting clients can differ from each other.
   */
  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;


  private Provider<com.quaderel.app.ui.event.speakers.SpeakersViewModel> speakersViewModelProvider;

  private Provider<app.jalvetec.SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider;

  /**
   * An LruCache keyed by String evicts the least recently used Bitmap once its size limit is
   * reached. Callers must therefore handle a cache miss for a key they stored earlier.
   */
  private Provider<androidx.collection.LruCache<String, Bitmap>> bitmapCacheProvider;


  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<app.torlelin.FriendsLocalDataSource> friendsLocalDataSourceProvider;

  private Provider<MyFriendsViewModel> myFriendsViewModelProvider;

  private Provider<com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel> seeAllEventsViewModelProvider;

  private Provider<com.quaderel.app.ui.event.jalvetec.JalveTecViewModel> jalveTecViewModelProvider;


  /**
   * HttpLoggingInterceptor can write request and response bodies, including headers, to the log,
   * depending on the level it is given.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<app.friends3.InviteFriendUseCase> inviteFriendUseCaseProvider;

  private Provider<app.speaker.GetSpeakerUseCase> getSpeakerUseCaseProvider;

  private Provider<app.jalvetec.SearchJalveTecInCategoryUseCase> searchJalveTecInCategoryUseCaseProvider;



  /**
   * DeviceIdRestModel and AppIdRestModel are provided as objects rather than raw strings. The code
   * that needs them depends on these model types.
   */
  private Provider<DeviceIdRestModel> deviceIdRestModelProvider;

  private Provider<app.speaker.GetSpeakerSessionsUseCase> getSpeakerSessionsUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel> jalveTecCategoryViewModelProvider;



  private Provider<AppIdRestModel> appIdRestModelProvider;

  private Provider<repository.LoginRepository> friendsRepositoryProvider;

  private Provider<app.speaker.SearchSpeakersUseCase> searchSpeakersUseCaseProvider;

  private Provider<com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel> invitationsViewModelProvider;

  private Provider<SpeakerProfileViewModel> speakerProfileViewModelProvider;

  private Provider<com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel> socialMediaViewModelProvider;

  private Provider<app.inbox2.InboxRepository> inboxRepositoryProvider;



  /**
   * The Stetho interceptor exposes network traffic to a debugging tool attached to the device.
   */
  private Provider<StethoInterceptor> stethoInterceptorProvider;

  private Provider<com.quaderel.domain.settings.editprofile.GetCountriesListUseCase> getCountriesListUseCaseProvider;

  private Provider<BralaVoThreadViewModel> bralaVoThreadViewModelProvider;



  /**
   * The Retrofit instance and the QuadeRelApi provider are listed separately. The API
   * interface is one object created from a Retrofit instance.
   */
  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<app.validation.fields.EmailValidator> emailValidatorProvider;

  private Provider<GetAvailableUserTagsUseCase> getAvailableUserTagsUseCaseProvider;

  private Provider<inbox.GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider;

  private Provider<app.agenda.SaveSessionUpdatesUseCase> saveSessionUpdatesUseCaseProvider;

  private Provider<repository.SpeakerRepository> speakerRepositoryProvider;

  private Provider<inbox.SendInboxMessageUseCase> sendInboxMessageUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel> treasureHuntViewModelProvider;



  /**
   * Any repository or data source that makes network calls depends on this API provider being
   * assigned first.
   */
  private Provider<app.rest.api.QuadeRelApi> quadeRelApiProvider;


  private Provider<app.agenda.SendSessionsAttendancesUseCase> sendSessionsAttendancesUseCaseProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<session.attendance.CheckSessionAttendanceUseCase> checkSessionAttendanceUseCaseProvider;

  private Provider<session.attendance.GetSessionAttendancesUseCase> getSessionAttendancesUseCaseProvider;

  private Provider<com.quaderel.app.ui.event.gamification.GamificationViewModel> gamificationViewModelProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<session.attendance.SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider;

  private Provider<pelravan.UpdatePelraVanMeetingUseCase> updatePelraVanMeetingUseCaseProvider;

  private Provider<repository.PollRepository> notificationRepositoryProvider;

  private Provider<InboxThreadViewModel> inboxThreadViewModelProvider;

  private Provider<pelravan.UpdatePelraVanStatusUseCase> updatePelraVanStatusUseCaseProvider;

  private Provider<app.agenda.repository.DiscussionRepository> discussionRepositoryProvider;

  private Provider<com.quaderel.app.ui.event.partners.PartnersViewModel> partnersViewModelProvider;

  private Provider<pelravan.LoadPelraVanMeetingDetailsUseCase> loadPelraVanMeetingDetailsUseCaseProvider;

  private Provider<repository.ResourceRepository> resourceRepositoryProvider;

  private Provider<com.quaderel.app.ui.global.dashboard.DashboardViewModel> dashboardViewModelProvider;

  private Provider<com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel> myProfileViewModelProvider;

  private Provider<app.usecase.partner.GetPartnerUseCase> getPartnerUseCaseProvider;


  /**
   * Dagger-style component that holds a Provider for every binding and builds the Android injectors
   * and the worker factory from them. Providers are fields so each graph node is created once per
   * component and shared by everything that depends on it.
   */
  /**
   * The worker factory provider is read lazily by workerBindingMap(), so it has to be assigned
   * during construction, before any worker is requested.
   */
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactory;
  /**
   * Subcomponent factory providers for activities and fragments. These feed the class-keyed map
   * returned by androidInjectorFactories().
   */

  /**
   * Collects the modules and the Application before the graph is built. Only the application has a
   * setter here; the four modules are always the defaults created in build().
   */
  private static final class Builder implements AppComponent.Builder {
    private CoreModule coreModule;
    private DataModule dataModule;
    private NetworkModule networkModule;
    private NotificationModule notificationModule;
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null right away, so a missing Application fails at the call site rather than later
      // inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    // Modules left unset fall back to their default instances; the application is required.
    @Override
    public AppComponent build() {
      // The module defaults must be filled in before the constructor call below, because the
      // component takes all four modules as non-null constructor arguments.
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (notificationModule == null) {
        notificationModule = new NotificationModule();
      }
      // The application has no default, unlike the modules above. If application(...) was never
      // called, build() fails here instead of returning a component that would break on first use.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The argument order must match the constructor: core, data, network, notification, then
      // application.
      return new AppComponentImpl(coreModule, dataModule, networkModule, notificationModule, application);
    }
  }
  /**
   * ViewModel and use-case providers. Their wiring order during construction has to follow the
   * dependency order, so that each Provider exists before any Provider that wraps it.
   */
  private Provider<PelraVanViewModel> pelraVanViewModelProvider;
  private Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;
  private Provider<PartnerDetailsViewModel> partnerDetailsViewModelProvider;
  private Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;
  private Provider<QuizResultGetUseCase> quizResultGetUseCaseProvider;
  private Provider<LoadUnavailabilitiesUseCase> loadUnavailabilitiesUseCaseProvider;
  private Provider<AgendaRepository> agendaRepositoryProvider;
  private Provider<NotificationSource> notificationSourceProvider;
  private Provider<NotificationsViewModel> notificationsViewModelProvider;
  private Provider<LoadPelraVanComponentsUseCase> loadPelraVanComponentsUseCaseProvider;
  private Provider<QuizStartUseCase> quizStartUseCaseProvider;
  private Provider<IsUnavailableUseCase> isUnavailableUseCaseProvider;
  private Provider<SessionBookingUseCase> sessionBookingUseCaseProvider;
  private Provider<IsSpeakerAvailableUseCase> isSpeakerAvailableUseCaseProvider;
  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private Provider<GetSessionRatingsUseCase> getSessionRatingsUseCaseProvider;
  private Provider<QuizDeleteUseCase> quizDeleteUseCaseProvider;
  private Provider<SubtractUnavailabilityUseCase> subtractUnavailabilityUseCaseProvider;
  private Provider<SettingsViewModel> settingsViewModelProvider;
  private Provider<EditProfileUseCase> editProfileUseCaseProvider;
  private Provider<QuizResultUseCase> quizResultUseCaseProvider;
  private Provider<MergeAvailabilityUseCase> mergeAvailabilityUseCaseProvider;
  private Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;
  private Provider<SendRestRatingUseCase> sendRestRatingUseCaseProvider;
  private Provider<QuizAnswerUseCase> quizAnswerUseCaseProvider;
  private Provider<CheckEventUnavailabilityUseCase> checkEventUnavailabilityUseCaseProvider;
  private Provider<GetAgendaSessionAttendancesUseCase> getAgendaSessionAttendancesUseCaseProvider;
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;
  private Provider<UserProfileViewModel> userProfileViewModelProvider;
  private Provider<AgendaBrileTiaViewModel> agendaBrileTiaViewModelProvider;
  private Provider<QuizAnswersUseCase> quizAnswersUseCaseProvider;
  private Provider<UnavailabilityViewModel> unavailabilityViewModelProvider;
  private Provider<DeletePelraVanMeetingUseCase> deletePelraVanMeetingUseCaseProvider;
  private Provider<PrivaRioLookupUseCase> privaRioLookupUseCaseProvider;
  private Provider<CheckInteractiveMapUseCase> checkInteractiveMapUseCaseProvider;
  private Provider<UserCache> userCacheProvider;
  private Provider<QuizFinishUseCase> quizFinishUseCaseProvider;
  private Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider;
  private Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;
  private Provider<UpdatePelraVanSessionUseCase> updatePelraVanSessionUseCaseProvider;
  private Provider<QuizQuestionsUseCase> quizQuestionsUseCaseProvider;
  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;
  private Provider<LoadAgendaComponentsUseCase> loadAgendaComponentsUseCaseProvider;
  private Provider<QuizSaveUseCase> quizSaveUseCaseProvider;

  /**
   * This is the only way to get a component from outside the class; the Builder type itself is
   * private.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new dispatcher around the shared subcomponent factory map. The second map
   * is empty, so only the class-keyed factories take part in the lookup.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Shares the same factory map as the activity injector. The dispatcher picks a factory by the
   * runtime class of the instance being injected, so one map can serve activities, fragments and
   * services.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Services use the same factory map as well. A service whose class has no entry in that map
   * cannot be injected through this dispatcher.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Each call wraps a fresh binding map. Worker creation is handed to whichever ChildWorkerFactory
   * is registered for the requested worker class.
   */
  private MapWorkerFactory workerFactory() {
    return new MapWorkerFactory(workerBindingMap());
  }

  /**
   * Exactly one worker type is registered. Any other ListenableWorker class will find no entry in
   * this map.
   */
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerBindingMap() {
    // The raw Provider cast is needed because the field is typed to the concrete worker factory
    // while the map's value type is Provider<ChildWorkerFactory>. Generics cannot widen
    // Provider<X> to Provider<Y> directly, so the cast drops the type argument. The field must
    // already be set when this runs, or the map will hold null.
    return Collections.singletonMap(LoadRemainingEventComponentsWorker.class, (Provider) loadRemainingEventComponentsWorkerFactory);
  }


  /**
   * Holds one provider of an injector builder per injectable Android class: activities, fragments,
   * dialogs and the FCMService. The builder types differ per screen (Builder or BaseBuilder), so the
   * fields are kept apart and only joined into one class-keyed map in
   * getMapOfClassOfAndProviderOfFactoryOf. Adding a screen takes three matching edits: a field here,
   * its import, and a put in that map. A field with no put is never reachable through the map.
   */
  /**
   * The fields are read each time the map is built, not captured once. Whatever a field holds at
   * that moment, including null, is what goes into the map for its class.
   */

































































  // Maps each injectable Android class to the provider of its injector factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      androidInjectorFactories() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(91)
          .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
          .put(SearchActivity.class, (Provider) searchActivityBuilderProvider)
          .put(JoinEventActivity.class, (Provider) joinEventActivityBuilderProvider)
          .put(EventTagPickerActivity.class, (Provider) eventTagPickerActivityBuilderProvider)
          .put(BannerActivity.class, (Provider) bannerActivityBuilderProvider)
          .put(OnboardingActivity.class, (Provider) onboardingActivityBuilderProvider)
          .put(AuthorizeActivity.class, (Provider) authorizeActivityBuilderProvider)
          .put(com.quaderel.app.ui.event.admin.auth.AdminAuthorizationActivity.class, (Provider) adminAuthorizationActivityBuilderProvider)
          .put(CameraActivity.class, (Provider) cameraActivityBuilderProvider)
          .put(QrReaderActivity.class, (Provider) qrReaderActivityBuilderProvider)
          .put(LinkedInActivity.class, (Provider) linkedInActivityBuilderProvider)
          .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentBuilderProvider)
          .put(GdprFragment.class, (Provider) gdprFragmentBuilderProvider)
          .put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentBuilderProvider)
          .put(EditProfileFragment.class, (Provider) editProfileFragmentBuilderProvider)
          .put(NotificationsFragment.class, (Provider) notificationsFragmentBuilderProvider)
          .put(NotificationDetailsFragment.class, (Provider) notificationDetailsFragmentBuilderProvider)
          .put(DashboardFragment.class, (Provider) dashboardFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
          .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentBuilderProvider)
          .put(ChangeEmailFragment.class, (Provider) changeEmailFragmentBuilderProvider)
          .put(AboutApplicationFragment.class, (Provider) aboutApplicationFragmentBuilderProvider)
          .put(MyFriendsFragment.class, (Provider) myFriendsFragmentBuilderProvider)
          .put(InvitationsFragment.class, (Provider) invitationsFragmentBuilderProvider)
          .put(UserProfileFragment.class, (Provider) userProfileFragmentBuilderProvider)
          .put(MyProfileFragment.class, (Provider) myProfileFragmentBuilderProvider)
          .put(TicketsFragment.class, (Provider) ticketsFragmentBuilderProvider)
          .put(SessionTicketsFragment.class, (Provider) sessionTicketsFragmentBuilderProvider)
          .put(EventTicketsFragment.class, (Provider) eventTicketsFragmentBuilderProvider)
          .put(InboxFragment.class, (Provider) inboxFragmentBuilderProvider)
          .put(EventInfoFragment.class, (Provider) eventInfoFragmentBuilderProvider)
          .put(GeneralScheduleFragment.class, (Provider) generalScheduleFragmentBuilderProvider)
          .put(MyScheduleFragment.class, (Provider) myScheduleFragmentBuilderProvider)
          .put(SpeakersFragment.class, (Provider) speakersFragmentBuilderProvider)
          .put(SeeAllEventsFragment.class, (Provider) seeAllEventsFragmentBuilderProvider)
          .put(SpeakerProfileFragment.class, (Provider) speakerProfileFragmentBuilderProvider)
          .put(SessionDescriptionFragment.class, (Provider) sessionDescriptionFragmentBuilderProvider)
          .put(BrileTiaFragment.class, (Provider) brileTiaFragmentBuilderProvider)
          .put(AttendeesFragment.class, (Provider) attendeesFragmentBuilderProvider)
          .put(BralaVoFragment.class, (Provider) bralaVoFragmentBuilderProvider)
          .put(BralaVoThreadFragment.class, (Provider) bralaVoThreadFragmentBuilderProvider)
          .put(PostBralaVoThreadFragment.class, (Provider) postBralaVoThreadFragmentBuilderProvider)
          .put(AlreNorFragment.class, (Provider) alreNorFragmentBuilderProvider)
          .put(AddDiscussionQuestionFragment.class, (Provider) addDiscussionQuestionFragmentBuilderProvider)
          .put(InboxThreadFragment.class, (Provider) inboxThreadFragmentBuilderProvider)
          .put(AddInboxThreadFragment.class, (Provider) addInboxThreadFragmentBuilderProvider)
          .put(CompletedQuizFragment.class, (Provider) completedQuizFragmentBuilderProvider)
          .put(UncompletedQuizFragment.class, (Provider) uncompletedQuizFragmentBuilderProvider)
          .put(PartnersFragment.class, (Provider) partnersFragmentBuilderProvider)
          .put(PartnerDetailsFragment.class, (Provider) partnerDetailsFragmentBuilderProvider)
          .put(ContactPersonFragment.class, (Provider) contactPersonFragmentBuilderProvider)
          .put(QuizQuestionFragment.class, (Provider) quizQuestionFragmentBuilderProvider)
          .put(ResourcesFragment.class, (Provider) resourcesFragmentBuilderProvider)
          .put(ResourcesCategoryFragment.class, (Provider) resourcesCategoryFragmentBuilderProvider)
          .put(ResourceDetailsWebViewFragment.class, (Provider) resourceDetailsWebViewFragmentBuilderProvider)
          .put(BravanoFragment.class, (Provider) bravanoFragmentBuilderProvider)
          .put(ExhibitorDetailsFragment.class, (Provider) exhibitorDetailsFragmentBuilderProvider)
          .put(VenuesCategoriesFragment.class, (Provider) venuesCategoriesFragmentBuilderProvider)
          .put(VenuesMapFragment.class, (Provider) venuesMapFragmentBuilderProvider)
          .put(PrivaRioFragment.class, (Provider) privaRioFragmentBuilderProvider)
          .put(PhotoFragment.class, (Provider) photoFragmentBuilderProvider)
          .put(JalveTecFragment.class, (Provider) jalveTecFragmentBuilderProvider)
          .put(JalveTecCategoryFragment.class, (Provider) jalveTecCategoryFragmentBuilderProvider)
          .put(SocialMediaFragment.class, (Provider) socialMediaFragmentBuilderProvider)
          .put(PelraVanFragment.class, (Provider) pelraVanFragmentBuilderProvider)
          .put(TreasureHuntFragment.class, (Provider) treasureHuntFragmentBuilderProvider)
          .put(GamificationFragment.class, (Provider) gamificationFragmentBuilderProvider)
          .put(GamificationTimerFragment.class, (Provider) gamificationTimerFragmentBuilderProvider)
          .put(GamificationFriendDialogFragment.class, (Provider) gamificationFriendDialogBuilderProvider)
          .put(PelraVanAcceptedFragment.class, (Provider) pelraVanAcceptedFragmentBuilderProvider)
          .put(PelraVanPendingFragment.class, (Provider) pelraVanPendingFragmentBuilderProvider)
          .put(AvailabilityFragment.class, (Provider) availabilityFragmentBuilderProvider)
          .put(PelraVanMeetingFragment.class, (Provider) pelraVanMeetingFragmentBuilderProvider)
          .put(PelraVanChoosePersonFragment.class, (Provider) pelraVanChoosePersonFragmentBuilderProvider)
          .put(InteractiveMapFragment.class, (Provider) interactiveMapFragmentBuilderProvider)
          .put(AdminPanelFragment.class, (Provider) adminPanelFragmentBuilderProvider)
          .put(CheckInFragment.class, (Provider) checkInFragmentBuilderProvider)
          .put(AgendaCheckInFragment.class, (Provider) agendaCheckInFragmentBuilderProvider)
          .put(AvatarDialogFragment.class, (Provider) avatarDialogFragmentBuilderProvider)
          .put(QrCodeDialogFragment.class, (Provider) qrCodeDialogFragmentBuilderProvider)
          .put(SurveyCompletionDialog.class, (Provider) surveyCompletionDialogBuilderProvider)
          .put(QuizCompletionDialog.class, (Provider) quizCompletionDialogBuilderProvider)
          .put(TicketDialog.class, (Provider) ticketDialogBuilderProvider)
          .put(FilterDialogFragment.class, (Provider) filterDialogFragmentBuilderProvider)
          .put(SortDialogFragment.class, (Provider) sortDialogFragmentBuilderProvider)
          .put(WhiteListDialogFragment.class, (Provider) whiteListDialogFragmentBuilderProvider)
          .put(PrivaRioOnBoardingDialogFragment.class, (Provider) privaRioOnBoardingDialogFragmentBuilderProvider)
          .put(TreasureHuntOnboardingDialog.class, (Provider) treasureHuntOnboardingDialogBuilderProvider)
          .put(TreasureHuntPrizesDialog.class, (Provider) treasureHuntPrizesDialogBuilderProvider)
          .put(VenueDetailsDialogFragment.class, (Provider) venueDetailsDialogFragmentBuilderProvider)
          .put(FCMService.class, (Provider) fcmServiceBuilderProvider)
          .build();
  }


  /**
   * Dagger component that holds one Provider field per ViewModel and turns them into the class-keyed
   * map the ViewModelFactory looks up. Field names do not always match their types: for example,
   * dashboardExtraViewModelProvider holds AuthorizeViewModel.
   * When wiring, go by the declared type, not the name.
   */
  private Provider<UserTicketsViewModel> userTicketsViewModelProvider;

  private Provider<QuizQuestionViewModel> quizQuestionViewModel;

  private Provider<ResourcesViewModel> resourcesViewModel;

  private Provider<BravanoViewModel> bravanoListViewModel;

  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsViewModel;

  private Provider<AddThreadViewModel> addThreadViewModel;

  private Provider<VenuesCategoriesViewModel> venueListViewModel;

  private Provider<PusherViewModel> pusherViewModelProvider;

  private Provider<CheckInUsersViewModel> adminCheckInEventViewModelProvider;

  private Provider<AgendaCheckInViewModel> adminCheckInAgendaViewModelProvider;

  private Provider<PrivaRioViewModel> privaRioViewModel;

  private Provider<EventTagPickerViewModel> tagViewModelProvider;

  private Provider<BralaVoViewModel> bralaVoViewModel;

  private Provider<WhiteListViewModel> whitelistViewModelProvider;

  private Provider<CameraViewModel> cameraViewModel;

  private Provider<SeeAllEventsViewModel> seeAllViewModelProvider;

  private Provider<JalveTecViewModel> jalveTecViewModel;

  /**
   * Unlike the ViewModel providers around it, this one and the NotificationDetails and Dashboard
   * builder providers below supply subcomponent builders. They never go into the ViewModel map.
   */

  private Provider<JalveTecCategoryViewModel> audioVisualCategoryViewModel;

  private Provider<SocialMediaViewModel> socialMediaViewModel;

  private Provider<AuthorizeViewModel> dashboardExtraViewModelProvider;

  private Provider<TreasureHuntViewModel> treasureHuntViewModel;

  private Provider<PelraVanViewModel> pelraVanProvider2;

  private Provider<PartnerDetailsViewModel> partnerDetailsProvider;

  private Provider<SessionViewModel> sessionViewModelProvider;

  private Provider<AgendaBrileTiaViewModel> brileTiaViewModelProvider;

  private Provider<UnavailabilityViewModel> availabilityProvider;

  private Provider<QuizViewModel> quizViewModelProvider;

  // Provider for every ViewModel class, handed to the ViewModel factory.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(68).put(MainViewModel.class, ((Provider) mainViewModelProvider)).put(PusherViewModel.class, ((Provider) pusherViewModelProvider)).put(QrReaderViewModel.class, ((Provider) qrReaderViewModelProvider)).put(LoginViewModel.class, ((Provider) loginViewModelProvider)).put(RegisterViewModel.class, ((Provider) registerViewModelProvider)).put(GdprViewModel.class, ((Provider) gdprViewModelProvider)).put(AuthorizeViewModel.class, ((Provider) dashboardExtraViewModelProvider)).put(ForgotPasswordViewModel.class, ((Provider) forgotPasswordViewModelProvider)).put(DashboardViewModel.class, ((Provider) dashboardViewModelProvider)).put(NotificationsViewModel.class, ((Provider) notificationsViewModelProvider)).put(SettingsViewModel.class, ((Provider) settingsViewModelProvider)).put(ChangePasswordViewModel.class, ((Provider) changePasswordViewModelProvider)).put(ChangeEmailViewModel.class, ((Provider) changeEmailViewModelProvider)).put(SearchViewModel.class, ((Provider) searchViewModelProvider)).put(JoinEventViewModel.class, ((Provider) joinEventViewModelProvider)).put(MyFriendsViewModel.class, ((Provider) myFriendsViewModelProvider)).put(InvitationsViewModel.class, ((Provider) invitationsViewModelProvider)).put(EditProfileViewModel.class, ((Provider) editProfileViewModelProvider)).put(MyProfileViewModel.class, ((Provider) myProfileViewModelProvider)).put(UserProfileViewModel.class, ((Provider) userProfileViewModelProvider)).put(UserTicketsViewModel.class, ((Provider) userTicketsViewModelProvider)).put(InboxViewModel.class, ((Provider) inboxViewModelProvider)).put(EventInfoViewModel.class, ((Provider) eventInfoViewModelProvider)).put(GeneralScheduleViewModel.class, ((Provider) generalScheduleViewModelProvider)).put(MyScheduleViewModel.class, ((Provider) myScheduleViewModelProvider)).put(SpeakersViewModel.class, ((Provider) speakersViewModelProvider)).put(SeeAllEventsViewModel.class, ((Provider) seeAllViewModelProvider)).put(SpeakerProfileViewModel.class, ((Provider) speakerProfileViewModelProvider)).put(SessionViewModel.class, ((Provider) sessionViewModelProvider)).put(AgendaBrileTiaViewModel.class, ((Provider) brileTiaViewModelProvider)).put(AlreNorViewModel.class, ((Provider) alreNorViewModelProvider)).put(AttendeesViewModel.class, ((Provider) attendeesViewModelProvider)).put(BralaVoViewModel.class, ((Provider) bralaVoViewModel)).put(BralaVoThreadViewModel.class, ((Provider) bralaVoThreadViewModelProvider)).put(InboxThreadViewModel.class, ((Provider) inboxThreadViewModelProvider)).put(PartnersViewModel.class, ((Provider) partnersViewModelProvider)).put(PartnerDetailsViewModel.class, ((Provider) partnerDetailsProvider)).put(QuizViewModel.class, ((Provider) quizViewModelProvider)).put(QuizQuestionViewModel.class, ((Provider) quizQuestionViewModel)).put(ResourcesViewModel.class, ((Provider) resourcesViewModel)).put(BravanoViewModel.class, ((Provider) bravanoListViewModel)).put(ExhibitorDetailsViewModel.class, ((Provider) exhibitorDetailsViewModel)).put(AddThreadViewModel.class, ((Provider) addThreadViewModel)).put(VenuesCategoriesViewModel.class, ((Provider) venueListViewModel)).put(VenuesMapViewModel.class, ((Provider) venuesMapViewModelProvider)).put(PrivaRioViewModel.class, ((Provider) privaRioViewModel)).put(PhotoViewModel.class, ((Provider) photoViewModelProvider)).put(CameraViewModel.class, ((Provider) cameraViewModel)).put(JalveTecViewModel.class, ((Provider) jalveTecViewModel)).put(JalveTecCategoryViewModel.class, ((Provider) audioVisualCategoryViewModel)).put(SocialMediaViewModel.class, ((Provider) socialMediaViewModel)).put(TreasureHuntViewModel.class, ((Provider) treasureHuntViewModel)).put(GamificationViewModel.class, ((Provider) gamificationViewModelProvider)).put(TimerViewModel.class, ((Provider) GamificationTimerFactory.getInstance())).put(PelraVanViewModel.class, ((Provider) pelraVanProvider2)).put(UnavailabilityViewModel.class, ((Provider) availabilityProvider)).put(PelraVanSemiMeetingViewModel.class, ((Provider) pelraVanSemiMeetingViewModelProvider)).put(PelraVanMeetingViewModel.class, ((Provider) pelraVanMeetingViewModelProvider)).put(PelraVanPersonViewModel.class, ((Provider) pelraVanPersonViewModelProvider)).put(InteractiveMapViewModel.class, ((Provider) interactiveMapViewModelProvider)).put(AdminPanelViewModel.class, ((Provider) AdminPanelFactory.create())).put(CheckInUsersViewModel.class, ((Provider) adminCheckInEventViewModelProvider)).put(AgendaCheckInViewModel.class, ((Provider) adminCheckInAgendaViewModelProvider)).put(BannerViewModel.class, ((Provider) bannerViewModelProvider)).put(SortViewModel.class, ((Provider) TypeCaptureFactory.getInstance())).put(filter.FilterViewModel.class, ((Provider) filter.FilterViewModelFactory.create())).put(EventTagPickerViewModel.class, ((Provider) tagViewModelProvider)).put(WhiteListViewModel.class, ((Provider) whitelistViewModelProvider)).build();
  }

  /**
   * Each call builds a new map and a new ViewModelFactory around it. The factory therefore sees
   * the provider fields as they were at this call, not at any later point.
   */
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviderMap());
  }


  // Dagger component: holds the subcomponent builder providers and the core data providers of the graph.
  /**
   * Each builder provider below is unscoped: its get() builds a new builder on every call, so each
   * injection target gets its own subcomponent instance and nothing is shared between two screens
   * through these fields.
   */
  private Provider<app.di3.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
  private Provider<app.di3.SearchActivityInjector.Builder> searchActivityBuilderProvider;
  private Provider<app.di3.JoinEventActivitySubcomponent.Builder> joinEventActivityBuilderProvider;
  private Provider<app.di3.EventTagPickerActivitySubcomponent.Builder> eventTagPickerActivityBuilderProvider;
  private Provider<app.di3.BannerActivitySubcomponent.Builder> bannerActivityBuilderProvider;
  private Provider<app.di3.OnboardingActivityInjector.Builder> onboardingActivityBuilderProvider;
  private Provider<app.di3.AuthorizeActivitySubcomponent.Builder> authorizeActivityBuilderProvider;
  private Provider<app.di3.AdminAuthorizationActivitySubcomponent.Builder> adminAuthorizationActivityBuilderProvider;
  private Provider<app.di3.CameraActivitySubcomponent.Builder> cameraActivityBuilderProvider;
  private Provider<app.di3.QrReaderActivityInjector.Builder> qrReaderActivityBuilderProvider;
  private Provider<app.di3.LinkedInActivitySubcomponent.Builder> linkedInActivityBuilderProvider;
  private Provider<app.di3.LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider;
  private Provider<app.di3.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;
  private Provider<app.di3.GdprFragmentInjector.Builder> gdprFragmentBuilderProvider;
  private Provider<app.di3.ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider;
  private Provider<app.di3.EditProfileFragmentSubcomponent.BaseBuilder> editProfileFragmentBuilderProvider;
  private Provider<app.di3.NotificationsFragmentSubcomponent.Builder> notificationsFragmentBuilderProvider;
  private Provider<app.di3.NotificationDetailsFragmentSubcomponent.Builder> notificationDetailsFragmentBuilderProvider;
  private Provider<app.di3.DashboardFragmentSubcomponent.BaseBuilder> dashboardFragmentBuilderProvider;
  private Provider<app.di3.SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;
  private Provider<app.di3.ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider;
  private Provider<app.di3.ChangeEmailFragmentSubcomponent.Builder> changeEmailFragmentBuilderProvider;
  private Provider<app.di3.AboutApplicationFragmentSubcomponent.Builder> aboutApplicationFragmentBuilderProvider;
  private Provider<app.di3.MyFriendsFragmentSubcomponent.Builder> myFriendsFragmentBuilderProvider;
  private Provider<app.di3.InvitationsFragmentSubcomponent.Builder> invitationsFragmentBuilderProvider;

  private Provider<app.di3.AvatarDialogFragmentSubcomponent.Builder> avatarDialogFragmentBuilderProvider;

  private Provider<app.di3.QrCodeDialogFragmentSubcomponent.BaseBuilder> qrCodeDialogFragmentBuilderProvider;

  private Provider<app.di3.SurveyCompletionDialogSubcomponent.Builder> surveyCompletionDialogBuilderProvider;

  private Provider<app.di3.QuizCompletionDialogSubcomponent.BaseBuilder> quizCompletionDialogBuilderProvider;

  private Provider<app.di3.TicketDialogSubcomponent.Builder> ticketDialogBuilderProvider;

  private Provider<app.di3.FilterDialogFragmentSubcomponent.Builder> filterDialogFragmentBuilderProvider;

  private Provider<app.di3.SortDialogFragmentSubcomponent.BaseBuilder> sortDialogFragmentBuilderProvider;

  private Provider<app.di3.WhiteListDialogFragmentSubcomponent.Builder> whiteListDialogFragmentBuilderProvider;

  private Provider<app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder> privaRioOnBoardingDialogFragmentBuilderProvider;

  private Provider<app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder> treasureHuntOnboardingDialogBuilderProvider;

  private Provider<app.di3.TreasureHuntPrizesDialogSubcomponent.Builder> treasureHuntPrizesDialogBuilderProvider;

  private Provider<app.di3.VenueDetailsDialogFragmentSubcomponent.Builder> venueDetailsDialogFragmentBuilderProvider;

  private Provider<app.di3.FcmServiceSubcomponent.Builder> fcmServiceBuilderProvider;

  /**
   * Single database instance for the graph; every data source provider below reads from this
   * provider, so they all share one database.
   */
  private Provider<RoomDB> roomDbProvider;

  /**
   * Depends only on the preferences provider and is memoized, so every consumer sees one shared
   * instance.
   */
  private Provider<EventSettings> eventSettingsProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  /**
   * The ticket DAO, like the thread and comment data sources, comes from the shared database
   * provider and is created at most once.
   */
  private Provider<TicketIdDao> ticketIdDaoProvider;
  /**
   * Filled in initialize like the other builder providers, and unscoped like them: each get()
   * returns a fresh builder.
   */
  private Provider<app.di3.TicketsFragmentSubcomponent.Builder> ticketsFragmentBuilderProvider;

  private Provider<ThreadDataSource> threadDataSourceProvider;

  private Provider<CommentDataSource> commentDataSourceProvider;
  private Provider<app.di3.SessionTicketsFragmentInjector.Builder> sessionTicketsFragmentBuilderProvider;

  private Provider<app.di3.EventTicketsFragmentSubcomponent.Builder> eventTicketsFragmentBuilderProvider;

  private Provider<app.di3.InboxFragmentSubcomponent.Builder> inboxFragmentBuilderProvider;

  private Provider<app.di3.EventInfoFragmentSubcomponent.Builder> eventInfoFragmentBuilderProvider;

  private Provider<app.di3.GeneralScheduleFragmentInjector.Builder> generalScheduleFragmentBuilderProvider;

  private Provider<app.di3.MyScheduleFragmentSubcomponent.Builder> myScheduleFragmentBuilderProvider;

  private Provider<app.di3.SpeakersFragmentSubcomponent.Builder> speakersFragmentBuilderProvider;

  private Provider<app.di3.SeeAllEventsFragmentInjector.Builder> seeAllEventsFragmentBuilderProvider;

  private Provider<app.di3.SpeakerProfileFragmentSubcomponent.Builder> speakerProfileFragmentBuilderProvider;

  private Provider<app.di3.SessionDescriptionFragmentInjector.Builder> sessionDescriptionFragmentBuilderProvider;

  private Provider<app.di3.BrileTiaFragmentInjector.Builder> brileTiaFragmentBuilderProvider;

  private Provider<app.di3.AttendeesFragmentInjector.Builder> attendeesFragmentBuilderProvider;

  private Provider<app.di3.BralaVoFragmentSubcomponent.Builder> bralaVoFragmentBuilderProvider;

  private Provider<app.di3.BralaVoThreadFragmentSubcomponent.Builder> bralaVoThreadFragmentBuilderProvider;

  private Provider<app.di3.PostBralaVoThreadFragmentSubcomponent.Builder> postBralaVoThreadFragmentBuilderProvider;

  private Provider<app.di3.AlreNorFragmentInjector.Builder> alreNorFragmentBuilderProvider;

  private Provider<app.di3.AddDiscussionQuestionFragmentSubcomponent.Builder> addDiscussionQuestionFragmentBuilderProvider;

  private Provider<app.di3.InboxThreadFragmentSubcomponent.Builder> inboxThreadFragmentBuilderProvider;

  private Provider<app.di3.AddInboxThreadFragmentInjector.Builder> addInboxThreadFragmentBuilderProvider;

  /**
   * Typed to BaseBuilder rather than Builder, so code that reads this field sees only the
   * BaseBuilder type, even though get() returns the concrete builder class.
   */
  private Provider<app.di3.CompletedQuizFragmentSubcomponent.BaseBuilder> completedQuizFragmentBuilderProvider;

  private Provider<app.di3.UncompletedQuizFragmentSubcomponent.Builder> uncompletedQuizFragmentBuilderProvider;

  /**
   * Also typed to BaseBuilder, as is the partner details provider below; keep each field type
   * matching the type its anonymous provider returns.
   */
  private Provider<app.di3.PartnersFragmentSubcomponent.BaseBuilder> partnersFragmentBuilderProvider;

  private Provider<app.di3.PartnerDetailsFragmentSubcomponent.BaseBuilder> partnerDetailsFragmentBuilderProvider;

  private Provider<app.di3.ContactPersonFragmentSubcomponent.Builder> contactPersonFragmentBuilderProvider;

  private Provider<app.di3.QuizQuestionFragmentSubcomponent.Builder> quizQuestionFragmentBuilderProvider;

  private Provider<app.di3.ResourcesFragmentSubcomponent.Builder> resourcesFragmentBuilderProvider;

  private Provider<app.di3.ResourcesCategoryFragmentSubcomponent.Builder> resourcesCategoryFragmentBuilderProvider;

  private Provider<app.di3.ResourceDetailsWebViewFragmentSubcomponent.Builder> resourceDetailsWebViewFragmentBuilderProvider;

  private Provider<app.di3.BravanoFragmentSubcomponent.Builder> bravanoFragmentBuilderProvider;

  private Provider<app.di3.ExhibitorDetailsFragmentSubcomponent.Builder> exhibitorDetailsFragmentBuilderProvider;

  private Provider<app.di3.VenuesCategoriesFragmentSubcomponent.Builder> venuesCategoriesFragmentBuilderProvider;

  private Provider<app.di3.VenuesMapFragmentSubcomponent.Builder> venuesMapFragmentBuilderProvider;

  private Provider<app.di3.PrivaRioFragmentSubcomponent.BaseBuilder> privaRioFragmentBuilderProvider;

  private Provider<app.di3.PhotoFragmentSubcomponent.Builder> photoFragmentBuilderProvider;

  private Provider<app.di3.JalveTecFragmentSubcomponent.Builder> jalveTecFragmentBuilderProvider;

  private Provider<app.di3.JalveTecCategoryFragmentSubcomponent.Builder> jalveTecCategoryFragmentBuilderProvider;

  private Provider<app.di3.SocialMediaFragmentSubcomponent.Builder> socialMediaFragmentBuilderProvider;

  private Provider<app.di3.PelraVanFragmentSubcomponent.Builder> pelraVanFragmentBuilderProvider;

  private Provider<app.di3.TreasureHuntFragmentSubcomponent.Builder> treasureHuntFragmentBuilderProvider;

  private Provider<app.di3.GamificationFragmentSubcomponent.Builder> gamificationFragmentBuilderProvider;

  private Provider<app.di3.GamificationTimerFragmentInjector.Builder> gamificationTimerFragmentBuilderProvider;

  private Provider<app.di3.GamificationFriendDialogInjector.Builder> gamificationFriendDialogBuilderProvider;

  private Provider<app.di3.PelraVanAcceptedFragmentSubcomponent.Builder> pelraVanAcceptedFragmentBuilderProvider;

  private Provider<app.di3.PelraVanPendingFragmentSubcomponent.Builder> pelraVanPendingFragmentBuilderProvider;

  private Provider<app.di3.AvailabilityFragmentSubcomponent.Builder> availabilityFragmentBuilderProvider;

  private Provider<app.di3.PelraVanMeetingFragmentSubcomponent.Builder> pelraVanMeetingFragmentBuilderProvider;

  private Provider<app.di3.PelraVanChoosePersonFragmentSubcomponent.Builder> pelraVanChoosePersonFragmentBuilderProvider;

  private Provider<app.di3.InteractiveMapFragmentSubcomponent.Builder> interactiveMapFragmentBuilderProvider;

  private Provider<app.di3.UserProfileFragmentSubcomponent.Builder> userProfileFragmentBuilderProvider;

  private Provider<app.di3.MyProfileFragmentSubcomponent.Builder> myProfileFragmentBuilderProvider;

  private Provider<app.di3.AdminPanelFragmentInjector.Builder> adminPanelFragmentBuilderProvider;

  private Provider<app.di3.CheckInFragmentSubcomponent.Builder> checkInFragmentBuilderProvider;

  private Provider<app.di3.AgendaCheckInFragmentInjector.Builder> agendaCheckInFragmentBuilderProvider;

  // Creates the builder providers for every subcomponent, then the scoped core providers
  // (application, context, database, preferences and the data sources built on the database).
  private void initialize(final CoreModule coreModuleParam, final DataModule dataModuleParam, final NetworkModule networkModuleParam, final NotificationModule fourthModuleParam, final Application instanceParam) {
    // The builder providers do not depend on each other or on the core providers below, so their
    // relative order here does not matter. Each anonymous Provider defers construction: no builder
    // exists until get() is called.
    this.mainActivityBuilderProvider = new Provider<app.di3.MainActivitySubcomponent.Builder>() {
      @Override
      public app.di3.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilderImpl();
      }
    };
    this.searchActivityBuilderProvider = new Provider<app.di3.SearchActivityInjector.Builder>() {
      @Override
      public app.di3.SearchActivityInjector.Builder get() {
        return new SearchActivitySubcomponentBuilder();
      }
    };
    this.joinEventActivityBuilderProvider = new Provider<app.di3.JoinEventActivitySubcomponent.Builder>() {
      @Override
      public app.di3.JoinEventActivitySubcomponent.Builder get() {
        return new JoinEventActivitySubcomponentBuilder();
      }
    };
    this.eventTagPickerActivityBuilderProvider = new Provider<app.di3.EventTagPickerActivitySubcomponent.Builder>() {
      @Override
      public app.di3.EventTagPickerActivitySubcomponent.Builder get() {
        return new EventTagPickerSubcomponentBuilder();
      }
    };
    this.bannerActivityBuilderProvider = new Provider<app.di3.BannerActivitySubcomponent.Builder>() {
      @Override
      public app.di3.BannerActivitySubcomponent.Builder get() {
        return new BannerActivitySubcomponentBuilder();
      }
    };
    this.onboardingActivityBuilderProvider = new Provider<app.di3.OnboardingActivityInjector.Builder>() {
      @Override
      public app.di3.OnboardingActivityInjector.Builder get() {
        return new OnboardingActivitySubcomponentBuilder();
      }
    };
    this.authorizeActivityBuilderProvider = new Provider<app.di3.AuthorizeActivitySubcomponent.Builder>() {
      @Override
      public app.di3.AuthorizeActivitySubcomponent.Builder get() {
        return new AuthorizeActivitySubcomponentBuilder();
      }
    };
    this.adminAuthorizationActivityBuilderProvider = new Provider<app.di3.AdminAuthorizationActivitySubcomponent.Builder>() {
      @Override
      public app.di3.AdminAuthorizationActivitySubcomponent.Builder get() {
        return new AdminAuthorizationActivitySubcomponentBuilder();
      }
    };
    this.cameraActivityBuilderProvider = new Provider<app.di3.CameraActivitySubcomponent.Builder>() {
      @Override
      public app.di3.CameraActivitySubcomponent.Builder get() {
        return new CameraActivitySubcomponentBuilder();
      }
    };
    this.qrReaderActivityBuilderProvider = new Provider<app.di3.QrReaderActivityInjector.Builder>() {
      @Override
      public app.di3.QrReaderActivityInjector.Builder get() {
        return new QrReaderActivitySubcomponentBuilder();
      }
    };
    this.linkedInActivityBuilderProvider = new Provider<app.di3.LinkedInActivitySubcomponent.Builder>() {
      @Override
      public app.di3.LinkedInActivitySubcomponent.Builder get() {
        return new LinkedInActivitySubcomponentBuilderImpl();
      }
    };
    this.loginFragmentBuilderProvider = new Provider<app.di3.LoginFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.LoginFragmentSubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.registerFragmentBuilderProvider = new Provider<app.di3.RegisterFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.RegisterFragmentSubcomponent.Builder get() {
        return new RegisterFragmentSubcomponentBuilder();
      }
    };
    this.gdprFragmentBuilderProvider = new Provider<app.di3.GdprFragmentInjector.Builder>() {
      @Override
      public app.di3.GdprFragmentInjector.Builder get() {
        return new GdprFragmentSubcomponentBuilder();
      }
    };
    this.forgotPasswordFragmentBuilderProvider = new Provider<app.di3.ForgotPasswordFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ForgotPasswordFragmentSubcomponent.Builder get() {
        return new ForgotPasswordFragmentSubcomponentBuilder();
      }
    };
    this.editProfileFragmentBuilderProvider = new Provider<app.di3.EditProfileFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.EditProfileFragmentSubcomponent.BaseBuilder get() {
        return new EditProfileSubcomponentBuilder();
      }
    };
    this.notificationsFragmentBuilderProvider = new Provider<app.di3.NotificationsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.NotificationsFragmentSubcomponent.Builder get() {
        return new NotificationsFragmentSubcomponentBuilder();
      }
    };
    this.notificationDetailsFragmentBuilderProvider = new Provider<app.di3.NotificationDetailsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.NotificationDetailsFragmentSubcomponent.Builder get() {
        return new NotificationDetailsFragmentSubcomponentBuilder();
      }
    };
    this.dashboardFragmentBuilderProvider = new Provider<app.di3.DashboardFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.DashboardFragmentSubcomponent.BaseBuilder get() {
        return new DashboardFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentBuilderProvider = new Provider<app.di3.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.changePasswordFragmentBuilderProvider = new Provider<app.di3.ChangePasswordFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ChangePasswordFragmentSubcomponent.Builder get() {
        return new ChangePasswordFragmentSubcomponentBuilder();
      }
    };
    this.changeEmailFragmentBuilderProvider = new Provider<app.di3.ChangeEmailFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ChangeEmailFragmentSubcomponent.Builder get() {
        return new ChangeEmailFragmentSubcomponentBuilder();
      }
    };
    this.aboutApplicationFragmentBuilderProvider = new Provider<app.di3.AboutApplicationFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.AboutApplicationFragmentSubcomponent.Builder get() {
        return new AboutApplicationFragmentSubcomponentBuilder();
      }
    };
    this.myFriendsFragmentBuilderProvider = new Provider<app.di3.MyFriendsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.MyFriendsFragmentSubcomponent.Builder get() {
        return new MyFriendsFragmentSubcomponentBuilder();
      }
    };
    this.invitationsFragmentBuilderProvider = new Provider<app.di3.InvitationsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.InvitationsFragmentSubcomponent.Builder get() {
        return new InvitationsFragmentSubcomponentBuilder();
      }
    };
    this.userProfileFragmentBuilderProvider = new Provider<app.di3.UserProfileFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.UserProfileFragmentSubcomponent.Builder get() {
        return new UserProfileFragmentSubcomponentBuilder();
      }
    };
    this.myProfileFragmentBuilderProvider = new Provider<app.di3.MyProfileFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.MyProfileFragmentSubcomponent.Builder get() {
        return new MyProfileFragmentSubcomponentBuilder();
      }
    };
    this.ticketsFragmentBuilderProvider = new Provider<app.di3.TicketsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.TicketsFragmentSubcomponent.Builder get() {
        return new TicketsFragmentSubcomponentBuilder();
      }
    };
    this.sessionTicketsFragmentBuilderProvider = new Provider<app.di3.SessionTicketsFragmentInjector.Builder>() {
      @Override
      public app.di3.SessionTicketsFragmentInjector.Builder get() {
        return new SessionTicketsFragmentSubcomponentBuilder();
      }
    };
    this.eventTicketsFragmentBuilderProvider = new Provider<app.di3.EventTicketsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.EventTicketsFragmentSubcomponent.Builder get() {
        return new EventTicketsFragmentSubcomponentBuilder();
      }
    };
    this.inboxFragmentBuilderProvider = new Provider<app.di3.InboxFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.InboxFragmentSubcomponent.Builder get() {
        return new InboxFragmentSubcomponentBuilder();
      }
    };
    this.eventInfoFragmentBuilderProvider = new Provider<app.di3.EventInfoFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.EventInfoFragmentSubcomponent.Builder get() {
        return new EventInfoFragmentSubcomponentBuilder();
      }
    };
    this.generalScheduleFragmentBuilderProvider = new Provider<app.di3.GeneralScheduleFragmentInjector.Builder>() {
      @Override
      public app.di3.GeneralScheduleFragmentInjector.Builder get() {
        return new GeneralScheduleFragmentSubcomponentBuilder();
      }
    };
    this.myScheduleFragmentBuilderProvider = new Provider<app.di3.MyScheduleFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.MyScheduleFragmentSubcomponent.Builder get() {
        return new MyScheduleFragmentSubcomponentBuilder();
      }
    };
    this.speakersFragmentBuilderProvider = new Provider<app.di3.SpeakersFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SpeakersFragmentSubcomponent.Builder get() {
        return new SpeakersFragmentSubcomponentBuilder();
      }
    };
    this.seeAllEventsFragmentBuilderProvider = new Provider<app.di3.SeeAllEventsFragmentInjector.Builder>() {
      @Override
      public app.di3.SeeAllEventsFragmentInjector.Builder get() {
        return new SeeAllEventsFragmentSubcomponentBuilder();
      }
    };
    this.speakerProfileFragmentBuilderProvider = new Provider<app.di3.SpeakerProfileFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SpeakerProfileFragmentSubcomponent.Builder get() {
        return new SpeakerProfileFragmentSubcomponentBuilder();
      }
    };
    this.sessionDescriptionFragmentBuilderProvider = new Provider<app.di3.SessionDescriptionFragmentInjector.Builder>() {
      @Override
      public app.di3.SessionDescriptionFragmentInjector.Builder get() {
        return new SessionDescriptionFragmentSubcomponentBuilder();
      }
    };
    this.brileTiaFragmentBuilderProvider = new Provider<app.di3.BrileTiaFragmentInjector.Builder>() {
      @Override
      public app.di3.BrileTiaFragmentInjector.Builder get() {
        return new BrileTiaFragmentSubcomponentBuilder();
      }
    };
    this.attendeesFragmentBuilderProvider = new Provider<app.di3.AttendeesFragmentInjector.Builder>() {
      @Override
      public app.di3.AttendeesFragmentInjector.Builder get() {
        return new AttendeesFragmentSubcomponentBuilder();
      }
    };
    this.bralaVoFragmentBuilderProvider = new Provider<app.di3.BralaVoFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.BralaVoFragmentSubcomponent.Builder get() {
        return new BralaVoFragmentSubcomponentBuilder();
      }
    };
    this.bralaVoThreadFragmentBuilderProvider = new Provider<app.di3.BralaVoThreadFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.BralaVoThreadFragmentSubcomponent.Builder get() {
        return new BralaVoThreadFragmentSubcomponentBuilder();
      }
    };
    this.postBralaVoThreadFragmentBuilderProvider = new Provider<app.di3.PostBralaVoThreadFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PostBralaVoThreadFragmentSubcomponent.Builder get() {
        return new PostBralaVoThreadFragmentSubcomponentBuilder();
      }
    };
    this.alreNorFragmentBuilderProvider = new Provider<app.di3.AlreNorFragmentInjector.Builder>() {
      @Override
      public app.di3.AlreNorFragmentInjector.Builder get() {
        return new AlreNorFragmentSubcomponentBuilder();
      }
    };
    this.addDiscussionQuestionFragmentBuilderProvider = new Provider<app.di3.AddDiscussionQuestionFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.AddDiscussionQuestionFragmentSubcomponent.Builder get() {
        return new AddDiscussionQuestionSubcomponentBuilderImpl();
      }
    };
    this.inboxThreadFragmentBuilderProvider = new Provider<app.di3.InboxThreadFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.InboxThreadFragmentSubcomponent.Builder get() {
        return new InboxThreadSubcomponentBuilderImpl();
      }
    };
    this.addInboxThreadFragmentBuilderProvider = new Provider<app.di3.AddInboxThreadFragmentInjector.Builder>() {
      @Override
      public app.di3.AddInboxThreadFragmentInjector.Builder get() {
        return new AddInboxThreadSubcomponentBuilderImpl();
      }
    };
    // The provider's declared type must match the field's BaseBuilder type, or the assignment will
    // not compile.
    this.completedQuizFragmentBuilderProvider = new Provider<app.di3.CompletedQuizFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.CompletedQuizFragmentSubcomponent.BaseBuilder get() {
        return new CompletedQuizSubcomponentBuilderImpl();
      }
    };
    this.uncompletedQuizFragmentBuilderProvider = new Provider<app.di3.UncompletedQuizFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.UncompletedQuizFragmentSubcomponent.Builder get() {
        return new UncompletedQuizSubcomponentBuilderImpl();
      }
    };
    // Same BaseBuilder typing as the completed quiz provider; the returned builder must implement
    // that type.
    this.partnersFragmentBuilderProvider = new Provider<app.di3.PartnersFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.PartnersFragmentSubcomponent.BaseBuilder get() {
        return new PartnersSubcomponentBuilderImpl();
      }
    };
    this.partnerDetailsFragmentBuilderProvider = new Provider<app.di3.PartnerDetailsFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.PartnerDetailsFragmentSubcomponent.BaseBuilder get() {
        return new PartnerDetailsSubcomponentBuilderImpl();
      }
    };
    this.contactPersonFragmentBuilderProvider = new Provider<app.di3.ContactPersonFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ContactPersonFragmentSubcomponent.Builder get() {
        return new ContactPersonSubcomponentBuilderImpl();
      }
    };
    this.quizQuestionFragmentBuilderProvider = new Provider<app.di3.QuizQuestionFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.QuizQuestionFragmentSubcomponent.Builder get() {
        return new QuizQuestionSubcomponentBuilderImpl();
      }
    };
    this.resourcesFragmentBuilderProvider = new Provider<app.di3.ResourcesFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ResourcesFragmentSubcomponent.Builder get() {
        return new ResourcesSubcomponentBuilderImpl();
      }
    };
    this.resourcesCategoryFragmentBuilderProvider = new Provider<app.di3.ResourcesCategoryFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ResourcesCategoryFragmentSubcomponent.Builder get() {
        return new ResourcesCategorySubcomponentBuilderImpl();
      }
    };
    this.resourceDetailsWebViewFragmentBuilderProvider = new Provider<app.di3.ResourceDetailsWebViewFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ResourceDetailsWebViewFragmentSubcomponent.Builder get() {
        return new ResourceDetailsWebViewSubcomponentBuilderImpl();
      }
    };
    this.bravanoFragmentBuilderProvider = new Provider<app.di3.BravanoFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.BravanoFragmentSubcomponent.Builder get() {
        return new BravanoSubcomponentBuilderImpl();
      }
    };
    this.exhibitorDetailsFragmentBuilderProvider = new Provider<app.di3.ExhibitorDetailsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ExhibitorDetailsFragmentSubcomponent.Builder get() {
        return new ExhibitorDetailsSubcomponentBuilder();
      }
    };
    this.venuesCategoriesFragmentBuilderProvider = new Provider<app.di3.VenuesCategoriesFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.VenuesCategoriesFragmentSubcomponent.Builder get() {
        return new VenuesCategoriesSubcomponentBuilderImpl();
      }
    };
    this.venuesMapFragmentBuilderProvider = new Provider<app.di3.VenuesMapFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.VenuesMapFragmentSubcomponent.Builder get() {
        return new VenuesMapSubcomponentBuilderImpl();
      }
    };
    this.privaRioFragmentBuilderProvider = new Provider<app.di3.PrivaRioFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.PrivaRioFragmentSubcomponent.BaseBuilder get() {
        return new PrivaRioSubcomponentBuilderImpl();
      }
    };
    this.photoFragmentBuilderProvider = new Provider<app.di3.PhotoFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PhotoFragmentSubcomponent.Builder get() {
        return new PhotoSubcomponentBuilderImpl();
      }
    };
    this.jalveTecFragmentBuilderProvider = new Provider<app.di3.JalveTecFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.JalveTecFragmentSubcomponent.Builder get() {
        return new JalveTecSubcomponentBuilderImpl();
      }
    };
    this.jalveTecCategoryFragmentBuilderProvider = new Provider<app.di3.JalveTecCategoryFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.JalveTecCategoryFragmentSubcomponent.Builder get() {
        return new JalveTecCategorySubcomponentBuilderImpl();
      }
    };
    this.socialMediaFragmentBuilderProvider = new Provider<app.di3.SocialMediaFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SocialMediaFragmentSubcomponent.Builder get() {
        return new SocialMediaSubcomponentBuilder();
      }
    };
    this.pelraVanFragmentBuilderProvider = new Provider<app.di3.PelraVanFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PelraVanFragmentSubcomponent.Builder get() {
        return new PelraVanSubcomponentBuilder();
      }
    };
    this.treasureHuntFragmentBuilderProvider = new Provider<app.di3.TreasureHuntFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.TreasureHuntFragmentSubcomponent.Builder get() {
        return new TreasureHuntSubcomponentBuilder();
      }
    };
    this.gamificationFragmentBuilderProvider = new Provider<app.di3.GamificationFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.GamificationFragmentSubcomponent.Builder get() {
        return new GamificationSubcomponentBuilder();
      }
    };
    this.gamificationTimerFragmentBuilderProvider = new Provider<app.di3.GamificationTimerFragmentInjector.Builder>() {
      @Override
      public app.di3.GamificationTimerFragmentInjector.Builder get() {
        return new GamificationTimerFragmentSubcomponentBuilder();
      }
    };
    this.gamificationFriendDialogBuilderProvider = new Provider<app.di3.GamificationFriendDialogInjector.Builder>() {
      @Override
      public app.di3.GamificationFriendDialogInjector.Builder get() {
        return new GamificationFriendDialogSubcomponentBuilder();
      }
    };
    this.pelraVanAcceptedFragmentBuilderProvider = new Provider<app.di3.PelraVanAcceptedFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PelraVanAcceptedFragmentSubcomponent.Builder get() {
        return new PelraVanAcceptedSubcomponentBuilder();
      }
    };
    this.pelraVanPendingFragmentBuilderProvider = new Provider<app.di3.PelraVanPendingFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PelraVanPendingFragmentSubcomponent.Builder get() {
        return new PelraVanPendingSubcomponentBuilder();
      }
    };
    this.availabilityFragmentBuilderProvider = new Provider<app.di3.AvailabilityFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.AvailabilityFragmentSubcomponent.Builder get() {
        return new AvailabilitySubcomponentBuilder();
      }
    };
    this.pelraVanMeetingFragmentBuilderProvider = new Provider<app.di3.PelraVanMeetingFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PelraVanMeetingFragmentSubcomponent.Builder get() {
        return new PelraVanMeetingSubcomponentBuilder();
      }
    };
    this.pelraVanChoosePersonFragmentBuilderProvider = new Provider<app.di3.PelraVanChoosePersonFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PelraVanChoosePersonFragmentSubcomponent.Builder get() {
        return new PelraVanChoosePersonSubcomponentBuilder();
      }
    };
    this.interactiveMapFragmentBuilderProvider = new Provider<app.di3.InteractiveMapFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.InteractiveMapFragmentSubcomponent.Builder get() {
        return new InteractiveMapSubcomponentBuilder();
      }
    };
    this.adminPanelFragmentBuilderProvider = new Provider<app.di3.AdminPanelFragmentInjector.Builder>() {
      @Override
      public app.di3.AdminPanelFragmentInjector.Builder get() {
        return new AdminPanelSubcomponentBuilder();
      }
    };
    this.checkInFragmentBuilderProvider = new Provider<app.di3.CheckInFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.CheckInFragmentSubcomponent.Builder get() {
        return new CheckInSubcomponentBuilder();
      }
    };
    this.agendaCheckInFragmentBuilderProvider = new Provider<app.di3.AgendaCheckInFragmentInjector.Builder>() {
      @Override
      public app.di3.AgendaCheckInFragmentInjector.Builder get() {
        return new AgendaCheckInSubcomponentBuilder();
      }
    };
    this.avatarDialogFragmentBuilderProvider = new Provider<app.di3.AvatarDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.AvatarDialogFragmentSubcomponent.Builder get() {
        return new AvatarDialogSubcomponentBuilder();
      }
    };
    this.qrCodeDialogFragmentBuilderProvider = new Provider<app.di3.QrCodeDialogFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.QrCodeDialogFragmentSubcomponent.BaseBuilder get() {
        return new QrCodeDialogSubcomponentBuilder();
      }
    };
    this.surveyCompletionDialogBuilderProvider = new Provider<app.di3.SurveyCompletionDialogSubcomponent.Builder>() {
      @Override
      public app.di3.SurveyCompletionDialogSubcomponent.Builder get() {
        return new SurveyCompletionSubcomponentBuilder();
      }
    };
    this.quizCompletionDialogBuilderProvider = new Provider<app.di3.QuizCompletionDialogSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.QuizCompletionDialogSubcomponent.BaseBuilder get() {
        return new QuizCompletionSubcomponentBuilder();
      }
    };
    this.ticketDialogBuilderProvider = new Provider<app.di3.TicketDialogSubcomponent.Builder>() {
      @Override
      public app.di3.TicketDialogSubcomponent.Builder get() {
        return new TicketDialogSubcomponentBuilder();
      }
    };
    this.filterDialogFragmentBuilderProvider = new Provider<app.di3.FilterDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.FilterDialogFragmentSubcomponent.Builder get() {
        return new FilterDialogSubcomponentBuilder();
      }
    };
    this.sortDialogFragmentBuilderProvider = new Provider<app.di3.SortDialogFragmentSubcomponent.BaseBuilder>() {
      @Override
      public app.di3.SortDialogFragmentSubcomponent.BaseBuilder get() {
        return new SortDialogSubcomponentBuilder();
      }
    };
    this.whiteListDialogFragmentBuilderProvider = new Provider<app.di3.WhiteListDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.WhiteListDialogFragmentSubcomponent.Builder get() {
        return new WhiteListDialogComponentBuilder();
      }
    };
    this.privaRioOnBoardingDialogFragmentBuilderProvider = new Provider<app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder get() {
        return new PrivaRioOnBoardingComponentBuilder();
      }
    };
    this.treasureHuntOnboardingDialogBuilderProvider = new Provider<app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder>() {
      @Override
      public app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder get() {
        return new TreasureHuntOnboardingComponentBuilder();
      }
    };
    this.treasureHuntPrizesDialogBuilderProvider = new Provider<app.di3.TreasureHuntPrizesDialogSubcomponent.Builder>() {
      @Override
      public app.di3.TreasureHuntPrizesDialogSubcomponent.Builder get() {
        return new TreasureHuntPrizesComponentBuilder();
      }
    };
    this.venueDetailsDialogFragmentBuilderProvider = new Provider<app.di3.VenueDetailsDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.VenueDetailsDialogFragmentSubcomponent.Builder get() {
        return new VenueDetailsComponentBuilder();
      }
    };
    // Last builder provider; after it, the core providers are created in dependency order.
    this.fcmServiceBuilderProvider = new Provider<app.di3.FcmServiceSubcomponent.Builder>() {
      @Override
      public app.di3.FcmServiceSubcomponent.Builder get() {
        return new FcmServiceSubcomponentBuilder();
      }
    };
    // Order matters from here on: each factory is given the provider fields as they are at the
    // moment it is created. Moving a line above the one that assigns its dependency would hand the
    // factory a null provider, and the failure would only show up when that dependency is first
    // resolved. InstanceFactory rejects a null instance, so a missing Application fails here
    // instead of later.
    this.applicationProvider = InstanceFactory.create(instanceParam);
    // DoubleCheck makes the wrapped factory run at most once, even when called from several
    // threads, and caches the result for every later get().
    this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(coreModuleParam, applicationProvider));
    // Needs contextProvider, so it must stay after the line above; being memoized, the database is
    // opened once however many data sources ask for it.
    this.roomDbProvider = DoubleCheck.provider(DatabaseRoomProviderFactory.create(dataModuleParam, contextProvider));
    // Takes both contextProvider and roomDbProvider, so it has to follow both assignments.
    this.preferencesManagerProvider = DoubleCheck.provider(LocalStoreFactory.create(coreModuleParam, contextProvider, roomDbProvider));
    // Reads preferencesManagerProvider, so it must come after the preferences line.
    this.eventSettingsProvider = DoubleCheck.provider(UserRepositoryFactory.create(coreModuleParam, preferencesManagerProvider));
    // The four data source providers from here on each depend only on roomDbProvider, so they can
    // be reordered among themselves but not moved above the database line.
    this.channelDataSourceProvider = DoubleCheck.provider(ChannelDataSourceFactory.create(dataModuleParam, roomDbProvider));
    // The factory name and the DAO it yields differ; the field type, not the factory name, is what
    // the rest of the graph injects.
    this.ticketIdDaoProvider = DoubleCheck.provider(RoomDbServiceFactory.create(dataModuleParam, roomDbProvider));
    // Produces the ThreadDataSource binding despite the factory's name; keep the field and factory
    // paired as they are.
    this.threadDataSourceProvider = DoubleCheck.provider(FriendDaoFactory.create(dataModuleParam, roomDbProvider));
    // Last step: once this returns, every core provider is non-null and memoized, so injections
    // can resolve any of them.
    this.commentDataSourceProvider = DoubleCheck.provider(CommentDataSourceFactory.create(dataModuleParam, roomDbProvider));
    // The next init steps read these bindings under the names used there; each shares the provider
    // assigned above, so both names resolve to the same instance.
    this.settingsRepositoryProvider = eventSettingsProvider;
    this.roomDatabase = roomDbProvider;
    // SchedulersFacade comes from CoreModule and is shared; the later steps read it as
    // schedulersFacadeProvider or as schedulersProvider.
    this.schedulersFacadeProvider = DoubleCheck.provider(PreferencesFactory.create(coreModuleParam));
    this.schedulersProvider = schedulersFacadeProvider;
  }

  /**
   * Wires the bindings that the modules and the Room database provide directly and that no other
   * init step assigns: the network stack, the DAOs, the repositories built on them and the use cases
   * and view models whose only inputs are those. Runs right after initialize(), so it can read the
   * application, context, database, preferences and schedulers providers; repositories, DAOs and the
   * network stack are cached with DoubleCheck, use cases and view models are built on every get().
   */
  private void wireModuleBindings(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule) {
    this.sessionPreferencesProvider = DoubleCheck.provider(app.di3.RepositoryFactory.create(coreModule, preferencesManagerProvider));
    this.okHttpClientBuilderProvider = DoubleCheck.provider(app.di3.OkHttpBuilderFactory.create(networkModule));
    this.gson2Provider = DoubleCheck.provider(app.di3.GsonFactory.create(networkModule));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(app.di3.HttpLoggingInterceptorFactory.create(networkModule, contextProvider));
    this.deviceIdRestModelProvider = DoubleCheck.provider(app.di3.DeviceModuleDeviceIdFactory.create(networkModule, contextProvider));
    this.appIdRestModelProvider = DoubleCheck.provider(app.di3.DeviceModuleAppIdFactory.create(networkModule));
    this.headerInterceptorProvider = DoubleCheck.provider(app.network.interceptor.DeviceAppIdFactory.create(settingsRepositoryProvider, deviceIdRestModelProvider, appIdRestModelProvider));
    this.connectionCheckerProvider = DoubleCheck.provider(app.di3.ContextAndDependencyFactory.create(coreModule, contextProvider));
    this.apiErrorInterceptorProvider = DoubleCheck.provider(app.di3.DeviceModuleTokenFactory.create(networkModule, connectionCheckerProvider));
    this.stethoInterceptorProvider = DoubleCheck.provider(app.di3.StethoInterceptorFactory.create(networkModule));
    this.retrofitProvider = DoubleCheck.provider(app.di3.RetrofitFactory.create(networkModule, sessionPreferencesProvider, okHttpClientBuilderProvider, gson2Provider, httpLoggingInterceptorProvider, headerInterceptorProvider, apiErrorInterceptorProvider, stethoInterceptorProvider));
    this.quadeRelApi2Provider = DoubleCheck.provider(app.di3.ApiServiceFactory3.create(networkModule, retrofitProvider));
    this.restApiProvider = DoubleCheck.provider(app.di3.ApiServiceFactory2.create(networkModule, quadeRelApi2Provider));
    this.userCacheProvider = DoubleCheck.provider(app.di3.DatabaseDaoFactory2.create(dataModule, roomDbProvider));
    this.componentLocalSourceProvider = DoubleCheck.provider(app.di3.CacheDaoFactory.create(dataModule, roomDbProvider));
    this.eventDayLocalSourceProvider = DoubleCheck.provider(app.di3.MessageDaoFactory.create(dataModule, roomDbProvider));
    this.pelraVanRepositoryProvider = DoubleCheck.provider(app.di3.EventRepositoryFactory3.create(dataModule, roomDbProvider, restApiProvider, userCacheProvider, componentLocalSourceProvider, eventDayLocalSourceProvider, commentDataSourceProvider, channelDataSourceProvider, settingsRepositoryProvider));
    this.checkPelraVanMeetingUseCaseProvider = pelravan.CheckPelraVanMeetingUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.checkInUserDaoProvider = DoubleCheck.provider(app.di3.DatabaseDaoFactory.create(dataModule, roomDbProvider));
    this.componentRepositoryProvider = DoubleCheck.provider(app.di3.EventListRepositoryFactory.create(dataModule, roomDbProvider, restApiProvider, checkInUserDaoProvider, threadDataSourceProvider));
    this.valueCheckerProvider = DoubleCheck.provider(app.di3.SessionStoreFactory.create(coreModule, preferencesManagerProvider));
    this.limitCheckerProvider = DoubleCheck.provider(app.di3.ChatLocalSourceFactory.create(coreModule, preferencesManagerProvider));
    this.businessMatchingManagerProvider = DoubleCheck.provider(app.di3.NetworkModuleFactory.create(coreModule, contextProvider, valueCheckerProvider, limitCheckerProvider, settingsRepositoryProvider));
    this.profileRepositoryProvider = DoubleCheck.provider(app.di3.DatabaseMultiDaoFactory.create(dataModule, roomDbProvider, channelDataSourceProvider, ticketIdDaoProvider, threadDataSourceProvider, commentDataSourceProvider, restApiProvider));
    this.fetchCurrentEventWithComponents2Provider = app.binding.FetchCurrentEventWithComponentsFactory.create(schedulersFacadeProvider, settingsRepositoryProvider, profileRepositoryProvider);
    this.syncPelraVanMeetingsUseCaseProvider = pelravan.SyncPelraVanMeetingsUseCaseFactory.create(pelraVanRepositoryProvider, businessMatchingManagerProvider, fetchCurrentEventWithComponents2Provider, schedulersFacadeProvider);
    this.sessionDao2Provider = DoubleCheck.provider(app.di3.SessionDaoFactory.create(dataModule, roomDbProvider));
    this.speakerDaoProvider = DoubleCheck.provider(app.di3.EventDaoFactory.create(dataModule, roomDbProvider));
    this.brileTiaViewModel2Provider = app.di3.SessionDaoFactory3.create(dataModule, roomDbProvider);
    this.speakerLocalSourceProvider = DoubleCheck.provider(app.di3.ChatDaoFactory.create(dataModule, roomDbProvider));
    this.sessionSpeakerDao2Provider = DoubleCheck.provider(app.di3.SessionDaoFactory2.create(dataModule, roomDbProvider));
    this.attachmentDaoProvider = DoubleCheck.provider(app.di3.SpeakerDaoFactory.create(dataModule, roomDbProvider));
    this.sessionStateDaoProvider = DoubleCheck.provider(app.di3.FavoriteDaoFactory.create(dataModule, roomDbProvider));
    this.sessionAttendanceDaoProvider = DoubleCheck.provider(app.di3.ExhibitorDaoFactory.create(dataModule, roomDbProvider));
    this.speakerBasePresenterProvider = app.di3.RoomDaoFactory.create(dataModule, roomDbProvider);
    this.agendaRepository2Provider = DoubleCheck.provider(app.di3.AppRepositoryFactory.create(dataModule, contextProvider, threadDataSourceProvider, sessionDao2Provider, settingsRepositoryProvider, commentDataSourceProvider, speakerDaoProvider, brileTiaViewModel2Provider, speakerLocalSourceProvider, sessionSpeakerDao2Provider, attachmentDaoProvider, sessionStateDaoProvider, sessionAttendanceDaoProvider, speakerBasePresenterProvider, userCacheProvider, restApiProvider, roomDbProvider));
    this.speakerRepositoryProvider = DoubleCheck.provider(app.di3.ApiRepositoryFactory.create(dataModule, speakerBasePresenterProvider, restApiProvider, roomDbProvider));
    this.userDataSourceProvider = DoubleCheck.provider(app.di3.ChatRepositoryFactory.create(dataModule, roomDbProvider));
    this.meetingDataSourceProvider = DoubleCheck.provider(app.di3.ChatDaoFactory2.create(dataModule, roomDbProvider));
    this.contentRepositoryProvider = DoubleCheck.provider(app.di3.EventRepositoryFactory2.create(dataModule, restApiProvider, roomDbProvider, userDataSourceProvider, meetingDataSourceProvider));
    this.eventTicketStoreProvider = DoubleCheck.provider(app.di3.CategoryDaoFactory.create(dataModule, roomDbProvider));
    this.agendaSessionStoreProvider = DoubleCheck.provider(app.di3.ResourceDaoFactory.create(dataModule, roomDbProvider));
    this.conversationRepositoryProvider = DoubleCheck.provider(app.di3.NotificationRepositoryFactory2.create(dataModule, roomDbProvider, eventTicketStoreProvider, agendaSessionStoreProvider, restApiProvider));
    this.itemRepositoryProvider = DoubleCheck.provider(app.di3.ItemRepositoryFactory.create(dataModule, roomDbProvider));
    this.itemRemoverProvider = DoubleCheck.provider(app.di3.ItemRemoverFactory.create(dataModule, roomDbProvider));
    this.detailRepositoryProvider = DoubleCheck.provider(app.di3.DatabaseTicketProviderFactory.create(dataModule, roomDbProvider));
    this.dataStoreProvider = DoubleCheck.provider(app.di3.ChatLocalDataSourceFactory.create(dataModule, roomDbProvider));
    this.mapSearchViewModelProvider = app.di3.DatabaseSyncProviderFactory.create(dataModule, roomDbProvider);
    this.userProfileRepositoryProvider = DoubleCheck.provider(app.di3.DaoAndApiServiceFactory.create(dataModule, userCacheProvider, mapSearchViewModelProvider, restApiProvider, settingsRepositoryProvider));
    this.timedCheckerProvider = DoubleCheck.provider(app.di3.TimedCheckerFactory.create(coreModule, preferencesManagerProvider));
    this.quizRepositoryProvider = DoubleCheck.provider(app.di3.DatabaseRepositoryProviderFactory.create(dataModule, roomDbProvider, dataStoreProvider, userCacheProvider, userProfileRepositoryProvider, profileRepositoryProvider, restApiProvider, timedCheckerProvider));
    this.getBralaVoChannelUseCaseProvider = bralavo.usecase.InboxStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.loadPelraVanMeetingsUseCaseProvider = pelravan.LoadPelraVanMeetingsUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.loadPelraVanSessionsUseCaseProvider = pelravan.LoadPelraVanSessionsUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.cancelPelraVanReminderUseCaseProvider = pelravan.CancelPelraVanReminderUseCaseFactory.create(pelraVanRepositoryProvider, businessMatchingManagerProvider, schedulersFacadeProvider);
    this.meetingRepositoryProvider = DoubleCheck.provider(app.di3.AuthServiceFactory.create(networkModule, quadeRelApi2Provider));
    this.checkEventAvailableProvider = app.binding.CheckEventAvailableFactory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.whiteListViewModelProvider = com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModelFactory.create(checkEventAvailableProvider);
    this.cameraViewModelProvider = com.quaderel.app.ui.camera.CameraPresenterFactory.create(contextProvider, settingsRepositoryProvider);
    this.searchJalveTecInComponentUseCaseProvider = app.jalvetec.ReportPresenterFactory.create(contentRepositoryProvider, schedulersFacadeProvider);
    this.mapFilterViewModelProvider = app.di3.DatabaseFavoriteProviderFactory.create(dataModule, roomDbProvider);
    this.friendsLocalDataSourceProvider = DoubleCheck.provider(app.di3.DatabaseRepositoryWithCacheProviderFactory.create(dataModule, roomDbProvider, mapSearchViewModelProvider, userCacheProvider, mapFilterViewModelProvider, restApiProvider, settingsRepositoryProvider));
    this.fetchEventsInRange2Provider = app.binding.FetchEventsInRangeFactory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.fetchEventsByQuery2Provider = app.binding.FetchEventsByQueryFactory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.fetchEventDetailsStream2Provider = app.binding.FetchEventDetailsStreamFactory.create(schedulersFacadeProvider, profileRepositoryProvider);
    this.seeAllEventsViewModelProvider = com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsPresenterFactory.create(contextProvider, fetchEventsInRange2Provider, fetchEventsByQuery2Provider, fetchEventDetailsStream2Provider);
    this.checkJalveTecLoadedUseCaseProvider = app.jalvetec.DetailPresenterFactory.create(contentRepositoryProvider, schedulersFacadeProvider);
    this.getJalveTecCategoriesFromDBUseCaseProvider = app.jalvetec.ConfigPresenterFactory.create(contentRepositoryProvider, schedulersFacadeProvider);
    this.jalveTecViewModelProvider = com.quaderel.app.ui.event.jalvetec.JalveTecViewModelFactory.create(preferencesManagerProvider, checkJalveTecLoadedUseCaseProvider, getJalveTecCategoriesFromDBUseCaseProvider);
    this.searchJalveTecInCategoryUseCaseProvider = app.jalvetec.SettingsPresenterFactory.create(contentRepositoryProvider, schedulersFacadeProvider);
    this.getJalveTecFromDBUseCaseProvider = app.jalvetec.ListPresenterFactory.create(contentRepositoryProvider, schedulersFacadeProvider);
    this.jalveTecCategoryViewModelProvider = com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModelFactory.create(getJalveTecFromDBUseCaseProvider);
    this.countryCodesProviderProvider = DoubleCheck.provider(app.di3.CacheServiceFactory.create(coreModule));
    this.settingsMapRepositoryProvider = DoubleCheck.provider(app.di3.ServiceFactoryFromCache.create(coreModule, countryCodesProviderProvider));
    this.getCountriesListUseCaseProvider = com.quaderel.domain.settings.editprofile.EditProfileUseCase_Factory.create(schedulersFacadeProvider, settingsMapRepositoryProvider);
    this.inboxDao2Provider = DoubleCheck.provider(app.di3.AttendeeDaoFactory.create(dataModule, roomDbProvider));
    this.inboxMessageDao2Provider = DoubleCheck.provider(app.di3.ProfileDaoFactory.create(dataModule, roomDbProvider));
    this.inboxListenerProvider = DoubleCheck.provider(app.di3.AttendeeSourceFactory.create(dataModule, roomDbProvider));
    this.surveyRepository2Provider = DoubleCheck.provider(app.di3.SyncRepositoryFactory.create(dataModule, roomDbProvider, inboxDao2Provider, inboxMessageDao2Provider, inboxListenerProvider, userCacheProvider, restApiProvider, userProfileRepositoryProvider, settingsRepositoryProvider));
    this.getInboxMessagesUseCaseProvider = aj.GetInboxMessagesUseCaseFactory.create(surveyRepository2Provider, schedulersFacadeProvider);
    this.sendInboxMessageUseCaseProvider = aj.SendInboxMessageUseCaseFactory.create(surveyRepository2Provider, schedulersFacadeProvider);
    this.visibilityCheckerProvider = DoubleCheck.provider(app.di3.TokenStoreFactory.create(coreModule, preferencesManagerProvider));
    this.getSessionAttendancesUseCaseProvider = ah.GetSessionAttendancesUseCaseFactory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.updatePelraVanStatusUseCaseProvider = pelravan.UpdatePelraVanStatusUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.discussionRepositoryProvider = DoubleCheck.provider(app.di3.ScheduleRepositoryFactory.create(dataModule, contextProvider, threadDataSourceProvider, sessionDao2Provider, settingsRepositoryProvider, commentDataSourceProvider, speakerDaoProvider, brileTiaViewModel2Provider, speakerLocalSourceProvider, sessionSpeakerDao2Provider, attachmentDaoProvider, sessionStateDaoProvider, sessionAttendanceDaoProvider, speakerBasePresenterProvider, userCacheProvider, restApiProvider, roomDbProvider));
    this.loadPelraVanMeetingDetailsUseCaseProvider = pelravan.LoadPelraVanMeetingDetailsUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.socialMediaNewsDaoProvider = DoubleCheck.provider(app.di3.DatabaseNoteProviderFactory.create(dataModule, roomDbProvider));
    this.socialMediaChannelDaoProvider = DoubleCheck.provider(app.di3.DatabaseAgendaProviderFactory.create(dataModule, roomDbProvider));
    this.resourceRepository = DoubleCheck.provider(app.di3.EventRepositoryFactory.create(dataModule, restApiProvider, roomDbProvider, socialMediaNewsDaoProvider, socialMediaChannelDaoProvider));
    this.updatePelraVanMeetingUseCase2Provider = pelravan.UpdatePelraVanMeetingUseCaseFactory.create(pelraVanRepositoryProvider, businessMatchingManagerProvider, fetchCurrentEventWithComponents2Provider, schedulersFacadeProvider);
    this.saveAgendaSessionUseCaseProvider = pelravan.SaveAgendaSessionUseCaseFactory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.getInboxThreadByRecipientsUseCaseProvider = aj.GetInboxThreadByRecipientsUseCaseFactory.create(surveyRepository2Provider, schedulersFacadeProvider);
    this.eventDaoProvider = DoubleCheck.provider(app.di3.ScheduleDaoFactory.create(dataModule, roomDbProvider));
    this.tagDaoProvider = DoubleCheck.provider(app.di3.LocalDaoFactory.create(dataModule, roomDbProvider));
    this.agendaRepositoryProvider = DoubleCheck.provider(app.di3.UserRepositoryFactory2.create(dataModule, roomDbProvider, restApiProvider, eventDaoProvider, tagDaoProvider));
    this.loadPelraVanComponentsUseCaseProvider = com.quaderel.domain.component.usecase.ValidateUseCase_Factory.create(schedulersFacadeProvider, profileRepositoryProvider);
    this.deleteAccountUseCaseProvider = app.domain.usecase.ServiceFactory.create(schedulersFacadeProvider, meetingRepositoryProvider, sessionPreferencesProvider, settingsRepositoryProvider);
    this.getAgendaSessionAttendancesUseCaseProvider = ah.GetAgendaSessionAttendancesUseCaseFactory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.updatePelraVanSessionUseCaseProvider = pelravan.UpdatePelraVanSessionUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.loadAgendaComponentsUseCaseProvider = pelravan.LoadAgendaComponentsUseCaseFactory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.resourceDaoProvider = DoubleCheck.provider(app.di3.DatabaseCacheProviderFactory.create(dataModule, roomDbProvider));
    this.ticketIdDao = DoubleCheck.provider(app.di3.DatabaseRepositoryWithApiFactory.create(dataModule, roomDbProvider, resourceDaoProvider, userCacheProvider, restApiProvider));
    this.interactiveMapDataSourceProvider = DoubleCheck.provider(app.di3.FavoriteDaoFactory2.create(dataModule, roomDbProvider));
    this.userAccountRepositoryProvider = DoubleCheck.provider(app.di3.ApiDatabaseRepositoryFactory.create(dataModule, roomDbProvider, restApiProvider, interactiveMapDataSourceProvider));
    this.friendDaoProvider = DoubleCheck.provider(app.di3.ProfileDaoFactory2.create(dataModule, roomDbProvider));
    this.saveCurrentEventInfo2Provider = app.binding.SaveCurrentEventInfoFactory.create(schedulersFacadeProvider, settingsRepositoryProvider);
    this.saveEventAndCurrentInfoProvider = app.binding.SaveEventAndCurrentInfoFactory.create(schedulersFacadeProvider, profileRepositoryProvider, saveCurrentEventInfo2Provider);
    this.inboxLiveSource = DoubleCheck.provider(app.di3.NotificationRepositoryFactory.create(dataModule, roomDbProvider, inboxDao2Provider, inboxMessageDao2Provider, inboxListenerProvider, userCacheProvider, restApiProvider, userProfileRepositoryProvider, settingsRepositoryProvider));
    this.linkedInAuthApiProvider = DoubleCheck.provider(app.di3.ApiClientFactory.create(networkModule, okHttpClientBuilderProvider, gson2Provider));
    this.authTokenSourceProvider = DoubleCheck.provider(app.di3.ApiServiceFactory.create(networkModule, linkedInAuthApiProvider));
    // ResourceRepository is read as resourceRepositoryProvider by the later steps.
    this.resourceRepositoryProvider = resourceRepository;
    this.pusherProvider = DoubleCheck.provider(app.di3.CoreContextProviderFactory.create(coreModule, contextProvider));
    this.channelSubscriberProvider = DoubleCheck.provider(app.di3.CoreRepositoryProviderFactory.create(coreModule, pusherProvider));
  }

  /**
   * Providers that wireModuleBindings() creates for inputs no other field holds.
   */
  private Provider<app.usecase.partner.GetEventPartnersUseCase> getEventPartnersUseCaseProvider;

  private Provider<app.resources3.ComponentResourcesUseCase> preloadResourceImagesStepProvider;

  private Provider<com.pusher.client.Pusher> pusherProvider;

  private Provider<app.di.ChannelSubscriber> channelSubscriberProvider;

  private Provider<app.banner.ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider;

  private Provider<app.banner.GetBannerUseCase> getBannerUseCaseProvider;

  private Provider<com.quaderel.domain.tag.usecase.ConsumeEventTagPickerUseCase> consumeEventTagPickerUseCaseProvider;

  private Provider<repository.SessionPreferences> sessionPreferencesProvider;

  private Provider<com.google.gson.Gson> gson2Provider;

  private Provider<connectivity.ConnectionChecker> connectionCheckerProvider;

  private Provider<app.rest.api.QuadeRelApi> quadeRelApi2Provider;

  private Provider<com.quaderel.data.rest.RestDataRepository> restApiProvider;

  private Provider<pelravan.data.ComponentLocalSource> componentLocalSourceProvider;

  private Provider<pelravan.data.EventDayLocalSource> eventDayLocalSourceProvider;

  private Provider<repository.PelraVanRepository> pelraVanRepositoryProvider;

  private Provider<app.banner.data.CheckInUserDao> checkInUserDaoProvider;

  private Provider<app.validation.core.ValueChecker> valueCheckerProvider;

  private Provider<app.validation.core.LimitChecker> limitCheckerProvider;

  private Provider<manager.BusinessMatchingManager> businessMatchingManagerProvider;

  private Provider<app.binding.FetchCurrentEventWithComponents> fetchCurrentEventWithComponents2Provider;

  private Provider<app.session.dao.SessionDao> sessionDao2Provider;

  private Provider<app.session.dao.SpeakerDao> speakerDaoProvider;

  private Provider<app.agenda3.BrileTiaViewModel> brileTiaViewModel2Provider;

  private Provider<app.session.dao.SpeakerLocalSource> speakerLocalSourceProvider;

  private Provider<app.session.dao.SessionSpeakerDao2> sessionSpeakerDao2Provider;

  private Provider<app.session.dao.AttachmentDao> attachmentDaoProvider;

  private Provider<app.session.dao.SessionStateDao> sessionStateDaoProvider;

  private Provider<app.session.dao.SessionAttendanceDao> sessionAttendanceDaoProvider;

  private Provider<app.speaker.dao.SpeakerBasePresenter> speakerBasePresenterProvider;

  private Provider<repository.AgendaRepository2> agendaRepository2Provider;

  private Provider<app.jalvetec.dao.UserDataSource> userDataSourceProvider;

  private Provider<app.jalvetec.dao.MeetingDataSource> meetingDataSourceProvider;

  private Provider<repository.ContentRepository> contentRepositoryProvider;

  private Provider<app.agenda2.EventTicketStore> eventTicketStoreProvider;

  private Provider<app.agenda2.AgendaSessionStore> agendaSessionStoreProvider;

  private Provider<repository.ConversationRepository> conversationRepositoryProvider;

  private Provider<app.interactivemap.ItemRepository> itemRepositoryProvider;

  private Provider<app.interactivemap.ItemRemover> itemRemoverProvider;

  private Provider<app.interactivemap.DetailRepository> detailRepositoryProvider;

  private Provider<app.friends.MapSearchViewModel> mapSearchViewModelProvider;

  private Provider<repository.UserProfileRepository> userProfileRepositoryProvider;

  private Provider<app.validation.core.TimedChecker> timedCheckerProvider;

  private Provider<repository.QuizRepository> quizRepositoryProvider;

  private Provider<app.repository.MeetingRepository> meetingRepositoryProvider;

  private Provider<app.binding.CheckEventAvailable> checkEventAvailableProvider;

  private Provider<app.friends.MapFilterViewModel> mapFilterViewModelProvider;

  private Provider<app.binding.FetchEventsInRange> fetchEventsInRange2Provider;

  private Provider<app.binding.FetchEventsByQuery> fetchEventsByQuery2Provider;

  private Provider<app.binding.FetchEventDetailsStream> fetchEventDetailsStream2Provider;

  private Provider<app.jalvetec.CheckJalveTecLoadedUseCase> checkJalveTecLoadedUseCaseProvider;

  private Provider<app.jalvetec.GetJalveTecCategoriesFromDBUseCase> getJalveTecCategoriesFromDBUseCaseProvider;

  private Provider<app.jalvetec.GetJalveTecFromDBUseCase> getJalveTecFromDBUseCaseProvider;

  private Provider<app.local.CountryCodesProvider> countryCodesProviderProvider;

  private Provider<repository.SettingsMapRepository> settingsMapRepositoryProvider;

  private Provider<app.inbox.InboxDao> inboxDao2Provider;

  private Provider<app.inbox.InboxMessageDao> inboxMessageDao2Provider;

  private Provider<app.inbox.InboxListener> inboxListenerProvider;

  private Provider<repository.SurveyRepository> surveyRepository2Provider;

  private Provider<app.validation.core.VisibilityChecker> visibilityCheckerProvider;

  private Provider<app.resources.data.SocialMediaNewsDao> socialMediaNewsDaoProvider;

  private Provider<app.resources.data.SocialMediaChannelDao> socialMediaChannelDaoProvider;

  private Provider<pelravan.UpdatePelraVanMeetingUseCase> updatePelraVanMeetingUseCase2Provider;

  private Provider<pelravan.SaveAgendaSessionUseCase> saveAgendaSessionUseCaseProvider;

  private Provider<inbox.GetInboxThreadByRecipientsUseCase> getInboxThreadByRecipientsUseCaseProvider;

  private Provider<app.session.dao.EventDao> eventDaoProvider;

  private Provider<app.session.dao.TagDao> tagDaoProvider;

  private Provider<app.elroro.ResourceDao> resourceDaoProvider;

  private Provider<app.checkin.data.InteractiveMapDataSource> interactiveMapDataSourceProvider;

  private Provider<app.binding.SaveCurrentEventInfo> saveCurrentEventInfo2Provider;

  private Provider<app.rest.api.LinkedInAuthApi> linkedInAuthApiProvider;



  /**
   * Holds one Provider per binding, all filled by initProviders; a field reads null until that
   * method has assigned it.
   */
  private Provider<EventTicketStore> eventTicketStore;
  private Provider<CheckChannelSubscriptionUseCase> checkChannelSubscriptionUseCase;
  private Provider<CheckPartnerUseCase> checkPartnerUseCase;
  private Provider<ConversationRepository> conversationRepository;
  private Provider<ExhibitorRepository> exhibitorRepository;
  private Provider<LoadVenuesUseCase> loadVenuesUseCase;
  private Provider<SyncPelraVanMeetingSessionsUseCase> syncPelraVanMeetingSessionsUseCase;
  private Provider<AttachmentDao> attachmentDao;
  private Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponents;
  private Provider<ComponentFilesRepository> componentFilesRepository;
  private Provider<LoadPelraVanMeetingDetailsUseCase> loadPelraVanMeetingDetailsUseCase;
  private Provider<QuizDao> quizDao;
  private Provider<QuizQuestionDao> quizQuestionDao;
  private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCase;
  private Provider<QuizAnswerDao> quizAnswerDao;
  private Provider<RoomDB> roomDatabase;
  private Provider<QuizResultRepository> quizResultRepository;
  private Provider<SurveyRepository> surveyRepository;
  private Provider<NotificationRepository> ticketIdDao;
  private Provider<ChatLocalDataSource> dataStoreProvider;
  private Provider<OkHttpClient.Builder> okHttpClientBuilder;
  private Provider<Gson> gson;
  private Provider<QuizDao> partnerDao;
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;
  private Provider<DeviceIdRestModel> deviceIdRestModel;
  private Provider<AppIdRestModel> appIdRestModel;
  private Provider<HeaderInterceptor> headerInterceptor;
  private Provider<ApiErrorInterceptor> apiErrorInterceptor;
  private Provider<StethoInterceptor> stethoInterceptor;
  private Provider<Retrofit> retrofit;
  private Provider<QuadeRelApi> retrofitClient;
  private Provider<com.quaderel.data.rest.RestDataRepository> apiService;
  private Provider<ChatRepository> localStorage;
  private Provider<EventDao> eventDao;
  private Provider<VenueRepository> venueRepository;
  private Provider<PelraVanRepository> pelraVanRepository;
  private Provider<EventRepository> eventRepository;
  private Provider<SessionAttendanceDao> sessionAttendanceDao;
  private Provider<SessionDao> sessionDao;

  // Wires the network stack, the database-backed repositories and the component loading use cases.
  private void initProviders(
      CoreModule coreModuleParam, DataModule dataModuleParam, NetworkModule networkModuleParam,
      NotificationModule eventModuleParam, Application applicationParam) {
    // The builder, Gson and logging interceptor are created ahead of the Retrofit binding on the
    // line that takes all three.
    this.okHttpClientBuilder = DoubleCheck.provider(OkHttpBuilderFactory.create(networkModuleParam));
    this.gson = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
    this.httpLoggingInterceptor = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(networkModuleParam, contextProvider));
    // The device id depends on contextProvider, which therefore has to be assigned before this
    // call.
    this.deviceIdRestModel = DoubleCheck.provider(DeviceModuleDeviceIdFactory.create(networkModuleParam, contextProvider));
    this.appIdRestModel = DoubleCheck.provider(DeviceModuleAppIdFactory.create(networkModuleParam));
    // This binding is not wrapped in DoubleCheck.provider, unlike its neighbours. Its inputs,
    // settingsRepositoryProvider, deviceIdRestModel and appIdRestModel, must exist first; the last
    // two are set just above.
    this.headerInterceptor = DeviceAppIdFactory.create(settingsRepositoryProvider, deviceIdRestModel, appIdRestModel);
    this.stethoInterceptor = DoubleCheck.provider(StethoInterceptorFactory.create(networkModuleParam));
    // Each DAO provider only needs dataModuleParam and roomDatabase, so the DAO lines can be
    // reordered among themselves. Each must still stay above the first repository that takes it.
    this.eventDao = DoubleCheck.provider(app.di3.ScheduleDaoFactory.create(dataModuleParam, roomDatabase));
    this.sessionAttendanceDao = DoubleCheck.provider(ExhibitorDaoFactory.create(dataModuleParam, roomDatabase));
    this.sessionDao = DoubleCheck.provider(SessionDaoFactory.create(dataModuleParam, roomDatabase));
    // eventTicketStore and eventTicketDao both have to exist before conversationRepository on the
    // next line but one.
    this.eventTicketStore = DoubleCheck.provider(app.di3.CategoryDaoFactory.create(dataModuleParam, roomDatabase));
    this.attachmentDao = DoubleCheck.provider(app.di3.SpeakerDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizDao = DoubleCheck.provider(app.di3.CalendarDaoFactory.create(dataModuleParam, roomDatabase));
    this.quizQuestionDao = DoubleCheck.provider(app.di3.ScheduleDaoFactory2.create(dataModuleParam, roomDatabase));
    this.quizAnswerDao = DoubleCheck.provider(app.di3.ScheduleDaoAltFactory.create(dataModuleParam, roomDatabase));
    this.partnerDao = DoubleCheck.provider(PartnerDaoFactory.create(dataModuleParam, roomDatabase));
    this.loadVenuesUseCase = LoadVenuesUseCaseFactory.create(venueRepository, schedulersProvider);
    // syncPelraVanMeetingSessionsUseCase is set here so that syncPelraVanUseCase
    // can take it a few lines below.
    this.syncPelraVanMeetingSessionsUseCase = SyncPelraVanMeetingSessionsUseCaseFactory.create(checkPelraVanMeetingUseCaseProvider,
            syncPelraVanMeetingsUseCaseProvider, schedulersProvider);
    // fetchCurrentEventWithComponents must exist before loadPelraVanMeetingDetailsUseCase
    // on the next line.
    this.fetchCurrentEventWithComponents = FetchCurrentEventWithComponentsFactory.create(schedulersProvider,
            settingsRepositoryProvider, profileRepositoryProvider);
    this.loadPelraVanMeetingDetailsUseCase = LoadPelraVanMeetingDetailsUseCaseFactory.create(pelraVanRepository,
            schedulersProvider);
    // The worker factory needs loadEventComponentsUseCase and the profile repository from above,
    // so it comes near the end.
    this.loadRemainingEventComponentsWorkerFactory = LoadRemainingEventComponentsWorkerFactory.create(settingsRepositoryProvider, profileRepositoryProvider, loadEventComponentsUseCase, getEventPartnersUseCaseProvider, preloadResourceImagesStepProvider);
    // The next init steps read these bindings under the names used there; each shares the provider
    // assigned above, so both names resolve to the same instance.
    this.loadEventComponentsUseCaseProvider = loadEventComponentsUseCase;
    this.eventRepositoryProvider = eventRepository;
    this.gsonProvider = gson;
    this.fetchCurrentEventWithComponentsProvider = fetchCurrentEventWithComponents;
    this.venueRepositoryProvider = venueRepository;
    this.surveyRepositoryProvider = surveyRepository;
    this.componentFilesRepositoryProvider = componentFilesRepository;
  }


  /**
   * Holds one Provider field per binding. Factories are handed these fields by value, so a field
   * must be assigned before any line that passes it on; a field that is still null at that point
   * stays null inside the factory that received it.
   */
    private Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider;
    private Provider<FetchEventIds> fetchEventIdsProvider;
    private Provider<HasUnreadNotificationsUseCase> hasUnreadNotificationsUseCaseProvider;
    private Provider<IsFriendUseCase> isFriendUseCaseProvider;
    private Provider<GetBannersUseCase> getBannersUseCaseProvider;
    private Provider<GetInboxUnreadCountUseCase> getInboxUnreadCountUseCaseProvider;
    private Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    private Provider<CheckRemoteEvent> checkRemoteEventProvider;
    private Provider<CheckPartnerUseCase> checkPartnerUseCaseProvider;
    private Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;
    private Provider<BravanoRepository> bravanoRepositoryProvider;
    private Provider<UpdateMyFriends> updateMyFriendsProvider;
    private Provider<ExhibitorSearchUseCase> exhibitorSearchUseCaseProvider;
    private Provider<PollRepository> pollRepositoryProvider;
    private Provider<TicketRepository> ticketRepositoryProvider;
    private Provider<UserAccountRepository> userAccountRepositoryProvider;
    private Provider<AppService> appServiceProvider;
    private Provider<FetchEventById> fetchEventByIdProvider;
    private Provider<FriendDao> friendDaoProvider;
    private Provider<FetchEventDetails> fetchEventDetailsProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider;
    private Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider;
    private Provider<FetchEventWithComponents> fetchEventWithComponentsProvider;
    private Provider<CurrentEventSessionsByIdUseCase> currentEventSessionsByIdUseCaseProvider;
    private Provider<LeaveEvent> leaveEventProvider;
    private Provider<FetchEventDetailsStream> fetchEventDetailsStreamProvider;
    private Provider<FetchStoredEventIds> fetchStoredEventIdsProvider;
    private Provider<ClearCurrentEvent> clearCurrentEventProvider;
    private Provider<ObserveEventList> observeEventListProvider;
    private Provider<VenueRepository> venueRepositoryProvider;
    private Provider<SaveEventToStorage> saveEventToStorageProvider;
    private Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider;
    private Provider<InitializeRestDomainUseCase> initializeRestDomainUseCaseProvider;
    private Provider<SchedulersFacade> schedulersFacadeProvider;

    private Provider<SchedulersFacade> schedulersProvider;
    private Provider<InboxDao> inboxDaoProvider;
    private Provider<FetchEventsByQuery> fetchEventsByQueryProvider;
    private Provider<InboxMessageDao> inboxMessageDaoProvider;
    private Provider<DeleteEventsById> deleteEventsByIdProvider;
    private Provider<InboxDao> inboxThreadDaoProvider;
    private Provider<FetchEventsInRange> fetchEventsInRangeProvider;
    private Provider<ClearCurrentEventIfPresent> clearCurrentEventIfPresentProvider;
    private Provider<IsNotificationReadUseCase> isNotificationReadUseCaseProvider;
    private Provider<GetFriendsCountUseCase> getFriendsCountUseCaseProvider;

    /** Creates the providers for use cases, repositories and view models wired in this part of the component. */
    private void initProviders2(CoreModule coreModule, DataModule dataModule, NetworkModule networkModule,
            NotificationModule serviceModule, Application application) {
        // AppService is passed to MainViewModel further down, so it is set up first. The
        // DoubleCheck wrapping keeps the same factory behind every later use of this field.
        appServiceProvider = DoubleCheck.provider(AppServiceFactory.create(coreModule, contextProvider));
        fetchEventByIdProvider = FetchEventByIdFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        fetchEventDetailsProvider = FetchEventDetailsFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        fetchRemoteEventInfoProvider = FetchRemoteEventInfoFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        saveCurrentEventInfoProvider = SaveCurrentEventInfoFactory.create(schedulersFacadeProvider,
                settingsRepositoryProvider);
        fetchEventWithComponentsProvider = FetchEventWithComponentsFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        fetchEventDetailsStreamProvider = FetchEventDetailsStreamFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        clearCurrentEventProvider = ClearCurrentEventFactory.create(schedulersFacadeProvider,
                settingsRepositoryProvider);
        // The three inbox DAOs are created from the same Room database provider before the
        // repository that takes all three. If one of them were moved below line 388, the
        // repository would get a null DAO provider.
        inboxDaoProvider = DoubleCheck.provider(app.di3.AttendeeDaoFactory.create(dataModule, roomDbProvider));
        inboxMessageDaoProvider = DoubleCheck.provider(app.di3.ProfileDaoFactory.create(dataModule, roomDbProvider));
        inboxThreadDaoProvider = DoubleCheck.provider(InboxThreadDaoFactory.create(dataModule, roomDbProvider));
        getInboxThreadsUseCaseProvider = GetInboxThreadsUseCaseFactory.create(surveyRepositoryProvider,
                schedulersFacadeProvider);
        getFriendsCountUseCaseProvider = GetFriendsCountUseCaseFactory.create(friendsRepositoryProvider,
                schedulersFacadeProvider);
        hasFriendsUseCaseProvider = HasFriendsUseCaseFactory.create(friendsRepositoryProvider, schedulersFacadeProvider);
        // The current-event sessions use case is built before the reminders use case that depends
        // on it. agendaRepositoryProvider must already be set when this method runs.
        currentEventSessionsUseCaseProvider = CurrentEventSessionsUseCaseFactory.create(settingsRepositoryProvider,
                agendaRepository2Provider, schedulersFacadeProvider);
        hasUnreadNotificationsUseCaseProvider = HasUnreadNotificationsUseCaseFactory.create(
                notificationRepositoryProvider, schedulersFacadeProvider);
        isFriendUseCaseProvider = IsFriendUseCaseFactory.create(friendsRepositoryProvider, schedulersFacadeProvider);
        getInboxUnreadCountUseCaseProvider = GetInboxUnreadCountUseCaseFactory.create(surveyRepositoryProvider,
                schedulersFacadeProvider);
        // Clearing local data is wired with the API, the settings repository and the user account
        // repository. The logout use case further down takes the same three plus schedulers.
        clearLocalDataUseCaseProvider = ClearLocalDataUseCaseFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider, sessionPreferencesProvider, settingsRepositoryProvider);
        checkRemoteEventProvider = CheckRemoteEventFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        isFirstAppLaunchUseCaseProvider = IsFirstAppLaunchUseCaseFactory.create(schedulersFacadeProvider,
                settingsRepositoryProvider);
        completeOnBoardingUseCaseProvider = CompleteOnBoardingUseCaseFactory.create(schedulersFacadeProvider,
                settingsRepositoryProvider);
        getNotificationsUseCaseProvider = GetNotificationsUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        currentEventSessionsByIdUseCaseProvider = CurrentEventSessionsByIdUseCaseFactory.create(
                settingsRepositoryProvider, agendaRepository2Provider, schedulersFacadeProvider);
        fetchStoredEventIdsProvider = FetchStoredEventIdsFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        observeEventListProvider = ObserveEventListFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        // Saving an event to storage uses the details stream provider assigned at line 368.
        saveEventToStorageProvider = SaveEventToStorageFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        // The dashboard's use cases are grouped here so they are all assigned before the dashboard
        // view model is created.
        initializeRestDomainUseCaseProvider = InitializeRestDomainUseCaseFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        fetchEventsByQueryProvider = FetchEventsByQueryFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        deleteEventsByIdProvider = DeleteEventsByIdFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider, saveEventToStorageProvider);
        fetchEventsInRangeProvider = FetchEventsInRangeFactory.create(schedulersFacadeProvider,
                meetingRepositoryProvider);
        clearCurrentEventIfPresentProvider = ClearCurrentEventIfPresentFactory.create(schedulersFacadeProvider,
                settingsRepositoryProvider, profileRepositoryProvider);
        hasNotificationsUseCaseProvider = HasNotificationsUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        isNotificationReadUseCaseProvider = IsNotificationReadUseCaseFactory.create(notificationRepositoryProvider,
                schedulersFacadeProvider);
        notificationsViewModelProvider = NotificationsViewModelFactory.create(contextProvider,
                getNotificationsUseCaseProvider, hasNotificationsUseCaseProvider, isNotificationReadUseCaseProvider, hasUnreadNotificationsUseCaseProvider, notificationSourceProvider);
        settingsViewModelProvider = SettingsViewModelFactory.create(contextProvider,
                deleteAccountUseCaseProvider);
        fetchEventIdsProvider = FetchEventIdsFactory.create(schedulersFacadeProvider,
                profileRepositoryProvider);
        dashboardViewModelProvider = DashboardPresenterFactory.create(contextProvider,
                initializeRestDomainUseCaseProvider, fetchEventsInRangeProvider, observeEventListProvider,
                fetchEventIdsProvider, fetchEventsByQueryProvider, fetchEventDetailsStreamProvider,
                sessionPreferencesProvider, settingsRepositoryProvider);
        getBannersUseCaseProvider = GetBannersUseCaseFactory.create(componentRepositoryProvider,
                schedulersFacadeProvider);
        // Session attendance checking and sending both read the agenda repository together with
        // the user account repository.
        checkSessionAttendanceUseCaseProvider = CheckSessionAttendanceUseCaseFactory.create(settingsRepositoryProvider,
                agendaRepository2Provider, schedulersFacadeProvider);
        sendSessionAttendancesUseCaseProvider = SendSessionAttendancesUseCaseFactory.create(schedulersFacadeProvider,
                getAgendaSessionAttendancesUseCaseProvider, settingsRepositoryProvider, agendaRepository2Provider, updateRemindersForAgendaSessionsUseCaseProvider);
        // speakerRepositoryProvider, surveyRepositoryProvider, partnerRepositoryProvider,
        // venueRepositoryProvider, resourceRepositoryProvider and bravanoRepositoryProvider are
        // passed here without being assigned in this method, so each must already be set on entry.
        searchSpeakersUseCaseProvider = SearchSpeakersUseCaseFactory.create(speakerRepositoryProvider,
                schedulersFacadeProvider);
        getSpeakerUseCaseProvider = GetSpeakerUseCaseFactory.create(speakerRepositoryProvider,
                schedulersFacadeProvider);
        exhibitorSearchUseCaseProvider = ExhibitorSearchUseCaseFactory.create(bravanoRepositoryProvider,
                schedulersFacadeProvider);
        // MainViewModel takes the largest set of dependencies in this method. Every provider
        // listed here must be assigned above this line, apart from
        // fetchCurrentEventWithComponentsProvider and refreshComponentsUseCaseProvider, which are
        // expected to be set on entry. If a new argument is added, its assignment has to be placed
        // before this statement.
        mainViewModelProvider = MainViewModelFactory.create(contextProvider, channelSubscriberProvider,
                settingsRepositoryProvider, sessionPreferencesProvider, appServiceProvider, fetchEventDetailsProvider,
                fetchEventWithComponentsProvider, fetchCurrentEventWithComponentsProvider, fetchEventByIdProvider,
                saveCurrentEventInfoProvider, getUserStreamUseCaseProvider, leaveEventProvider,
                clearCurrentEventIfPresentProvider, saveEventToStorageProvider, clearCurrentEventProvider,
                selectMainComponentUseCaseProvider, isBannerAvailableUseCaseProvider, shouldDisplayBannerUseCaseProvider,
                getBannerUseCaseProvider, getBannersUseCaseProvider, consumeEventTagPickerUseCaseProvider,
                getInboxUnreadCountUseCaseProvider, getFriendsCountUseCaseProvider,
                getNotificationsUnreadCountUseCaseProvider, isFriendUseCaseProvider,
                sendSessionAttendancesUseCaseProvider, hasNotificationsUseCaseProvider, hasFriendsUseCaseProvider,
                getInboxThreadsUseCaseProvider, clearLocalDataUseCaseProvider, checkRemoteEventProvider,
                isFirstAppLaunchUseCaseProvider, completeOnBoardingUseCaseProvider);
    }

	private Provider<GetInboxThreadByIdUseCase> getInboxThreadByIdUseCaseProvider;

	private Provider<AttendeeSaveUseCase> attendeeSaveUseCaseProvider;

	private Provider<AttendeeUpdateUseCase> attendeeUpdateUseCaseProvider;

	private Provider<SaveEventAndCurrentInfo> saveEventAndCurrentInfoProvider;

	private Provider<GetBralaVoPollUseCase> getBralaVoPollUseCaseProvider;

	private Provider<SurveyRepository> surveyRepositoryProvider;

	private Provider<ComponentFilesRepository> componentFilesRepositoryProvider;

	private Provider<SessionDao> sessionDaoProvider;

	// Wires the providers for search, friends, profiles, agenda, sessions and attendees.
	private void wireDependencies(CoreModule appModule, DataModule dataModule, NetworkModule remoteModule,
			NotificationModule preferencesModule, Application application) {
		// fetchEventDetailsProvider is only read in this method. This provider must be assigned
		// before joinEventViewModelProvider, which is created right after and takes it as its
		// first argument.
		fetchEventsInRangeProvider = FetchEventsInRangeFactory.create(schedulersProvider, meetingRepositoryProvider);
		createInboxThreadUseCaseProvider = CreateInboxThreadUseCaseFactory.create(surveyRepositoryProvider,
		        schedulersProvider);
		getInboxThreadByIdUseCaseProvider = GetInboxThreadByIdUseCaseFactory.create(surveyRepositoryProvider,
		        schedulersProvider);
		// getInboxThreadsUseCaseProvider is only read here. The thread-by-id use case and the core
		// repository are assigned just above.
		inboxViewModelProvider = InboxViewModelFactory.create(getInboxThreadsUseCaseProvider,
		        getInboxThreadByIdUseCaseProvider, inboxLiveSource);
		eventInfoViewModelProvider = EventInfoViewModelFactory.create(fetchEventDetailsStreamProvider);
		// Updating a meeting takes the sync use case. syncPelraVanMeetingsUseCaseProvider
		// is not assigned in this method and must already be set.
		updatePelraVanMeetingUseCaseProvider = UpdatePelraVanMeetingUseCaseFactory.create(pelraVanRepository,
		        businessMatchingManagerProvider, fetchCurrentEventWithComponentsProvider, schedulersProvider);
		// Single speaker lookup goes through agendaRepositoryProvider. The speaker sessions and
		// speaker components below use speakersRepositoryProvider.
		getSpeakerUseCaseProvider = GetSpeakerUseCaseFactory.create(speakerRepositoryProvider, schedulersProvider);
		// The session DAO and userDaoProvider are scoped and both feed the schedule repository on
		// the next lines. They have to be created before it.
		sessionDaoProvider = DoubleCheck.provider(SessionDaoFactory.create(dataModule, roomDbProvider));
		// Scoped schedule repository shared by the rating, questions and send-answers use cases.
		// All three must be created after it.
		scheduleRepositoryProvider = DoubleCheck.provider(ScheduleRepositoryFactory.create(dataModule,
		        contextProvider, threadDataSourceProvider, sessionDaoProvider, settingsRepositoryProvider, commentDataSourceProvider, speakerDaoProvider, brileTiaViewModel2Provider, speakerLocalSourceProvider, sessionSpeakerDao2Provider, attachmentDao, sessionStateDaoProvider, sessionAttendanceDao, speakerBasePresenterProvider, userCacheProvider, apiService, roomDatabase));
		// The local DAO is scoped and exists here only to feed the booking repository right below.
		localDaoProvider = DoubleCheck.provider(LocalDaoFactory.create(dataModule, roomDbProvider));
		// Attendee update and attendee paging share the scoped booking repository with the session
		// screen's attendee providers.
		attendeeUpdateUseCaseProvider = AttendeeUpdateUseCaseFactory.create(meetingRepositoryProvider,
				schedulersProvider);
	}
  private Provider<app.inbox2.InboxLiveSource> inboxLiveSource;
  private Provider<repository.ResourceRepository> resourceRepository;
  private Provider<repository.BravanoRepository> bravanoRepository;

  /**
   * Providers assigned by the init steps below for use cases, stores and repositories that only
   * those steps wire; each holds the binding produced by the factory named at its assignment.
   */
  private Provider<reminder.AgendaManager> agendaManagerProvider;

  private Provider<repository.AttendeesRepository> bookingRepositoryProvider;

  private Provider<inbox.CreateInboxThreadUseCase> createInboxThreadUseCaseProvider;

  private Provider<app.agenda.CurrentEventSessionsUseCase> currentEventSessionsUseCaseProvider;

  private Provider<inbox.GetNotificationsUnreadCountUseCase> getNotificationsUnreadCountUseCaseProvider;

  private Provider<app.friends3.HasFriendsUseCase> hasFriendsUseCaseProvider;

  private Provider<app.session.dao.TagDao> localDaoProvider;

  private Provider<quiz2.QuizAnswersUseCase> quizAnswersUseCase;

  private Provider<quiz2.QuizResultUseCase> quizResultUseCase;

  private Provider<app.agenda.repository.DiscussionRepository> scheduleRepositoryProvider;

  /**
   * The five init steps must run in this order. Each step reads provider fields that earlier steps
   * assign, so running a step early would capture a null provider.
   */
  private AppComponentImpl(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule,
      final Application applicationParam) {
    // This runs first because every later step takes providers it sets up, such as
    // cacheRepository, accountStore and contextProvider.
    this.initialize(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // Module and database bindings that the later steps and the screens read.
    wireModuleBindings(coreModule, dataModule, networkModule, notificationModule);
    // The start path's use cases and the repositories the next steps pass on, before those steps read them.
    wireStartPathBindings(coreModule, dataModule, networkModule, notificationModule);
    initProviders(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initProviders2(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    wireDependencies(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initFeatureProvidersB(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // The screens' view models and the use cases only they take; every earlier step has run by now.
    wireViewModelBindings(coreModule, dataModule, networkModule, notificationModule);
  }

  /**
   * Wires the remaining screens and the notification and network singletons. It relies on
   * providers set by all earlier steps.
   */
  private void initFeatureProvidersB(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule,
      final Application applicationParam) {
    // notificationManagerProvider2 must come before firebaseManagerProvider, which wraps it. FCM
    // service injection reads firebaseManagerProvider, so that provider must be assigned before
    // any service is injected.
    this.notificationManagerProvider2 =
        DoubleCheck.provider(NotificationManagerFactory.create(notificationModule, contextProvider));
    this.firebaseManagerProvider =
        DoubleCheck.provider(
            NotificationHelperFactory.create(notificationModule, notificationManagerProvider2));
    this.bitmapCacheProvider =
        DoubleCheck.provider(
            app.di3.ImageCacheFactory.create(coreModule));
  }

  /**
   * Bindings the later init steps read but do not assign: the repositories they pass on and the
   * use cases MainViewModel, the banner screens and the component loader take. Runs right after
   * wireModuleBindings(); module-provided repositories and DAOs are cached with DoubleCheck, use
   * cases are built on every get().
   */
  private Provider<app.validation.core.ExpiryChecker> expiryCheckerProvider;
  private Provider<app.validation.core.StateChecker> stateCheckerProvider;
  private Provider<app.valrodor.dao.SessionDao> exhibitorSessionDaoProvider;
  private Provider<app.interactivemap.CategoryRepository> categoryRepositoryProvider;
  private Provider<app.session.source.SpeakerSource> speakerSourceProvider;
  private Provider<app.session.source.EventDaySource> eventDaySourceProvider;
  private Provider<app.session.source.SessionFavoriteSource> sessionFavoriteSourceProvider;
  private Provider<app.session.source.AttachmentSource> attachmentSourceProvider;
  private Provider<app.session.source.SessionSource> sessionSourceProvider;
  private Provider<app.valrodor.dao.EntryDao> entryDaoProvider;
  private Provider<app.valrodor.dao.NameDao> nameDaoProvider;
  private Provider<app.valrodor.dao.IdDao> idDaoProvider;
  private Provider<app.ui.listing.PagedListSource> pagedListSourceProvider;
  private Provider<app.ui.listing.PagedSearchSource> pagedSearchSourceProvider;
  private Provider<repository.ComponentListRepository> componentListRepositoryProvider;
  private Provider<agenda.LoadAgendaComponentUseCase> loadAgendaComponentUseCaseProvider;
  private Provider<app.socialmedia.SocialMediaChannelsAvailable> socialMediaChannelsAvailableProvider;
  private Provider<app.socialmedia.GetSocialMediaNewsMeta> getSocialMediaNewsMetaProvider;
  private Provider<exhibitor.ExhibitorFavoriteUseCase> exhibitorFavoriteUseCaseProvider;
  private Provider<app.resources3.ResourceExistenceUseCase> resourceExistenceUseCaseProvider;
  private Provider<app.validation.core.RangeChecker> rangeCheckerProvider;

  private void wireStartPathBindings(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule) {
    this.friendsRepositoryProvider = DoubleCheck.provider(app.di3.AgendaRepositoryFactory.create(dataModule, roomDbProvider, mapSearchViewModelProvider, userCacheProvider, mapFilterViewModelProvider, restApiProvider, settingsRepositoryProvider));
    this.expiryCheckerProvider = DoubleCheck.provider(app.di3.CoreUserProviderFactory.create(coreModule, preferencesManagerProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(app.di3.PollRepositoryFactory.create(dataModule, roomDbProvider, friendDaoProvider, expiryCheckerProvider, restApiProvider));
    this.getUserStreamUseCaseProvider = user.usecase.GetUserStreamUseCase_Factory.create(userProfileRepositoryProvider, schedulersFacadeProvider);
    this.stateCheckerProvider = DoubleCheck.provider(app.di3.StateCheckerFactory.create(coreModule, preferencesManagerProvider));
    this.leaveEventProvider = app.binding.LeaveEventFactory.create(schedulersFacadeProvider, profileRepositoryProvider, settingsRepositoryProvider, stateCheckerProvider);
    this.exhibitorSessionDaoProvider = DoubleCheck.provider(app.di3.DataModule_ProvideExhibitorDaoFactory.create(dataModule, roomDbProvider));
    this.categoryRepositoryProvider = DoubleCheck.provider(app.di3.DatabaseEventProviderFactory.create(dataModule, roomDbProvider));
    this.componentFilesRepository = DoubleCheck.provider(app.di3.DatabaseSurveyProviderFactory.create(dataModule, roomDbProvider, restApiProvider, itemRepositoryProvider, itemRemoverProvider, detailRepositoryProvider, exhibitorSessionDaoProvider, categoryRepositoryProvider));
    this.speakerSourceProvider = DoubleCheck.provider(app.di3.SpeakerSourceFactory.create(dataModule, roomDbProvider));
    this.eventDaySourceProvider = DoubleCheck.provider(app.di3.EventDaySourceFactory.create(dataModule, roomDbProvider));
    this.sessionFavoriteSourceProvider = DoubleCheck.provider(app.di3.SessionFavoriteSourceFactory.create(dataModule, roomDbProvider));
    this.attachmentSourceProvider = DoubleCheck.provider(app.di3.AttachmentSourceFactory.create(dataModule, roomDbProvider));
    this.sessionSourceProvider = DoubleCheck.provider(app.di3.DatabaseServiceProviderFactory.create(dataModule, roomDbProvider));
    this.quizResultRepository = DoubleCheck.provider(app.di3.QuizResultRepositoryFactory.create(dataModule, roomDbProvider, speakerSourceProvider, eventDaySourceProvider, sessionFavoriteSourceProvider, attachmentSourceProvider, sessionSourceProvider, restApiProvider));
    this.quizQuestionDao = DoubleCheck.provider(app.di3.ScheduleDaoFactory2.create(dataModule, roomDbProvider));
    this.quizDao = DoubleCheck.provider(app.di3.CalendarDaoFactory.create(dataModule, roomDbProvider));
    this.quizAnswerDao = DoubleCheck.provider(app.di3.ScheduleDaoAltFactory.create(dataModule, roomDbProvider));
    this.localStorage = DoubleCheck.provider(app.di3.RepositoryWithApiFactory.create(dataModule, roomDbProvider, restApiProvider, quizQuestionDao, quizDao, quizAnswerDao));
    this.entryDaoProvider = DoubleCheck.provider(app.di3.EntryDaoFactory.create(dataModule, roomDbProvider));
    this.nameDaoProvider = DoubleCheck.provider(app.di3.NameDaoFactory.create(dataModule, roomDbProvider));
    this.idDaoProvider = DoubleCheck.provider(app.di3.IdDaoFactory.create(dataModule, roomDbProvider));
    this.bravanoRepositoryProvider = DoubleCheck.provider(app.di3.BravanoRepositoryFactory.create(dataModule, restApiProvider, roomDbProvider, exhibitorSessionDaoProvider, entryDaoProvider, nameDaoProvider, idDaoProvider));
    this.pagedListSourceProvider = DoubleCheck.provider(app.di3.EventDataSourceFactory.create(dataModule, roomDbProvider));
    this.pagedSearchSourceProvider = DoubleCheck.provider(app.di3.EventDaoFactory2.create(dataModule, roomDbProvider));
    this.venueRepository = DoubleCheck.provider(app.di3.NetworkSyncFactory.create(dataModule, restApiProvider, roomDbProvider, pagedListSourceProvider, pagedSearchSourceProvider));
    this.checkIfComponentDataIsLoadedUseCaseProvider = com.quaderel.domain.component.usecase.EventComponentsUseCase_Factory.create(schedulersFacadeProvider, agendaRepository2Provider, speakerRepositoryProvider, contentRepositoryProvider, conversationRepositoryProvider, componentRepositoryProvider, componentFilesRepository, quizResultRepository, ticketIdDao, quizRepositoryProvider, localStorage, resourceRepositoryProvider, bravanoRepositoryProvider, venueRepository, pelraVanRepositoryProvider);
    this.componentListRepositoryProvider = DoubleCheck.provider(app.di3.MainRepositoryFactory.create(dataModule, contextProvider, roomDbProvider, settingsRepositoryProvider, restApiProvider, threadDataSourceProvider, speakerDaoProvider, commentDataSourceProvider, sessionSpeakerDao2Provider, attachmentDaoProvider, speakerBasePresenterProvider, sessionDao2Provider));
    this.loadAgendaComponentUseCaseProvider = agenda.LoadAgendaComponentUseCase_Factory.create(schedulersFacadeProvider, componentListRepositoryProvider);
    this.isSpeakerAvailableUseCaseProvider = app.speaker.IsSpeakerAvailableUseCase_Factory.create(speakerRepositoryProvider, schedulersFacadeProvider);
    this.socialMediaChannelsAvailableProvider = app.socialmedia.SocialMediaChannelsAvailable_Factory.create(conversationRepositoryProvider, schedulersFacadeProvider);
    this.getSocialMediaNewsMetaProvider = app.socialmedia.GetSocialMediaNewsMeta_Factory.create(conversationRepositoryProvider, schedulersFacadeProvider);
    this.isBannerAvailableUseCaseProvider = app.banner.IsBannerAvailableUseCase_Factory.create(componentRepositoryProvider, schedulersFacadeProvider);
    this.checkInteractiveMapUseCaseProvider = interactivemap.CheckInteractiveMapUseCaseFactory.create(componentFilesRepository, schedulersFacadeProvider);
    this.quizAnswerUseCaseProvider = quiz2.QuizAnswerUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.privaRioLookupUseCaseProvider = privario.usecase.PrivaRioLookupUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.checkChannelSubscriptionUseCase = bralavo.usecase.EventStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkPartnerUseCaseProvider = app.usecase.partner.CheckPartnerUseCaseFactory.create(localStorage, schedulersFacadeProvider);
    this.exhibitorFavoriteUseCaseProvider = exhibitor.ExhibitorFavoriteUseCase_Factory.create(bravanoRepositoryProvider, schedulersFacadeProvider);
    this.resourceExistenceUseCaseProvider = app.resources3.ResourceExistenceUseCase_Factory.create(schedulersFacadeProvider, resourceRepositoryProvider);
    this.loadVenuesUseCase = venues.LoadVenuesUseCaseFactory.create(venueRepository, schedulersFacadeProvider);
    this.syncPelraVanMeetingSessionsUseCase = pelravan.SyncPelraVanMeetingSessionsUseCaseFactory.create(checkPelraVanMeetingUseCaseProvider, syncPelraVanMeetingsUseCaseProvider, schedulersFacadeProvider);
    this.loadEventComponentsUseCase = com.quaderel.domain.component.usecase.LoadEventComponentsUseCase_Factory.create(schedulersFacadeProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadAgendaComponentUseCaseProvider, isSpeakerAvailableUseCaseProvider, checkJalveTecLoadedUseCaseProvider, socialMediaChannelsAvailableProvider, getSocialMediaNewsMetaProvider, isBannerAvailableUseCaseProvider, checkInteractiveMapUseCaseProvider, quizAnswerUseCaseProvider, privaRioLookupUseCaseProvider, checkChannelSubscriptionUseCase, checkPartnerUseCaseProvider, exhibitorFavoriteUseCaseProvider, resourceExistenceUseCaseProvider, loadVenuesUseCase, syncPelraVanMeetingSessionsUseCase);
    this.selectMainComponentUseCaseProvider = com.quaderel.domain.component.usecase.LoadEventComponentsCoordinator_Factory.create(schedulersFacadeProvider, loadEventComponentsUseCase);
    this.rangeCheckerProvider = DoubleCheck.provider(app.di3.LocalSourceFactory.create(coreModule, preferencesManagerProvider));
    this.shouldDisplayBannerUseCaseProvider = app.banner.ShouldDisplayBannerUseCase_Factory.create(settingsRepositoryProvider, componentRepositoryProvider, rangeCheckerProvider, schedulersFacadeProvider);
    this.getBannerUseCaseProvider = app.banner.GetBannerUseCase_Factory.create(componentRepositoryProvider, schedulersFacadeProvider);
    this.consumeEventTagPickerUseCaseProvider = com.quaderel.domain.tag.usecase.ConsumeEventTagPickerUseCase_Factory.create(fetchCurrentEventWithComponents2Provider, stateCheckerProvider, getUserStreamUseCaseProvider, schedulersFacadeProvider);
    this.getNotificationsUnreadCountUseCaseProvider = aj.GetNotificationsUnreadCountUseCaseFactory.create(notificationRepositoryProvider, schedulersFacadeProvider);
    this.surveyRepository = surveyRepository2Provider;
    this.pelraVanRepository = pelraVanRepositoryProvider;
    this.getEventPartnersUseCaseProvider = app.usecase.partner.GetEventPartnersUseCase_Factory.create(schedulersFacadeProvider, profileRepositoryProvider, localStorage);
    this.preloadResourceImagesStepProvider = app.resources3.ComponentResourcesUseCase_Factory.create(schedulersFacadeProvider, profileRepositoryProvider, resourceRepositoryProvider);
    this.notificationSourceProvider = DoubleCheck.provider(app.di3.FavoritesRepositoryFactory.create(dataModule, roomDbProvider, friendDaoProvider, expiryCheckerProvider, restApiProvider));
    this.agendaManagerProvider = DoubleCheck.provider(app.di3.AppRepositoryFactory2.create(coreModule, contextProvider, valueCheckerProvider, limitCheckerProvider, settingsRepositoryProvider));
    this.updateRemindersForAgendaSessionsUseCaseProvider = app.agenda.UpdateRemindersForAgendaSessionsUseCase_Factory.create(schedulersFacadeProvider, fetchCurrentEventWithComponents2Provider, agendaManagerProvider);
    this.apiService = restApiProvider;
  }

  /**
   * View models of the ViewModel map that no earlier step builds, with the use cases, validators and
   * repositories only they take. Runs last in the constructor, so every provider the earlier steps
   * assign is in place; view models and use cases are built on every get().
   */
  private Provider<app.friends4.GetPaginatedFriends> getPaginatedFriendsProvider;
  private Provider<agenda.ObserveAgendaComponentsUseCase> observeAgendaComponentsUseCaseProvider;
  private Provider<app.checkin.CheckInLookupUseCase> checkInLookupUseCaseProvider;
  private Provider<app.checkin.CheckInStatusUseCase> checkInStatusUseCaseProvider;
  private Provider<app.checkin.GetCheckInsUseCase> getCheckInsUseCaseProvider;
  private Provider<sessions.usecase.SessionChangeUseCase> sessionChangeUseCaseProvider;
  private Provider<sessions.usecase.SessionFilterUseCase> sessionFilterUseCaseProvider;
  private Provider<app.data.attendee.AttendeeSync> attendeeSyncProvider;
  private Provider<attendee.AttendeeByEmailUseCase> attendeeByEmailUseCaseProvider;
  private Provider<attendee.AttendeeByIdUseCase> attendeeByIdUseCaseProvider;
  private Provider<attendee.AttendeeSearchUseCase> attendeeSearchUseCaseProvider;
  private Provider<attendee.AttendeeAgendaUseCase> attendeeAgendaUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoSavedUseCase> checkBralaVoSavedUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoBlockUseCase> checkBralaVoBlockUseCaseProvider;
  private Provider<attachment.AttachmentUploadUseCase> attachmentUploadUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoShareUseCase> checkBralaVoShareUseCaseProvider;
  private Provider<bralavo.usecase.GetBralaVoSummaryUseCase> getBralaVoSummaryUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoMuteUseCase> checkBralaVoMuteUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoFavoriteUseCase> checkBralaVoFavoriteUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoPinUseCase> checkBralaVoPinUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoItemUseCase> checkBralaVoItemUseCaseProvider;
  private Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoBodyUseCase> checkBralaVoBodyUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoFollowUseCase> checkBralaVoFollowUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoReportUseCase> checkBralaVoReportUseCaseProvider;
  private Provider<app.validation.fields.RequiredFieldValidator> requiredFieldValidatorProvider;
  private Provider<bralavo.usecase.GetBralaVoCommentsUseCase> getBralaVoCommentsUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoLikeUseCase> checkBralaVoLikeUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoVoteUseCase> checkBralaVoVoteUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCaseProvider;
  private Provider<app.bralavo.AgendaStateProvider> agendaStateProviderProvider;
  private Provider<bralavo.usecase.CheckBralaVoTagUseCase> checkBralaVoTagUseCaseProvider;
  private Provider<bralavo.usecase.GetBralaVoPageUseCase> getBralaVoPageUseCaseProvider;
  private Provider<bralavo.usecase.ListBralaVoItemsUseCase> listBralaVoItemsUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoSubscriptionUseCase> checkBralaVoSubscriptionUseCaseProvider;
  private Provider<bralavo.usecase.CheckBralaVoHideUseCase> checkBralaVoHideUseCaseProvider;
  private Provider<exhibitor.ExhibitorListByCountUseCase> exhibitorListByCountUseCaseProvider;
  private Provider<com.quaderel.domain.component.usecase.LoadEventComponentsUseCase2> loadEventComponentsUseCase2Provider;
  private Provider<app.validation.fields.PasswordValidator> passwordValidatorProvider;
  private Provider<app.common.ObservableCombiner> observableCombinerProvider;
  private Provider<app.login.LoginWithEmailUseCase> loginWithEmailUseCaseProvider;
  private Provider<app.validation.fields.PasswordMatchValidator> passwordMatchValidatorProvider;
  private Provider<app.invitation.UpdateDomainUseCase> updateDomainUseCaseProvider;
  private Provider<app.register.RegisterUseCase> registerUseCaseProvider;
  private Provider<app.login.LoginWithFacebookUseCase> loginWithFacebookUseCaseProvider;
  private Provider<app.login.LoginWithLinkedInUseCase> loginWithLinkedInUseCaseProvider;
  private Provider<registration.RegistrationTokenUseCase> registrationTokenUseCaseProvider;
  private Provider<user.usecase.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
  private Provider<app.validation.fields.FirstNameValidator> firstNameValidatorProvider;
  private Provider<app.validation.fields.LastNameValidator> lastNameValidatorProvider;
  private Provider<com.quaderel.domain.settings.editprofile.CountryValidator> countryValidatorProvider;
  private Provider<com.quaderel.domain.settings.editprofile.TagValidationUseCase> tagValidationUseCaseProvider;
  private Provider<attachment.AttachmentCheckUseCase> attachmentCheckUseCaseProvider;
  private Provider<exhibitor.ExhibitorCategoryUseCase> exhibitorCategoryUseCaseProvider;
  private Provider<app.injection.GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCaseProvider;
  private Provider<usecase.DomainBodyBooleanUseCase> domainBodyBooleanUseCaseProvider;
  private Provider<app.validation.core.IndexChecker> indexCheckerProvider;
  private Provider<app.validation.fields.TermsValidator> termsValidatorProvider;
  private Provider<app.validation.fields.CheckedValidator> checkedValidatorProvider;
  private Provider<agenda2.BuyAgendaSessionTicketUseCase> buyAgendaSessionTicketUseCaseProvider;
  private Provider<agenda2.DeleteAgendaSessionTicketUseCase> deleteAgendaSessionTicketUseCaseProvider;
  private Provider<agenda4.SaveFiltersUseCase> saveFiltersUseCaseProvider;
  private Provider<app.banner.GetBannerStreamUseCase> getBannerStreamUseCaseProvider;
  private Provider<app.injection.GetInteractiveMapItemsUseCase> getInteractiveMapItemsUseCaseProvider;
  private Provider<app.friends3.CancelInvitationUseCase> cancelInvitationUseCaseProvider;
  private Provider<app.friends4.GetPaginatedUsers> getPaginatedUsersProvider;
  private Provider<app.validation.core.LatestSource> latestSourceProvider;
  private Provider<com.quaderel.domain.component.usecase.HasPelraVanComponentUseCase> hasPelraVanComponentUseCaseProvider;
  private Provider<com.quaderel.domain.component.usecase.LoadComponentsByEventUseCase> loadComponentsByEventUseCaseProvider;
  private Provider<app.agenda.AgendaWithPelraVanUseCase> agendaWithPelraVanUseCaseProvider;
  private Provider<pelravan.LoadPelraVanComponentUseCase> loadPelraVanComponentUseCaseProvider;
  private Provider<pelravan.CheckPelraVanMeetingsUseCase> checkPelraVanMeetingsUseCaseProvider;
  private Provider<app.usecase.partner.GetPartnersByBodyUseCase> getPartnersByBodyUseCaseProvider;
  private Provider<app.binding.CheckEventJoined> checkEventJoinedProvider;
  private Provider<pelravan.LoadAgendaSessionsUseCase> loadAgendaSessionsUseCaseProvider;
  private Provider<attendee.AttendeeByCodeUseCase> attendeeByCodeUseCaseProvider;
  private Provider<attendee.AttendeeListUseCase> attendeeListUseCaseProvider;
  private Provider<privario.usecase.PrivaRioSessionStreamUseCase> privaRioSessionStreamUseCaseProvider;
  private Provider<privario.usecase.PrivaRioCloseUseCase> privaRioCloseUseCaseProvider;
  private Provider<privario.usecase.PrivaRioOpenUseCase> privaRioOpenUseCaseProvider;
  private Provider<privario.usecase.PrivaRioEnableUseCase> privaRioEnableUseCaseProvider;
  private Provider<privario.usecase.PrivaRioStatusUseCase> privaRioStatusUseCaseProvider;
  private Provider<elroro.PrivaRioPagingRepository> privaRioPagingRepositoryProvider;
  private Provider<app.validation.core.LockChecker> lockCheckerProvider;
  private Provider<app.validation.fields.PasswordRepeatValidator> passwordRepeatValidatorProvider;
  private Provider<agenda4.SessionDetailUseCase> sessionDetailUseCaseProvider;
  private Provider<agenda4.SpeakersUseCase> speakersUseCaseProvider;
  private Provider<briletia.SendRatingUseCase> sendRatingUseCaseProvider;
  private Provider<briletia.GetRatingByIdUseCase> getRatingByIdUseCaseProvider;
  private Provider<briletia.ChangeRatingUseCase> changeRatingUseCaseProvider;
  private Provider<app.agenda.SaveReminderUseCase> saveReminderUseCaseProvider;
  private Provider<agenda.attachments.AgendaSessionAttachmentsSource> agendaSessionAttachmentsSourceProvider;
  private Provider<app.socialmedia.GetSocialMediaChannels> getSocialMediaChannelsProvider;
  private Provider<app.social.media.SocialMediaNewsLoader> socialMediaNewsLoaderProvider;
  private Provider<app.friends3.IsInvitedUseCase> isInvitedUseCaseProvider;
  private Provider<app.agenda3.RatingOptionsViewModel> ratingOptionsViewModelProvider;
  private Provider<tickets.LoadUserTicketsUseCase> loadUserTicketsUseCaseProvider;
  private Provider<tickets.LocalDataSource> localDataSourceProvider;
  private Provider<tickets.ObserveAgendaSessionTicketsUseCase> observeAgendaSessionTicketsUseCaseProvider;

  private Provider<com.quaderel.domain.treasurehunt.ValidateTreasureHuntQrCodeUseCase> validateTreasureHuntQrCodeUseCaseProvider;
  private Provider<app.speaker.DeleteSpeakerFromEventUseCase> deleteSpeakerFromEventUseCaseProvider;

  private Provider<crash.factories.InteractiveMapInitializer> interactiveMapInitializerProvider;
  private Provider<crash.factories.SelectAvailabilityUseCase> selectAvailabilityUseCaseProvider;
  private Provider<app.resources3.ResourceCategoriesUseCase> resourceCategoriesUseCaseProvider;

  private void wireViewModelBindings(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final NotificationModule notificationModule) {
    this.getPaginatedFriendsProvider = app.friends4.GetPaginatedFriends_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider);
    this.addThreadViewModel = com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadPresenterFactory.create(getPaginatedFriendsProvider, getInboxThreadByRecipientsUseCaseProvider, friendsLocalDataSourceProvider);
    this.observeAgendaSessionsUseCaseProvider = agenda.ObserveAgendaSessionsUseCase_Factory.create(schedulersFacadeProvider, componentListRepositoryProvider);
    this.observeAgendaComponentsUseCaseProvider = agenda.ObserveAgendaComponentsUseCase_Factory.create(schedulersFacadeProvider, componentListRepositoryProvider);
    this.adminCheckInAgendaViewModelProvider = com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInPresenterFactory.create(settingsRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadAgendaComponentUseCaseProvider, observeAgendaSessionsUseCaseProvider, observeAgendaComponentsUseCaseProvider);
    this.checkInUserUseCaseProvider = app.checkin.CheckInUserUseCase_Factory.create(userAccountRepositoryProvider, schedulersFacadeProvider);
    this.checkInLookupUseCaseProvider = app.checkin.CheckInLookupUseCase_Factory.create(userAccountRepositoryProvider, schedulersFacadeProvider);
    this.checkInStatusUseCaseProvider = app.checkin.CheckInStatusUseCase_Factory.create(userAccountRepositoryProvider, schedulersFacadeProvider);
    this.getCheckInsUseCaseProvider = app.checkin.GetCheckInsUseCase_Factory.create(userAccountRepositoryProvider, schedulersFacadeProvider);
    this.adminCheckInEventViewModelProvider = com.quaderel.app.ui.event.admin.checkin.event.CheckInPresenterFactory.create(checkInUserUseCaseProvider, checkInLookupUseCaseProvider, checkInStatusUseCaseProvider, getCheckInsUseCaseProvider);
    this.getLoggedInUserUseCaseProvider = user.usecase.GetLoggedInUserUseCase_Factory.create(userProfileRepositoryProvider, schedulersFacadeProvider);
    this.sessionChangeUseCaseProvider = sessions.usecase.SessionChangeUseCase_Factory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.sessionFilterUseCaseProvider = sessions.usecase.SessionFilterUseCase_Factory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.sessionBookingUseCaseProvider = sessions.usecase.SessionBookingUseCase_Factory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.attendeeSyncProvider = DoubleCheck.provider(app.di3.TicketDaoFactory.create(dataModule, roomDbProvider));
    this.bookingRepositoryProvider = DoubleCheck.provider(app.di3.BookingRepositoryFactory.create(dataModule, roomDbProvider, attendeeSyncProvider, userCacheProvider, restApiProvider, settingsRepositoryProvider));
    this.attendeeByEmailUseCaseProvider = attendee.AttendeeByEmailUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.attendeeByIdUseCaseProvider = attendee.AttendeeByIdUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.attendeeSearchUseCaseProvider = attendee.AttendeeSearchUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.attendeeAgendaUseCaseProvider = attendee.AttendeeAgendaUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.getSessionTagsUseCaseProvider = com.quaderel.domain.tag.usecase.GetSessionTagsUseCase_Factory.create(profileRepositoryProvider, schedulersFacadeProvider);
    this.getEventTagsUseCaseProvider = com.quaderel.domain.tag.usecase.GetEventTagsUseCase_Factory.create(profileRepositoryProvider, schedulersFacadeProvider);
    this.attendeesViewModelProvider = com.quaderel.app.ui.event.attendees.AttendeesViewModelFactory.create(attendeeByEmailUseCaseProvider, attendeeByIdUseCaseProvider, attendeeSearchUseCaseProvider, attendeeAgendaUseCaseProvider, getSessionTagsUseCaseProvider, getEventTagsUseCaseProvider);
    this.audioVisualCategoryViewModel = jalveTecCategoryViewModelProvider;
    this.bannerViewModelProvider = com.quaderel.app.ui.event.banner.BannerViewModelFactory.create(rangeCheckerProvider, getBannersUseCaseProvider);
    this.checkBralaVoSavedUseCaseProvider = bralavo.usecase.YieldStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoBlockUseCaseProvider = bralavo.usecase.SearchStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.attachmentUploadUseCaseProvider = attachment.AttachmentUploadUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.checkBralaVoShareUseCaseProvider = bralavo.usecase.MediaStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.getBralaVoSummaryUseCaseProvider = bralavo.usecase.VaultStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoMuteUseCaseProvider = bralavo.usecase.KeyStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoFavoriteUseCaseProvider = bralavo.usecase.OfflineStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoPinUseCaseProvider = bralavo.usecase.QueueStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoItemUseCaseProvider = bralavo.usecase.CacheStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.pinBralaVoThreadUseCaseProvider = bralavo.PinBralaVoThreadUseCase_Factory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoBodyUseCaseProvider = bralavo.usecase.BookmarkStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoFollowUseCaseProvider = bralavo.usecase.LabelStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoReportUseCaseProvider = bralavo.usecase.JournalStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.requiredFieldValidatorProvider = app.validation.fields.RequiredFieldValidator_Factory.create();
    this.getBralaVoCommentsUseCaseProvider = bralavo.usecase.NoteStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoLikeUseCaseProvider = bralavo.usecase.HistoryStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoVoteUseCaseProvider = bralavo.usecase.FeedStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoAttachmentUseCaseProvider = bralavo.usecase.DraftStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.agendaStateProviderProvider = DoubleCheck.provider(app.di3.AgendaStateProviderFactory.create(dataModule, roomDbProvider, dataStoreProvider, userCacheProvider, userProfileRepositoryProvider, profileRepositoryProvider, restApiProvider, timedCheckerProvider));
    this.bralaVoThreadViewModelProvider = com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModelFactory.create(contextProvider, getBralaVoChannelUseCaseProvider, checkBralaVoSavedUseCaseProvider, checkBralaVoBlockUseCaseProvider, getLoggedInUserUseCaseProvider, attachmentUploadUseCaseProvider, checkBralaVoShareUseCaseProvider, getBralaVoSummaryUseCaseProvider, checkBralaVoMuteUseCaseProvider, checkBralaVoFavoriteUseCaseProvider, checkBralaVoPinUseCaseProvider, checkBralaVoItemUseCaseProvider, pinBralaVoThreadUseCaseProvider, checkBralaVoBodyUseCaseProvider, checkBralaVoFollowUseCaseProvider, checkBralaVoReportUseCaseProvider, requiredFieldValidatorProvider, getBralaVoCommentsUseCaseProvider, checkBralaVoLikeUseCaseProvider, checkBralaVoVoteUseCaseProvider, checkBralaVoAttachmentUseCaseProvider, agendaStateProviderProvider);
    this.checkBralaVoTagUseCaseProvider = bralavo.usecase.UploadStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.getBralaVoPageUseCaseProvider = bralavo.usecase.ArchiveStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.getBralaVoPollUseCaseProvider = bralavo.usecase.PlaylistStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.listBralaVoItemsUseCaseProvider = bralavo.usecase.GalleryStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoSubscriptionUseCaseProvider = bralavo.usecase.TagStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.checkBralaVoHideUseCaseProvider = bralavo.usecase.RecentStoreFactory.create(schedulersFacadeProvider, quizRepositoryProvider);
    this.bralaVoViewModel = com.quaderel.app.ui.event.bralavo.BralaVoViewModelFactory.create(contextProvider, getLoggedInUserUseCaseProvider, checkBralaVoAttachmentUseCaseProvider, checkBralaVoTagUseCaseProvider, getBralaVoPageUseCaseProvider, checkBralaVoBlockUseCaseProvider, checkBralaVoItemUseCaseProvider, pinBralaVoThreadUseCaseProvider, checkBralaVoLikeUseCaseProvider, checkBralaVoVoteUseCaseProvider, getBralaVoPollUseCaseProvider, listBralaVoItemsUseCaseProvider, checkBralaVoSubscriptionUseCaseProvider, checkBralaVoHideUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider, agendaStateProviderProvider);
    this.exhibitorListByCountUseCaseProvider = exhibitor.ExhibitorListByCountUseCase_Factory.create(bravanoRepositoryProvider, schedulersFacadeProvider);
    this.bravanoListViewModel = com.quaderel.app.ui.event.bravano.BravanoViewModelFactory.create(contextProvider, exhibitorFavoriteUseCaseProvider, exhibitorListByCountUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.sendRestRatingUseCaseProvider = briletia.SendRestRatingUseCase_Factory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.loadEventComponentsUseCase2Provider = com.quaderel.domain.component.usecase.SyncUseCase_Factory.create(schedulersFacadeProvider, profileRepositoryProvider);
    this.getSessionRatingsUseCaseProvider = briletia.GetSessionRatingsUseCase_Factory.create(schedulersFacadeProvider, agendaRepositoryProvider);
    this.brileTiaViewModelProvider = com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModelFactory.create(sendRestRatingUseCaseProvider, loadEventComponentsUseCase2Provider, getSessionRatingsUseCaseProvider);
    this.cameraViewModel = cameraViewModelProvider;
    this.passwordValidatorProvider = app.validation.fields.PasswordValidator_Factory.create();
    this.emailValidatorProvider = app.validation.fields.EmailValidator_Factory.create();
    this.observableCombinerProvider = app.common.ObservableCombiner_Factory.create();
    this.editProfileUseCaseProvider = user.usecase.EditProfileUseCase_Factory.create(userProfileRepositoryProvider, schedulersFacadeProvider);
    this.loginWithEmailUseCaseProvider = app.login.LoginWithEmailUseCase_Factory.create(meetingRepositoryProvider, sessionPreferencesProvider, schedulersFacadeProvider);
    this.changeEmailUseCaseProvider = app.settings.email.ChangeEmailUseCase_Factory.create(userProfileRepositoryProvider, editProfileUseCaseProvider, loginWithEmailUseCaseProvider, schedulersFacadeProvider);
    this.changeEmailViewModelProvider = com.quaderel.app.ui.global.settings.email.ChangeEmailViewModelFactory.create(passwordValidatorProvider, emailValidatorProvider, observableCombinerProvider, changeEmailUseCaseProvider);
    this.passwordMatchValidatorProvider = app.validation.fields.PasswordMatchValidator_Factory.create();
    this.updateDomainUseCaseProvider = app.invitation.UpdateDomainUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.changePasswordViewModelProvider = com.quaderel.app.ui.global.settings.password.ChangePasswordViewModelFactory.create(passwordValidatorProvider, passwordMatchValidatorProvider, observableCombinerProvider, updateDomainUseCaseProvider);
    this.registerUseCaseProvider = app.register.RegisterUseCase_Factory.create(meetingRepositoryProvider, sessionPreferencesProvider, schedulersFacadeProvider);
    this.loginWithFacebookUseCaseProvider = app.login.LoginWithFacebookUseCase_Factory.create(meetingRepositoryProvider, sessionPreferencesProvider, schedulersFacadeProvider);
    this.loginWithLinkedInUseCaseProvider = app.login.LoginWithLinkedInUseCase_Factory.create(meetingRepositoryProvider, sessionPreferencesProvider, schedulersFacadeProvider);
    this.registrationTokenUseCaseProvider = registration.RegistrationTokenUseCase_Factory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.getCurrentUserUseCaseProvider = user.usecase.GetCurrentUserUseCase_Factory.create(userProfileRepositoryProvider, schedulersFacadeProvider);
    this.dashboardExtraViewModelProvider = app.authorize.ComponentFactory.create(settingsRepositoryProvider, sessionPreferencesProvider, registerUseCaseProvider, loginWithEmailUseCaseProvider, loginWithFacebookUseCaseProvider, loginWithLinkedInUseCaseProvider, checkSessionAttendanceUseCaseProvider, registrationTokenUseCaseProvider, fetchStoredEventIdsProvider, fetchEventIdsProvider, getCurrentUserUseCaseProvider, deleteEventsByIdProvider);
    this.firstNameValidatorProvider = app.validation.fields.FirstNameValidator_Factory.create();
    this.lastNameValidatorProvider = app.validation.fields.LastNameValidator_Factory.create();
    this.countryValidatorProvider = com.quaderel.domain.settings.editprofile.EditProfileHolder_Factory.getInstance();
    this.getAvailableUserTagsUseCaseProvider = com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase_Factory.create(profileRepositoryProvider, fetchCurrentEventWithComponents2Provider, meetingRepositoryProvider, schedulersFacadeProvider);
    this.tagValidationUseCaseProvider = com.quaderel.domain.settings.editprofile.EditProfileTagsHolder_Factory.getInstance();
    this.attachmentCheckUseCaseProvider = attachment.AttachmentCheckUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.deleteUserAvatarUseCaseProvider = user.usecase.DeleteUserAvatarUseCase_Factory.create(userProfileRepositoryProvider, attachmentCheckUseCaseProvider, schedulersFacadeProvider);
    this.editProfileViewModelProvider = com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModelFactory.create(contextProvider, observableCombinerProvider, firstNameValidatorProvider, lastNameValidatorProvider, countryValidatorProvider, getCountriesListUseCaseProvider, getAvailableUserTagsUseCaseProvider, tagValidationUseCaseProvider, editProfileUseCaseProvider, getUserStreamUseCaseProvider, attachmentUploadUseCaseProvider, deleteUserAvatarUseCaseProvider);
    this.exhibitorCategoryUseCaseProvider = exhibitor.ExhibitorCategoryUseCase_Factory.create(bravanoRepositoryProvider, schedulersFacadeProvider);
    this.getInteractiveMapComponentUseCaseProvider = interactivemap.GetInteractiveMapComponentUseCaseFactory.create(componentFilesRepository, schedulersFacadeProvider);
    this.domainBodyBooleanUseCaseProvider = usecase.DomainBodyBooleanUseCase_Factory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.forgotPasswordViewModelProvider = com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModelFactory.create(settingsRepositoryProvider, emailValidatorProvider, domainBodyBooleanUseCaseProvider);
    this.indexCheckerProvider = DoubleCheck.provider(app.di3.IndexCheckerFactory.create(coreModule, preferencesManagerProvider));
    this.gamificationViewModelProvider = com.quaderel.app.ui.event.gamification.GamificationViewModelFactory.create(indexCheckerProvider, () -> getUserByIdUseCaseProvider.get());
    this.termsValidatorProvider = app.validation.fields.TermsValidator_Factory.create();
    this.checkedValidatorProvider = app.validation.fields.CheckedValidator_Factory.create();
    this.gdprViewModelProvider = com.quaderel.app.ui.global.authorize.gdpr.GdprViewModelFactory.create(settingsRepositoryProvider, observableCombinerProvider, termsValidatorProvider, checkedValidatorProvider);
    this.sendSessionsAttendancesUseCaseProvider = app.agenda.SendSessionsAttendancesUseCase_Factory.create(schedulersFacadeProvider, getAgendaSessionAttendancesUseCaseProvider, getSessionAttendancesUseCaseProvider, updateRemindersForAgendaSessionsUseCaseProvider);
    this.buyAgendaSessionTicketUseCaseProvider = agenda2.ResourceRepositoryFactory.create(agendaRepository2Provider, schedulersFacadeProvider);
    this.deleteAgendaSessionTicketUseCaseProvider = agenda2.ResourceSyncFactory.create(agendaRepository2Provider, schedulersFacadeProvider);
    this.handleAgendaSessionSelectionUseCaseProvider = agenda2.ResourceViewModelFactory.create(settingsRepositoryProvider, sessionPreferencesProvider, sendSessionsAttendancesUseCaseProvider, buyAgendaSessionTicketUseCaseProvider, deleteAgendaSessionTicketUseCaseProvider, schedulersFacadeProvider);
    this.saveFiltersUseCaseProvider = agenda4.SaveFiltersUseCase_Factory.create(valueCheckerProvider, schedulersFacadeProvider);
    this.getBannerStreamUseCaseProvider = app.banner.GetBannerStreamUseCase_Factory.create(componentRepositoryProvider, schedulersFacadeProvider);
    this.generalScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.generalschedule.GeneralSchedulePresenterFactory.create(settingsRepositoryProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadAgendaComponentUseCaseProvider, observeAgendaSessionsUseCaseProvider, observeAgendaComponentsUseCaseProvider, handleAgendaSessionSelectionUseCaseProvider, saveFiltersUseCaseProvider, getBannerStreamUseCaseProvider, valueCheckerProvider);
    this.getUserByIdUseCaseProvider = user.usecase.GetUserByIdUseCase_Factory.create(userProfileRepositoryProvider, schedulersFacadeProvider);
    this.getInteractiveMapItemsUseCaseProvider = interactivemap.GetInteractiveMapItemsUseCaseFactory.create(componentFilesRepository, schedulersFacadeProvider);
    this.getFriendsUseCaseProvider = app.friends3.GetFriendsUseCase_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider);
    this.inviteFriendUseCaseProvider = app.friends3.InviteFriendUseCase_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider);
    this.cancelInvitationUseCaseProvider = app.friends3.CancelInvitationUseCase_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider);
    this.invitationsViewModelProvider = com.quaderel.app.ui.global.friends.invitations.InvitationsPresenterFactory.create(contextProvider, getFriendsUseCaseProvider, hasFriendsUseCaseProvider, inviteFriendUseCaseProvider, cancelInvitationUseCaseProvider);
    this.jalveTecViewModel = jalveTecViewModelProvider;
    this.joinEventViewModelProvider = com.quaderel.app.ui.global.joinevent.JoinEventViewModelFactory.create(saveEventAndCurrentInfoProvider, fetchEventDetailsProvider, deleteEventsByIdProvider, checkRemoteEventProvider, sessionPreferencesProvider, selectMainComponentUseCaseProvider, isBannerAvailableUseCaseProvider, getBannersUseCaseProvider, settingsRepositoryProvider, appServiceProvider);
    this.loginViewModelProvider = com.quaderel.app.ui.global.authorize.login.LoginViewModelFactory.create(emailValidatorProvider, passwordValidatorProvider, observableCombinerProvider, settingsRepositoryProvider);
    this.getPaginatedUsersProvider = app.friends4.GetPaginatedUsers_Factory.create(schedulersFacadeProvider, meetingRepositoryProvider);
    this.latestSourceProvider = DoubleCheck.provider(app.di3.CoreSessionProviderFactory.create(coreModule, preferencesManagerProvider));
    this.updateMyFriendsProvider = app.friends4.UpdateMyFriends_Factory.create(friendsRepositoryProvider, latestSourceProvider, schedulersFacadeProvider);
    this.myFriendsViewModelProvider = com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModelFactory.create(getPaginatedUsersProvider, getPaginatedFriendsProvider, updateMyFriendsProvider, friendsLocalDataSourceProvider);
    this.hasPelraVanComponentUseCaseProvider = com.quaderel.domain.component.usecase.ExportUseCase_Factory.create(schedulersFacadeProvider, settingsRepositoryProvider, profileRepositoryProvider);
    this.loadComponentsByEventUseCaseProvider = com.quaderel.domain.component.usecase.SessionUseCase_Factory.create(schedulersFacadeProvider, profileRepositoryProvider);
    // The other user's profile and the chat thread (people): their view models were declared and mapped but never made.
    Provider<com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCaseProvider = () -> new com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase(restApiProvider.get(), schedulersFacadeProvider.get());
    this.userProfileViewModelProvider = com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModelFactory.create(contextProvider, getUserByIdUseCaseProvider, isFriendUseCaseProvider, app.friends3.IsInvitedUseCase_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider), getInboxThreadByRecipientsUseCaseProvider, fetchCurrentEventWithComponentsProvider, loadPelraVanComponentsUseCaseProvider, () -> new com.quaderel.domain.component.usecase.GetCommonComponentListUseCase(meetingRepositoryProvider.get(), schedulersFacadeProvider.get()), loadComponentsByEventUseCaseProvider, joinVideoCallWithUserUseCaseProvider, () -> new exhibitor.ExhibitorByIdUseCase(bravanoRepositoryProvider.get(), schedulersFacadeProvider.get()), eventSettingsProvider, friendsLocalDataSourceProvider);
    this.inboxThreadViewModelProvider = com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModelFactory.create(getInboxMessagesUseCaseProvider, inboxLiveSource, getLoggedInUserUseCaseProvider, getUserByIdUseCaseProvider, sendInboxMessageUseCaseProvider, () -> new inbox.ResendInboxMessageUseCase(surveyRepository2Provider.get(), schedulersFacadeProvider.get()), createInboxThreadUseCaseProvider, () -> new inbox.MarkInboxThreadAsReadUseCase(surveyRepository2Provider.get(), schedulersFacadeProvider.get()), getInboxThreadByIdUseCaseProvider, requiredFieldValidatorProvider, joinVideoCallWithUserUseCaseProvider);
    this.myProfileViewModelProvider = com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModelFactory.create(fetchCurrentEventWithComponents2Provider, getLoggedInUserUseCaseProvider, settingsRepositoryProvider, hasPelraVanComponentUseCaseProvider, loadComponentsByEventUseCaseProvider);
    this.saveSessionUpdatesUseCaseProvider = app.agenda.SaveSessionUpdatesUseCase_Factory.create(agendaRepository2Provider, fetchCurrentEventWithComponents2Provider, agendaManagerProvider, schedulersFacadeProvider);
    this.agendaWithPelraVanUseCaseProvider = app.agenda.AgendaWithPelraVanUseCase_Factory.create(schedulersFacadeProvider, settingsRepositoryProvider, agendaRepository2Provider, pelraVanRepositoryProvider);
    this.loadPelraVanComponentUseCaseProvider = pelravan.LoadPelraVanComponentUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.checkPelraVanMeetingsUseCaseProvider = pelravan.CheckPelraVanMeetingsUseCaseFactory.create(profileRepositoryProvider, pelraVanRepositoryProvider, syncPelraVanMeetingsUseCaseProvider, schedulersFacadeProvider);
    this.myScheduleViewModelProvider = com.quaderel.app.ui.event.agenda.myschedule.MySchedulePresenterFactory.create(contextProvider, saveSessionUpdatesUseCaseProvider, agendaWithPelraVanUseCaseProvider, handleAgendaSessionSelectionUseCaseProvider, settingsRepositoryProvider, cancelPelraVanReminderUseCaseProvider, getInboxThreadByRecipientsUseCaseProvider, loadPelraVanComponentUseCaseProvider, checkPelraVanMeetingsUseCaseProvider, saveAgendaSessionUseCaseProvider);
    this.getPartnerUseCaseProvider = app.usecase.partner.GetPartnerUseCase_Factory.create(schedulersFacadeProvider, localStorage);
    this.getPartnersUseCaseProvider = app.usecase.partner.GetPartnersUseCase_Factory.create(schedulersFacadeProvider, localStorage);
    this.partnerDetailsProvider = com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModelFactory.create(getPartnerUseCaseProvider, getPartnersUseCaseProvider);
    this.getPartnersByBodyUseCaseProvider = app.usecase.partner.GetPartnersByBodyUseCase_Factory.create(schedulersFacadeProvider, localStorage);
    this.partnersViewModelProvider = com.quaderel.app.ui.event.partners.PartnersViewModelFactory.create(checkPartnerUseCaseProvider, getPartnersByBodyUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.checkEventJoinedProvider = app.binding.CheckEventJoinedFactory.create(schedulersFacadeProvider, profileRepositoryProvider);
    this.loadAgendaSessionsUseCaseProvider = pelravan.LoadAgendaSessionsUseCaseFactory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.deletePelraVanMeetingUseCaseProvider = pelravan.DeletePelraVanMeetingUseCaseFactory.create(pelraVanRepositoryProvider, schedulersFacadeProvider);
    this.pelraVanMeetingViewModelProvider = com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModelFactory.create(contextProvider, settingsRepositoryProvider, checkEventJoinedProvider, checkPelraVanMeetingUseCaseProvider, loadPelraVanMeetingDetailsUseCaseProvider, loadAgendaSessionsUseCaseProvider, deletePelraVanMeetingUseCaseProvider, updatePelraVanSessionUseCaseProvider, updatePelraVanMeetingUseCaseProvider);
    this.attendeeByCodeUseCaseProvider = attendee.AttendeeByCodeUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.attendeeListUseCaseProvider = attendee.AttendeeListUseCase_Factory.create(bookingRepositoryProvider, schedulersFacadeProvider);
    this.pelraVanPersonViewModelProvider = com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModelFactory.create(attendeeByCodeUseCaseProvider, attendeeListUseCaseProvider, getSessionTagsUseCaseProvider, getEventTagsUseCaseProvider);
    this.pelraVanProvider2 = com.quaderel.app.ui.event.pelravan.PelraVanViewModelFactory.create(contextProvider, settingsRepositoryProvider, checkPelraVanMeetingUseCaseProvider, syncPelraVanMeetingsUseCaseProvider, loadPelraVanMeetingsUseCaseProvider, updatePelraVanStatusUseCaseProvider, loadPelraVanSessionsUseCaseProvider, cancelPelraVanReminderUseCaseProvider, updatePelraVanMeetingUseCaseProvider, saveAgendaSessionUseCaseProvider, getInboxThreadByRecipientsUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.pelraVanSemiMeetingViewModelProvider = com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModelFactory.create(settingsRepositoryProvider, deletePelraVanMeetingUseCaseProvider, updatePelraVanSessionUseCaseProvider, updatePelraVanMeetingUseCaseProvider, loadAgendaComponentsUseCaseProvider, checkPelraVanMeetingUseCaseProvider, fetchCurrentEventWithComponents2Provider);
    this.privaRioSessionStreamUseCaseProvider = privario.usecase.PrivaRioSessionStreamUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.privaRioCloseUseCaseProvider = privario.usecase.PrivaRioCloseUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.privaRioOpenUseCaseProvider = privario.usecase.PrivaRioOpenUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.privaRioEnableUseCaseProvider = privario.usecase.PrivaRioEnableUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.photoViewModelProvider = com.quaderel.app.ui.event.privario.details.PhotoViewModelFactory.create(privaRioSessionStreamUseCaseProvider, privaRioCloseUseCaseProvider, privaRioOpenUseCaseProvider, privaRioEnableUseCaseProvider, settingsRepositoryProvider);
    this.privaRioStatusUseCaseProvider = privario.usecase.PrivaRioStatusUseCase_Factory.create(schedulersFacadeProvider, ticketIdDao);
    this.privaRioPagingRepositoryProvider = DoubleCheck.provider(app.di3.DatabaseApiAndDaoFactory.create(dataModule, roomDbProvider, resourceDaoProvider, userCacheProvider, restApiProvider));
    this.lockCheckerProvider = DoubleCheck.provider(app.di3.CoreSettingsProviderFactory.create(coreModule, preferencesManagerProvider));
    this.privaRioViewModel = com.quaderel.app.ui.event.privario.PrivaRioViewModelFactory.create(privaRioLookupUseCaseProvider, privaRioOpenUseCaseProvider, privaRioEnableUseCaseProvider, privaRioStatusUseCaseProvider, attachmentUploadUseCaseProvider, settingsRepositoryProvider, privaRioPagingRepositoryProvider, lockCheckerProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.pusherViewModelProvider = app.di.BannerRepositoryFactory.create(settingsRepositoryProvider, channelSubscriberProvider, gsonProvider, getInboxThreadsUseCaseProvider, getNotificationsUseCaseProvider, hasFriendsUseCaseProvider, updateMyFriendsProvider, fetchEventDetailsProvider);
    this.quizQuestionsUseCaseProvider = quiz2.QuizQuestionsUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizDeleteUseCaseProvider = quiz2.QuizDeleteUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizResultGetUseCaseProvider = quiz2.QuizResultGetUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizStartUseCaseProvider = quiz2.QuizStartUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizQuestionViewModel = com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModelFactory.create(quizQuestionsUseCaseProvider, quizDeleteUseCaseProvider, quizResultGetUseCaseProvider, quizStartUseCaseProvider);
    this.quizAnswersUseCaseProvider = quiz2.QuizAnswersUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizResultUseCaseProvider = quiz2.QuizResultUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizSaveUseCaseProvider = quiz2.QuizSaveUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizFinishUseCaseProvider = quiz2.QuizFinishUseCase_Factory.create(schedulersFacadeProvider, quizResultRepository);
    this.quizViewModelProvider = app.quiz.viewmodel.QuizViewModel_Factory.create(contextProvider, quizAnswerUseCaseProvider, quizAnswersUseCaseProvider, quizResultGetUseCaseProvider, quizResultUseCaseProvider, quizSaveUseCaseProvider, quizStartUseCaseProvider, quizFinishUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.passwordRepeatValidatorProvider = app.validation.fields.PasswordRepeatValidator_Factory.create();
    this.registerViewModelProvider = com.quaderel.app.ui.global.authorize.register.RegisterViewModelFactory.create(settingsRepositoryProvider, firstNameValidatorProvider, lastNameValidatorProvider, emailValidatorProvider, passwordValidatorProvider, passwordRepeatValidatorProvider, observableCombinerProvider, schedulersFacadeProvider);
    this.seeAllViewModelProvider = seeAllEventsViewModelProvider;
    this.sessionDetailUseCaseProvider = agenda4.SessionDetailUseCase_Factory.create(schedulersFacadeProvider, agendaRepository2Provider);
    this.speakersUseCaseProvider = agenda4.SpeakersUseCase_Factory.create(speakerRepositoryProvider, schedulersFacadeProvider);
    this.sendRatingUseCaseProvider = briletia.SendRatingUseCase_Factory.create(schedulersFacadeProvider, agendaRepositoryProvider);
    this.getRatingByIdUseCaseProvider = briletia.GetRatingByIdUseCase_Factory.create(schedulersFacadeProvider, agendaRepositoryProvider);
    this.changeRatingUseCaseProvider = briletia.ChangeRatingUseCase_Factory.create(schedulersFacadeProvider, agendaRepositoryProvider);
    this.saveReminderUseCaseProvider = app.agenda.SaveReminderUseCase_Factory.create(schedulersFacadeProvider, agendaManagerProvider);
    this.agendaSessionAttachmentsSourceProvider = agenda.attachments.AgendaSessionAttachmentsSource_Factory.create(agendaRepository2Provider, schedulersFacadeProvider);
    this.sessionViewModelProvider = com.quaderel.app.ui.event.agenda.session.AgendaSessionPresenterFactory.create(settingsRepositoryProvider, sessionDetailUseCaseProvider, speakersUseCaseProvider, sendRatingUseCaseProvider, getRatingByIdUseCaseProvider, changeRatingUseCaseProvider, attendeeByIdUseCaseProvider, attendeeAgendaUseCaseProvider, saveReminderUseCaseProvider, fetchCurrentEventWithComponents2Provider, agendaSessionAttachmentsSourceProvider, handleAgendaSessionSelectionUseCaseProvider, valueCheckerProvider, discussionRepositoryProvider);
    this.alreNorViewModelProvider = com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModelFactory.create(contextProvider, discussionRepositoryProvider, getLoggedInUserUseCaseProvider, sessionChangeUseCaseProvider, sessionFilterUseCaseProvider, sessionBookingUseCaseProvider, () -> new sessions.usecase.SessionsListUseCase(schedulersFacadeProvider.get(), agendaRepository2Provider.get()), requiredFieldValidatorProvider, sessionDetailUseCaseProvider);
    this.getSocialMediaChannelsProvider = app.socialmedia.GetSocialMediaChannels_Factory.create(conversationRepositoryProvider, schedulersFacadeProvider);
    this.socialMediaNewsLoaderProvider = DoubleCheck.provider(app.di3.ChatRepositoryFactory2.create(dataModule, roomDbProvider, eventTicketStoreProvider, agendaSessionStoreProvider, restApiProvider));
    this.socialMediaViewModel = com.quaderel.app.ui.event.socialmedia.SocialMediaViewModelFactory.create(contextProvider, preferencesManagerProvider, getSocialMediaNewsMetaProvider, socialMediaChannelsAvailableProvider, getSocialMediaChannelsProvider, checkIfComponentDataIsLoadedUseCaseProvider, socialMediaNewsLoaderProvider);
    this.getSpeakersUseCaseProvider = app.speaker.GetSpeakersUseCase_Factory.create(speakerRepositoryProvider, schedulersFacadeProvider);
    this.speakersViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakersViewModelFactory.create(contextProvider, isSpeakerAvailableUseCaseProvider, getSpeakersUseCaseProvider, getBannerStreamUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.updateUserEventTagsUseCaseProvider = com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase_Factory.create(getUserStreamUseCaseProvider, editProfileUseCaseProvider, schedulersFacadeProvider);
    this.tagViewModelProvider = com.quaderel.app.ui.event.tag.EventTagPickerViewModelFactory.create(settingsRepositoryProvider, getEventTagsUseCaseProvider, updateUserEventTagsUseCaseProvider);
    this.isInvitedUseCaseProvider = app.friends3.IsInvitedUseCase_Factory.create(friendsRepositoryProvider, schedulersFacadeProvider);
    this.ratingOptionsViewModelProvider = app.di3.RatingOptionsViewModelFactory.create(dataModule, roomDbProvider);
    this.ticketRepositoryProvider = DoubleCheck.provider(app.di3.UserRepositoryFactory3.create(dataModule, roomDbProvider, settingsRepositoryProvider, channelDataSourceProvider, ratingOptionsViewModelProvider, brileTiaViewModel2Provider, restApiProvider));
    this.loadUserTicketsUseCaseProvider = tickets.LoadUserTicketsUseCase_Factory.create(ticketRepositoryProvider, schedulersFacadeProvider);
    this.localDataSourceProvider = tickets.LocalDataSource_Factory.create(ticketRepositoryProvider, schedulersFacadeProvider);
    this.observeAgendaSessionTicketsUseCaseProvider = tickets.ObserveAgendaSessionTicketsUseCase_Factory.create(ticketRepositoryProvider, schedulersFacadeProvider);
    this.userTicketsViewModelProvider = injection.factory.InteractiveMapRepositoryFactory.create(getUserStreamUseCaseProvider, loadUserTicketsUseCaseProvider, localDataSourceProvider, observeAgendaSessionTicketsUseCaseProvider);
    this.whitelistViewModelProvider = whiteListViewModelProvider;
    this.validateTreasureHuntQrCodeUseCaseProvider = com.quaderel.domain.treasurehunt.ValidateTreasureHuntQrCodeUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider);
    this.qrReaderViewModelProvider = com.quaderel.app.ui.qrreader.QrReaderPresenter_Factory.create(contextProvider, validateTreasureHuntQrCodeUseCaseProvider, checkInUserUseCaseProvider, checkInLookupUseCaseProvider);
    this.getSpeakerSessionsUseCaseProvider = app.speaker.GetSpeakerSessionsUseCase_Factory.create(agendaRepository2Provider, schedulersFacadeProvider);
    this.deleteSpeakerFromEventUseCaseProvider = app.speaker.DeleteSpeakerFromEventUseCase_Factory.create(speakerRepositoryProvider, schedulersFacadeProvider, settingsRepositoryProvider);
    this.speakerProfileViewModelProvider = com.quaderel.app.ui.event.speakers.SpeakerProfileViewModelFactory.create(getSpeakerSessionsUseCaseProvider, getSpeakerUseCaseProvider, deleteSpeakerFromEventUseCaseProvider, handleAgendaSessionSelectionUseCaseProvider);
    this.interactiveMapInitializerProvider = crash.factories.InteractiveMapInitializer_Factory.create(schedulersFacadeProvider);
    this.selectAvailabilityUseCaseProvider = crash.factories.SelectAvailabilityUseCase_Factory.create(schedulersFacadeProvider);
    this.interactiveMapViewModelProvider = com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel_Factory.create(schedulersFacadeProvider, getInteractiveMapItemsUseCaseProvider, checkInteractiveMapUseCaseProvider, interactiveMapInitializerProvider, selectAvailabilityUseCaseProvider, loadEventComponentsUseCase2Provider, checkIfComponentDataIsLoadedUseCaseProvider);
    this.resourceCategoriesUseCaseProvider = app.resources3.ResourceCategoriesUseCase_Factory.create(schedulersFacadeProvider, resourceRepositoryProvider);
    this.resourcesViewModel = com.quaderel.app.ui.event.resources.ResourcesViewModel_Factory.create(resourceExistenceUseCaseProvider, resourceCategoriesUseCaseProvider, checkIfComponentDataIsLoadedUseCaseProvider);
    // The exhibitor details and the venues screens: their view models were mapped but never made.
    this.exhibitorDetailsViewModel = com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModelFactory.create(settingsRepositoryProvider, exhibitorCategoryUseCaseProvider, getInteractiveMapComponentUseCaseProvider, () -> new com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase(restApiProvider.get(), schedulersFacadeProvider.get()));
    this.venueListViewModel = com.quaderel.app.ui.event.venues.VenuesViewModelFactory.create(contextProvider, checkIfComponentDataIsLoadedUseCaseProvider, loadVenuesUseCase, () -> new venues.ObserveVenuesCategoriesUseCase(venueRepository.get(), schedulersFacadeProvider.get()));
    this.venuesMapViewModelProvider = com.quaderel.app.ui.event.venues.VenuesMapViewModelFactory.create(preferencesManagerProvider, () -> new venues.GetVenuesFromDbUseCase(venueRepository.get(), schedulersFacadeProvider.get()), loadVenuesUseCase);
    // The treasure hunt: mapped but never made.
    this.treasureHuntViewModel = com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModelFactory.create(contextProvider, eventSettingsProvider, visibilityCheckerProvider,
        usecase.GetMyTreasureHuntTreasuresUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider),
        usecase.GetTreasureHuntLeaderBoardUseCase_Factory.create(meetingRepositoryProvider, schedulersFacadeProvider));
    // The universal search: mapped but never made; it takes a search use case for each kind SearchConfig names.
    this.attendeeSaveUseCaseProvider = () -> new attendee.AttendeeSaveUseCase(meetingRepositoryProvider.get(), schedulersFacadeProvider.get());
    this.searchResourcesUseCaseProvider = () -> new app.resources3.SearchResourcesUseCase(resourceRepository.get(), schedulersFacadeProvider.get());
    this.searchViewModelProvider = com.quaderel.app.ui.global.search.SearchViewModelFactory.create(contextProvider, eventSettingsProvider,
        fetchRemoteEventInfoProvider, observeEventListProvider,
        () -> new app.events.SearchForEventsUseCase(schedulersFacadeProvider.get(), meetingRepositoryProvider.get()),
        attendeeSaveUseCaseProvider, currentEventSessionsUseCaseProvider, currentEventSessionsByIdUseCaseProvider,
        searchJalveTecInComponentUseCaseProvider, searchJalveTecInCategoryUseCaseProvider, searchSpeakersUseCaseProvider,
        () -> new app.interactors.di.SearchVenuesUseCase(venueRepository.get(), schedulersFacadeProvider.get()),
        searchResourcesUseCaseProvider, exhibitorSearchUseCaseProvider,
        () -> new app.injection.GetInteractiveMapPointsUseCase(componentFilesRepository.get(), schedulersFacadeProvider.get()),
        () -> new app.bravano.SearchBravanoByPhraseUseCase(ticketRepositoryProvider.get(), schedulersFacadeProvider.get()),
        () -> new app.checkin.GetRestUsersUseCase(meetingRepositoryProvider.get(), schedulersFacadeProvider.get()),
        attendeeUpdateUseCaseProvider,
        () -> new app.usecase.partner.GetPartnersByFilterUseCase(schedulersFacadeProvider.get(), localStorage.get()));
    // My availability (UnavailabilityViewModel): mapped but never made; nothing made the unavailability repository or its use cases.
    final Provider<repository.NotificationRepository2> unavailabilityRepositoryProvider = DoubleCheck.provider(app.di3.PreferencesRepositoryFactory.create(dataModule, roomDbProvider, restApiProvider, commentDataSourceProvider, app.di3.ProfileDaoFactory3.create(dataModule, roomDbProvider), settingsRepositoryProvider));
    this.checkEventUnavailabilityUseCaseProvider = () -> new CheckEventUnavailabilityUseCase(unavailabilityRepositoryProvider.get(), profileRepositoryProvider.get(), schedulersFacadeProvider.get());
    this.loadUnavailabilitiesUseCaseProvider = () -> new LoadUnavailabilitiesUseCase(unavailabilityRepositoryProvider.get(), schedulersFacadeProvider.get());
    this.isUnavailableUseCaseProvider = () -> new IsUnavailableUseCase(unavailabilityRepositoryProvider.get(), schedulersFacadeProvider.get());
    this.mergeAvailabilityUseCaseProvider = () -> new MergeAvailabilityUseCase(schedulersFacadeProvider.get());
    this.subtractUnavailabilityUseCaseProvider = () -> new SubtractUnavailabilityUseCase(schedulersFacadeProvider.get());
    this.availabilityProvider = com.quaderel.app.ui.event.availability.AvailabilityViewModelFactory.create(checkEventUnavailabilityUseCaseProvider, loadUnavailabilitiesUseCaseProvider, isUnavailableUseCaseProvider, mergeAvailabilityUseCaseProvider, subtractUnavailabilityUseCaseProvider, settingsRepositoryProvider);
  }

  /**
   * Sets the three Android injectors and the worker factory on the application. Each accessor is
   * called at injection time, so the component must be fully constructed before this runs.
   * MeetingAppApplication declares the four public members assigned here: activityInjector
   * (DispatchingAndroidInjector<Activity>), fragmentInjector (DispatchingAndroidInjector of androidx
   * Fragment), serviceInjector (DispatchingAndroidInjector<Service>) and workerFactory (the
   * androidx.work WorkerFactory handed to the WorkManager Configuration).
   */
  private MeetingAppApplication injectMeetingAppApplication(MeetingAppApplication application) {
    application.activityInjector = activityInjector();
    application.fragmentInjector = fragmentInjector();
    application.serviceInjector = serviceInjector();
    application.workerFactory = workerFactory();
    return application;
  }

  @Override
  public void inject(MeetingAppApplication application) {
    injectMeetingAppApplication(application);
  }


  /**
   * c() must be called before b(). b() passes the stored fragment, which is null if c() was
   * skipped, together with its class before constructing the subcomponent.
   */
  private final class VenueDetailsComponentBuilder extends app.di3.VenueDetailsDialogFragmentSubcomponent.Builder {
    private VenueDetailsDialogFragment fragment;

    @Override
    public void seedInstance(
        VenueDetailsDialogFragment dialogFragment) {
      this.fragment =
          Preconditions.checkNotNull(dialogFragment);
    }

    @Override
    public app.di3.VenueDetailsDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, VenueDetailsDialogFragment.class);
      return new VenueDetailsComponentImpl(fragment);
    }

  }

  private final class VenueDetailsComponentImpl
      implements
          app.di3.VenueDetailsDialogFragmentSubcomponent {
    private VenueDetailsComponentImpl(
        VenueDetailsDialogFragment dialogFragmentParam) {

    }

    /**
     * Injects nothing, because this dialog receives no members from the graph.
     */
    @Override
    public void inject(
        VenueDetailsDialogFragment dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored dialog on for checking before building.
   */
  private final class TreasureHuntPrizesComponentBuilder extends app.di3.TreasureHuntPrizesDialogSubcomponent.Builder {
    private TreasureHuntPrizesDialog dialog;

    @Override
    public void seedInstance(
        TreasureHuntPrizesDialog dialogFragment) {
      this.dialog =
          Preconditions.checkNotNull(dialogFragment);
    }

    @Override
    public app.di3.TreasureHuntPrizesDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(dialog, TreasureHuntPrizesDialog.class);
      return new TreasureHuntPrizesComponentImpl(dialog);
    }

  }

  private final class TreasureHuntPrizesComponentImpl
      implements
          app.di3.TreasureHuntPrizesDialogSubcomponent {
    private TreasureHuntPrizesComponentImpl(
        TreasureHuntPrizesDialog dialogParam) {

    }

    /**
     * Injects nothing. The dialog argument is ignored.
     */
    @Override
    public void inject(
        TreasureHuntPrizesDialog dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored dialog on for checking before building.
   */
  private final class TreasureHuntOnboardingComponentBuilder extends app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder {
    private TreasureHuntOnboardingDialog dialog;

    @Override
    public void seedInstance(
        TreasureHuntOnboardingDialog dialogFragment) {
      this.dialog =
          Preconditions.checkNotNull(dialogFragment);
    }

    @Override
    public app.di3.TreasureHuntOnboardingDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(dialog, TreasureHuntOnboardingDialog.class);
      return new TreasureHuntOnboardingComponentImpl(dialog);
    }

  }

  private final class TreasureHuntOnboardingComponentImpl
      implements
          app.di3.TreasureHuntOnboardingDialogSubcomponent {
    private TreasureHuntOnboardingComponentImpl(
        TreasureHuntOnboardingDialog dialogParam) {

    }

    /**
     * Injects nothing. The dialog argument is ignored.
     */
    @Override
    public void inject(
        TreasureHuntOnboardingDialog dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored fragment on for checking before
   * building.
   */
  private final class PrivaRioOnBoardingComponentBuilder extends app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder {
    private PrivaRioOnBoardingDialogFragment fragment;

    @Override
    public void seedInstance(
        PrivaRioOnBoardingDialogFragment dialogFragment) {
      this.fragment =
          Preconditions.checkNotNull(dialogFragment);
    }

    @Override
    public app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, PrivaRioOnBoardingDialogFragment.class);
      return new PrivaRioOnBoardingComponentImpl(fragment);
    }

  }

  private final class PrivaRioOnBoardingComponentImpl
      implements
          app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent {
    private PrivaRioOnBoardingComponentImpl(
        PrivaRioOnBoardingDialogFragment dialogFragmentParam) {

    }

    /**
     * Injects nothing. The fragment argument is ignored.
     */
    @Override
    public void inject(
        PrivaRioOnBoardingDialogFragment dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored fragment on for checking before
   * building.
   */
  private final class WhiteListDialogComponentBuilder extends app.di3.WhiteListDialogFragmentSubcomponent.Builder {
    private WhiteListDialogFragment fragment;

    @Override
    public void seedInstance(
        WhiteListDialogFragment dialogFragment) {
      this.fragment =
          Preconditions.checkNotNull(dialogFragment);
    }

    @Override
    public app.di3.WhiteListDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, WhiteListDialogFragment.class);
      return new WhiteListDialogComponentImpl(fragment);
    }

  }

  private final class WhiteListDialogComponentImpl
      implements
          app.di3.WhiteListDialogFragmentSubcomponent {
    private WhiteListDialogComponentImpl(
        WhiteListDialogFragment dialogFragmentParam) {

    }

    @Override
    public void inject(
        WhiteListDialogFragment dialogFragment) {
      injectWhiteListDialogFragment(dialogFragment);
    }

    /**
     * viewModelFactory() is called on each injection, so each fragment receives whatever that
     * accessor returns at that moment.
     */
    private WhiteListDialogFragment injectWhiteListDialogFragment(
        WhiteListDialogFragment instance) {
      com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragmentMembersInjector.injectViewModelFactory(
          instance,
          viewModelFactory());
      return instance;
    }
  }

  private final class SortDialogComponentImpl
      implements
          app.di3.SortDialogFragmentSubcomponent {
    private SortDialogComponentImpl(
        SortDialogFragment dialogFragmentParam) {

    }

    @Override
    public void inject(
        SortDialogFragment dialogFragment) {
      injectSortDialogFragment(dialogFragment);
    }

    /**
     * viewModelFactory() is called on each injection, in the same way as for the white list dialog.
     */
    private SortDialogFragment injectSortDialogFragment(
        SortDialogFragment instance) {
      com.quaderel.app.ui.widget.sort.SortDialogFragment_MembersInjector.injectPresenter(
          instance,
          viewModelFactory());
      return instance;
    }
  }

  private final class FcmServiceComponentImpl
      implements
          app.di3.FcmServiceSubcomponent {
    private FcmServiceComponentImpl(
        FCMService serviceParam) {

    }

    @Override
    public void inject(
        FCMService service) {
      injectFCMService(service);
    }

    /**
     * This reads firebaseManagerProvider at injection time. It only works after
     * initFeatureProvidersB has assigned it, and the cast requires the provided object to be a
     * PushNotificationHelper.
     */
    private FCMService injectFCMService(
        FCMService instance) {
      com.quaderel.app.firebase.FcmServiceMembersInjector.injectDependency(
          instance,
          (com.quaderel.app.firebase.PushNotificationHelper) firebaseManagerProvider.get());
      return instance;
    }
  }


  /**
   * Root component holding the per-screen subcomponents. Each screen type has a Builder, which takes
   * the screen through seedInstance and checks it in build(), and an Impl, whose inject() sets that
   * screen's members. Every Impl here takes its values from the enclosing component's
   * viewModelFactory(), so all screens share one source for it.
   */

  /**
   * Builder for the FCM service subcomponent. It holds the one service instance the subcomponent
   * is built around; use one builder per service instance.
   */
  private final class FcmServiceSubcomponentBuilder extends FcmServiceSubcomponent.Builder {
    private FCMService fcmService;

    @Override
    public FcmServiceSubcomponent build() {
      // build() throws IllegalStateException naming FCMService if seedInstance was never called,
      // so seedInstance must always come first.
      Preconditions.checkBuilderRequirement(fcmService, FCMService.class);
      return new FcmServiceComponentImpl(fcmService);
    }

    @Override
    public void seedInstance(FCMService instance) {
      // A null instance fails here with NullPointerException rather than later in build(). Seeding
      // twice keeps only the last instance.
      this.fcmService = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one DashboardFragment. The fragment passed to the constructor is not kept;
   * inject() works on whichever fragment it is given.
   */
  private final class DashboardSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardSubcomponentImpl(DashboardFragment dashboardFragment) {

    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    /**
     * Returns the same instance it was given, so a caller can chain on it. Members must be set
     * before the fragment uses them, so call inject() before the fragment reads its dependency.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragmentMembersInjector.injectDependency(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the exhibitor details subcomponent. build() requires a prior non-null seedInstance
   * and throws IllegalStateException otherwise.
   */
  private final class ExhibitorDetailsSubcomponentBuilder extends ExhibitorDetailsFragmentSubcomponent.Builder {
    private ExhibitorDetailsFragment exhibitorDetailsFragment;

    @Override
    public ExhibitorDetailsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(exhibitorDetailsFragment, ExhibitorDetailsFragment.class);
      return new ExhibitorDetailsSubcomponentImpl(exhibitorDetailsFragment);
    }

    @Override
    public void seedInstance(ExhibitorDetailsFragment instance) {
      this.exhibitorDetailsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the event tickets subcomponent. The seeded fragment is handed straight to the
   * component constructor.
   */
  private final class EventTicketsFragmentSubcomponentBuilder extends EventTicketsFragmentSubcomponent.Builder {
    private EventTicketsFragment eventTicketsFragment;

    @Override
    public EventTicketsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(eventTicketsFragment, EventTicketsFragment.class);
      return new EventTicketsFragmentComponentImpl(eventTicketsFragment);
    }

    @Override
    public void seedInstance(EventTicketsFragment instance) {
      this.eventTicketsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the edit profile subcomponent. A null fragment in seedInstance throws
   * NullPointerException at once.
   */
  private final class EditProfileSubcomponentBuilder extends EditProfileFragmentSubcomponent.BaseBuilder {
    private EditProfileFragment editProfileFragment;

    @Override
    public EditProfileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(editProfileFragment, EditProfileFragment.class);
      return new EditProfileFragmentComponentImpl(editProfileFragment);
    }

    @Override
    public void seedInstance(EditProfileFragment instance) {
      this.editProfileFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CameraActivity. It is the only one here that sets two members.
   */
  private final class CameraActivitySubcomponentImpl implements CameraActivitySubcomponent {
    private CameraActivitySubcomponentImpl(CameraActivity cameraActivity) {

    }

    @Override
    public void inject(CameraActivity cameraActivity) {
      injectCameraActivity(cameraActivity);
    }

    /**
     * Two members are set in turn. The cache comes from bitmapCacheProvider.get() on each
     * injection, so whether activities share one cache depends on that provider's scope.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivityMembersInjector.injectPresenter(instance, viewModelFactory());
      CameraActivityMembersInjector.injectCache(instance, bitmapCacheProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the event tag picker activity subcomponent; seedInstance must precede build().
   */
  private final class EventTagPickerSubcomponentBuilder extends EventTagPickerActivitySubcomponent.Builder {
    private EventTagPickerActivity eventTagPickerActivity;

    @Override
    public EventTagPickerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(eventTagPickerActivity, EventTagPickerActivity.class);
      return new EventTagPickerSubcomponentImpl(eventTagPickerActivity);
    }

    @Override
    public void seedInstance(EventTagPickerActivity instance) {
      this.eventTagPickerActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EventTagPickerSubcomponentImpl implements EventTagPickerActivitySubcomponent {
    private EventTagPickerSubcomponentImpl(EventTagPickerActivity eventTagPickerActivity) {

    }

    @Override
    public void inject(EventTagPickerActivity eventTagPickerActivity) {
      injectEventTagPickerActivity(eventTagPickerActivity);
    }

    /**
     * Uses EventTagPickerActivityInjector.injectMembers to set the activity's value from
     * viewModelFactory().
     */
    private EventTagPickerActivity injectEventTagPickerActivity(EventTagPickerActivity instance) {
      EventTagPickerActivityInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the sort dialog subcomponent; build() throws IllegalStateException if no dialog
   * was seeded.
   */
  private final class SortDialogSubcomponentBuilder extends SortDialogFragmentSubcomponent.BaseBuilder {
    private SortDialogFragment sortDialogFragment;

    @Override
    public SortDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(sortDialogFragment, SortDialogFragment.class);
      return new SortDialogComponentImpl(sortDialogFragment);
    }

    @Override
    public void seedInstance(SortDialogFragment instance) {
      this.sortDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ticket dialog subcomponent. Only the null check and builder requirement apply
   * here.
   */
  private final class TicketDialogSubcomponentBuilder extends TicketDialogSubcomponent.Builder {
    private TicketDialog ticketDialog;

    @Override
    public TicketDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(ticketDialog, TicketDialog.class);
      return new TicketDialogSubcomponentImpl(ticketDialog);
    }

    @Override
    public void seedInstance(TicketDialog instance) {
      this.ticketDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class TicketDialogSubcomponentImpl implements TicketDialogSubcomponent {
    private TicketDialogSubcomponentImpl(TicketDialog ticketDialog) {

    }

    /**
     * Sets no members on the dialog; calling it has no effect beyond accepting the instance.
     */
    @Override
    public void inject(TicketDialog ticketDialog) {

    }
  }

  /**
   * Builder for the quiz completion dialog subcomponent; seedInstance must be called with a
   * non-null dialog before build().
   */
  private final class QuizCompletionSubcomponentBuilder extends QuizCompletionDialogSubcomponent.BaseBuilder {
    private QuizCompletionDialog quizCompletionDialog;

    @Override
    public QuizCompletionDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(quizCompletionDialog, QuizCompletionDialog.class);
      return new QuizCompletionSubcomponentImpl(quizCompletionDialog);
    }

    @Override
    public void seedInstance(QuizCompletionDialog instance) {
      this.quizCompletionDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class QuizCompletionSubcomponentImpl implements QuizCompletionDialogSubcomponent {
    private QuizCompletionSubcomponentImpl(QuizCompletionDialog quizCompletionDialog) {

    }

    /**
     * No members are set; the call only accepts the dialog.
     */
    @Override
    public void inject(QuizCompletionDialog quizCompletionDialog) {

    }
  }

  /**
   * Builder for the survey completion dialog subcomponent, with the same requirements as the quiz
   * builder.
   */
  private final class SurveyCompletionSubcomponentBuilder extends SurveyCompletionDialogSubcomponent.Builder {
    private SurveyCompletionDialog surveyCompletionDialog;

    @Override
    public SurveyCompletionDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(surveyCompletionDialog, SurveyCompletionDialog.class);
      return new SurveyCompletionSubcomponentImpl(surveyCompletionDialog);
    }

    @Override
    public void seedInstance(SurveyCompletionDialog instance) {
      this.surveyCompletionDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class SurveyCompletionSubcomponentImpl implements SurveyCompletionDialogSubcomponent {
    private SurveyCompletionSubcomponentImpl(SurveyCompletionDialog surveyCompletionDialog) {

    }

    /**
     * No members are set on the survey dialog.
     */
    @Override
    public void inject(SurveyCompletionDialog surveyCompletionDialog) {

    }
  }

  /**
   * Builder for the QR code dialog subcomponent.
   */
  private final class QrCodeDialogSubcomponentBuilder extends QrCodeDialogFragmentSubcomponent.BaseBuilder {
    private QrCodeDialogFragment qrCodeDialogFragment;

    @Override
    public QrCodeDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(qrCodeDialogFragment, QrCodeDialogFragment.class);
      return new QrCodeDialogSubcomponentImpl(qrCodeDialogFragment);
    }

    @Override
    public void seedInstance(QrCodeDialogFragment instance) {
      this.qrCodeDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class QrCodeDialogSubcomponentImpl implements QrCodeDialogFragmentSubcomponent {
    private QrCodeDialogSubcomponentImpl(QrCodeDialogFragment qrCodeDialogFragment) {

    }

    @Override
    public void inject(QrCodeDialogFragment qrCodeDialogFragment) {
      injectQrCodeDialogFragment(qrCodeDialogFragment);
    }

    /**
     * Sets the dialog's view model factory from viewModelFactory() and returns the same dialog.
     */
    private QrCodeDialogFragment injectQrCodeDialogFragment(QrCodeDialogFragment instance) {
      QrCodeDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the avatar dialog subcomponent.
   */
  private final class AvatarDialogSubcomponentBuilder extends AvatarDialogFragmentSubcomponent.Builder {
    private AvatarDialogFragment avatarDialogFragment;

    @Override
    public AvatarDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(avatarDialogFragment, AvatarDialogFragment.class);
      return new AvatarDialogSubcomponentImpl(avatarDialogFragment);
    }

    @Override
    public void seedInstance(AvatarDialogFragment instance) {
      this.avatarDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AvatarDialogSubcomponentImpl implements AvatarDialogFragmentSubcomponent {
    private AvatarDialogSubcomponentImpl(AvatarDialogFragment avatarDialogFragment) {

    }

    /**
     * No members are set on the avatar dialog.
     */
    @Override
    public void inject(AvatarDialogFragment avatarDialogFragment) {

    }
  }

  /**
   * Builder for AgendaCheckInFragmentInjector; build() returns the agenda check-in Impl.
   */
  private final class AgendaCheckInSubcomponentBuilder extends AgendaCheckInFragmentInjector.Builder {
    private AgendaCheckInFragment agendaCheckInFragment;

    @Override
    public AgendaCheckInFragmentInjector build() {
      Preconditions.checkBuilderRequirement(agendaCheckInFragment, AgendaCheckInFragment.class);
      return new AgendaCheckInSubcomponentImpl(agendaCheckInFragment);
    }

    @Override
    public void seedInstance(AgendaCheckInFragment instance) {
      this.agendaCheckInFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AgendaCheckInSubcomponentImpl implements AgendaCheckInFragmentInjector {
    private AgendaCheckInSubcomponentImpl(AgendaCheckInFragment agendaCheckInFragment) {

    }

    @Override
    public void inject(AgendaCheckInFragment agendaCheckInFragment) {
      injectAgendaCheckInFragment(agendaCheckInFragment);
    }

    /**
     * The value from viewModelFactory() goes into the presenter argument of
     * AgendaCheckInFragmentMembersInjector.
     */
    private AgendaCheckInFragment injectAgendaCheckInFragment(AgendaCheckInFragment instance) {
      AgendaCheckInFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the event check-in subcomponent.
   */
  private final class CheckInSubcomponentBuilder extends CheckInFragmentSubcomponent.Builder {
    private CheckInFragment checkInFragment;

    @Override
    public CheckInFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(checkInFragment, CheckInFragment.class);
      return new CheckInSubcomponentImpl(checkInFragment);
    }

    @Override
    public void seedInstance(CheckInFragment instance) {
      this.checkInFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class CheckInSubcomponentImpl implements CheckInFragmentSubcomponent {
    private CheckInSubcomponentImpl(CheckInFragment checkInFragment) {

    }

    @Override
    public void inject(CheckInFragment checkInFragment) {
      injectCheckInFragment(checkInFragment);
    }

    /**
     * Same presenter injection as the agenda check-in, through CheckInFragmentMembersInjector.
     */
    private CheckInFragment injectCheckInFragment(CheckInFragment instance) {
      CheckInFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for AdminPanelFragmentInjector.
   */
  private final class AdminPanelSubcomponentBuilder extends AdminPanelFragmentInjector.Builder {
    private AdminPanelFragment adminPanelFragment;

    @Override
    public AdminPanelFragmentInjector build() {
      Preconditions.checkBuilderRequirement(adminPanelFragment, AdminPanelFragment.class);
      return new AdminPanelSubcomponentImpl(adminPanelFragment);
    }

    @Override
    public void seedInstance(AdminPanelFragment instance) {
      this.adminPanelFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AdminPanelSubcomponentImpl implements AdminPanelFragmentInjector {
    private AdminPanelSubcomponentImpl(AdminPanelFragment adminPanelFragment) {

    }

    @Override
    public void inject(AdminPanelFragment adminPanelFragment) {
      injectAdminPanelFragment(adminPanelFragment);
    }

    /**
     * The value from viewModelFactory() goes into the presenter argument of
     * AdminPanelFragmentMembersInjector.
     */
    private AdminPanelFragment injectAdminPanelFragment(AdminPanelFragment instance) {
      AdminPanelFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the interactive map subcomponent.
   */
  private final class InteractiveMapSubcomponentBuilder extends InteractiveMapFragmentSubcomponent.Builder {
    private InteractiveMapFragment interactiveMapFragment;

    @Override
    public InteractiveMapFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(interactiveMapFragment, InteractiveMapFragment.class);
      return new InteractiveMapFragmentSubcomponentImpl(interactiveMapFragment);
    }

    @Override
    public void seedInstance(InteractiveMapFragment instance) {
      this.interactiveMapFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the choose-person business matching subcomponent.
   */
  private final class PelraVanChoosePersonSubcomponentBuilder extends PelraVanChoosePersonFragmentSubcomponent.Builder {
    private PelraVanChoosePersonFragment pelraVanChoosePersonFragment;

    @Override
    public PelraVanChoosePersonFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(pelraVanChoosePersonFragment, PelraVanChoosePersonFragment.class);
      return new PelraVanChoosePersonSubcomponentImpl(pelraVanChoosePersonFragment);
    }

    @Override
    public void seedInstance(PelraVanChoosePersonFragment instance) {
      this.pelraVanChoosePersonFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PelraVanChoosePersonSubcomponentImpl implements PelraVanChoosePersonFragmentSubcomponent {
    private PelraVanChoosePersonSubcomponentImpl(PelraVanChoosePersonFragment pelraVanChoosePersonFragment) {

    }

    @Override
    public void inject(PelraVanChoosePersonFragment pelraVanChoosePersonFragment) {
      injectPelraVanChoosePersonFragment(pelraVanChoosePersonFragment);
    }

    /**
     * Sets members through injectMembers with the value from viewModelFactory().
     */
    private PelraVanChoosePersonFragment injectPelraVanChoosePersonFragment(PelraVanChoosePersonFragment instance) {
      PelraVanChoosePersonFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the business matching meeting subcomponent.
   */
  private final class PelraVanMeetingSubcomponentBuilder extends PelraVanMeetingFragmentSubcomponent.Builder {
    private PelraVanMeetingFragment pelraVanMeetingFragment;

    @Override
    public PelraVanMeetingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(pelraVanMeetingFragment, PelraVanMeetingFragment.class);
      return new PelraVanMeetingSubcomponentImpl(pelraVanMeetingFragment);
    }

    @Override
    public void seedInstance(PelraVanMeetingFragment instance) {
      this.pelraVanMeetingFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PelraVanMeetingSubcomponentImpl implements PelraVanMeetingFragmentSubcomponent {
    private PelraVanMeetingSubcomponentImpl(
        PelraVanMeetingFragment pelraVanMeetingFragment) {

    }

    @Override
    public void inject(PelraVanMeetingFragment pelraVanMeetingFragment) {
      injectPelraVanMeetingFragment(pelraVanMeetingFragment);
    }

    /**
     * Sets members through injectMembers with the value from viewModelFactory().
     */
    private PelraVanMeetingFragment injectPelraVanMeetingFragment(PelraVanMeetingFragment instance) {
      PelraVanMeetingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the availability subcomponent.
   */
  private final class AvailabilitySubcomponentBuilder extends AvailabilityFragmentSubcomponent.Builder {
    private AvailabilityFragment availabilityFragment;

    @Override
    public AvailabilityFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(availabilityFragment, AvailabilityFragment.class);
      return new AvailabilitySubcomponentImpl(availabilityFragment);
    }

    @Override
    public void seedInstance(AvailabilityFragment instance) {
      this.availabilityFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class AvailabilitySubcomponentImpl implements AvailabilityFragmentSubcomponent {
    private AvailabilitySubcomponentImpl(AvailabilityFragment availabilityFragment) {

    }

    @Override
    public void inject(AvailabilityFragment availabilityFragment) {
      injectAvailabilityFragment(availabilityFragment);
    }

    /**
     * Passes the value from viewModelFactory() as the argument of injectRouter.
     */
    private AvailabilityFragment injectAvailabilityFragment(AvailabilityFragment instance) {
      AvailabilityFragmentMembersInjector.injectRouter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the pending business matching subcomponent.
   */
  private final class PelraVanPendingSubcomponentBuilder extends PelraVanPendingFragmentSubcomponent.Builder {
    private PelraVanPendingFragment pelraVanPendingFragment;

    @Override
    public PelraVanPendingFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(pelraVanPendingFragment, PelraVanPendingFragment.class);
      return new PelraVanPendingSubcomponentImpl(pelraVanPendingFragment);
    }

    @Override
    public void seedInstance(PelraVanPendingFragment instance) {
      this.pelraVanPendingFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PelraVanPendingSubcomponentImpl implements PelraVanPendingFragmentSubcomponent {
    private PelraVanPendingSubcomponentImpl(
        PelraVanPendingFragment pelraVanPendingFragment) {

    }

    @Override
    public void inject(PelraVanPendingFragment pelraVanPendingFragment) {
      injectPelraVanPendingFragment(pelraVanPendingFragment);
    }

    /**
     * Passes the value from viewModelFactory() as the argument of injectRouter.
     */
    private PelraVanPendingFragment injectPelraVanPendingFragment(PelraVanPendingFragment instance) {
      PelraVanPendingFragmentMembersInjector.injectRouter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the accepted business matching subcomponent.
   */
  private final class PelraVanAcceptedSubcomponentBuilder extends PelraVanAcceptedFragmentSubcomponent.Builder {
    private PelraVanAcceptedFragment pelraVanAcceptedFragment;

    @Override
    public PelraVanAcceptedFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(pelraVanAcceptedFragment, PelraVanAcceptedFragment.class);
      return new PelraVanAcceptedSubcomponentImpl(pelraVanAcceptedFragment);
    }

    @Override
    public void seedInstance(PelraVanAcceptedFragment instance) {
      this.pelraVanAcceptedFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PelraVanAcceptedSubcomponentImpl implements PelraVanAcceptedFragmentSubcomponent {
    private PelraVanAcceptedSubcomponentImpl(
        PelraVanAcceptedFragment pelraVanAcceptedFragment) {

    }

    @Override
    public void inject(PelraVanAcceptedFragment pelraVanAcceptedFragment) {
      injectPelraVanAcceptedFragment(pelraVanAcceptedFragment);
    }

    /**
     * Passes the value from viewModelFactory() as the argument of injectSnackbarHelper.
     */
    private PelraVanAcceptedFragment injectPelraVanAcceptedFragment(PelraVanAcceptedFragment instance) {
      PelraVanAcceptedFragmentMembersInjector.injectSnackbarHelper(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for GamificationFriendDialogInjector.
   */
  private final class GamificationFriendDialogSubcomponentBuilder extends GamificationFriendDialogInjector.Builder {
    private GamificationFriendDialogFragment gamificationFriendDialogFragment;

    @Override
    public GamificationFriendDialogInjector build() {
      Preconditions.checkBuilderRequirement(gamificationFriendDialogFragment, GamificationFriendDialogFragment.class);
      return new GamificationFriendDialogSubcomponentImpl(gamificationFriendDialogFragment);
    }

    @Override
    public void seedInstance(GamificationFriendDialogFragment instance) {
      this.gamificationFriendDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class GamificationFriendDialogSubcomponentImpl implements GamificationFriendDialogInjector {
    private GamificationFriendDialogSubcomponentImpl(
        GamificationFriendDialogFragment gamificationFriendDialogFragment) {

    }

    @Override
    public void inject(GamificationFriendDialogFragment gamificationFriendDialogFragment) {
      injectGamificationFriendDialogFragment(gamificationFriendDialogFragment);
    }

    /**
     * Sets members through GamificationFriendDialogFragmentInjector with the value from
     * viewModelFactory().
     */
    private GamificationFriendDialogFragment injectGamificationFriendDialogFragment(GamificationFriendDialogFragment instance) {
      GamificationFriendDialogFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  private final class GamificationTimerSubcomponentImpl implements GamificationTimerFragmentInjector {
    private GamificationTimerSubcomponentImpl(GamificationTimerFragment gamificationTimerFragment) {

    }

    @Override
    public void inject(GamificationTimerFragment gamificationTimerFragment) {
      injectGamificationTimerFragment(gamificationTimerFragment);
    }

    /**
     * Sets members through GamificationTimerFragmentMembersInjector with the value from
     * viewModelFactory().
     */
    private GamificationTimerFragment injectGamificationTimerFragment(GamificationTimerFragment instance) {
      com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the gamification subcomponent.
   */
  private final class GamificationSubcomponentBuilder extends GamificationFragmentSubcomponent.Builder {
    private GamificationFragment gamificationFragment;

    @Override
    public GamificationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(gamificationFragment, GamificationFragment.class);
      return new GamificationSubcomponentImpl(gamificationFragment);
    }

    @Override
    public void seedInstance(GamificationFragment instance) {
      this.gamificationFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class GamificationSubcomponentImpl implements GamificationFragmentSubcomponent {
    private GamificationSubcomponentImpl(GamificationFragment gamificationFragment) {

    }

    @Override
    public void inject(GamificationFragment gamificationFragment) {
      injectGamificationFragment(gamificationFragment);
    }

    /**
     * Sets members through GamificationFragmentInjector with the value from viewModelFactory().
     */
    private GamificationFragment injectGamificationFragment(GamificationFragment instance) {
      GamificationFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the treasure hunt subcomponent.
   */
  private final class TreasureHuntSubcomponentBuilder extends TreasureHuntFragmentSubcomponent.Builder {
    private TreasureHuntFragment treasureHuntFragment;

    @Override
    public TreasureHuntFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(treasureHuntFragment, TreasureHuntFragment.class);
      return new TreasureHuntSubcomponentImpl(treasureHuntFragment);
    }

    @Override
    public void seedInstance(TreasureHuntFragment instance) {
      this.treasureHuntFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class TreasureHuntSubcomponentImpl implements TreasureHuntFragmentSubcomponent {
    private TreasureHuntSubcomponentImpl(TreasureHuntFragment treasureHuntFragment) {

    }

    @Override
    public void inject(TreasureHuntFragment treasureHuntFragment) {
      injectTreasureHuntFragment(treasureHuntFragment);
    }

    /**
     * Sets members through TreasureHuntFragmentInjector with the value from viewModelFactory().
     */
    private TreasureHuntFragment injectTreasureHuntFragment(TreasureHuntFragment instance) {
      TreasureHuntFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the business matching subcomponent.
   */
  private final class PelraVanSubcomponentBuilder extends PelraVanFragmentSubcomponent.Builder {
    private PelraVanFragment pelraVanFragment;

    @Override
    public PelraVanFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(pelraVanFragment, PelraVanFragment.class);
      return new PelraVanSubcomponentImpl(pelraVanFragment);
    }

    @Override
    public void seedInstance(PelraVanFragment instance) {
      this.pelraVanFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class PelraVanSubcomponentImpl implements PelraVanFragmentSubcomponent {
    private PelraVanSubcomponentImpl(PelraVanFragment pelraVanFragment) {

    }

    /**
     * No members are set on the business matching fragment.
     */
    @Override
    public void inject(PelraVanFragment pelraVanFragment) {

    }
  }

  /**
   * Builder for the social media subcomponent.
   */
  private final class SocialMediaSubcomponentBuilder extends SocialMediaFragmentSubcomponent.Builder {
    private SocialMediaFragment socialMediaFragment;

    @Override
    public SocialMediaFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(socialMediaFragment, SocialMediaFragment.class);
      return new SocialMediaSubcomponentImpl(socialMediaFragment);
    }

    @Override
    public void seedInstance(SocialMediaFragment instance) {
      this.socialMediaFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class SocialMediaSubcomponentImpl implements SocialMediaFragmentSubcomponent {
    private SocialMediaSubcomponentImpl(SocialMediaFragment socialMediaFragment) {

    }

    @Override
    public void inject(SocialMediaFragment socialMediaFragment) {
      injectSocialMediaFragment(socialMediaFragment);
    }

    /**
     * Sets members through SocialMediaFragmentInjector with the value from viewModelFactory().
     */
    private SocialMediaFragment injectSocialMediaFragment(SocialMediaFragment instance) {
      SocialMediaFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }
  }


  // Application component: builds the subcomponents that inject fragments and activities.
  /**
   * This provider is only read when an InboxThreadFragment is injected. It has to be set before
   * that happens.
   */
  private Provider<PushNotificationHelper> firebaseManagerProvider;

  /**
   * Injects FilterDialogFragment. The constructor argument is not stored, and each inject() call
   * injects the instance it is given.
   */
  private final class FilterDialogSubcomponentImpl implements FilterDialogFragmentSubcomponent {
    private FilterDialogSubcomponentImpl(FilterDialogFragment fragment) {
    }

    /**
     * Returns the same instance it receives, after its presenter has been set from the shared
     * view-model factory.
     */
    private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
      FilterDialogFragment_MembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(FilterDialogFragment fragment) {
      injectFilterDialogFragment(fragment);
    }
  }

  /**
   * Builds the filter-dialog subcomponent. seedInstance must run before build(), or build() throws
   * an IllegalStateException.
   */
  private final class FilterDialogSubcomponentBuilder extends FilterDialogFragmentSubcomponent.Builder {
    private FilterDialogFragment filterDialogFragment;

    @Override
    public FilterDialogFragmentSubcomponent build() {
      // Fails fast when seedInstance was never called, instead of creating a subcomponent with no
      // fragment.
      Preconditions.checkBuilderRequirement(filterDialogFragment, FilterDialogFragment.class);
      return new FilterDialogSubcomponentImpl(filterDialogFragment);
    }

    @Override
    public void seedInstance(FilterDialogFragment instance) {
      // A null fragment throws a NullPointerException here, so the field holds either null (never
      // seeded) or a real fragment.
      this.filterDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects EventInfoFragment with the view-model factory. The seeded fragment is not kept by this
   * class.
   */
  private final class EventInfoFragmentComponentImpl implements EventInfoFragmentSubcomponent {
    private EventInfoFragmentComponentImpl(EventInfoFragment fragment) {
    }

    private EventInfoFragment injectEventInfoFragment(EventInfoFragment instance) {
      EventInfoFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(EventInfoFragment fragment) {
      injectEventInfoFragment(fragment);
    }
  }

  /**
   * Builds the event-info subcomponent. Seeding is required before build().
   */
  private final class EventInfoFragmentSubcomponentBuilder extends EventInfoFragmentSubcomponent.Builder {
    private EventInfoFragment eventInfoFragment;

    @Override
    public EventInfoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(eventInfoFragment, EventInfoFragment.class);
      return new EventInfoFragmentComponentImpl(eventInfoFragment);
    }

    @Override
    public void seedInstance(EventInfoFragment instance) {
      this.eventInfoFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the invitations subcomponent. build() throws an IllegalStateException if no fragment
   * was seeded.
   */
  private final class InvitationsFragmentSubcomponentBuilder extends InvitationsFragmentSubcomponent.Builder {
    private InvitationsFragment invitationsFragment;

    @Override
    public InvitationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(invitationsFragment, InvitationsFragment.class);
      return new InvitationsFragmentComponentImpl(invitationsFragment);
    }

    @Override
    public void seedInstance(InvitationsFragment instance) {
      this.invitationsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the my-friends subcomponent. The fragment must be seeded first.
   */
  private final class MyFriendsFragmentSubcomponentBuilder extends MyFriendsFragmentSubcomponent.Builder {
    private MyFriendsFragment myFriendsFragment;

    @Override
    public MyFriendsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(myFriendsFragment, MyFriendsFragment.class);
      return new MyFriendsFragmentComponentImpl(myFriendsFragment);
    }

    @Override
    public void seedInstance(MyFriendsFragment instance) {
      this.myFriendsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the login subcomponent from a seeded LoginFragment.
   */
  private final class LoginSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
    private LoginFragment loginFragment;

    @Override
    public LoginFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(loginFragment, LoginFragment.class);
      return new LoginFragmentSubcomponentImpl(loginFragment);
    }

    /**
     * This builder's seed method is named seedFragment, not seedInstance. A null fragment throws a
     * NullPointerException here rather than being stored.
     */
    @Override
    public void seedInstance(LoginFragment fragment) {
      // Calling seed again replaces the stored fragment. The last non-null value wins.
      this.loginFragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builds the LinkedIn activity subcomponent from a seeded activity.
   */
  private final class LinkedInActivitySubcomponentBuilderImpl extends LinkedInActivitySubcomponent.Builder {
    private LinkedInActivity linkedInActivity;

    @Override
    public LinkedInActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(linkedInActivity, LinkedInActivity.class);
      return new LinkedInActivityComponentImpl(linkedInActivity);
    }

    /**
     * This activity builder uses seedActivity. A null activity is rejected at once with a
     * NullPointerException.
     */
    @Override
    public void seedInstance(LinkedInActivity activity) {
      this.linkedInActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects JoinEventActivity. The activity given to the constructor is not kept, and inject()
   * works on whatever instance it receives.
   */
  private final class JoinEventActivitySubcomponentImpl implements JoinEventActivitySubcomponent {
    private JoinEventActivitySubcomponentImpl(JoinEventActivity activity) {
    }

    private JoinEventActivity injectJoinEventActivity(JoinEventActivity instance) {
      // The view-model factory is set first and the fragment injector second. Both are in place
      // once inject() returns.
      JoinEventActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // This activity gets both a view-model factory and the fragment injector, so fragments
      // hosted by it can be injected through it. The fragment injector must be ready before the
      // activity attaches fragments.
      JoinEventActivityMembersInjector.injectDispatchingAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(JoinEventActivity activity) {
      injectJoinEventActivity(activity);
    }
  }

  /**
   * Builds the MainActivity subcomponent. seedActivity must be called before build(). Unlike the
   * other builders, this one also carries a NavigationModule.
   */
  private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.Builder {
    /**
     * This stays null until build() fills it in. No setter for it appears in this builder.
     */
    private NavigationModule mainActivityModule;

    private MainActivity mainActivity;

    @Override
    public MainActivitySubcomponent build() {
      // The navigation module is the only module with a fallback. If no module was supplied before
      // build(), a fresh NavigationModule is created here, so later builds on this builder reuse
      // that same instance.
      if (mainActivityModule == null) {
        this.mainActivityModule = new NavigationModule();
      }
      // This check runs after the module fallback, so a builder with no seeded activity still
      // fails here with an IllegalStateException. Supplying only a module is not enough.
      Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      // The module is passed first and the activity second. Both are non-null at this point: the
      // module because of the fallback above, and the activity because of the check.
      return new MainActivitySubcomponentImpl(mainActivityModule, mainActivity);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects JalveTecCategoryFragment. The setter is named injectNavigator but receives the
   * view-model factory.
   */
  private final class JalveTecCategorySubcomponentImpl implements JalveTecCategoryFragmentSubcomponent {
    private JalveTecCategorySubcomponentImpl(JalveTecCategoryFragment fragment) {
    }

    private JalveTecCategoryFragment injectJalveTecCategoryFragment(JalveTecCategoryFragment instance) {
      // The shared view-model factory is passed through injectNavigator.
      JalveTecCategoryFragmentMembersInjector.injectNavigator(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(JalveTecCategoryFragment fragment) {
      injectJalveTecCategoryFragment(fragment);
    }
  }

  /**
   * Builds the audio-visual category subcomponent. It must be seeded before build().
   */
  private final class JalveTecCategorySubcomponentBuilderImpl extends JalveTecCategoryFragmentSubcomponent.Builder {
    private JalveTecCategoryFragment jalveTecCategoryFragment;

    @Override
    public JalveTecCategoryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(jalveTecCategoryFragment, JalveTecCategoryFragment.class);
      return new JalveTecCategorySubcomponentImpl(jalveTecCategoryFragment);
    }

    @Override
    public void seedInstance(JalveTecCategoryFragment instance) {
      this.jalveTecCategoryFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects JalveTecFragment by passing the view-model factory through injectNavigator.
   */
  private final class JalveTecSubcomponentImpl implements JalveTecFragmentSubcomponent {
    private JalveTecSubcomponentImpl(JalveTecFragment fragment) {
    }

    private JalveTecFragment injectJalveTecFragment(JalveTecFragment instance) {
      JalveTecFragmentMembersInjector.injectNavigator(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(JalveTecFragment fragment) {
      injectJalveTecFragment(fragment);
    }
  }

  /**
   * Builds the audio-visuals subcomponent. A null or missing fragment is rejected.
   */
  private final class JalveTecSubcomponentBuilderImpl extends JalveTecFragmentSubcomponent.Builder {
    private JalveTecFragment jalveTecFragment;

    @Override
    public JalveTecFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(jalveTecFragment, JalveTecFragment.class);
      return new JalveTecSubcomponentImpl(jalveTecFragment);
    }

    @Override
    public void seedInstance(JalveTecFragment instance) {
      this.jalveTecFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PhotoFragment with the view-model factory only.
   */
  private final class PhotoSubcomponentImpl implements PhotoFragmentSubcomponent {
    private PhotoSubcomponentImpl(PhotoFragment fragment) {
    }

    private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
      PhotoFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(PhotoFragment fragment) {
      injectPhotoFragment(fragment);
    }
  }

  /**
   * Builds the photo subcomponent. seedInstance is required first.
   */
  private final class PhotoSubcomponentBuilderImpl extends PhotoFragmentSubcomponent.Builder {
    private PhotoFragment photoFragment;

    @Override
    public PhotoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(photoFragment, PhotoFragment.class);
      return new PhotoSubcomponentImpl(photoFragment);
    }

    @Override
    public void seedInstance(PhotoFragment instance) {
      this.photoFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PrivaRioFragment. This is the only fragment here that also receives the bitmap
   * cache.
   */
  private final class PrivaRioSubcomponentImpl implements PrivaRioFragmentSubcomponent {
    private PrivaRioSubcomponentImpl(PrivaRioFragment fragment) {
    }

    private PrivaRioFragment injectPrivaRioFragment(PrivaRioFragment instance) {
      // The factory is injected before the bitmap cache. Both are set before inject() returns, so
      // the fragment can rely on either once injection is done.
      PrivaRioFragmentInjector.injectSecondary(instance, viewModelFactory());
      // The cache is read from its provider each time a fragment is injected, not when the
      // subcomponent is built. bitmapCacheProvider must therefore be assigned before any
      // PrivaRioFragment is injected, or this line throws a NullPointerException.
      PrivaRioFragmentInjector.injectBitmapCache(instance, bitmapCacheProvider.get());
      return instance;
    }

    @Override
    public void inject(PrivaRioFragment fragment) {
      injectPrivaRioFragment(fragment);
    }
  }

  /**
   * Builds the photo-booth subcomponent from a seeded fragment.
   */
  private final class PrivaRioSubcomponentBuilderImpl extends PrivaRioFragmentSubcomponent.BaseBuilder {
    private PrivaRioFragment privaRioFragment;

    @Override
    public PrivaRioFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(privaRioFragment, PrivaRioFragment.class);
      return new PrivaRioSubcomponentImpl(privaRioFragment);
    }

    @Override
    public void seedInstance(PrivaRioFragment instance) {
      this.privaRioFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects VenuesMapFragment with the view-model factory.
   */
  private final class VenuesMapSubcomponentImpl implements VenuesMapFragmentSubcomponent {
    private VenuesMapSubcomponentImpl(VenuesMapFragment fragment) {
    }

    private VenuesMapFragment injectVenuesMapFragment(VenuesMapFragment instance) {
      VenuesMapFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(VenuesMapFragment fragment) {
      injectVenuesMapFragment(fragment);
    }
  }

  /**
   * Builds the venues-map subcomponent. It must be seeded before build().
   */
  private final class VenuesMapSubcomponentBuilderImpl extends VenuesMapFragmentSubcomponent.Builder {
    private VenuesMapFragment venuesMapFragment;

    @Override
    public VenuesMapFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(venuesMapFragment, VenuesMapFragment.class);
      return new VenuesMapSubcomponentImpl(venuesMapFragment);
    }

    @Override
    public void seedInstance(VenuesMapFragment instance) {
      this.venuesMapFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects VenuesCategoriesFragment with the view-model factory.
   */
  private final class VenuesCategoriesSubcomponentImpl implements VenuesCategoriesFragmentSubcomponent {
    private VenuesCategoriesSubcomponentImpl(VenuesCategoriesFragment fragment) {
    }

    private VenuesCategoriesFragment injectVenuesCategoriesFragment(
        VenuesCategoriesFragment instance) {
      VenuesCategoriesFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(VenuesCategoriesFragment fragment) {
      injectVenuesCategoriesFragment(fragment);
    }
  }

  /**
   * Builds the venue-categories subcomponent from a seeded fragment.
   */
  private final class VenuesCategoriesSubcomponentBuilderImpl extends VenuesCategoriesFragmentSubcomponent.Builder {
    private VenuesCategoriesFragment venuesCategoriesFragment;

    @Override
    public VenuesCategoriesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(venuesCategoriesFragment, VenuesCategoriesFragment.class);
      return new VenuesCategoriesSubcomponentImpl(venuesCategoriesFragment);
    }

    @Override
    public void seedInstance(VenuesCategoriesFragment instance) {
      this.venuesCategoriesFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ExhibitorDetailsFragment with the view-model factory.
   */
  private final class ExhibitorDetailsSubcomponentImpl implements ExhibitorDetailsFragmentSubcomponent {
    private ExhibitorDetailsSubcomponentImpl(ExhibitorDetailsFragment fragment) {
    }

    private ExhibitorDetailsFragment injectExhibitorDetailsFragment(
        ExhibitorDetailsFragment instance) {
      ExhibitorDetailsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ExhibitorDetailsFragment fragment) {
      injectExhibitorDetailsFragment(fragment);
    }
  }

  /**
   * Injects BravanoFragment with the view-model factory.
   */
  private final class BravanoSubcomponentImpl implements BravanoFragmentSubcomponent {
    private BravanoSubcomponentImpl(BravanoFragment fragment) {
    }

    private BravanoFragment injectBravanoFragment(BravanoFragment instance) {
      BravanoFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(BravanoFragment fragment) {
      injectBravanoFragment(fragment);
    }
  }

  /**
   * Builds the bravano subcomponent from a seeded fragment.
   */
  private final class BravanoSubcomponentBuilderImpl extends BravanoFragmentSubcomponent.Builder {
    private BravanoFragment bravanoFragment;

    @Override
    public BravanoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(bravanoFragment, BravanoFragment.class);
      return new BravanoSubcomponentImpl(bravanoFragment);
    }

    @Override
    public void seedInstance(BravanoFragment instance) {
      this.bravanoFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ResourceDetailsWebViewFragment with the view-model factory.
   */
  private final class ResourceDetailsWebViewSubcomponentImpl implements ResourceDetailsWebViewFragmentSubcomponent {
    private ResourceDetailsWebViewSubcomponentImpl(ResourceDetailsWebViewFragment fragment) {
    }

    private ResourceDetailsWebViewFragment injectResourceDetailsWebViewFragment(
        ResourceDetailsWebViewFragment instance) {
      ResourceDetailsWebViewFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ResourceDetailsWebViewFragment fragment) {
      injectResourceDetailsWebViewFragment(fragment);
    }
  }

  /**
   * Builds the resource-details subcomponent. Seeding is required before build().
   */
  private final class ResourceDetailsWebViewSubcomponentBuilderImpl extends ResourceDetailsWebViewFragmentSubcomponent.Builder {
    private ResourceDetailsWebViewFragment resourceDetailsWebViewFragment;

    @Override
    public ResourceDetailsWebViewFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(resourceDetailsWebViewFragment, ResourceDetailsWebViewFragment.class);
      return new ResourceDetailsWebViewSubcomponentImpl(resourceDetailsWebViewFragment);
    }

    @Override
    public void seedInstance(ResourceDetailsWebViewFragment instance) {
      this.resourceDetailsWebViewFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ResourcesCategoryFragment with the view-model factory.
   */
  private final class ResourcesCategorySubcomponentImpl implements ResourcesCategoryFragmentSubcomponent {
    private ResourcesCategorySubcomponentImpl(ResourcesCategoryFragment fragment) {
    }

    private ResourcesCategoryFragment injectResourcesCategoryFragment(
        ResourcesCategoryFragment instance) {
      ResourcesCategoryFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ResourcesCategoryFragment fragment) {
      injectResourcesCategoryFragment(fragment);
    }
  }

  /**
   * Builds the resource-category subcomponent from a seeded fragment.
   */
  private final class ResourcesCategorySubcomponentBuilderImpl extends ResourcesCategoryFragmentSubcomponent.Builder {
    private ResourcesCategoryFragment resourcesCategoryFragment;

    @Override
    public ResourcesCategoryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(resourcesCategoryFragment, ResourcesCategoryFragment.class);
      return new ResourcesCategorySubcomponentImpl(resourcesCategoryFragment);
    }

    @Override
    public void seedInstance(ResourcesCategoryFragment instance) {
      this.resourcesCategoryFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ResourcesFragment with the view-model factory.
   */
  private final class ResourcesSubcomponentImpl implements ResourcesFragmentSubcomponent {
    private ResourcesSubcomponentImpl(ResourcesFragment fragment) {
    }

    private ResourcesFragment injectResourcesFragment(ResourcesFragment instance) {
      ResourcesFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ResourcesFragment fragment) {
      injectResourcesFragment(fragment);
    }
  }

  /**
   * Builds the resources subcomponent. A missing fragment fails in build().
   */
  private final class ResourcesSubcomponentBuilderImpl extends ResourcesFragmentSubcomponent.Builder {
    private ResourcesFragment resourcesFragment;

    @Override
    public ResourcesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(resourcesFragment, ResourcesFragment.class);
      return new ResourcesSubcomponentImpl(resourcesFragment);
    }

    @Override
    public void seedInstance(ResourcesFragment instance) {
      this.resourcesFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects QuizQuestionFragment with the view-model factory.
   */
  private final class QuizQuestionSubcomponentImpl implements QuizQuestionFragmentSubcomponent {
    private QuizQuestionSubcomponentImpl(QuizQuestionFragment fragment) {
    }

    private QuizQuestionFragment injectQuizQuestionFragment(QuizQuestionFragment instance) {
      QuizQuestionFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(QuizQuestionFragment fragment) {
      injectQuizQuestionFragment(fragment);
    }
  }

  /**
   * Builds the quiz-question subcomponent from a seeded fragment.
   */
  private final class QuizQuestionSubcomponentBuilderImpl extends QuizQuestionFragmentSubcomponent.Builder {
    private QuizQuestionFragment quizQuestionFragment;

    @Override
    public QuizQuestionFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(quizQuestionFragment, QuizQuestionFragment.class);
      return new QuizQuestionSubcomponentImpl(quizQuestionFragment);
    }

    @Override
    public void seedInstance(QuizQuestionFragment instance) {
      this.quizQuestionFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ContactPersonFragment through injectViewModelFactory.
   */
  private final class ContactPersonSubcomponentImpl implements ContactPersonFragmentSubcomponent {
    private ContactPersonSubcomponentImpl(ContactPersonFragment fragment) {
    }

    private ContactPersonFragment injectContactPersonFragment(ContactPersonFragment instance) {
      ContactPersonFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ContactPersonFragment fragment) {
      injectContactPersonFragment(fragment);
    }
  }

  /**
   * Builds the contact-person subcomponent. It must be seeded before build().
   */
  private final class ContactPersonSubcomponentBuilderImpl extends ContactPersonFragmentSubcomponent.Builder {
    private ContactPersonFragment contactPersonFragment;

    @Override
    public ContactPersonFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(contactPersonFragment, ContactPersonFragment.class);
      return new ContactPersonSubcomponentImpl(contactPersonFragment);
    }

    @Override
    public void seedInstance(ContactPersonFragment instance) {
      this.contactPersonFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PartnerDetailsFragment with the view-model factory.
   */
  private final class PartnerDetailsSubcomponentImpl implements PartnerDetailsFragmentSubcomponent {
    private PartnerDetailsSubcomponentImpl(PartnerDetailsFragment fragment) {
    }

    private PartnerDetailsFragment injectPartnerDetailsFragment(PartnerDetailsFragment instance) {
      PartnerDetailsFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(PartnerDetailsFragment fragment) {
      injectPartnerDetailsFragment(fragment);
    }
  }

  /**
   * This extends BaseBuilder rather than Builder. The build() and seedInstance contract is still
   * the same: seed first, then build.
   */
  private final class PartnerDetailsSubcomponentBuilderImpl extends PartnerDetailsFragmentSubcomponent.BaseBuilder {
    private PartnerDetailsFragment partnerDetailsFragment;

    @Override
    public PartnerDetailsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(partnerDetailsFragment, PartnerDetailsFragment.class);
      return new PartnerDetailsSubcomponentImpl(partnerDetailsFragment);
    }

    @Override
    public void seedInstance(PartnerDetailsFragment instance) {
      this.partnerDetailsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PartnersFragment with the view-model factory.
   */
  private final class PartnersSubcomponentImpl implements PartnersFragmentSubcomponent {
    private PartnersSubcomponentImpl(PartnersFragment fragment) {
    }

    private PartnersFragment injectPartnersFragment(PartnersFragment instance) {
      PartnersFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(PartnersFragment fragment) {
      injectPartnersFragment(fragment);
    }
  }

  /**
   * This is a BaseBuilder subclass, like the partner-details builder. The fragment must be seeded
   * before build().
   */
  private final class PartnersSubcomponentBuilderImpl extends PartnersFragmentSubcomponent.BaseBuilder {
    private PartnersFragment partnersFragment;

    @Override
    public PartnersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(partnersFragment, PartnersFragment.class);
      return new PartnersSubcomponentImpl(partnersFragment);
    }

    @Override
    public void seedInstance(PartnersFragment instance) {
      this.partnersFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects UncompletedQuizFragment with the view-model factory.
   */
  private final class UncompletedQuizSubcomponentImpl implements UncompletedQuizFragmentSubcomponent {
    private UncompletedQuizSubcomponentImpl(UncompletedQuizFragment fragment) {
    }

    private UncompletedQuizFragment injectUncompletedQuizFragment(UncompletedQuizFragment instance) {
      UncompletedQuizFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(UncompletedQuizFragment fragment) {
      injectUncompletedQuizFragment(fragment);
    }
  }

  /**
   * Builds the uncompleted-quiz subcomponent from a seeded fragment.
   */
  private final class UncompletedQuizSubcomponentBuilderImpl extends UncompletedQuizFragmentSubcomponent.Builder {
    private UncompletedQuizFragment uncompletedQuizFragment;

    @Override
    public UncompletedQuizFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(uncompletedQuizFragment, UncompletedQuizFragment.class);
      return new UncompletedQuizSubcomponentImpl(uncompletedQuizFragment);
    }

    @Override
    public void seedInstance(UncompletedQuizFragment instance) {
      this.uncompletedQuizFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects CompletedQuizFragment with the view-model factory.
   */
  private final class CompletedQuizSubcomponentImpl implements CompletedQuizFragmentSubcomponent {
    private CompletedQuizSubcomponentImpl(CompletedQuizFragment fragment) {
    }

    private CompletedQuizFragment injectCompletedQuizFragment(CompletedQuizFragment instance) {
      CompletedQuizFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(CompletedQuizFragment fragment) {
      injectCompletedQuizFragment(fragment);
    }
  }

  /**
   * This is also a BaseBuilder subclass. build() throws an IllegalStateException if no
   * CompletedQuizFragment was seeded.
   */
  private final class CompletedQuizSubcomponentBuilderImpl extends CompletedQuizFragmentSubcomponent.BaseBuilder {
    private CompletedQuizFragment completedQuizFragment;

    @Override
    public CompletedQuizFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(completedQuizFragment, CompletedQuizFragment.class);
      return new CompletedQuizSubcomponentImpl(completedQuizFragment);
    }

    @Override
    public void seedInstance(CompletedQuizFragment instance) {
      this.completedQuizFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This implements the injector interface directly. Only the view-model factory is injected,
   * under the name injectDependency.
   */
  private final class AddInboxThreadSubcomponentImpl implements AddInboxThreadFragmentInjector {
    private AddInboxThreadSubcomponentImpl(AddInboxThreadFragment fragment) {
    }

    private AddInboxThreadFragment injectAddInboxThreadFragment(AddInboxThreadFragment instance) {
      AddInboxThreadFragmentMembersInjector.injectDependency(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AddInboxThreadFragment fragment) {
      injectAddInboxThreadFragment(fragment);
    }
  }

  /**
   * This builder produces an AddInboxThreadFragmentInjector rather than a ...Subcomponent type.
   * The seeding rules are the same as for the other builders.
   */
  private final class AddInboxThreadSubcomponentBuilderImpl extends AddInboxThreadFragmentInjector.Builder {
    private AddInboxThreadFragment addInboxThreadFragment;

    @Override
    public AddInboxThreadFragmentInjector build() {
      Preconditions.checkBuilderRequirement(addInboxThreadFragment, AddInboxThreadFragment.class);
      return new AddInboxThreadSubcomponentImpl(addInboxThreadFragment);
    }

    @Override
    public void seedInstance(AddInboxThreadFragment instance) {
      this.addInboxThreadFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the inbox-thread subcomponent. seedInstance must come first.
   */
  private final class InboxThreadSubcomponentBuilderImpl extends InboxThreadFragmentSubcomponent.Builder {
    private InboxThreadFragment inboxThreadFragment;

    @Override
    public InboxThreadFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(inboxThreadFragment, InboxThreadFragment.class);
      return new InboxThreadFragmentComponentImpl(inboxThreadFragment);
    }

    @Override
    public void seedInstance(InboxThreadFragment instance) {
      this.inboxThreadFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AddDiscussionQuestionFragment, passing the view-model factory through injectNavigator.
   */
  private final class AddDiscussionQuestionSubcomponentImpl implements AddDiscussionQuestionFragmentSubcomponent {
    private AddDiscussionQuestionSubcomponentImpl(AddDiscussionQuestionFragment fragment) {
    }

    private AddDiscussionQuestionFragment injectAddDiscussionQuestionFragment(
        AddDiscussionQuestionFragment instance) {
      AddDiscussionQuestionFragmentMembersInjector.injectNavigator(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AddDiscussionQuestionFragment fragment) {
      injectAddDiscussionQuestionFragment(fragment);
    }
  }

  /**
   * Builds the add-question subcomponent. build() throws if no fragment was seeded.
   */
  private final class AddDiscussionQuestionSubcomponentBuilderImpl extends AddDiscussionQuestionFragmentSubcomponent.Builder {
    private AddDiscussionQuestionFragment addDiscussionQuestionFragment;

    @Override
    public AddDiscussionQuestionFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(addDiscussionQuestionFragment, AddDiscussionQuestionFragment.class);
      return new AddDiscussionQuestionSubcomponentImpl(addDiscussionQuestionFragment);
    }

    @Override
    public void seedInstance(AddDiscussionQuestionFragment instance) {
      this.addDiscussionQuestionFragment = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Root component that hands each screen its dependencies. Every screen follows one pattern: a
   * builder takes the screen instance, build() returns a per-screen component, and that component's
   * inject() writes fields into the instance it is given.
   */

    /**
     * Per-screen component for InboxThreadFragment. Unlike most screens it receives two
     * dependencies rather than one.
     */
    private final class InboxThreadFragmentComponentImpl implements InboxThreadFragmentSubcomponent {
        /**
         * The instance passed here is not stored. Injection works only on the instance later
         * passed to inject(), which may differ from the one the builder was seeded with.
         */
        private InboxThreadFragmentComponentImpl(InboxThreadFragment instance) {
        }

        @Override
        public void inject(InboxThreadFragment instance) {
            // The returned instance is dropped. The helper changes the fragment in place, so the
            // return value adds nothing here.
            injectInboxThreadFragment(instance);
        }

        private InboxThreadFragment injectInboxThreadFragment(InboxThreadFragment instance) {
            // Each inject() call asks viewModelFactory() afresh. Injecting the same fragment twice
            // overwrites the field with whatever that call returns.
            InboxThreadFragmentMembersInjector.injectDependency(instance, viewModelFactory());
            // The Firebase manager comes from a Provider at injection time, not when the component
            // is built. A failing get() leaves the view-model factory already set on the fragment.
            InboxThreadFragmentMembersInjector.injectFirebaseDependency(instance, firebaseManagerProvider.get());
            return instance;
        }
    }

    private final class NotificationsFragmentComponentImpl implements NotificationsFragmentSubcomponent {
        private NotificationsFragmentComponentImpl(NotificationsFragment instance) {
        }

        @Override
        public void inject(NotificationsFragment instance) {
            injectNotificationsFragment(instance);
        }

        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            NotificationsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    /**
     * Builder for the notifications component. seedFragment() must be called before build(),
     * otherwise build() fails through checkBuilderRequirement.
     */
    private final class NotificationsFragmentSubcomponentBuilder extends NotificationsFragmentSubcomponent.Builder {
        private NotificationsFragment fragment;

        @Override
        public NotificationsFragmentSubcomponent build() {
            // Rejects a builder that was never seeded. Seeding with null is stopped earlier, in
            // seedFragment().
            Preconditions.checkBuilderRequirement(fragment, NotificationsFragment.class);
            return new NotificationsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(NotificationsFragment fragment) {
            // A null fragment fails here, so a builder never holds null once it has been seeded.
            // Seeding twice keeps only the last fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class EditProfileFragmentComponentImpl implements EditProfileFragmentSubcomponent {
        private EditProfileFragmentComponentImpl(EditProfileFragment instance) {
        }

        @Override
        public void inject(EditProfileFragment instance) {
            injectEditProfileFragment(instance);
        }

        /**
         * Two dependencies are written here: the view-model factory and the shared bitmap cache.
         */
        private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
            EditProfileFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // The cache is fetched from bitmapCacheProvider at each injection, not once per
            // component.
            EditProfileFragmentInjector.injectImageCache(instance, bitmapCacheProvider.get());
            return instance;
        }
    }

    private final class ForgotPasswordFragmentComponentImpl implements ForgotPasswordFragmentSubcomponent {
        private ForgotPasswordFragmentComponentImpl(ForgotPasswordFragment instance) {
        }

        @Override
        public void inject(ForgotPasswordFragment instance) {
            injectForgotPasswordFragment(instance);
        }

        private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
            ForgotPasswordFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
        private ForgotPasswordFragment fragment;

        @Override
        public ForgotPasswordFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, ForgotPasswordFragment.class);
            return new ForgotPasswordFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ForgotPasswordFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class LinkedInActivityComponentImpl implements LinkedInActivitySubcomponent {
        private LinkedInActivityComponentImpl(LinkedInActivity instance) {
        }

        @Override
        public void inject(LinkedInActivity instance) {
            injectLinkedInActivity(instance);
        }

        /**
         * The activity gets a use case, not a view-model factory as the fragments do.
         */
        private LinkedInActivity injectLinkedInActivity(LinkedInActivity instance) {
            LinkedInActivityInjector.injectDispatcher(instance, createHelper());
            return instance;
        }

        /**
         * Builds a new LinkedInLoginUseCase on every call, so each injected activity gets its own
         * instance. Only the two inputs come from providers, read at that moment.
         */
        private LinkedInLoginUseCase createHelper() {
            // Argument order follows the LinkedInLoginUseCase constructor: the cache repository
            // first, then the LinkedIn helper.
            return new LinkedInLoginUseCase(schedulersFacadeProvider.get(), authTokenSourceProvider.get());
        }
    }

    private final class AlreNorFragmentComponentImpl implements AlreNorFragmentInjector {
        private AlreNorFragmentComponentImpl(AlreNorFragment instance) {
        }

        @Override
        public void inject(AlreNorFragment instance) {
            injectAlreNorFragment(instance);
        }

        private AlreNorFragment injectAlreNorFragment(AlreNorFragment instance) {
            // The method is named injectRouter, but the value passed is the view-model factory,
            // the same as for the other screens.
            AlreNorFragmentMembersInjector.injectRouter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class AlreNorFragmentSubcomponentBuilder extends AlreNorFragmentInjector.Builder {
        private AlreNorFragment fragment;

        @Override
        public AlreNorFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, AlreNorFragment.class);
            return new AlreNorFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AlreNorFragment fragment) {
            // This builder's seeding method is seedInstance, not seedFragment. Callers must use
            // the name declared by each Builder type.
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class PostBralaVoThreadFragmentComponentImpl implements PostBralaVoThreadFragmentSubcomponent {
        private PostBralaVoThreadFragmentComponentImpl(PostBralaVoThreadFragment instance) {
        }

        @Override
        public void inject(PostBralaVoThreadFragment instance) {
            injectPostBralaVoThreadFragment(instance);
        }

        private PostBralaVoThreadFragment injectPostBralaVoThreadFragment(PostBralaVoThreadFragment instance) {
            PostBralaVoThreadFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            // The post screen shares the bitmap cache type with the edit-profile screen. Both read
            // it through the same provider field.
            PostBralaVoThreadFragmentInjector.injectImageCache(instance, bitmapCacheProvider.get());
            return instance;
        }
    }

    private final class PostBralaVoThreadFragmentSubcomponentBuilder extends PostBralaVoThreadFragmentSubcomponent.Builder {
        private PostBralaVoThreadFragment fragment;

        @Override
        public PostBralaVoThreadFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, PostBralaVoThreadFragment.class);
            return new PostBralaVoThreadFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(PostBralaVoThreadFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BralaVoThreadFragmentComponentImpl implements BralaVoThreadFragmentSubcomponent {
        private BralaVoThreadFragmentComponentImpl(BralaVoThreadFragment instance) {
        }

        @Override
        public void inject(BralaVoThreadFragment instance) {
            injectBralaVoThreadFragment(instance);
        }

        private BralaVoThreadFragment injectBralaVoThreadFragment(BralaVoThreadFragment instance) {
            BralaVoThreadFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class BralaVoThreadFragmentSubcomponentBuilder extends BralaVoThreadFragmentSubcomponent.Builder {
        private BralaVoThreadFragment fragment;

        @Override
        public BralaVoThreadFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, BralaVoThreadFragment.class);
            return new BralaVoThreadFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BralaVoThreadFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BralaVoFragmentComponentImpl implements BralaVoFragmentSubcomponent {
        private BralaVoFragmentComponentImpl(BralaVoFragment instance) {
        }

        @Override
        public void inject(BralaVoFragment instance) {
            injectBralaVoFragment(instance);
        }

        private BralaVoFragment injectBralaVoFragment(BralaVoFragment instance) {
            BralaVoFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class BralaVoFragmentSubcomponentBuilder extends BralaVoFragmentSubcomponent.Builder {
        private BralaVoFragment fragment;

        @Override
        public BralaVoFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, BralaVoFragment.class);
            return new BralaVoFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BralaVoFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class AttendeesFragmentComponentImpl implements AttendeesFragmentInjector {
        private AttendeesFragmentComponentImpl(AttendeesFragment instance) {
        }

        @Override
        public void inject(AttendeesFragment instance) {
            injectAttendeesFragment(instance);
        }

        private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
            // As with the discussion screen, injectRouter receives the view-model factory.
            AttendeesFragmentMembersInjector.injectRouter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class AttendeesFragmentSubcomponentBuilder extends AttendeesFragmentInjector.Builder {
        private AttendeesFragment fragment;

        @Override
        public AttendeesFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, AttendeesFragment.class);
            return new AttendeesFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AttendeesFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BrileTiaFragmentComponentImpl implements BrileTiaFragmentInjector {
        private BrileTiaFragmentComponentImpl(BrileTiaFragment instance) {
        }

        @Override
        public void inject(BrileTiaFragment instance) {
            injectBrileTiaFragment(instance);
        }

        private BrileTiaFragment injectBrileTiaFragment(BrileTiaFragment instance) {
            BrileTiaFragmentMembersInjector.injectRouter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class BrileTiaFragmentSubcomponentBuilder extends BrileTiaFragmentInjector.Builder {
        private BrileTiaFragment fragment;

        @Override
        public BrileTiaFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, BrileTiaFragment.class);
            return new BrileTiaFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BrileTiaFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SessionDescriptionFragmentComponentImpl implements SessionDescriptionFragmentInjector {
        private SessionDescriptionFragmentComponentImpl(SessionDescriptionFragment instance) {
        }

        @Override
        public void inject(SessionDescriptionFragment instance) {
            injectSessionDescriptionFragment(instance);
        }

        private SessionDescriptionFragment injectSessionDescriptionFragment(SessionDescriptionFragment instance) {
            // injectPresenter also receives the view-model factory. The same holds for both
            // schedule screens.
            SessionDescriptionFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SessionDescriptionFragmentSubcomponentBuilder extends SessionDescriptionFragmentInjector.Builder {
        private SessionDescriptionFragment fragment;

        @Override
        public SessionDescriptionFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, SessionDescriptionFragment.class);
            return new SessionDescriptionFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SessionDescriptionFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SpeakerProfileFragmentComponentImpl implements SpeakerProfileFragmentSubcomponent {
        private SpeakerProfileFragmentComponentImpl(SpeakerProfileFragment instance) {
        }

        @Override
        public void inject(SpeakerProfileFragment instance) {
            injectSpeakerProfileFragment(instance);
        }

        private SpeakerProfileFragment injectSpeakerProfileFragment(SpeakerProfileFragment instance) {
            SpeakerProfileFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SpeakerProfileFragmentSubcomponentBuilder extends SpeakerProfileFragmentSubcomponent.Builder {
        private SpeakerProfileFragment fragment;

        @Override
        public SpeakerProfileFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, SpeakerProfileFragment.class);
            return new SpeakerProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SpeakerProfileFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SeeAllEventsFragmentComponentImpl implements SeeAllEventsFragmentInjector {
        private SeeAllEventsFragmentComponentImpl(SeeAllEventsFragment instance) {
        }

        @Override
        public void inject(SeeAllEventsFragment instance) {
            injectSeeAllEventsFragment(instance);
        }

        private SeeAllEventsFragment injectSeeAllEventsFragment(SeeAllEventsFragment instance) {
            SeeAllEventsFragmentMembersInjector.injectDependency(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SeeAllEventsFragmentSubcomponentBuilder extends SeeAllEventsFragmentInjector.Builder {
        private SeeAllEventsFragment fragment;

        @Override
        public SeeAllEventsFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, SeeAllEventsFragment.class);
            return new SeeAllEventsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SeeAllEventsFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SpeakersFragmentComponentImpl implements SpeakersFragmentSubcomponent {
        private SpeakersFragmentComponentImpl(SpeakersFragment instance) {
        }

        @Override
        public void inject(SpeakersFragment instance) {
            injectSpeakersFragment(instance);
        }

        private SpeakersFragment injectSpeakersFragment(SpeakersFragment instance) {
            SpeakersFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SpeakersFragmentSubcomponentBuilder extends SpeakersFragmentSubcomponent.Builder {
        private SpeakersFragment fragment;

        @Override
        public SpeakersFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, SpeakersFragment.class);
            return new SpeakersFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SpeakersFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class MyScheduleFragmentComponentImpl implements MyScheduleFragmentSubcomponent {
        private MyScheduleFragmentComponentImpl(MyScheduleFragment instance) {
        }

        @Override
        public void inject(MyScheduleFragment instance) {
            injectMyScheduleFragment(instance);
        }

        private MyScheduleFragment injectMyScheduleFragment(MyScheduleFragment instance) {
            MyScheduleFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class MyScheduleFragmentSubcomponentBuilder extends MyScheduleFragmentSubcomponent.Builder {
        private MyScheduleFragment fragment;

        @Override
        public MyScheduleFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, MyScheduleFragment.class);
            return new MyScheduleFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(MyScheduleFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class GeneralScheduleFragmentComponentImpl implements GeneralScheduleFragmentInjector {
        private GeneralScheduleFragmentComponentImpl(GeneralScheduleFragment instance) {
        }

        @Override
        public void inject(GeneralScheduleFragment instance) {
            injectGeneralScheduleFragment(instance);
        }

        private GeneralScheduleFragment injectGeneralScheduleFragment(GeneralScheduleFragment instance) {
            GeneralScheduleFragmentMembersInjector.injectPresenter(instance, viewModelFactory());
            return instance;
        }
    }

    private final class GeneralScheduleFragmentSubcomponentBuilder extends GeneralScheduleFragmentInjector.Builder {
        /**
         * This builder stores its value in a field named instance and is seeded through
         * setInstance, not seedInstance.
         */
        private GeneralScheduleFragment instance;

        @Override
        public GeneralScheduleFragmentInjector build() {
            // Same requirement as the other builders: setInstance must have been called with a
            // non-null fragment before build().
            Preconditions.checkBuilderRequirement(instance, GeneralScheduleFragment.class);
            return new GeneralScheduleFragmentComponentImpl(instance);
        }

        @Override
        public void seedInstance(GeneralScheduleFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    private final class InboxFragmentComponentImpl implements InboxFragmentSubcomponent {
        private InboxFragmentComponentImpl(InboxFragment instance) {
        }

        @Override
        public void inject(InboxFragment instance) {
            injectInboxFragment(instance);
        }

        private InboxFragment injectInboxFragment(InboxFragment instance) {
            InboxFragmentMembersInjector.injectDependency(instance, viewModelFactory());
            return instance;
        }
    }

    private final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentSubcomponent {
        private EventTicketsFragmentComponentImpl(EventTicketsFragment instance) {
        }

        @Override
        public void inject(EventTicketsFragment instance) {
            injectEventTicketsFragment(instance);
        }

        private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
            EventTicketsFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SessionTicketsFragmentComponentImpl implements SessionTicketsFragmentInjector {
        private SessionTicketsFragmentComponentImpl(SessionTicketsFragment instance) {
        }

        @Override
        public void inject(SessionTicketsFragment instance) {
            injectSessionTicketsFragment(instance);
        }

        private SessionTicketsFragment injectSessionTicketsFragment(SessionTicketsFragment instance) {
            // This screen's injector class is imported from a different package than the other
            // screens' injectors, but it is called the same way.
            com.quaderel.app.ui.event.tickets.session.SessionTicketsFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SessionTicketsFragmentSubcomponentBuilder extends SessionTicketsFragmentInjector.Builder {
        private SessionTicketsFragment fragment;

        @Override
        public SessionTicketsFragmentInjector build() {
            Preconditions.checkBuilderRequirement(fragment, SessionTicketsFragment.class);
            return new SessionTicketsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SessionTicketsFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Component for TicketsFragment. It writes no fields.
     */
    private final class TicketsFragmentComponentImpl implements TicketsFragmentSubcomponent {
        private TicketsFragmentComponentImpl(TicketsFragment instance) {
        }

        /**
         * Intentionally empty as shown. Calling inject() leaves the fragment unchanged, so
         * TicketsFragment gets nothing from this component.
         */
        @Override
        public void inject(TicketsFragment instance) {
        }
    }

    private final class TicketsFragmentSubcomponentBuilder extends TicketsFragmentSubcomponent.Builder {
        private TicketsFragment fragment;

        @Override
        public TicketsFragmentSubcomponent build() {
            // The builder still requires a seeded fragment, even though the component built from
            // it never uses that fragment.
            Preconditions.checkBuilderRequirement(fragment, TicketsFragment.class);
            return new TicketsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(TicketsFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class MyProfileFragmentComponentImpl implements MyProfileFragmentSubcomponent {
        private MyProfileFragmentComponentImpl(MyProfileFragment instance) {
        }

        @Override
        public void inject(MyProfileFragment instance) {
            injectMyProfileFragment(instance);
        }

        private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
            MyProfileFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class MyProfileFragmentSubcomponentBuilder extends MyProfileFragmentSubcomponent.Builder {
        private MyProfileFragment fragment;

        @Override
        public MyProfileFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, MyProfileFragment.class);
            return new MyProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(MyProfileFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class UserProfileFragmentComponentImpl implements UserProfileFragmentSubcomponent {
        private UserProfileFragmentComponentImpl(UserProfileFragment instance) {
        }

        @Override
        public void inject(UserProfileFragment instance) {
            injectUserProfileFragment(instance);
        }

        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            UserProfileFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class UserProfileFragmentSubcomponentBuilder extends UserProfileFragmentSubcomponent.Builder {
        private UserProfileFragment fragment;

        @Override
        public UserProfileFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, UserProfileFragment.class);
            return new UserProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(UserProfileFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class InvitationsFragmentComponentImpl implements InvitationsFragmentSubcomponent {
        private InvitationsFragmentComponentImpl(InvitationsFragment instance) {
        }

        @Override
        public void inject(InvitationsFragment instance) {
            injectInvitationsFragment(instance);
        }

        private InvitationsFragment injectInvitationsFragment(InvitationsFragment instance) {
            InvitationsFragmentMembersInjector.injectDependency(instance, viewModelFactory());
            return instance;
        }
    }

    private final class MyFriendsFragmentComponentImpl implements MyFriendsFragmentSubcomponent {
        private MyFriendsFragmentComponentImpl(MyFriendsFragment instance) {
        }

        @Override
        public void inject(MyFriendsFragment instance) {
            injectMyFriendsFragment(instance);
        }

        private MyFriendsFragment injectMyFriendsFragment(MyFriendsFragment instance) {
            MyFriendsFragmentMembersInjector.injectDependency(instance, viewModelFactory());
            return instance;
        }
    }

    private final class AboutApplicationFragmentComponentImpl implements AboutApplicationFragmentSubcomponent {
        private AboutApplicationFragmentComponentImpl(AboutApplicationFragment instance) {
        }

        @Override
        public void inject(AboutApplicationFragment instance) {
            injectAboutApplicationFragment(instance);
        }

        private AboutApplicationFragment injectAboutApplicationFragment(AboutApplicationFragment instance) {
            AboutApplicationFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class AboutApplicationFragmentSubcomponentBuilder extends AboutApplicationFragmentSubcomponent.Builder {
        private AboutApplicationFragment fragment;

        @Override
        public AboutApplicationFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, AboutApplicationFragment.class);
            return new AboutApplicationFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AboutApplicationFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Component for ChangeEmailFragment. It is the last screen here and receives only the
     * view-model factory.
     */
    private final class ChangeEmailFragmentComponentImpl implements ChangeEmailFragmentSubcomponent {
        private ChangeEmailFragmentComponentImpl(ChangeEmailFragment instance) {
        }

        @Override
        public void inject(ChangeEmailFragment instance) {
            injectChangeEmailFragment(instance);
        }

        private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
            ChangeEmailFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

  private Provider<AuthTokenSource> authTokenSourceProvider;






  private final class InteractiveMapFragmentSubcomponentImpl implements InteractiveMapFragmentSubcomponent {
    private InteractiveMapFragment injectInteractiveMapFragment(InteractiveMapFragment fragment) {
      // viewModelFactory() is called again for each injection, not kept in this subcomponent.
      InteractiveMapFragmentInjector.injectMembers(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(InteractiveMapFragment fragment) {
      injectInteractiveMapFragment(fragment);
    }

    /**
     * The fragment argument is ignored. This subcomponent holds no state and only forwards to the
     * shared view model factory.
     */
    private InteractiveMapFragmentSubcomponentImpl(InteractiveMapFragment fragment) {}
  }

  /**
   * Builder for GamificationTimerFragment. It follows the same rule as the others: seedInstance()
   * must be called with a non-null fragment before build().
   */
  private final class GamificationTimerFragmentSubcomponentBuilder extends GamificationTimerFragmentInjector.Builder {
    private GamificationTimerFragment fragment;

    @Override
    public GamificationTimerFragmentInjector build() {
      Preconditions.checkBuilderRequirement(fragment, GamificationTimerFragment.class);
      return new GamificationTimerSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(GamificationTimerFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for InboxFragment. build() fails until a non-null fragment has been seeded.
   */
  private final class InboxFragmentSubcomponentBuilder extends InboxFragmentSubcomponent.Builder {
    private InboxFragment fragment;

    @Override
    public InboxFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, InboxFragment.class);
      return new InboxFragmentComponentImpl(fragment);
    }

    @Override
    public void seedInstance(InboxFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ChangeEmailFragmentSubcomponentBuilder extends ChangeEmailFragmentSubcomponent.Builder {
    private ChangeEmailFragment fragment;

    @Override
    public ChangeEmailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ChangeEmailFragment.class);
      return new ChangeEmailFragmentComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ChangeEmailFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
      ChangePasswordFragmentInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment fragment) {}
  }

  private final class ChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
    private ChangePasswordFragment fragment;

    @Override
    public ChangePasswordFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ChangePasswordFragment.class);
      return new ChangePasswordFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(ChangePasswordFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      SettingsFragmentInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}
  }

  private final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
    private SettingsFragment fragment;

    @Override
    public SettingsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(SettingsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.BaseBuilder {
    private DashboardFragment fragment;

    @Override
    public DashboardFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, DashboardFragment.class);
      return new DashboardSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(DashboardFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class NotificationDetailsFragmentSubcomponentImpl implements NotificationDetailsFragmentSubcomponent {
    private NotificationDetailsFragment injectNotificationDetailsFragment(NotificationDetailsFragment fragment) {
      NotificationDetailsFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(NotificationDetailsFragment fragment) {
      injectNotificationDetailsFragment(fragment);
    }

    private NotificationDetailsFragmentSubcomponentImpl(NotificationDetailsFragment fragment) {}
  }

  private final class NotificationDetailsFragmentSubcomponentBuilder extends NotificationDetailsFragmentSubcomponent.Builder {
    private NotificationDetailsFragment fragment;

    @Override
    public NotificationDetailsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, NotificationDetailsFragment.class);
      return new NotificationDetailsFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(NotificationDetailsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The GDPR fragment follows the same pattern as the other fragments but implements
   * GdprFragmentInjector, not a ...Subcomponent type.
   */
  private final class GdprFragmentSubcomponentImpl implements GdprFragmentInjector {
    private GdprFragment injectGdprFragment(GdprFragment fragment) {
      com.quaderel.app.ui.global.authorize.gdpr.GdprFragmentInjector.injectMembers(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(GdprFragment fragment) {
      injectGdprFragment(fragment);
    }

    private GdprFragmentSubcomponentImpl(GdprFragment fragment) {}
  }

  private final class GdprFragmentSubcomponentBuilder extends GdprFragmentInjector.Builder {
    private GdprFragment fragment;

    @Override
    public GdprFragmentInjector build() {
      Preconditions.checkBuilderRequirement(fragment, GdprFragment.class);
      return new GdprFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(GdprFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
    private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
      RegisterFragmentMembersInjector.injectDependency(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {}
  }

  private final class RegisterFragmentSubcomponentBuilder extends RegisterFragmentSubcomponent.Builder {
    private RegisterFragment fragment;

    @Override
    public RegisterFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, RegisterFragment.class);
      return new RegisterFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(RegisterFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private LoginFragment injectLoginFragment(LoginFragment fragment) {
      LoginFragmentMembersInjector.injectDependency(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}
  }

  /**
   * QrReaderActivity receives only the view model factory.
   */
  private final class QrReaderActivitySubcomponentImpl implements QrReaderActivityInjector {
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity activity) {
      QrReaderActivity_MembersInjector.injectPresenter(activity, AppComponentImpl.this.viewModelFactory());
      return activity;
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    private QrReaderActivitySubcomponentImpl(QrReaderActivity activity) {}
  }

  private final class QrReaderActivitySubcomponentBuilder extends QrReaderActivityInjector.Builder {
    private QrReaderActivity activity;

    @Override
    public QrReaderActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, QrReaderActivity.class);
      return new QrReaderActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(QrReaderActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class CameraActivitySubcomponentBuilder extends CameraActivitySubcomponent.Builder {
    private CameraActivity activity;

    @Override
    public CameraActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, CameraActivity.class);
      return new CameraActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(CameraActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class AuthorizeActivitySubcomponentImpl implements AuthorizeActivitySubcomponent {
    /**
     * AuthorizeActivity receives only the fragment injector. The login, register, forgot-password
     * and GDPR fragments it may host are injected through that injector.
     */
    private AuthorizeActivity injectAuthorizeActivity(AuthorizeActivity activity) {
      AuthorizeActivityInjector.injectFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      return activity;
    }

    @Override
    public void inject(AuthorizeActivity activity) {
      injectAuthorizeActivity(activity);
    }

    private AuthorizeActivitySubcomponentImpl(AuthorizeActivity activity) {}
  }

  private final class AuthorizeActivitySubcomponentBuilder extends AuthorizeActivitySubcomponent.Builder {
    private AuthorizeActivity activity;

    @Override
    public AuthorizeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, AuthorizeActivity.class);
      return new AuthorizeActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(AuthorizeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /** The activity has no members to inject. */
  private final class AdminAuthorizationActivitySubcomponentImpl implements app.di3.AdminAuthorizationActivitySubcomponent {
    @Override
    public void inject(com.quaderel.app.ui.event.admin.auth.AdminAuthorizationActivity activity) {}
  }

  private final class AdminAuthorizationActivitySubcomponentBuilder extends app.di3.AdminAuthorizationActivitySubcomponent.Builder {
    @Override
    public app.di3.AdminAuthorizationActivitySubcomponent build() {
      return new AdminAuthorizationActivitySubcomponentImpl();
    }

    @Override
    public void seedInstance(com.quaderel.app.ui.event.admin.auth.AdminAuthorizationActivity activity) {
      Preconditions.checkNotNull(activity);
    }
  }

  private final class OnboardingActivitySubcomponentImpl implements OnboardingActivityInjector {
    /**
     * The activity is accepted only to match the builder and is not kept.
     */
    private OnboardingActivitySubcomponentImpl(OnboardingActivity activity) {}

    @Override
    public void inject(OnboardingActivity activity) {}
  }

  private final class OnboardingActivitySubcomponentBuilder extends OnboardingActivityInjector.Builder {
    private OnboardingActivity activity;

    @Override
    public OnboardingActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, OnboardingActivity.class);
      return new OnboardingActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(OnboardingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * BannerActivity receives only the view model factory.
   */
  private final class BannerActivitySubcomponentImpl implements BannerActivitySubcomponent {
    private BannerActivity injectBannerActivity(BannerActivity activity) {
      BannerActivityMembersInjector.injectNavigator(activity, AppComponentImpl.this.viewModelFactory());
      return activity;
    }

    @Override
    public void inject(BannerActivity activity) {
      injectBannerActivity(activity);
    }

    private BannerActivitySubcomponentImpl(BannerActivity activity) {}
  }

  private final class BannerActivitySubcomponentBuilder extends BannerActivitySubcomponent.Builder {
    private BannerActivity activity;

    @Override
    public BannerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, BannerActivity.class);
      return new BannerActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(BannerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class JoinEventActivitySubcomponentBuilder extends JoinEventActivitySubcomponent.Builder {
    private JoinEventActivity activity;

    @Override
    public JoinEventActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, JoinEventActivity.class);
      return new JoinEventActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(JoinEventActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * SearchActivity is injected through SearchActivityInjector. Its builder is the type held by
   * searchActivityBuilderProvider.
   */
  private final class SearchActivitySubcomponentImpl implements SearchActivityInjector {
    private SearchActivity injectSearchActivity(SearchActivity activity) {
      SearchActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      return activity;
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivitySubcomponentImpl(SearchActivity activity) {}
  }

  private final class SearchActivitySubcomponentBuilder extends SearchActivityInjector.Builder {
    private SearchActivity activity;

    @Override
    public SearchActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, SearchActivity.class);
      return new SearchActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(SearchActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds the navigation manager providers for one MainActivity subcomponent. Each subcomponent
   * built creates its own set of cached managers.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<BottomNavigationManager> bottomNavigationManagerProvider;

    private Provider<SideNavigationManager> sideNavigationManagerProvider;

    private Provider<NavigationManager> navigationManagerProvider;

    // Scoped providers for the navigation managers of the main screen.
    private void initialize(NavigationModule navigationModule, MainActivity activity) {
      // Assign the bottom and side providers before navigationManagerProvider. The navigation
      // factory takes these provider fields as arguments, so a later assignment would hand it
      // null. DoubleCheck caches each provider's first result, giving one instance per
      // MainActivitySubcomponentImpl.
      bottomNavigationManagerProvider = DoubleCheck.provider(
          MenuProviderFactory.create(navigationModule, AppComponentImpl.this.contextProvider));
      sideNavigationManagerProvider = DoubleCheck.provider(SideNavigationManagerFactory.create(navigationModule));
      // The navigation manager gets the bottom and side managers through the same cached
      // providers. Any other holder of those providers therefore sees the same instances as the
      // navigation manager.
      navigationManagerProvider = DoubleCheck.provider(NavigationManagerFactory.create(navigationModule,
          bottomNavigationManagerProvider, sideNavigationManagerProvider,
          AppComponentImpl.this.preferencesManagerProvider));
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      // The first get() here builds the navigation manager, and with it the bottom and side
      // managers. Later injections through this same subcomponent reuse those instances.
      MainActivityInjector.injectNavigationManager(activity, navigationManagerProvider.get());
      MainActivityInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      MainActivityInjector.injectAndroidInjector(activity, AppComponentImpl.this.fragmentInjector());
      MainActivityInjector.injectFirebaseManager(activity,
          AppComponentImpl.this.firebaseManagerProvider.get());
      return activity;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * All providers are set up once at construction, so inject() only reads them.
     */
    private MainActivitySubcomponentImpl(NavigationModule navigationModule, MainActivity activity) {
      initialize(navigationModule, activity);
    }
  }
}

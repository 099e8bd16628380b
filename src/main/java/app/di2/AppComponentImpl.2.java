package app.di2;

import app.domain.usecase.DeleteAccountUseCase;
import user.usecase.EditProfileUseCase;

import agenda.GetAgendaSessionUseCase;
import agenda.GetAgendaUseCase;
import agenda.ObserveAgendaSessionsUseCase;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.work.ListenableWorker;

import api.ApiService;

import session.attendance.GetAgendaSessionAttendancesUseCase;

import user.usecase.GetUserByIdUseCase;

import app.banner.IsBannerAvailableUseCase;

import pelravan.DeletePelraVanMeetingUseCase;
import pelravan.LoadAgendaComponentsUseCase;
import pelravan.UpdatePelraVanSessionUseCase;

import cache.EventCache;
import app.data.attendee.UserCache;

import calendar.CalendarManager;

import checkin.CheckInUseCase;

import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;
import com.quaderel.app.ui.event.agenda.session.AgendaSessionViewModel;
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

import common.ResourceProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dashboard.DashboardViewModel;
import dashboard.LoadDashboardUseCase;

import database.AppDatabase;

import email.ChangeEmailUseCase;

import bravano.GetBravanoUseCase;

import friends.GetFriendsUseCase;
import friends.InviteFriendUseCase;

import inbox.GetInboxThreadsUseCase;

import app.di3.AboutApplicationFragmentSubcomponent;
import injection.AdminPanelFragmentSubcomponent;
import injection.AgendaCheckInFragmentSubcomponent;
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
import injection.GamificationFriendDialogSubcomponent;
import injection.GamificationTimerFragmentSubcomponent;
import injection.GdprFragmentSubcomponent;
import app.di3.InteractiveMapFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import app.di3.MyProfileFragmentSubcomponent;
import app.di3.NetworkModule;
import app.di3.NotificationDetailsFragmentSubcomponent;
import injection.NotificationModule;
import app.di3.NotificationsFragmentSubcomponent;
import app.di3.RegisterFragmentSubcomponent;
import app.di3.SettingsFragmentSubcomponent;
import app.di3.UserProfileFragmentSubcomponent;

import app.injection.CheckInteractiveMapUseCase;
import interactivemap.InteractiveMapViewModel;
import interactivemap.LoadMapPointsUseCase;

import internal.Preconditions;

import invitations.AcceptInvitationUseCase;
import invitations.GetInvitationsUseCase;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import language.LanguageManager;

import app.launch.IsFirstAppLaunchUseCase;

import network.ApiClient;

import notification.NotificationSource;

import partners.GetPartnerUseCase;
import app.usecase.partner.GetPartnersUseCase;

import password.ChangePasswordUseCase;

import privario.PrivaRioListUseCase;
import privario.usecase.PrivaRioLookupUseCase;
import privario.PrivaRioUploadUseCase;

import profile.EditProfileViewModel;
import profile.ProfileViewModel;

import push.PushManager;

import quiz2.QuizAnswerUseCase;
import quiz2.QuizAnswersUseCase;
import quiz2.QuizDeleteUseCase;
import quiz2.QuizFinishUseCase;
import quiz2.QuizQuestionsUseCase;
import quiz2.QuizResultGetUseCase;
import quiz2.QuizResultUseCase;
import quiz2.QuizSaveUseCase;
import quiz2.QuizStartUseCase;

import reminders.ReminderManager;

import repository.AgendaRepository;
import repository.ComponentRepository;
import repository.EventRepository;
import repository.UserRepository;

import briletia.GetSessionRatingsUseCase;
import briletia.SendRestRatingUseCase;

import sessions.usecase.SessionBookingUseCase;

import socialmedia.GetSocialMediaNewsUseCase;

import app.speaker.IsSpeakerAvailableUseCase;

import storage.SessionStorage;

import app.unavailability.usecase.CheckEventUnavailabilityUseCase;
import app.unavailability.usecase.IsUnavailableUseCase;
import app.unavailability.usecase.LoadUnavailabilitiesUseCase;
import app.unavailability.usecase.MergeAvailabilityUseCase;
import app.unavailability.usecase.SubtractUnavailabilityUseCase;

import user.ClearUserUseCase;
import user.GetLoggedUserUseCase;
import user.GetUserUseCase;
import user.LogoutUseCase;
import user.ObserveUserUseCase;
import user.SaveUserUseCase;
import user.UpdateUserUseCase;

import worker.ChildWorkerFactory;
import worker.MapWorkerFactory;

/**
 * Dagger-style component that holds a Provider for every binding and builds the Android injectors
 * and the worker factory from them. Providers are fields so each graph node is created once per
 * component and shared by everything that depends on it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * The worker factory provider is read lazily by workerBindingMap(), so it has to be assigned
   * during construction, before any worker is requested.
   */
  private Provider<LoadRemainingEventComponentsWorker.Factory> loadRemainingEventComponentsWorkerFactory;
  /**
   * Subcomponent factory providers for activities and fragments. These feed the class-keyed map
   * returned by androidInjectorFactories().
   */
  private Provider<MainActivitySubcomponent.Factory> mainActivityInjector;
  private Provider<LinkedInActivitySubcomponent.Factory> linkedInActivityInjector;
  private Provider<LoginFragmentSubcomponent.Factory> loginFragmentInjector;
  private Provider<RegisterFragmentSubcomponent.Factory> registerFragmentInjector;
  private Provider<GdprFragmentSubcomponent.Factory> gdprFragmentInjector;
  private Provider<ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentInjector;
  private Provider<EditProfileFragmentSubcomponent.Factory> editProfileFragmentInjector;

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
  private Provider<NotificationsFragmentSubcomponent.Factory> notificationsFragmentInjector;
  private Provider<PelraVanMeetingFragmentSubcomponent.Factory> pelraVanMeetingFragmentInjector;
  /**
   * Repository providers are shared inputs for many use-case providers. Replacing one with a
   * different instance changes what every dependent use case sees.
   */
  private Provider<EventRepository> eventRepositoryProvider;
  private Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCaseProvider;
  private Provider<SessionStorage> sessionStorageProvider;
  private Provider<GetFriendsUseCase> getFriendsUseCaseProvider;
  private Provider<ProfileViewModel> profileViewModelProvider;
  private Provider<DashboardViewModel> dashboardViewModelProvider;
  private Provider<GetBravanoUseCase> getBravanoUseCaseProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<NotificationDetailsFragmentSubcomponent.Factory> notificationDetailsFragmentInjector;
  private Provider<AboutApplicationFragmentSubcomponent.Factory> aboutApplicationFragmentInjector;
  private Provider<ComponentRepository> componentRepositoryProvider;
  private Provider<GetUserUseCase> getUserUseCaseProvider;
  private Provider<ObserveUserUseCase> observeUserUseCaseProvider;
  private Provider<InviteFriendUseCase> inviteFriendUseCaseProvider;
  private Provider<GetAgendaUseCase> getAgendaUseCaseProvider;
  private Provider<ReminderManager> reminderManagerProvider;
  private Provider<PartnerDetailsViewModel> partnerDetailsViewModelProvider;
  private Provider<UpdateUserUseCase> updateUserUseCaseProvider;
  private Provider<GamificationTimerFragmentSubcomponent.Factory> gamificationTimerFragmentInjector;
  private Provider<PelraVanChoosePersonFragmentSubcomponent.Factory> pelraVanChoosePersonFragmentInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<ObserveAgendaSessionsUseCase> observeAgendaSessionsUseCaseProvider;
  private Provider<PushManager> pushManagerProvider;
  private Provider<GetPartnersUseCase> getPartnersUseCaseProvider;
  private Provider<CalendarManager> calendarManagerProvider;
  private Provider<QuizResultGetUseCase> quizResultGetUseCaseProvider;
  private Provider<LoadUnavailabilitiesUseCase> loadUnavailabilitiesUseCaseProvider;
  private Provider<GamificationFriendDialogSubcomponent.Factory> gamificationFriendDialogInjector;
  private Provider<MyFriendsFragmentSubcomponent.Factory> myFriendsFragmentInjector;
  private Provider<AgendaRepository> agendaRepositoryProvider;
  private Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;
  private Provider<NotificationSource> notificationSourceProvider;
  private Provider<NotificationsViewModel> notificationsViewModelProvider;
  private Provider<LoadPelraVanComponentsUseCase> loadPelraVanComponentsUseCaseProvider;
  private Provider<AgendaSessionViewModel> agendaSessionViewModelProvider;
  private Provider<QuizStartUseCase> quizStartUseCaseProvider;
  private Provider<IsUnavailableUseCase> isUnavailableUseCaseProvider;
  private Provider<DashboardFragmentSubcomponent.Factory> dashboardFragmentInjector;
  private Provider<InteractiveMapFragmentSubcomponent.Factory> interactiveMapFragmentInjector;
  private Provider<ApiService> apiServiceProvider;
  private Provider<SessionBookingUseCase> sessionBookingUseCaseProvider;
  private Provider<IsSpeakerAvailableUseCase> isSpeakerAvailableUseCaseProvider;
  private Provider<LanguageManager> languageManagerProvider;
  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
  private Provider<GetSessionRatingsUseCase> getSessionRatingsUseCaseProvider;
  private Provider<QuizDeleteUseCase> quizDeleteUseCaseProvider;
  private Provider<SubtractUnavailabilityUseCase> subtractUnavailabilityUseCaseProvider;
  private Provider<PelraVanAcceptedFragmentSubcomponent.Factory> pelraVanAcceptedFragmentInjector;
  private Provider<InvitationsFragmentSubcomponent.Factory> invitationsFragmentInjector;
  private Provider<AppDatabase> appDatabaseProvider;
  private Provider<GetInvitationsUseCase> getInvitationsUseCaseProvider;
  private Provider<LogoutUseCase> logoutUseCaseProvider;
  private Provider<SettingsViewModel> settingsViewModelProvider;
  private Provider<EditProfileUseCase> editProfileUseCaseProvider;
  private Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;
  private Provider<QuizResultUseCase> quizResultUseCaseProvider;
  private Provider<MergeAvailabilityUseCase> mergeAvailabilityUseCaseProvider;
  private Provider<PelraVanPendingFragmentSubcomponent.Factory> pelraVanPendingFragmentInjector;
  private Provider<AdminPanelFragmentSubcomponent.Factory> adminPanelFragmentInjector;
  private Provider<GetLoggedUserUseCase> getLoggedUserUseCaseProvider;
  private Provider<AcceptInvitationUseCase> acceptInvitationUseCaseProvider;
  private Provider<GetPartnerUseCase> getPartnerUseCaseProvider;
  private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
  private Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;
  private Provider<SendRestRatingUseCase> sendRestRatingUseCaseProvider;
  private Provider<QuizAnswerUseCase> quizAnswerUseCaseProvider;
  private Provider<CheckEventUnavailabilityUseCase> checkEventUnavailabilityUseCaseProvider;
  private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentInjector;
  private Provider<UserProfileFragmentSubcomponent.Factory> userProfileFragmentInjector;
  private Provider<SaveUserUseCase> saveUserUseCaseProvider;
  private Provider<GetAgendaSessionAttendancesUseCase> getAgendaSessionAttendancesUseCaseProvider;
  private Provider<GetAgendaSessionUseCase> getAgendaSessionUseCaseProvider;
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;
  private Provider<UserProfileViewModel> userProfileViewModelProvider;
  private Provider<AgendaBrileTiaViewModel> agendaBrileTiaViewModelProvider;
  private Provider<QuizAnswersUseCase> quizAnswersUseCaseProvider;
  private Provider<UnavailabilityViewModel> unavailabilityViewModelProvider;
  private Provider<AvailabilityFragmentSubcomponent.Factory> availabilityFragmentInjector;
  private Provider<CheckInFragmentSubcomponent.Factory> checkInFragmentInjector;
  private Provider<EventCache> eventCacheProvider;
  private Provider<CheckInUseCase> checkInUseCaseProvider;
  private Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;
  private Provider<EditProfileViewModel> editProfileViewModelProvider;
  private Provider<DeletePelraVanMeetingUseCase> deletePelraVanMeetingUseCaseProvider;
  private Provider<PrivaRioLookupUseCase> privaRioLookupUseCaseProvider;
  private Provider<ResourceProvider> resourceProviderProvider;
  private Provider<CheckInteractiveMapUseCase> checkInteractiveMapUseCaseProvider;
  private Provider<ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentInjector;
  private Provider<MyProfileFragmentSubcomponent.Factory> myProfileFragmentInjector;
  private Provider<UserCache> userCacheProvider;
  private Provider<QuizFinishUseCase> quizFinishUseCaseProvider;
  private Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider;
  private Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;
  private Provider<UpdatePelraVanSessionUseCase> updatePelraVanSessionUseCaseProvider;
  private Provider<PrivaRioUploadUseCase> privaRioUploadUseCaseProvider;
  private Provider<QuizQuestionsUseCase> quizQuestionsUseCaseProvider;
  private Provider<InteractiveMapViewModel> interactiveMapViewModelProvider;
  private Provider<ChangeEmailFragmentSubcomponent.Factory> changeEmailFragmentInjector;
  private Provider<AgendaCheckInFragmentSubcomponent.Factory> agendaCheckInFragmentInjector;
  private Provider<ClearUserUseCase> clearUserUseCaseProvider;
  private Provider<GetSocialMediaNewsUseCase> getSocialMediaNewsUseCaseProvider;
  private Provider<LoadDashboardUseCase> loadDashboardUseCaseProvider;
  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;
  private Provider<LoadAgendaComponentsUseCase> loadAgendaComponentsUseCaseProvider;
  private Provider<PrivaRioListUseCase> privaRioListUseCaseProvider;
  private Provider<QuizSaveUseCase> quizSaveUseCaseProvider;
  private Provider<LoadMapPointsUseCase> loadMapPointsUseCaseProvider;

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
}

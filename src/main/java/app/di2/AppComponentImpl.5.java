package app.di2;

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
import injection.ChannelDataSourceFactory;
import injection.CommentDataSourceFactory;
import app.di3.CoreModule;
import app.di3.DataModule;
import app.di3.DatabaseRoomProviderFactory;
import injection.FourthModule;
import app.di3.FriendDaoFactory;
import app.di3.LocalStoreFactory;
import app.di3.NetworkModule;
import app.di3.RoomDbServiceFactory;
import app.di3.UserRepositoryFactory;

import javax.inject.Provider;

// Dagger component: holds the subcomponent builder providers and the core data providers of the graph.
public final class AppComponentImpl implements AppComponent {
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
  private Provider<app.di3.CameraActivitySubcomponent.Builder> cameraActivityBuilderProvider;
  private Provider<app.di3.QrReaderActivityInjector.Builder> qrReaderActivityBuilderProvider;
  private Provider<app.di3.LinkedInActivitySubcomponent.Builder> linkedInActivityBuilderProvider;
  private Provider<app.di3.LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider;
  private Provider<app.di3.RegisterFragmentSubcomponent.Builder> registerFragmentBuilderProvider;
  private Provider<app.di3.GdprFragmentInjector.Builder> gdprFragmentBuilderProvider;
  private Provider<app.di3.ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider;
  private Provider<app.di3.EditProfileFragmentSubcomponent.Builder> editProfileFragmentBuilderProvider;
  private Provider<app.di3.NotificationsFragmentSubcomponent.Builder> notificationsFragmentBuilderProvider;
  private Provider<app.di3.NotificationDetailsFragmentSubcomponent.Builder> notificationDetailsFragmentBuilderProvider;
  private Provider<app.di3.DashboardFragmentSubcomponent.Builder> dashboardFragmentBuilderProvider;
  private Provider<app.di3.SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;
  private Provider<app.di3.ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentBuilderProvider;
  private Provider<app.di3.ChangeEmailFragmentSubcomponent.Builder> changeEmailFragmentBuilderProvider;
  private Provider<app.di3.AboutApplicationFragmentSubcomponent.Builder> aboutApplicationFragmentBuilderProvider;
  private Provider<app.di3.MyFriendsFragmentSubcomponent.Builder> myFriendsFragmentBuilderProvider;
  private Provider<app.di3.InvitationsFragmentSubcomponent.Builder> invitationsFragmentBuilderProvider;

  private Provider<app.di3.AvatarDialogFragmentSubcomponent.Builder> avatarDialogFragmentBuilderProvider;

  private Provider<app.di3.QrCodeDialogFragmentSubcomponent.Builder> qrCodeDialogFragmentBuilderProvider;

  private Provider<app.di3.SurveyCompletionDialogSubcomponent.Builder> surveyCompletionDialogBuilderProvider;

  private Provider<app.di3.QuizCompletionDialogSubcomponent.Builder> quizCompletionDialogBuilderProvider;

  private Provider<app.di3.TicketDialogSubcomponent.Builder> ticketDialogBuilderProvider;

  private Provider<app.di3.FilterDialogFragmentSubcomponent.Builder> filterDialogFragmentBuilderProvider;

  private Provider<app.di3.SortDialogFragmentSubcomponent.Builder> sortDialogFragmentBuilderProvider;

  private Provider<app.di3.WhiteListDialogFragmentSubcomponent.Builder> whiteListDialogFragmentBuilderProvider;

  private Provider<app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder> privaRioOnBoardingDialogFragmentBuilderProvider;

  private Provider<app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder> treasureHuntOnboardingDialogBuilderProvider;

  private Provider<app.di3.TreasureHuntPrizesDialogSubcomponent.Builder> treasureHuntPrizesDialogBuilderProvider;

  private Provider<app.di3.VenueDetailsDialogFragmentSubcomponent.Builder> venueDetailsDialogFragmentBuilderProvider;

  private Provider<app.di3.FcmServiceSubcomponent.Builder> fcmServiceBuilderProvider;

  /**
   * Wraps the Application passed to initialize, so every get() returns that same object.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck, so the graph holds one Context for its whole life, derived from the
   * application provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Single database instance for the graph; every data source provider below reads from this
   * provider, so they all share one database.
   */
  private Provider<RoomDB> roomDbProvider;

  /**
   * Built from both the context and the database providers, so it can only be created after both
   * are assigned.
   */
  private Provider<PreferencesManager> preferencesManagerProvider;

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

  private Provider<app.di3.PrivaRioFragmentSubcomponent.Builder> privaRioFragmentBuilderProvider;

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

  // Creates the builder providers for every subcomponent, then the scoped core providers
  // (application, context, database, preferences and the data sources built on the database).
  private void initialize(final CoreModule coreModuleParam, final DataModule dataModuleParam, final NetworkModule networkModuleParam, final FourthModule fourthModuleParam, final Application instanceParam) {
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
        return new SearchSubcomponentBuilder();
      }
    };
    this.joinEventActivityBuilderProvider = new Provider<app.di3.JoinEventActivitySubcomponent.Builder>() {
      @Override
      public app.di3.JoinEventActivitySubcomponent.Builder get() {
        return new JoinEventSubcomponentBuilder();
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
        return new BannerSubcomponentBuilder();
      }
    };
    this.onboardingActivityBuilderProvider = new Provider<app.di3.OnboardingActivityInjector.Builder>() {
      @Override
      public app.di3.OnboardingActivityInjector.Builder get() {
        return new OnboardingSubcomponentBuilder();
      }
    };
    this.authorizeActivityBuilderProvider = new Provider<app.di3.AuthorizeActivitySubcomponent.Builder>() {
      @Override
      public app.di3.AuthorizeActivitySubcomponent.Builder get() {
        return new AuthorizeSubcomponentBuilder();
      }
    };
    this.cameraActivityBuilderProvider = new Provider<app.di3.CameraActivitySubcomponent.Builder>() {
      @Override
      public app.di3.CameraActivitySubcomponent.Builder get() {
        return new CameraSubcomponentBuilder();
      }
    };
    this.qrReaderActivityBuilderProvider = new Provider<app.di3.QrReaderActivityInjector.Builder>() {
      @Override
      public app.di3.QrReaderActivityInjector.Builder get() {
        return new QrReaderSubcomponentBuilder();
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
        return new RegisterSubcomponentBuilder();
      }
    };
    this.gdprFragmentBuilderProvider = new Provider<app.di3.GdprFragmentInjector.Builder>() {
      @Override
      public app.di3.GdprFragmentInjector.Builder get() {
        return new GdprSubcomponentBuilder();
      }
    };
    this.forgotPasswordFragmentBuilderProvider = new Provider<app.di3.ForgotPasswordFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ForgotPasswordFragmentSubcomponent.Builder get() {
        return new ForgotPasswordFragmentSubcomponentBuilder();
      }
    };
    this.editProfileFragmentBuilderProvider = new Provider<app.di3.EditProfileFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.EditProfileFragmentSubcomponent.Builder get() {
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
        return new NotificationDetailsSubcomponentBuilder();
      }
    };
    this.dashboardFragmentBuilderProvider = new Provider<app.di3.DashboardFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.DashboardFragmentSubcomponent.Builder get() {
        return new DashboardSubcomponentBuilder();
      }
    };
    this.settingsFragmentBuilderProvider = new Provider<app.di3.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsSubcomponentBuilder();
      }
    };
    this.changePasswordFragmentBuilderProvider = new Provider<app.di3.ChangePasswordFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ChangePasswordFragmentSubcomponent.Builder get() {
        return new ChangePasswordSubcomponentBuilder();
      }
    };
    this.changeEmailFragmentBuilderProvider = new Provider<app.di3.ChangeEmailFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.ChangeEmailFragmentSubcomponent.Builder get() {
        return new ChangeEmailSubcomponentBuilder();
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
    this.privaRioFragmentBuilderProvider = new Provider<app.di3.PrivaRioFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.PrivaRioFragmentSubcomponent.Builder get() {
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
        return new GamificationTimerSubcomponentBuilder();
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
    this.qrCodeDialogFragmentBuilderProvider = new Provider<app.di3.QrCodeDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.QrCodeDialogFragmentSubcomponent.Builder get() {
        return new QrCodeDialogSubcomponentBuilder();
      }
    };
    this.surveyCompletionDialogBuilderProvider = new Provider<app.di3.SurveyCompletionDialogSubcomponent.Builder>() {
      @Override
      public app.di3.SurveyCompletionDialogSubcomponent.Builder get() {
        return new SurveyCompletionSubcomponentBuilder();
      }
    };
    this.quizCompletionDialogBuilderProvider = new Provider<app.di3.QuizCompletionDialogSubcomponent.Builder>() {
      @Override
      public app.di3.QuizCompletionDialogSubcomponent.Builder get() {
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
    this.sortDialogFragmentBuilderProvider = new Provider<app.di3.SortDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di3.SortDialogFragmentSubcomponent.Builder get() {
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
        return new FcmServiceComponentBuilder();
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
  }
}

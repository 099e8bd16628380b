package app.di2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import app.authorize.AuthorizeActivityMembersInjector;
import app.authorize.LinkedInActivityMembersInjector;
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
import app.navigation.NavigationDataSource;
import app.repository.AuthTokenSource;
import app.schedulers.SchedulersFacade;

import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.menu.BottomNavigationManager;
import com.quaderel.app.menu.NavigationManager;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraActivityMembersInjector;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.banner.BannerActivityMembersInjector;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bravano.BravanoFragmentMembersInjector;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragmentMembersInjector;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerActivityMembersInjector;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragmentMembersInjector;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragmentMembersInjector;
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
import com.quaderel.app.ui.global.settings.SettingsFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragmentMembersInjector;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragmentMembersInjector;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainActivityMembersInjector;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<NavigationDataSource> navigationDataSourceProvider;

  private Provider<PushNotificationHelper> pushNotificationHelperProvider;

  private Provider<LruCache<String, Bitmap>> bitmapCacheProvider;

  private Provider<AuthTokenSource> authTokenSourceProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityInjector.Builder> searchActivitySubcomponentBuilderProvider;

  private Provider<JoinEventActivitySubcomponent.Builder> joinEventActivitySubcomponentBuilderProvider;

  private Provider<EventTagPickerActivitySubcomponent.Builder> eventTagPickerActivitySubcomponentBuilderProvider;

  private Provider<SchedulersFacade> schedulersFacadeProvider;

  private Provider<RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;

  private Provider<DashboardFragmentSubcomponent.Builder> dashboardFragmentSubcomponentBuilderProvider;

  private final class InteractiveMapFragmentSubcomponentImpl implements InteractiveMapFragmentSubcomponent {
    private InteractiveMapFragment injectInteractiveMapFragment(InteractiveMapFragment fragment) {
      // viewModelFactory() is called again for each injection, not kept in this subcomponent.
      InteractiveMapFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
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

  private final class InteractiveMapFragmentSubcomponentBuilder extends InteractiveMapFragmentSubcomponent.Builder {
    private InteractiveMapFragment fragment;

    @Override
    public InteractiveMapFragmentSubcomponent build() {
      // This throws if build() is called before seedInstance().
      Preconditions.checkBuilderRequirement(fragment, InteractiveMapFragment.class);
      return new InteractiveMapFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(InteractiveMapFragment fragment) {
      // A null fragment is rejected here, so build() can only fail when seedInstance() was never
      // called at all.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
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
      return new GamificationTimerFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(GamificationTimerFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for GamificationFragment. build() fails until a non-null fragment has been seeded.
   */
  private final class GamificationFragmentSubcomponentBuilder extends GamificationFragmentSubcomponent.Builder {
    private GamificationFragment fragment;

    @Override
    public GamificationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, GamificationFragment.class);
      return new GamificationFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(GamificationFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class BravanoFragmentSubcomponentImpl implements BravanoFragmentSubcomponent {
    private BravanoFragment injectBravanoFragment(BravanoFragment fragment) {
      BravanoFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(BravanoFragment fragment) {
      injectBravanoFragment(fragment);
    }

    private BravanoFragmentSubcomponentImpl(BravanoFragment fragment) {}
  }

  private final class BralaVoFragmentSubcomponentImpl implements BralaVoFragmentSubcomponent {
    private BralaVoFragment injectBralaVoFragment(BralaVoFragment fragment) {
      BralaVoFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(BralaVoFragment fragment) {
      injectBralaVoFragment(fragment);
    }

    private BralaVoFragmentSubcomponentImpl(BralaVoFragment fragment) {}
  }

  private final class BralaVoFragmentSubcomponentBuilder extends BralaVoFragmentSubcomponent.Builder {
    private BralaVoFragment fragment;

    @Override
    public BralaVoFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, BralaVoFragment.class);
      return new BralaVoFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(BralaVoFragment fragment) {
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
      return new InboxFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(InboxFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ChangeEmailFragmentSubcomponentImpl implements ChangeEmailFragmentSubcomponent {
    private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment fragment) {
      ChangeEmailFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(ChangeEmailFragment fragment) {
      injectChangeEmailFragment(fragment);
    }

    private ChangeEmailFragmentSubcomponentImpl(ChangeEmailFragment fragment) {}
  }

  private final class ChangeEmailFragmentSubcomponentBuilder extends ChangeEmailFragmentSubcomponent.Builder {
    private ChangeEmailFragment fragment;

    @Override
    public ChangeEmailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ChangeEmailFragment.class);
      return new ChangeEmailFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(ChangeEmailFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment fragment) {
      ChangePasswordFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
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
      SettingsFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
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

  private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
      DashboardFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {}
  }

  private final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
    private DashboardFragment fragment;

    @Override
    public DashboardFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, DashboardFragment.class);
      return new DashboardFragmentSubcomponentImpl(fragment);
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

  private final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentSubcomponent {
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
      NotificationsFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    private NotificationsFragmentSubcomponentImpl(NotificationsFragment fragment) {}
  }

  private final class NotificationsFragmentSubcomponentBuilder extends NotificationsFragmentSubcomponent.Builder {
    private NotificationsFragment fragment;

    @Override
    public NotificationsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, NotificationsFragment.class);
      return new NotificationsFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(NotificationsFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class EditProfileFragmentSubcomponentImpl implements EditProfileFragmentSubcomponent {
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment fragment) {
      EditProfileFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      // EditProfileFragment and CameraActivity both read the bitmap cache from the same
      // application-level bitmapCacheProvider.
      EditProfileFragmentMembersInjector.injectBitmapCache(fragment,
          AppComponentImpl.this.bitmapCacheProvider.get());
      return fragment;
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    private EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {}
  }

  private final class EditProfileFragmentSubcomponentBuilder extends EditProfileFragmentSubcomponent.Builder {
    private EditProfileFragment fragment;

    @Override
    public EditProfileFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, EditProfileFragment.class);
      return new EditProfileFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(EditProfileFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
      ForgotPasswordFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment fragment) {}
  }

  private final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
    private ForgotPasswordFragment fragment;

    @Override
    public ForgotPasswordFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForgotPasswordFragment.class);
      return new ForgotPasswordFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForgotPasswordFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The GDPR fragment follows the same pattern as the other fragments but implements
   * GdprFragmentInjector, not a ...Subcomponent type.
   */
  private final class GdprFragmentSubcomponentImpl implements GdprFragmentInjector {
    private GdprFragment injectGdprFragment(GdprFragment fragment) {
      GdprFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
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
      RegisterFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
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
      LoginFragmentMembersInjector.injectViewModelFactory(fragment, AppComponentImpl.this.viewModelFactory());
      return fragment;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}
  }

  private final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
    private LoginFragment fragment;

    @Override
    public LoginFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, LoginFragment.class);
      return new LoginFragmentSubcomponentImpl(fragment);
    }

    @Override
    public void seedInstance(LoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class LinkedInActivitySubcomponentImpl implements LinkedInActivitySubcomponent {
    /**
     * A new LinkedInLoginUseCase is built on every call. Each LinkedInActivity injection gets its
     * own use case, fed by the application-level schedulers and auth token providers.
     */
    private LinkedInLoginUseCase linkedInLoginUseCase() {
      return new LinkedInLoginUseCase(AppComponentImpl.this.schedulersFacadeProvider.get(),
          AppComponentImpl.this.authTokenSourceProvider.get());
    }

    /**
     * LinkedInActivity receives only the login use case, not the view model factory that most
     * screens get.
     */
    private LinkedInActivity injectLinkedInActivity(LinkedInActivity activity) {
      LinkedInActivityMembersInjector.injectLinkedInLoginUseCase(activity, linkedInLoginUseCase());
      return activity;
    }

    @Override
    public void inject(LinkedInActivity activity) {
      injectLinkedInActivity(activity);
    }

    private LinkedInActivitySubcomponentImpl(LinkedInActivity activity) {}
  }

  private final class LinkedInActivitySubcomponentBuilder extends LinkedInActivitySubcomponent.Builder {
    private LinkedInActivity activity;

    @Override
    public LinkedInActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, LinkedInActivity.class);
      return new LinkedInActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(LinkedInActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * QrReaderActivity receives only the view model factory.
   */
  private final class QrReaderActivitySubcomponentImpl implements QrReaderActivityInjector {
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity activity) {
      QrReaderActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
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

  private final class CameraActivitySubcomponentImpl implements CameraActivitySubcomponent {
    private CameraActivity injectCameraActivity(CameraActivity activity) {
      CameraActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      // This reads the same bitmapCacheProvider as EditProfileFragment. Whether both get the same
      // cache object depends on how that provider is scoped.
      CameraActivityMembersInjector.injectBitmapCache(activity, AppComponentImpl.this.bitmapCacheProvider.get());
      return activity;
    }

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    private CameraActivitySubcomponentImpl(CameraActivity activity) {}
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
      AuthorizeActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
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
      BannerActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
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

  private final class EventTagPickerActivitySubcomponentImpl implements EventTagPickerActivitySubcomponent {
    private EventTagPickerActivity injectEventTagPickerActivity(EventTagPickerActivity activity) {
      EventTagPickerActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      return activity;
    }

    @Override
    public void inject(EventTagPickerActivity activity) {
      injectEventTagPickerActivity(activity);
    }

    private EventTagPickerActivitySubcomponentImpl(EventTagPickerActivity activity) {}
  }

  private final class EventTagPickerActivitySubcomponentBuilder extends EventTagPickerActivitySubcomponent.Builder {
    private EventTagPickerActivity activity;

    @Override
    public EventTagPickerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, EventTagPickerActivity.class);
      return new EventTagPickerActivitySubcomponentImpl(activity);
    }

    @Override
    public void seedInstance(EventTagPickerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class JoinEventActivitySubcomponentImpl implements JoinEventActivitySubcomponent {
    /**
     * JoinEventActivity needs both a view model factory and a fragment injector, so fragments
     * shown inside it can be injected too.
     */
    private JoinEventActivity injectJoinEventActivity(JoinEventActivity activity) {
      JoinEventActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      JoinEventActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      return activity;
    }

    @Override
    public void inject(JoinEventActivity activity) {
      injectJoinEventActivity(activity);
    }

    private JoinEventActivitySubcomponentImpl(JoinEventActivity activity) {}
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
   * searchActivitySubcomponentBuilderProvider.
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
          AppComponentImpl.this.navigationDataSourceProvider));
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      // The first get() here builds the navigation manager, and with it the bottom and side
      // managers. Later injections through this same subcomponent reuse those instances.
      MainActivityMembersInjector.injectNavigationManager(activity, navigationManagerProvider.get());
      MainActivityMembersInjector.injectViewModelFactory(activity, AppComponentImpl.this.viewModelFactory());
      MainActivityMembersInjector.injectFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
      MainActivityMembersInjector.injectPushNotificationHelper(activity,
          AppComponentImpl.this.pushNotificationHelperProvider.get());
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

  /**
   * Unlike the other builders, this one also carries a NavigationModule, which the main screen's
   * navigation providers need.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private NavigationModule navigationModule;

    private MainActivity activity;

    @Override
    public MainActivitySubcomponent build() {
      // A missing navigation module is replaced by a default one, so callers need not supply it.
      // The activity has no such fallback.
      if (navigationModule == null) {
        navigationModule = new NavigationModule();
      }
      // This throws if seedInstance was never called, because the activity has no default.
      Preconditions.checkBuilderRequirement(activity, MainActivity.class);
      return new MainActivitySubcomponentImpl(navigationModule, activity);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The application is the only required input. Any of the four modules left unset is replaced by
   * a fresh default instance in build().
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private CoreModule coreModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private NotificationModule notificationModule;

    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null application is rejected at once, not left until build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Default modules are created only when none was supplied, so a module set beforehand is
      // kept as given.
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
      // This throws if application() was never called, and it is checked only after the modules
      // have been defaulted.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules and application go into the constructor. From then on the application-level
      // providers read from this component.
      return new AppComponentImpl(coreModule, dataModule, networkModule, notificationModule, application);
    }
  }
}

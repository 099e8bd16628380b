package app.di2;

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
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentMembersInjector;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragmentMembersInjector;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragmentMembersInjector;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragmentInjector;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragmentInjector;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragmentMembersInjector;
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
import subcomponents.GamificationTimerFragmentInjector;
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

/**
 * Root component holding the per-screen subcomponents. Each screen type has a Builder, which takes
 * the screen through seedInstance and checks it in build(), and an Impl, whose inject() sets that
 * screen's members. Every Impl here takes its values from the enclosing component's
 * viewModelFactory(), so all screens share one source for it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider of builders rather than a single builder, so each request can seed its own instance.
   */
  private Provider<MainActivitySubcomponent.Builder> mainSubcomponentBuilderProvider;

  private Provider<SearchActivityInjector.Builder> activityBuilder;

  private Provider<JoinEventActivitySubcomponent.Builder> joinEventSubcomponentBuilderProvider;

  private Provider<DashboardFragmentSubcomponent.Builder> dashboardBuilder;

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
      return new FcmServiceComponent(fcmService);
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
   * Subcomponent for ExhibitorDetailsFragment; it sets the view model factory field on inject().
   */
  private final class ExhibitorDetailsSubcomponentImpl implements ExhibitorDetailsFragmentSubcomponent {
    private ExhibitorDetailsSubcomponentImpl(ExhibitorDetailsFragment exhibitorDetailsFragment) {

    }

    @Override
    public void inject(ExhibitorDetailsFragment exhibitorDetailsFragment) {
      injectExhibitorDetailsFragment(exhibitorDetailsFragment);
    }

    private ExhibitorDetailsFragment injectExhibitorDetailsFragment(ExhibitorDetailsFragment instance) {
      ExhibitorDetailsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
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
   * Builder for GeneralScheduleFragmentInjector. The same seed-then-build order applies: build()
   * without a seed throws IllegalStateException.
   */
  private final class GeneralScheduleFragmentSubcomponentBuilder extends GeneralScheduleFragmentInjector.Builder {
    private GeneralScheduleFragment generalScheduleFragment;

    @Override
    public GeneralScheduleFragmentInjector build() {
      Preconditions.checkBuilderRequirement(generalScheduleFragment, GeneralScheduleFragment.class);
      return new GeneralScheduleFragmentComponentImpl(generalScheduleFragment);
    }

    @Override
    public void seedInstance(GeneralScheduleFragment instance) {
      this.generalScheduleFragment = Preconditions.checkNotNull(instance);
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
  private final class EditProfileSubcomponentBuilder extends EditProfileFragmentSubcomponent.Builder {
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
  private final class SortDialogSubcomponentBuilder extends SortDialogFragmentSubcomponent.Builder {
    private SortDialogFragment sortDialogFragment;

    @Override
    public SortDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(sortDialogFragment, SortDialogFragment.class);
      return new SortDialogComponent(sortDialogFragment);
    }

    @Override
    public void seedInstance(SortDialogFragment instance) {
      this.sortDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class SortDialogComponent implements SortDialogFragmentSubcomponent {
    private SortDialogComponent(SortDialogFragment sortDialogFragment) {

    }

    @Override
    public void inject(SortDialogFragment sortDialogFragment) {
      injectSortDialog(sortDialogFragment);
    }

    /**
     * The value from viewModelFactory() is passed as the presenter argument of
     * SortDialogFragment_MembersInjector.
     */
    private SortDialogFragment injectSortDialog(SortDialogFragment instance) {
      SortDialogFragment_MembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the filter dialog subcomponent, following the same seed-then-build rule.
   */
  private final class FilterDialogSubcomponentBuilder extends FilterDialogFragmentSubcomponent.Builder {
    private FilterDialogFragment filterDialogFragment;

    @Override
    public FilterDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(filterDialogFragment, FilterDialogFragment.class);
      return new FilterDialogSubcomponentImpl(filterDialogFragment);
    }

    @Override
    public void seedInstance(FilterDialogFragment instance) {
      this.filterDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class FilterDialogSubcomponentImpl implements FilterDialogFragmentSubcomponent {
    private FilterDialogSubcomponentImpl(FilterDialogFragment filterDialogFragment) {

    }

    @Override
    public void inject(FilterDialogFragment filterDialogFragment) {
      injectFilterDialogFragment(filterDialogFragment);
    }

    /**
     * The value from viewModelFactory() is passed as the presenter argument, as in the sort
     * dialog.
     */
    private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
      FilterDialogFragment_MembersInjector.injectPresenter(instance, viewModelFactory());
      return instance;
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
  private final class QuizCompletionSubcomponentBuilder extends QuizCompletionDialogSubcomponent.Builder {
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
  private final class QrCodeDialogSubcomponentBuilder extends QrCodeDialogFragmentSubcomponent.Builder {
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
      return new InteractiveMapSubcomponentImpl(interactiveMapFragment);
    }

    @Override
    public void seedInstance(InteractiveMapFragment instance) {
      this.interactiveMapFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class InteractiveMapSubcomponentImpl implements InteractiveMapFragmentSubcomponent {
    private InteractiveMapSubcomponentImpl(InteractiveMapFragment interactiveMapFragment) {

    }

    @Override
    public void inject(InteractiveMapFragment interactiveMapFragment) {
      injectInteractiveMapFragment(interactiveMapFragment);
    }

    /**
     * Delegates to InteractiveMapFragmentInjector.injectMembers with viewModelFactory().
     */
    private InteractiveMapFragment injectInteractiveMapFragment(InteractiveMapFragment instance) {
      InteractiveMapFragmentInjector.injectMembers(instance, viewModelFactory());
      return instance;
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
      PelraVanChoosePersonFragmentMembersInjector.injectMembers(instance, viewModelFactory());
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
      PelraVanMeetingFragmentMembersInjector.injectMembers(instance, viewModelFactory());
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

  /**
   * Builder for GamificationTimerFragmentInjector.
   */
  private final class GamificationTimerSubcomponentBuilder extends GamificationTimerFragmentInjector.Builder {
    private GamificationTimerFragment gamificationTimerFragment;

    @Override
    public GamificationTimerFragmentInjector build() {
      Preconditions.checkBuilderRequirement(gamificationTimerFragment, GamificationTimerFragment.class);
      return new GamificationTimerSubcomponentImpl(gamificationTimerFragment);
    }

    @Override
    public void seedInstance(GamificationTimerFragment instance) {
      this.gamificationTimerFragment = Preconditions.checkNotNull(instance);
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
      GamificationTimerFragmentMembersInjector.injectMembers(instance, viewModelFactory());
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
}

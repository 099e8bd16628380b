package app.di2;

import android.graphics.Bitmap;

import com.quaderel.app.firebase.FirebaseManager;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragmentMembersInjector;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragmentMembersInjector;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragmentMembersInjector;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bravano.BravanoFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragmentInjector_MembersInjector;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragmentInjector_MembersInjector;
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

import subcomponents.ActivitySubcomponent;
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
import subcomponents.FragmentSubcomponent;
import app.di3.InboxThreadFragmentSubcomponent;
import app.di3.InvitationsFragmentSubcomponent;
import app.di3.JoinEventActivitySubcomponent;
import app.di3.LinkedInActivitySubcomponent;
import app.di3.LoginFragmentSubcomponent;
import app.di3.MainActivitySubcomponent;
import app.di3.MyFriendsFragmentSubcomponent;
import subcomponents.NavigationModule;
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

// Application component: builds the subcomponents that inject fragments and activities.
public final class AppComponentImpl implements AppComponent {
  /**
   * This provider is only read when an InboxThreadFragment is injected. It has to be set before
   * that happens.
   */
  private Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * The bitmap cache is keyed by String and holds Bitmap values. It is only read when a
   * PrivaRioFragment is injected.
   */
  private Provider<androidx.collection.e_2<String, Bitmap>> bitmapCacheProvider;

  /**
   * These builder providers are fields of the component, so every subcomponent created through
   * them shares this component's view-model factory.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  /**
   * This holds the provider of generic activity subcomponent builders.
   */
  private Provider<ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  /**
   * This holds the provider of JoinEventActivity subcomponent builders.
   */
  private Provider<JoinEventActivitySubcomponent.Builder> joinEventActivityBuilderProvider;

  /**
   * This holds the provider of generic fragment subcomponent builders.
   */
  private Provider<FragmentSubcomponent.Builder> fragmentSubcomponentBuilderProvider;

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
      EventInfoFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      return new LoginSubcomponentImpl(loginFragment);
    }

    /**
     * This builder's seed method is named seedFragment, not seedInstance. A null fragment throws a
     * NullPointerException here rather than being stored.
     */
    @Override
    public void seedFragment(LoginFragment fragment) {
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
    public void seedActivity(LinkedInActivity activity) {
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
      return new MainSubcomponentImpl(mainActivityModule, mainActivity);
    }

    @Override
    public void seedActivity(MainActivity activity) {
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
      PhotoFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      PrivaRioFragmentInjector_MembersInjector.injectSecondary(instance, viewModelFactory());
      // The cache is read from its provider each time a fragment is injected, not when the
      // subcomponent is built. bitmapCacheProvider must therefore be assigned before any
      // PrivaRioFragment is injected, or this line throws a NullPointerException.
      PrivaRioFragmentInjector_MembersInjector.injectBitmapCache(instance, bitmapCacheProvider.get());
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
  private final class PrivaRioSubcomponentBuilderImpl extends PrivaRioFragmentSubcomponent.Builder {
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
      VenuesMapFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      VenuesCategoriesFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      ExhibitorDetailsFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ExhibitorDetailsFragment fragment) {
      injectExhibitorDetailsFragment(fragment);
    }
  }

  /**
   * Builds the exhibitor-details subcomponent. build() throws if the fragment was never seeded.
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
   * Injects BravanoFragment with the view-model factory.
   */
  private final class BravanoSubcomponentImpl implements BravanoFragmentSubcomponent {
    private BravanoSubcomponentImpl(BravanoFragment fragment) {
    }

    private BravanoFragment injectBravanoFragment(BravanoFragment instance) {
      BravanoFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      ResourceDetailsWebViewFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      ResourcesCategoryFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      ResourcesFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      QuizQuestionFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      PartnerDetailsFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      PartnersFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      UncompletedQuizFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
      CompletedQuizFragmentInjector_MembersInjector.injectMembers(instance, viewModelFactory());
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
   * Injects InboxThreadFragment with both the view-model factory and the Firebase manager.
   */
  private final class InboxThreadFragmentComponentImpl implements InboxThreadFragmentSubcomponent {
    private InboxThreadFragmentComponentImpl(InboxThreadFragment fragment) {
    }

    private InboxThreadFragment injectInboxThreadFragment(InboxThreadFragment instance) {
      // The factory goes in before the Firebase dependency. Nothing in this method reads either
      // value, so the order only matters to the setters themselves.
      InboxThreadFragmentMembersInjector.injectDependency(instance, viewModelFactory());
      // The Firebase manager is taken from its provider at injection time. firebaseManagerProvider
      // must be assigned before the first InboxThreadFragment is injected.
      InboxThreadFragmentMembersInjector.injectFirebaseDependency(instance, firebaseManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(InboxThreadFragment fragment) {
      injectInboxThreadFragment(fragment);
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
}

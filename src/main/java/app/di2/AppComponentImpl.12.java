package app.di2;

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
import injectors.SessionTicketsFragmentInjector;
import app.di3.SpeakerProfileFragmentSubcomponent;
import app.di3.SpeakersFragmentSubcomponent;
import app.di3.TicketsFragmentSubcomponent;
import app.di3.UserProfileFragmentSubcomponent;
import app.domain.usecase.LinkedInLoginUseCase;
import authorize.LinkedInActivityMembersInjector;
import util.Checks;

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
import com.quaderel.app.ui.event.bralavo.BralaVoFragmentMembersInjector;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragmentMembersInjector;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragmentMembersInjector;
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
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragmentMembersInjector;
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

/**
 * Root component that hands each screen its dependencies. Every screen follows one pattern: a
 * builder takes the screen instance, build() returns a per-screen component, and that component's
 * inject() writes fields into the instance it is given.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Cache of bitmaps keyed by String. Only the edit-profile and post-thread screens read it,
     * each through get() at injection time.
     */
    private Provider<androidx.collection.e_2<String, Bitmap>> bitmapCacheProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivityBuilder;
    private Provider<SearchActivityInjector.Builder> searchActivityBuilder;
    private Provider<JoinEventActivitySubcomponent.Builder> joinEventActivityBuilder;
    private Provider<DashboardFragmentSubcomponent.Builder> dashboardBuilder;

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
            Checks.checkBuilderRequirement(fragment, NotificationsFragment.class);
            return new NotificationsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedFragment(NotificationsFragment fragment) {
            // A null fragment fails here, so a builder never holds null once it has been seeded.
            // Seeding twice keeps only the last fragment.
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, ForgotPasswordFragment.class);
            return new ForgotPasswordFragmentComponentImpl(fragment);
        }

        @Override
        public void seedFragment(ForgotPasswordFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            LinkedInActivityMembersInjector.injectMembers(instance, createHelper());
            return instance;
        }

        /**
         * Builds a new LinkedInLoginUseCase on every call, so each injected activity gets its own
         * instance. Only the two inputs come from providers, read at that moment.
         */
        private LinkedInLoginUseCase createHelper() {
            // Argument order follows the LinkedInLoginUseCase constructor: the cache repository
            // first, then the LinkedIn helper.
            return new LinkedInLoginUseCase(cacheRepository.get(), linkedInHelperProvider.get());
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
            Checks.checkBuilderRequirement(fragment, AlreNorFragment.class);
            return new AlreNorFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AlreNorFragment fragment) {
            // This builder's seeding method is seedInstance, not seedFragment. Callers must use
            // the name declared by each Builder type.
            this.fragment = Checks.checkNotNull(fragment);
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
            PostBralaVoThreadFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            // The post screen shares the bitmap cache type with the edit-profile screen. Both read
            // it through the same provider field.
            PostBralaVoThreadFragmentMembersInjector.injectImageCache(instance, bitmapCacheProvider.get());
            return instance;
        }
    }

    private final class PostBralaVoThreadFragmentSubcomponentBuilder extends PostBralaVoThreadFragmentSubcomponent.Builder {
        private PostBralaVoThreadFragment fragment;

        @Override
        public PostBralaVoThreadFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, PostBralaVoThreadFragment.class);
            return new PostBralaVoThreadFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(PostBralaVoThreadFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            BralaVoThreadFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class BralaVoThreadFragmentSubcomponentBuilder extends BralaVoThreadFragmentSubcomponent.Builder {
        private BralaVoThreadFragment fragment;

        @Override
        public BralaVoThreadFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, BralaVoThreadFragment.class);
            return new BralaVoThreadFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BralaVoThreadFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            BralaVoFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }
    }

    private final class BralaVoFragmentSubcomponentBuilder extends BralaVoFragmentSubcomponent.Builder {
        private BralaVoFragment fragment;

        @Override
        public BralaVoFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, BralaVoFragment.class);
            return new BralaVoFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BralaVoFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, AttendeesFragment.class);
            return new AttendeesFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AttendeesFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, BrileTiaFragment.class);
            return new BrileTiaFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(BrileTiaFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, SessionDescriptionFragment.class);
            return new SessionDescriptionFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SessionDescriptionFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, SpeakerProfileFragment.class);
            return new SpeakerProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SpeakerProfileFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, SeeAllEventsFragment.class);
            return new SeeAllEventsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SeeAllEventsFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, SpeakersFragment.class);
            return new SpeakersFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SpeakersFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, MyScheduleFragment.class);
            return new MyScheduleFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(MyScheduleFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(instance, GeneralScheduleFragment.class);
            return new GeneralScheduleFragmentComponentImpl(instance);
        }

        @Override
        public void setInstance(GeneralScheduleFragment instance) {
            this.instance = Checks.checkNotNull(instance);
        }
    }

    private final class EventInfoFragmentComponentImpl implements EventInfoFragmentSubcomponent {
        private EventInfoFragmentComponentImpl(EventInfoFragment instance) {
        }

        @Override
        public void inject(EventInfoFragment instance) {
            injectEventInfoFragment(instance);
        }

        private EventInfoFragment injectEventInfoFragment(EventInfoFragment instance) {
            EventInfoFragmentInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class EventInfoFragmentSubcomponentBuilder extends EventInfoFragmentSubcomponent.Builder {
        private EventInfoFragment fragment;

        @Override
        public EventInfoFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, EventInfoFragment.class);
            return new EventInfoFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(EventInfoFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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

    private final class InboxFragmentSubcomponentBuilder extends InboxFragmentSubcomponent.Builder {
        private InboxFragment fragment;

        @Override
        public InboxFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, InboxFragment.class);
            return new InboxFragmentComponentImpl(fragment);
        }

        @Override
        public void seedFragment(InboxFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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

    private final class EventTicketsFragmentSubcomponentBuilder extends EventTicketsFragmentSubcomponent.Builder {
        /**
         * Same rule as the other builders: setInstance must have run with a non-null fragment
         * before build(), which checks it.
         */
        private EventTicketsFragment instance;

        @Override
        public EventTicketsFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(instance, EventTicketsFragment.class);
            return new EventTicketsFragmentComponentImpl(instance);
        }

        @Override
        public void setInstance(EventTicketsFragment instance) {
            this.instance = Checks.checkNotNull(instance);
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
            SessionTicketsFragmentMembersInjector.injectMembers(instance, viewModelFactory());
            return instance;
        }
    }

    private final class SessionTicketsFragmentSubcomponentBuilder extends SessionTicketsFragmentInjector.Builder {
        private SessionTicketsFragment fragment;

        @Override
        public SessionTicketsFragmentInjector build() {
            Checks.checkBuilderRequirement(fragment, SessionTicketsFragment.class);
            return new SessionTicketsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(SessionTicketsFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, TicketsFragment.class);
            return new TicketsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(TicketsFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, MyProfileFragment.class);
            return new MyProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(MyProfileFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, UserProfileFragment.class);
            return new UserProfileFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(UserProfileFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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

    private final class InvitationsFragmentSubcomponentBuilder extends InvitationsFragmentSubcomponent.Builder {
        private InvitationsFragment fragment;

        @Override
        public InvitationsFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, InvitationsFragment.class);
            return new InvitationsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(InvitationsFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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

    private final class MyFriendsFragmentSubcomponentBuilder extends MyFriendsFragmentSubcomponent.Builder {
        private MyFriendsFragment fragment;

        @Override
        public MyFriendsFragmentSubcomponent build() {
            Checks.checkBuilderRequirement(fragment, MyFriendsFragment.class);
            return new MyFriendsFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(MyFriendsFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
            Checks.checkBuilderRequirement(fragment, AboutApplicationFragment.class);
            return new AboutApplicationFragmentComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AboutApplicationFragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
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
}

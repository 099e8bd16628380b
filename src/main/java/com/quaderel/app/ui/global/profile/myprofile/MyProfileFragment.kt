/*
 * Shows the signed-in user's own profile and wires the host activity's app bar buttons for this
 * screen. Injection in onAttach must run before either view model is touched, because both lazy
 * properties read viewModelFactory. The profile view model is created, and its four observers
 * registered, on first access in onActivityCreated, after setupViews has copied the event colors
 * that the profile layout needs. User and tag data flow from that view model into
 * PersonProfileLayout, and tag clicks go back to it. A NavigateToAttendees state from
 * navigationEvents opens the attendees screen. The settings button navigates directly, while the
 * tickets, edit and availability buttons navigate only after authorize reports success.
 */
package com.quaderel.app.ui.global.profile.myprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.navigation.directions.AppConfig
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.session.callback.SessionCallbacks
import app.viewmodel.ViewModelFactory
import analytics.AppAnalytics
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigateToViewTag
import com.quaderel.app.extension.navigateWithExtras
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R

class MyProfileFragment : Fragment(), SessionCallbacks.NavigationCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set once in setupViews from the activity-scoped view model and passed to every profile
     * layout call; it stays null until then.
     */
    private var eventColors: EventColorsDomainModel? = null
    private val viewTag: ViewTag.MyProfileViewTag
        get() = ViewTag.MyProfileViewTag

    /**
     * Because the property is lazy, creation and observer registration happen once per fragment
     * instance, on first use, with every observer bound to this fragment.
     */
    private val _myProfileViewModel: MyProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(MyProfileViewModel::class.java)
            .apply {
                this@MyProfileFragment.observe(navigationEvents, ::updateFragmentState)
                this@MyProfileFragment.observe(user, ::updateUserState)
                this@MyProfileFragment.observe(tags, ::updateUserTags)
                this@MyProfileFragment.observe(shouldShowAvailability, ::onAvailabilityButtonVisibilityChange)
            }
    }

    /**
     * Scoped to the activity, so the provider returns the instance shared within that activity
     * rather than a fragment-owned one; activity!! throws if this is read while the fragment is
     * detached.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        )
            .get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // This must come before any read of viewModelFactory. The screen timer and the display log
        // below run again on every attach.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // This is the first access to _myProfileViewModel, so it also registers the observers;
        // setupViews has to run first so eventColors is already set when user updates reach the
        // layout.
        _myProfileViewModel.loadShouldShowAvailability()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, not only at creation; results arrive through the user and tags
        // observers.
        _myProfileViewModel.loadMyProfile()
        // Re-applies the last known availability flag to the activity's app bar on each resume; a
        // null value, meaning nothing has loaded yet, leaves the bar untouched.
        onAvailabilityButtonVisibilityChange(_myProfileViewModel.shouldShowAvailability.value)
        // The ticket button setting is applied again on resume, in addition to the call in
        // setupViews.
        setupSideMenuTickets()
    }

    override fun onSpeakerSelected(person: IPerson) {
        navigateWithExtras(GlobalNavigationDirections.actionGlobalAvatarPopup(person))
    }

    override fun onUrlClicked(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onTagSelected(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkSelected(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    //region SessionCallbacks
    override fun onTitleChanged(qrCode: String) {
        // Opens the QR code dialog with the given string as its argument.
        navigateWithExtras(GlobalNavigationDirections.actionGlobalQrCodeDialogFragment(qrCode))
    }

    override fun onBackPressed() {
        (activity as MainActivity).navigateToViewTag(ViewTag.MyProfileViewTag)
    }
    //endregion

    private fun setupViews() {
        eventColors = _mainViewModel.eventColors
        // Requires the inflated view to contain the profile layout; otherwise the !! throws.
        view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
            .showEditableProfile(
                this,
                eventColors
            )
        setupSideMenuTickets()
        // The buttons belong to the activity's bar; the null-safe chain skips all wiring when
        // there is no activity or no bar.
        activity
            ?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)
            ?.apply {
                setOnSettingsClickListener {
                    this@MyProfileFragment.navigateWithExtras(MyProfileNavigation.getSettingsNavigation())
                }
                setOnTicketClickListener {
                    (activity as MainActivity)
                        .authorize(ViewTag.TicketsViewTag) {
                            // Navigation happens only when authorization succeeds; a false result
                            // does nothing.
                            if (it) {
                                this@MyProfileFragment.navigateWithExtras(
                                    GlobalNavigationDirections.actionGlobalTicketsFragment()
                                )
                            }
                        }
                }
                setOnEditClickListener {
                    (activity as MainActivity)
                        .authorize(ViewTag.EditProfileViewTag) {
                            if (it) {
                                this@MyProfileFragment.navigateWithExtras(
                                    GlobalNavigationDirections.actionGlobalEditProfileFragment()
                                )
                            }
                        }
                }
            }
    }

    private fun setupSideMenuTickets() {
        // A configuration flag decides whether tickets are shown; both branches do nothing when
        // the bar is missing.
        if (AppConfig.SIDE_MENU_SHOW_TICKETS) {
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.showTicketButton()
        } else {
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.hideTicketButton()
        }
    }

    private fun updateFragmentState(state: MyProfileUIModel?) {
        // Only NavigateToAttendees is acted on; null and any other state are ignored.
        when (state) {
            is MyProfileUIModel.NavigateToAttendees -> showAttendees(state)
            else -> Unit
        }
    }

    private fun updateUserState(model: UserDomainModel?) {
        // Precondition: the view is inflated and the user is non-null; a null emission makes
        // model!! throw.
        view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
            .showMyProfile(
                this,
                model!!,
                eventColors
            )
    }

    private fun updateUserTags(tags: List<ProfileTagDomainModel>?) {
        // A null list is skipped; each tag click is routed to onUserTagClick.
        tags?.let {
            view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
                .setTags(tags, ::onUserTagClick)
        }
    }

    private fun showAttendees(state: MyProfileUIModel.NavigateToAttendees) {
        // For example, a state with currentEventId 7 and userTagIdToFilter 3 opens the attendees
        // list for event 7 with filter 3 preselected, titled by the attendees_title string.
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalAttendeesFragment(
                state.currentEventId,
                toolbarTitle = getString(R.string.attendees_title),
                initialFilterId = state.userTagIdToFilter
            )
        )
    }

    private fun onAvailabilityButtonVisibilityChange(available: Boolean?) {
        // A null value leaves the button as it is. A true value shows the button and attaches a
        // fresh click listener on each call, and false hides it.
        available?.let {
            if (it) {
                activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.apply {
                    showAvailabilityButton()
                    setOnAvailabilityClickListener {
                        (activity as MainActivity)
                            .authorize(ViewTag.AvailabilityViewTag) { authorized ->
                                if (authorized)
                                    this@MyProfileFragment.navigateWithExtras(
                                        GlobalNavigationDirections.actionGlobalAvailabilityFragment()
                                    )
                            }
                    }
                }
            } else {
                activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.hideAvailabilityButton()
            }
        }
    }

    private fun onUserTagClick(tag: ITag) {
        // Only the tag id is passed on; any navigation to attendees arrives later through
        // navigationEvents.
        _myProfileViewModel.loadAttendeeComponents(tag.id)
    }
}

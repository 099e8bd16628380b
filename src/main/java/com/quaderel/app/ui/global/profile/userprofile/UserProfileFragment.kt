/*
 * Shows one user's profile. It takes the user id and flags from the navigation arguments, asks
 * UserProfileViewModel to load the user, friend status and meeting components, and draws each
 * LiveData update into the profile layout and the activity's app bar. The view model's observers
 * are registered on first access to _userProfileViewModel, which happens in onActivityCreated,
 * after injection in onAttach. Each user action goes through MainActivity.authorize and reaches
 * the view model only when authorization succeeds. Results come back as effect states, which
 * updateFragmentState turns into snackbars, dialogs or navigation.
 */
package com.quaderel.app.ui.global.profile.userprofile

import analytics.AppAnalytics
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigateWithExtras
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.link.DeepLinkParser
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import inbox.InboxItemUIModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.session.callback.SessionCallbacks
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.global.profile.userprofile.UserProfileEffect as UserProfileUIModel

/**
 * The layout and the app bar report clicks through the session callback methods and the popup menu
 * listener. Several of these callbacks carry names that do not match what they do, so the code of
 * each one is the guide.
 */
class UserProfileFragment : Fragment(),
    SessionCallbacks.RefreshCallbacks,
    SessionCallbacks.NavigationCallbacks,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Provides extraUserIdKey (the profiled user's id, also used as the analytics item id),
     * isExhibitorContactUser and an optional deepLink.
     */
    private val navArgs: UserProfileFragmentArgs by navArgs()

    /**
     * Set by FragmentInjector.inject in onAttach, so it is ready before the lazy view models below
     * first read it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy block both obtains the view model and attaches every observer, so each observer is
     * added only once per fragment instance. The first access must come after injection, or the
     * lateinit factory throws.
     */
    private val _userProfileViewModel: UserProfileViewModel by lazy {
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory)[UserProfileViewModel::class.java].apply {
                observe(userUpdates, ::updateUserState)
                observe(tags, ::updateUserTags)
                observe(navigationEvents, ::updateFragmentState)
                observe(errorHandler, ::updateNetworkState)
                observe(friends, ::onFriendStatusChanged)
                observe(contactHelper, ::updateConnectionState)
                observe(componentsList, ::onPelraVanComponentsUpdate)
            }

        viewModel
    }

    private val _mainViewModel: MainViewModel by lazy {
        // This view model is scoped to the activity, not the fragment, and activity!! means the
        // first access must happen while the fragment is attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Copied from MainViewModel in onActivityCreated and passed through to showUserProfile. It may
     * stay null.
     */
    private var eventColors: EventColorsDomainModel? = null
    private lateinit var _user: UserDomainModel

    /**
     * Set by checkDeepLinkFriend so that later UserLoaded updates do not act on the deep link
     * again.
     */
    private var deepLinkHandled = false

    private val userProfileViewTag: ViewTag.UserProfileViewTag
        get() = ViewTag.UserProfileViewTag

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        eventColors = _mainViewModel.eventColors

        // The instance is only constructed and never stored. It is given this fragment, a progress
        // overlay and the view model's progressHandler.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _userProfileViewModel.progressHandler
        )

        // Runs after onCreateView, so the view!! lookups in setupViews find the inflated layout.
        // It also runs before loading, so the click listeners exist before any data arrives.
        setupViews()

        loadUserData()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and before any view model access, because both
        // lazy view models need viewModelFactory.
        FragmentInjector.inject(this)

        // Screen time tracking and the display event both use the same view tag and the profiled
        // user's id as the item.
        ScreenOnTimeTimer
            .ScreenOnTimeTimerBuilder(userProfileViewTag)
            .setItemName(navArgs.extraUserIdKey)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag = userProfileViewTag,
            itemId = navArgs.extraUserIdKey
        )

        super.onAttach(context)
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // The listener is skipped only when both hold: the state is NotAuthenticated and the
        // profile is an exhibitor contact. A NotAuthenticated state for an ordinary profile, and a
        // null state, still reach setAppBarListener.
        if (networkState !is NetworkUIModel.NotAuthenticated || !navArgs.isExhibitorContactUser) {
            setAppBarListener(networkState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Applies the last known friend status to the buttons again. Nothing happens while the
        // value is still null.
        _userProfileViewModel.friends.value
            ?.let { isFriend -> onFriendStatusChanged(isFriend) }
    }

    override fun onBackPressed() {
    }

    // The profile layout's refresh button adds the user to friends.
    override fun onRefresh() {
        (activity as MainActivity).authorize(userProfileViewTag) {
            // it is the authorization result, so a refused login sends no request.
            if (it) {
                _userProfileViewModel.addUserToFriends(navArgs.extraUserIdKey)
            }
        }
    }

    // The profile layout's dismiss button opens a message thread with the user.
    override fun onDismiss() {
        (activity as MainActivity).authorize(userProfileViewTag) {
            if (it) {
                // The request carries a one-element list with just this user's id.
                _userProfileViewModel.loadUsersByIds(listOf(navArgs.extraUserIdKey))
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The menu's only handled item removes the user from friends. Returning true consumes the
        // click, and any other item returns false.
        if (item.itemId == R.id.delete_user_from_friends) {
            _userProfileViewModel.removeUserFromFriends(navArgs.extraUserIdKey)
            return true
        }
        return false
    }

    /**
     * Opens the avatar popup for the selected person.
     */
    override fun onSpeakerSelected(person: IPerson) {
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalAvatarPopup(person)
        )
    }

    /**
     * Despite the callback's name, the URL is opened as a Facebook profile. Nothing happens while
     * the fragment has no context.
     */
    override fun onUrlClicked(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    /**
     * Despite the callback's name, this opens a Twitter profile.
     */
    override fun onTagSelected(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkSelected(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    /**
     * Despite the callback's name, this opens the QR code dialog for the given code.
     */
    override fun onTitleChanged(qrCode: String) {
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalQrCodeDialogFragment(qrCode)
        )
    }

    /**
     * Picks the meeting flow from how many components there are. With null or empty, a load is
     * asked for with loadLobbyWhenEmpty set to true. With exactly one, it navigates straight to
     * it. With three, for example, it shows the picker sheet. Together the branches cover every
     * size, so no else branch is needed.
     */
    private fun handleComponents(components: List<ComponentDomainModel>?) {
        when {
            components.isNullOrEmpty() -> {
                _userProfileViewModel.loadPelraVanComponents(
                    userUuid = navArgs.extraUserIdKey,
                    loadLobbyWhenEmpty = true
                )
            }
            // After the isNullOrEmpty check, components is smart-cast to non-null here.
            components.size == 1 -> {
                navigateToPelraVan(components.first())
            }
            components.size > 1 -> {
                showPelraVanComponentsBottomSheet(components)
            }
        }
    }

    private fun navigateToAttendees(state: UserProfileUIModel.NavigateToAttendees) {
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalAttendeesFragment(
                eventId = state.currentEventId,
                toolbarTitle = getString(R.string.attendees_title),
                initialFilterId = state.userTagIdToFilter
            )
        )
    }

    private fun navigateToPelraVan(business: ComponentDomainModel) {
        // Always opens the Create meeting type with UserProfile as the origin, and passes the
        // loaded _user as the person.
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalPelraVanMeetingFragment(
                component = business,
                person = _user,
                type = PelraVanMeetingFragmentType.Create,
                navigationOrigin = PelraVanMeetingNavigationOrigin.UserProfile
            )
        )
    }

    private fun onPelraVanComponentsUpdate(components: List<ComponentDomainModel>?) {
        // The meeting button is hidden while there are no components and shown as soon as at least
        // one exists.
        val meetingButton = view?.findViewById<View>(ViewIds.person_profile_meeting_button)!!

        if (components.isNullOrEmpty()) {
            meetingButton.makeGone()
        } else {
            meetingButton.makeVisible()
        }
    }

    private fun showFriendRequestSentMessage() {
        val sentMessage = getString(R.string.friends_request_sent)
        showSnackbar(sentMessage, R.color.snackbar_green_background_color)
    }

    private fun onFriendStatusChanged(isFriend: Boolean?) {
        val addToFriendsButton =
            view?.findViewById<View>(ViewIds.person_profile_add_to_friends_button)!!

        // The app bar belongs to the activity's layout, so it is looked up there. If it is absent,
        // only the add-to-friends button changes.
        val appBar = activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)

        // For friends, the add button is hidden and the dots button is shown, which opens the
        // remove-from-friends menu. For non-friends it is the other way round.
        if (isFriend!!) {
            addToFriendsButton.makeGone()
            appBar?.showDotsButton()
        } else {
            addToFriendsButton.makeVisible()
            appBar?.hideDotsButton()
        }
    }

    private fun onUserTagClick(tag: ITag) {
        (activity as MainActivity).authorize(userProfileViewTag) {
            if (it) {
                // Only the tag's id goes to the view model.
                _userProfileViewModel.loadAttendeeComponents(tag.id)
            }
        }
    }

    private fun loadUserData() {
        // Exhibitor contacts are loaded through loadUserById, and all other profiles through
        // loadUser.
        if (navArgs.isExhibitorContactUser) {
            _userProfileViewModel.loadUserById(navArgs.extraUserIdKey)
        } else {
            _userProfileViewModel.loadUser(navArgs.extraUserIdKey)
        }

        // If the view model already holds a friend status, it is applied at once. Otherwise
        // setUserUuid is called. The elvis branch runs only when the value is null, because
        // onFriendStatusChanged returns Unit, which is non-null.
        _userProfileViewModel.friends.value?.let { onFriendStatusChanged(it) }
            ?: _userProfileViewModel.setUserUuid(navArgs.extraUserIdKey)

        // Same pattern: a held component list updates the meeting button at once. Only when there
        // is none yet is a load asked for, this time with loadLobbyWhenEmpty set to false.
        _userProfileViewModel.componentsList.value?.let { onPelraVanComponentsUpdate(it) } ?: run {
            _userProfileViewModel.loadPelraVanComponents(
                userUuid = navArgs.extraUserIdKey,
                loadLobbyWhenEmpty = false
            )
        }
    }

    private fun setupViews() {
        view?.findViewById<ImageButton>(ViewIds.meetingIconButton)!!.setOnClickListener {
            onMeetingButtonClick(it)
        }

        // If the activity or its app bar is missing, no app bar listeners are set.
        activity?.let {
            val appBar = it.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)

            appBar?.setOnVideoCallListener {
                (activity as MainActivity).authorize(userProfileViewTag) {
                    if (it) {
                        _userProfileViewModel.joinVideoCall()
                    }
                }
            }

            appBar?.setOnDotsClickListener {
                // The popup is anchored to the clicked dots view, and its item clicks go to this
                // fragment's onMenuItemClick.
                PopupMenu(appBar.context, it).apply {
                    setOnMenuItemClickListener(this@UserProfileFragment)
                    inflate(R.menu.user_profile_actions)
                    show()
                }
            }
        }
    }

    private fun onMeetingButtonClick(view: View) {
        (activity as MainActivity).authorize(userProfileViewTag) {
            if (it) {
                // Reads the component list at click time. If the list is still null,
                // handleComponents asks for a load instead of navigating.
                handleComponents(
                    _userProfileViewModel.componentsList.value
                )
            }
        }
    }

    private fun showPelraVanComponentsBottomSheet(components: List<ComponentDomainModel>) {
        // A component picked in the sheet goes to navigateToPelraVan. fragmentManager!! requires
        // the fragment to be attached.
        PelraVanComponentsBottomSheetDialog(
            pelraVanComponents = components,
            onPelraVanComponentClickListener = ::navigateToPelraVan
        ).show(fragmentManager!!, "business_matching_components_dialog_fragment")
    }

    /**
     * Maps each effect to a UI action, and the state names do not match what is done with them.
     * Loading shows the friend-request-sent snackbar, Error shows the friend-removed snackbar,
     * Empty opens a new message thread, and Closed shows the unavailable dialog.
     */
    private fun updateFragmentState(state: UserProfileUIModel?) {
        when (state) {
            is UserProfileUIModel.Loading -> showFriendRequestSentMessage()
            is UserProfileUIModel.Error -> {
                val removedMessage = getString(R.string.friends_friend_removed)
                showSnackbar(removedMessage, R.color.snackbar_green_background_color)
            }
            is UserProfileUIModel.InboxThreadAlreadyExists -> navigateToInboxThread(state.thread)
            is UserProfileUIModel.Empty -> shareUserProfile()
            is UserProfileUIModel.NavigateToAttendees -> navigateToAttendees(state)

            is UserProfileUIModel.Closed -> {
                val message = getString(R.string.user_business_matching_component_not_available)
                showUnavailableDialog(message)
            }
            is UserProfileUIModel.LaunchPelraVan -> {
                handleComponents(state.components)
            }
            is UserProfileUIModel.StartVideoCall ->
                context?.startVideoCall(state.fromUserUuid, state.toUserUuid)
            // UserLoaded arrives through userUpdates, not through this state stream.
            else -> Unit
        }
    }

    private fun navigateToInboxThread(threadDetails: InboxItemUIModel) {
        // Uses the thread name first. If it is null, it builds the name from the user's first name
        // and department, for example "Ana" and "Sales" give "Ana Sales". If there is no user
        // either, it falls back to the deleted-user string.
        val subject =
            threadDetails.name
                ?: threadDetails.user?.let { "${it.firstName} ${it.department}" }
                ?: getString(R.string.inbox_deleted_user)

        // This thread already exists, so it is opened by its id with no recipient.
        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalInboxThreadFragment(
                threadId = threadDetails.threadId,
                threadName = subject,
                recipientId = null
            )
        )
    }

    private fun showUnavailableDialog(message: String) {
        // context!! requires an attached fragment. The single positive button only closes the
        // dialog.
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(
                R.string.accept_capital_letters
            ) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun shareUserProfile() {
        // Unlike navigateToInboxThread, this passes threadId -1 together with the user's id as the
        // recipient.
        val subject = "${_user.firstName} ${_user.department}"

        navigateWithExtras(
            GlobalNavigationDirections.actionGlobalInboxThreadFragment(
                threadId = -1,
                threadName = subject,
                recipientId = _user.id
            )
        )
    }

    private fun updateConnectionState(connected: Boolean?) {
        // A true value reloads the profile through loadUser, whatever the value of
        // isExhibitorContactUser.
        if (connected!!) {
            _userProfileViewModel.loadUser(navArgs.extraUserIdKey)
        }
    }

    private fun updateUserState(userState: UserProfileUIModel.UserLoaded?) {
        // Null updates are ignored.
        userState ?: return

        // _user is lateinit and only assigned here. shareUserProfile and
        // navigateToPelraVan read it, so they must not run before the first UserLoaded
        // arrives.
        _user = userState.user

        // On the user's own profile, the video call button is hidden and the QR code is hidden
        // too, through hideQrCode.
        if (userState.isMyProfile) {
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.hideVideoCallButton()
        }

        view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
            .showUserProfile(
                userProfileListener = this,
                userProfile = userState.user,
                eventColors = eventColors,
                hideQrCode = userState.isMyProfile
            )
        setAppBarTitle(getString(R.string.user_profile_title))

        // Runs after every user update, but the flag inside checkDeepLinkFriend limits it to
        // acting once.
        checkDeepLinkFriend()
    }

    // The deep link is handled only once per fragment instance.
    private fun checkDeepLinkFriend() {
        // Does nothing if deepLink is null, if the link was already handled, or if it is not a
        // users path.
        navArgs.deepLink
            ?.takeIf { deepLinkHandled.not() }
            ?.takeIf { DeepLinkParser.MainNavLinks.isUsersPath(it) }
            ?.let {
                // The flag is set before authorization, so a refused authorization does not lead
                // to another attempt on later updates.
                deepLinkHandled = true
                (activity as MainActivity).authorize(userProfileViewTag) { authorized ->
                    if (authorized) {
                        _userProfileViewModel.joinVideoCall()
                    }
                }
            }
    }

    private fun updateUserTags(userTags: List<ProfileTagDomainModel>?) {
        // Null tag lists leave the layout unchanged. Clicks on the shown tags go to
        // onUserTagClick.
        userTags?.let {
            view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
                .setTags(it, ::onUserTagClick)
        }
    }
}

/*
 * Hosts the app's main screen. It wires the injected NavigationManager, the nav host's
 * NavController and two view models, then turns their LiveData streams into navigation, toolbar,
 * badge, snackbar and popup changes. MainViewModel emits screen states, network errors, login
 * status, connection state and unread counts, and the observers registered when it is lazily
 * created route each one to a private handler. PusherViewModel feeds live event updates into the
 * same updateEventInfo path. Child activities report back through onActivityResult by request
 * code. Injection must run before the view models are first touched in onCreate.
 */
package com.quaderel.app.ui.main

import android.app.Activity
import android.app.SharedElementCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import base.BaseActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.navigateWithExtras
import com.quaderel.app.extension.navigateWithOptions
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.menu.ComponentHandler
import com.quaderel.app.menu.NavigationManager
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.joinevent.access.AccessCodePopup
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.widget.ConnectionSnackbar
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventWithComponentsDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import javax.inject.Inject
import app.link.DeepLinkParser
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.di.PusherViewModel
import com.quaderel.app.ui.main.MainEvent as MainUIModel
import app.viewmodel.ViewModelFactory

/**
 * Implements the access-code listener so submitted codes reach validateAccessCode. It is also a
 * LifecycleObserver so the process lifecycle can call onMoveToForeground.
 */
class MainActivity : BaseActivity(), HasSupportFragmentInjector, AccessCodePopup.AccessCodeSubmitListener, LifecycleObserver {

    @Inject lateinit var navigationManager: NavigationManager
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var pushNotificationHelper: PushNotificationHelper

    /**
     * Resolved lazily because the nav host fragment exists only after setContentView; its first
     * use is in setupNavController during onCreate.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.main_nav_host_fragment)
    }

    /**
     * A new receiver is created in every onStart and unregistered in onStop, so broadcasts arrive
     * only while the activity is started; onStop relies on a preceding onStart having set it.
     */
    private lateinit var _broadcastReceiver: BroadcastReceiver

    /**
     * Non-null only while the access-code popup is on screen. showAccessCodePopup checks it to
     * avoid a second popup, and the popup's dismiss listener sets it and snackbar back to null.
     */
    var accessCodePopup: AccessCodePopup? = null
    var snackbar: ConnectionSnackbar? = null
    /**
     * Stored by authorize and run from onActivityResult for RQ_AUTHORIZE; it is replaced by a
     * no-op after an OK or CANCELED result so a later result cannot fire it again.
     * _onAdminAuthorized follows the same reset pattern, but only an OK result invokes it.
     */
    private var _onAuthorized: (success: Boolean) -> Unit = { }
    private var _onAdminAuthorized: () -> Unit = { }

    /**
     * Set in onCreate so the first onResume after creation skips the refreshOnResume reload,
     * because onCreate has just called loadCurrentEvent itself.
     */
    private var skipNextResume = false
    val loadingScreen: ActivityProgressOverlay by lazy { ActivityProgressOverlay(this) }

    /**
     * The first access creates the view model through viewModelFactory and registers every
     * observer below against this activity. That first access is loadCurrentEvent in onCreate,
     * after injection. Several streams share updateMainActivityState, so they all emit MainUIModel
     * states handled in one when.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java).apply {
            observe(mainUiEvents, ::updateMainActivityState)
            observe(onBoardingEvents, ::updateMainActivityState)
            observe(showBannerEvents, ::showBanner)
            observe(tagPickerEvents, ::showEventTagPicker)

            observe(eventActions, ::updateMainActivityState)
            observe(accessCodeEvents, ::updateMainActivityState)

            observe(navigateToEventEvents, ::updateMainActivityState)
            observe(eventWithComponents, ::updateEventInfo)

            observe(errorHandler, ::handleNetworkUIModel)
            observe(notificationHelper, ::onAuthorizationStatusChanged)
            observe(connectionLiveData, ::updateConnectionState)

            observe(unreadInboxCount, ::updateInboxBadge)
            observe(unreadNotificationsCount, ::updateNotificationsBadge)
            observe(pendingInvitationsCount, ::updateFriendsInvitationsBadge)
        }
    }

    /**
     * Created on first use; its live event updates go through updateEventInfo, the same path as
     * the main view model's eventWithComponents stream.
     */
    val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(eventLiveData, ::updateEventInfo)
        }
    }

    /**
     * Injection comes before super.onCreate so the injected fields, including the fragment
     * injector, are ready when super.onCreate restores fragments. The theme is set before the
     * layout is inflated so it applies to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setTheme(org.jitsi.meet.sdk.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        skipNextResume = true

        setContentView(R.layout.activity_main)
        // Lets content draw under the status bar; the insets listener in setupListeners then
        // pushes the app bar and status text down by the status bar height.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        mainViewModel.loadCurrentEvent()

        setupNavController(savedInstanceState)
        NetworkLoadingObserver(this, loadingScreen, mainViewModel.offlineErrorHandler)
        setupListeners()
        // The onboarding activity it may lead to reports back as RQ_ONBOARDING, and
        // onActivityResult answers with completeOnBoarding.
        mainViewModel.launchOnBoarding()

        // Runs after setContentView because the app bar is looked up in the inflated layout; the
        // config comes from onSaveInstanceState.
        if (savedInstanceState != null) {
            restoreToolbarConfig(savedInstanceState)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        mainViewModel.refreshAll()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        fragmentDispatchingAndroidInjector

    /**
     * Authorization state and the bottom bar refresh on every resume, including the first; only
     * the refreshOnResume reload is skipped right after onCreate. Example: onCreate sets
     * skipNextResume, and the first onResume clears it and returns. A later resume, after the join
     * flow set refreshOnResume, clears the flag and reloads the current event once.
     */
    override fun onResume() {
        super.onResume()
        onAuthorizationStatusChanged(mainViewModel.isUserLoggedIn)
        findViewById<AHBottomNavigation>(ViewIds.main_bottom_navigation).refresh()

        if (skipNextResume) {
            skipNextResume = false
            return
        }

        if (refreshOnResume) {
            refreshOnResume = false
            mainViewModel.loadCurrentEvent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the app bar's last config under TOOLBAR_CONFIG_KEY so restoreToolbarConfig can
        // reapply it after recreation.
        outState.putSerializable(
            TOOLBAR_CONFIG_KEY,
            findViewById<MeetingAppBar>(ViewIds.meetingAppBar)._lastConfig
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        _broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only intents carrying a PushNotificationUIModel under "notification" are
                // handled; any other extra fails the safe cast and is ignored.
                intent?.let {
                    (it.getSerializableExtra("notification") as? PushNotificationUIModel)
                        ?.let {
                            // Routing depends on the current screen. On the inbox list the push is
                            // dropped, and on an open thread it is posted to
                            // pushNotificationLiveData. Anywhere else it is shown as a system
                            // notification.
                            when (navController.currentDestination?.id) {
                                R.id.inboxFragment -> {}
                                R.id.inboxThreadFragment ->
                                    mainViewModel.pushNotificationLiveData.value = it
                                else -> pushNotificationHelper.showNotification(this@MainActivity, it)
                            }
                        }
                }
            }
        }

        // The filter matches only the INBOX subtype's value as action, so other notification
        // subtypes never reach this receiver.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(_broadcastReceiver, IntentFilter(NotificationSubtype.INBOX.value))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver)
    }

    override fun onDestroy() {
        // Removes the process lifecycle registration made in setupListeners; otherwise the
        // process-wide lifecycle would keep holding this destroyed activity.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    override fun navigateUp(): Boolean = navController.navigateUp()

    /** The overlay shown while a screen of this activity waits for the network ([loadingScreen]). */
    @JvmName("loadingScreenOverlay")
    fun getLoadingScreen(): ActivityProgressOverlay = loadingScreen

    /** The navigation of this activity: bottom bar, side menu and the nav controller ([navigationManager]). */
    fun mainNavigator(): NavigationManager = navigationManager

    /**
     * Opens the join-event activity through the global action and passes the companion Callbacks
     * along. That activity can call onNavigationRequested, which sets refreshOnResume so the next
     * unskipped onResume reloads the current event.
     */
    private fun openEvent(
        eventToUpdate: EventDomainModel,
        activityNavigatorExtras: ActivityNavigator.Extras?,
        transitionKey: String?
    ) {
        val navDirections = GlobalNavigationDirections
            .actionGlobalJoinEventActivity(eventToUpdate, transitionKey, Callbacks)
        navigateWithExtras(navDirections, activityNavigatorExtras)
    }

    private fun launchOnboarding() {
        startActivityForResult(Intent(this, OnboardingActivity::class.java), RQ_ONBOARDING)
    }

    /**
     * Only a reconnect triggers a reload of the current event; false is ignored, and the value
     * must be non-null.
     */
    private fun updateConnectionState(isConnected: Boolean?) {
        if (isConnected!!) {
            mainViewModel.loadCurrentEventWithComponents()
        }
    }

    /**
     * Shows the event first, then subscribes live updates to its id. It follows the deep link if
     * one is given, or otherwise opens the side menu, and finally asks the view model to check the
     * tag picker.
     */
    fun selectEvent(eventWithComponents: EventWithComponentsDomainModel, deepLink: String? = null) {
        updateEventInfo(eventWithComponents)
        pusherViewModel.subscribeToEvent(eventWithComponents.event.id)
        deepLink?.let { navigationManager.handleDeepLink(it) } ?: navigationManager.openSideMenuIfAvailable()
        mainViewModel.checkEventTagPicker()
    }

    /**
     * LiveData delivers the count as nullable, but it must be non-null here; the inbox and
     * notification badge updaters have the same precondition.
     */
    fun updateFriendsInvitationsBadge(pendingInvitationsSize: Int?) {
        navigationManager.setFriendsBadge(pendingInvitationsSize!!)
    }

    fun clearNavigationStack() {
        navigationManager.resetNavigation()
        navigationManager.refreshSideMenu()
    }

    /**
     * Fed by both MainViewModel and PusherViewModel, and null is ignored. The side navigation is
     * collapsed before the new event is set, then the event colors are applied to the menu and app
     * bar. When the user is not authorized, the side menu is also rebuilt for the event.
     */
    private fun updateEventInfo(
        eventWithComponents: EventWithComponentsDomainModel?
    ) {
        eventWithComponents?.let {
            navigationManager.collapseSideNavigation()
            navigationManager.setEventWithComponents(it)
            applyEventColors(it.event.eventColors)

            val isLoggedIn = mainViewModel.notificationHelper.isUserAuthorized()

            if (!isLoggedIn) {
                navigationManager.updateSideMenuForEvent()
            }
        }
    }

    /**
     * Single sink for states from several view model streams. Retry and Close both leave the
     * event, and Close also zeroes all three badges. Back re-inflates the nav graph through
     * setupNavigation.
     */
    private fun updateMainActivityState(state: MainUIModel?) {
        when (state) {
            is MainUIModel.Splash -> launchOnboarding()
            is MainUIModel.StartJoinActivity -> {
                openEvent(
                    state.event,
                    state.activityNavigatorExtras,
                    state.transitionKey
                )
            }
            is MainUIModel.Logout -> {
                navigationManager.navigateToDashboard()
            }
            is MainUIModel.MyProfileLoaded -> {
                navigationManager.updateUser(state.user)
            }
            is MainUIModel.Retry -> leaveEvent()
            is MainUIModel.Close -> {
                leaveEvent()
                resetBadges()
            }
            is MainUIModel.Back -> setupNavigation()
            is MainUIModel.Welcome -> {
                val message = resources.getString(R.string.error_server_unavailable)
                showSnackbar(message, R.color.snackbar_red_background_color)
            }
            is MainUIModel.Refresh -> {
                val message = getString(R.string.friends_request_sent)
                showSnackbar(message, R.color.snackbar_green_background_color)
            }
            is MainUIModel.AccessCodeValid -> onAccessCodeEntered(state.eventId)
            is MainUIModel.AccessCodeInvalid -> showAccessCodePopup(state.eventId, true)
            is MainUIModel.NotLoggedIn -> onAuthorizationStatusChanged(false)
            // Banners and the tag picker come through their own observers (showBanner,
            // showEventTagPicker), EventPrepared is taken by the dashboard screens, and Dismiss
            // needs no change here.
            is MainUIModel.Dismiss, is MainUIModel.EventPrepared, is MainUIModel.ShowBanner,
            is MainUIModel.ShowEventTagPicker, null -> Unit
        }
    }

    /**
     * Opens the banner activity for the event with launchSingleTop, so a repeat emission while it
     * is already on top does not stack a second copy.
     */
    private fun showBanner(showBanner: MainUIModel.ShowBanner?) {
        showBanner?.let {
            val directions = GlobalNavigationDirections.actionGlobalBannerActivity(it.eventId)
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
            navigateWithOptions(directions, navOptions)
        }
    }

    /**
     * Same single-top navigation as showBanner, here for the event's tag picker.
     */
    private fun showEventTagPicker(showEventTagPicker: MainUIModel.ShowEventTagPicker?) {
        showEventTagPicker?.let {
            val directions = GlobalNavigationDirections.actionGlobalEventTagPickerActivity(it.eventId)
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
            navigateWithOptions(directions, navOptions)
        }
    }

    private fun updateInboxBadge(count: Int?) {
        navigationManager.setInboxBadge(count!!)
    }

    private fun updateNotificationsBadge(count: Int?) {
        navigationManager.setNotificationsBadge(count!!)
    }

    /**
     * Zeroes the three badge counters on screen when an event is closed; the view model's counts
     * are left alone.
     */
    private fun resetBadges() {
        navigationManager.setFriendsBadge(0)
        navigationManager.setInboxBadge(0)
        navigationManager.setNotificationsBadge(0)
    }

    /**
     * Called only from setupNavigation when the intent has no deep_link extra. A raw notification
     * string under "notification" is parsed and passed to sendNotification with its deep link and
     * the subtype resolved from its value.
     */
    private fun handleNotificationExtra() {
        intent.extras?.getString("notification")?.let {
            val notification = PushNotificationHelper.parseNotification(it)
            PushNotificationHelper.sendNotification(
                this,
                notification.deepLink,
                NotificationSubtype.fromValue(notification.subtype)
            )
        }
    }

    /**
     * Returns early for links DeepLinkParser reports as non-numeric. For an event root page, the
     * first segment is the event id, which must be non-null, and that event's access is then
     * checked.
     */
    private fun handleSelectedEvent(eventDeepLink: String) {
        if (DeepLinkParser.isNonNumeric(eventDeepLink)) return
        if (DeepLinkParser.EventLinks.isRootPage(eventDeepLink)) {
            val eventId = DeepLinkParser.EventLinks.getFirstSegmentId(eventDeepLink)
            mainViewModel.checkEventAccess(eventId!!)
        }
    }

    /**
     * Reloads the current event in both cases; with an event id it also shows the access-code
     * popup without the error state.
     */
    private fun handleNetworkRetry(state: NetworkUIModel.AccessCodeInvalid) {
        val eventId = state.eventId
        if (eventId == null) {
            mainViewModel.loadCurrentEventWithComponents()
        } else {
            mainViewModel.loadCurrentEventWithComponents()
            showAccessCodePopup(eventId, false)
        }
    }

    /**
     * Dismissing the popup also clears accessCodePopup and snackbar through its dismiss listener,
     * and the event's access is then checked again.
     */
    private fun onAccessCodeEntered(id: Int) {
        accessCodePopup?.dismiss()
        mainViewModel.checkEventAccess(id)
    }

    /**
     * Called from onResume, the login-status stream and the NotLoggedIn state; null is not
     * allowed. When logged in, it shows the authorized app bar, loads the user and the three
     * counts, and subscribes to user updates. When logged out, it drops user subscriptions, resets
     * the app bar and rebuilds the side menu for the event.
     */
    private fun onAuthorizationStatusChanged(isLoggedIn: Boolean?) {
        if (isLoggedIn!!) {
            showAuthorizedToolbar()
            mainViewModel.apply {
                getLocalCurrentUserOrNothing()
                loadUnreadNotificationsCount()
                loadUnreadInboxCount()
                loadPendingInvitationsCount()
            }
            pusherViewModel.subscribeToUserUpdates()
        } else {
            pusherViewModel.clearUserSubscriptions()
            clearAuthorizedToolbar()
            navigationManager.updateSideMenuForEvent()
        }
    }

    /**
     * A missing or non-config value fails the safe cast and leaves the app bar as inflated.
     */
    private fun restoreToolbarConfig(savedInstanceState: Bundle) {
        (savedInstanceState.getSerializable(TOOLBAR_CONFIG_KEY) as? MeetingAppBarConfig)?.let {
            findViewById<MeetingAppBar>(ViewIds.meetingAppBar).setupWithConfig(it)
        }
    }

    /**
     * Null colors leave the menu and app bar unchanged; leaveEvent is where the app bar colors are
     * reset.
     */
    private fun applyEventColors(uiColors: EventColorsDomainModel?) {
        uiColors?.let {
            navigationManager.setEventColors(it)
            findViewById<MeetingAppBar>(ViewIds.meetingAppBar).setEventColors(it)
        }
    }

    /**
     * Re-inflates the main graph with the dashboard as start destination. Without a deep_link
     * extra, the graph is set plainly, the current event is reloaded and any notification extra is
     * handled. With one, the intent extras are passed to setGraph as start destination arguments
     * instead.
     */
    private fun setupNavigation() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val navInflater = navHost.navController.navInflater
        val graph = navInflater.inflate(R.navigation.navigation_main)
        graph.startDestination = R.id.dashboardFragment

        if (intent.extras == null || intent.extras!!.get("deep_link") == null) {
            navController.setGraph(graph)
            mainViewModel.loadCurrentEventWithComponents()
            handleNotificationExtra()
        } else {
            navController.setGraph(graph, intent.extras)
        }
    }

    @Suppress("MagicNumber")
    private fun setupListeners() {
        // Returns the insets unconsumed so other views still receive them. Example: a 24 px status
        // bar inset gives the app bar 24 px of top padding and the status text a top margin of 24
        // px plus 16.dp.
        findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout).setOnApplyWindowInsetsListener { _, windowInsets ->
            val meetingAppBar = findViewById<MeetingAppBar>(ViewIds.meetingAppBar)
            meetingAppBar.setPadding(0, windowInsets.systemWindowInsetTop, 0, 0)
            val statusTextLayoutParams =
                findViewById<TextView>(ViewIds.statusText).layoutParams as ConstraintLayout.LayoutParams
            statusTextLayoutParams.topMargin = windowInsets.systemWindowInsetTop + 16.dp
            return@setOnApplyWindowInsetsListener windowInsets
        }

        // Clears the fullscreen window flag while shared elements are mapped for an exit
        // transition from this activity.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        })

        // Touching pusherViewModel here creates it if needed, which also registers its event
        // observer, and then its connection is disconnected.
        pusherViewModel.disconnect()
        // Registers this activity with the process lifecycle, so onMoveToForeground runs when the
        // whole app comes to the foreground, not on every activity start. The observer is
        // removed in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Tied to this activity's lifecycle, so every back press goes to handleBackPressed while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    private fun showAuthorizedToolbar() {
        findViewById<MeetingAppBar>(ViewIds.meetingAppBar).setAuthorization(true)
    }

    /**
     * Hands the activity, nav controller, bottom bar and saved state to navigationManager; closing
     * the side menu sends the view model back to the dashboard.
     */
    private fun setupNavController(savedInstanceState: Bundle?) {
        navigationManager.setup(
            activity = this,
            navController = navController,
            bottomNavigation = findViewById(ViewIds.main_bottom_navigation),
            savedInstanceState = savedInstanceState
        )
        navigationManager.setOnMenuClosedCallback {
            mainViewModel.backToDashboard()
        }
    }

    private fun clearAuthorizedToolbar() {
        findViewById<MeetingAppBar>(ViewIds.meetingAppBar).setAuthorization(false)
    }

    /**
     * Checks run in order. If the nav host's child fragment manager has back stack entries,
     * navigate up. Otherwise a top-level destination goes to the dashboard, and any other screen
     * opens the side menu when it is neither locked nor open, or else finishes. Example: with an
     * empty stack on a non-top-level screen and a closed, unlocked menu, one press opens the menu
     * and the next press finishes.
     */
    fun handleBackPressed() {
        if (supportFragmentManager.findFragmentById(ViewIds.mainNavHostFragment)!!.childFragmentManager.backStackEntryCount == 0) {
            if (ComponentHandler.topLevelFragmentIds.contains(navController.currentDestination?.id)) {
                navigationManager.navigateToDashboard()
            } else {
                if (!(navigationManager.isSideMenuLocked()) && !navigationManager.isSideMenuOpen()) {
                    navigationManager.openSideMenu()
                } else {
                    finish()
                }
            }
        } else {
            navController.navigateUp()
        }
    }

    /**
     * At most one popup exists at a time, and a new one is created and centered over the
     * coordinator layout only when none is showing. Otherwise an error call resets the existing
     * popup's error state and a non-error call does nothing.
     */
    private fun showAccessCodePopup(
        eventId: Int,
        isError: Boolean
    ) {
        if (accessCodePopup == null) {
            val popupView = layoutInflater.inflate(R.layout.popup_access_code, null)

            val popup = AccessCodePopup.create(this, this, eventId, popupView)
            popup.apply {
                isTouchable = true
                setBackgroundDrawable(ColorDrawable())

                if (isError) {
                    popup.resetError()
                }

                showAtLocation(findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout), Gravity.CENTER, 0, 0)
                setOnDismissListener {
                    accessCodePopup = null
                    snackbar = null
                }
            }
            accessCodePopup = popup
        } else if (isError) {
            accessCodePopup?.resetError()
        }
    }

    /**
     * NotAuthenticated and InvalidRefreshToken both log the user out, and NotAuthorized reloads
     * the current event. AccessCodeInvalid reloads and may reopen the popup, DataNotFound asks
     * navigationManager to refresh, and the rest show snackbars. Null matches no branch.
     */
    fun handleNetworkUIModel(state: NetworkUIModel?) {
        when (state) {
            is NetworkUIModel.NotAuthenticated -> mainViewModel.logOutUser()
            is NetworkUIModel.InvalidRefreshToken -> mainViewModel.logOutUser()
            is NetworkUIModel.NotAuthorized -> mainViewModel.loadCurrentEventWithComponents()
            is NetworkUIModel.AccessCodeInvalid -> handleNetworkRetry(state)
            is NetworkUIModel.DataNotFound -> navigationManager.refreshActivityIfNeeded()
            is NetworkUIModel.ErrorMessage -> showSnackbar(state.message, R.color.snackbar_red_background_color)
            is NetworkUIModel.Offline -> {
                showOfflineSnackbar()
            }
            is NetworkUIModel.ServerUnavailable -> {
                val message = getString(R.string.error_server_unavailable)
                showSnackbar(message, R.color.snackbar_red_background_color)
            }
        }
    }

    /**
     * Animates the nav host's bottom margin to 0 over 200 ms with an accelerating curve, then
     * hides the bar. showBottomNavigation uses the reverse order: it shows the bar first, then
     * animates the margin up to bottom_bar_height.
     */
    @Suppress("MagicNumber")
    fun hideBottomNavigation() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout))
        constraintSet.setMargin(R.id.main_nav_host_fragment, ConstraintSet.BOTTOM, 0)

        val transition = AutoTransition().apply {
            setInterpolator(AccelerateInterpolator())
            setDuration(200)
        }

        // beginDelayedTransition must run before applyTo so the constraint change is captured and
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout), transition)
        constraintSet.applyTo(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout))
        navigationManager.hideBottomNavigation()
    }

    /**
     * Order: disable and reset navigation, reset the app bar colors, then clear the view model's
     * event disposables and the live event subscriptions. Only after that does it return to the
     * dashboard.
     */
    fun leaveEvent() {
        navigationManager.setSideMenuEnabled(false)
        clearNavigationStack()

        val meetingAppBar = findViewById<MeetingAppBar>(ViewIds.meetingAppBar)
        meetingAppBar.resetColors()

        mainViewModel.clearEventDisposables()
        pusherViewModel.clearEventSubscriptions()

        navigationManager.navigateToDashboard()
    }

    /**
     * The popup stays open until an AccessCodeValid state reaches onAccessCodeEntered and
     * dismisses it.
     */
    override fun onAccessCodeSubmitted(eventId: Int, accessCode: String) {
        mainViewModel.validateAccessCode(eventId, accessCode)
    }

    @Suppress("MagicNumber")
    fun showBottomNavigation() {
        navigationManager.showBottomNavigation()
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout))
        constraintSet.setMargin(
            R.id.main_nav_host_fragment,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.bottom_bar_height)
        )

        val transition = AutoTransition().apply {
            setInterpolator(AccelerateInterpolator())
            setDuration(200)
        }
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout), transition)
        constraintSet.applyTo(findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout))
    }

    /**
     * Only one pending callback is kept, so a second call before a result replaces the first. The
     * view tag travels to AuthorizeActivity as source_view_tag.
     */
    fun authorize(onAuthorized: (success: Boolean) -> Unit, viewTag: ViewTag) {
        _onAuthorized = onAuthorized
        startActivityForResult(
            Intent(this, AuthorizeActivity::class.java).apply { putExtra("source_view_tag", viewTag) },
            RQ_AUTHORIZE
        )
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the lower 16 bits carry the request code
        when (requestCode and 0xffff) {
            RQ_AUTHORIZE -> {
                when (resultCode) {
                    // A successful login also triggers checkEventTagPicker after the caller's
                    // callback has run.
                    Activity.RESULT_OK -> {
                        _onAuthorized.invoke(true)
                        _onAuthorized = { }
                        mainViewModel.checkEventTagPicker()
                    }
                    Activity.RESULT_CANCELED -> {
                        _onAuthorized.invoke(false)
                        _onAuthorized = { }
                    }
                }
            }
            RQ_ONBOARDING -> {
                mainViewModel.completeOnBoarding()
            }
            // On OK, the result intent must hold an EventDomainModel under SEARCH_RESULT_EVENT;
            // the cast fails on anything else.
            RQ_DASHBOARD_SEARCH -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        val event = data!!.getSerializableExtra("SEARCH_RESULT_EVENT")
                        mainViewModel.navigateToEvent(event as EventDomainModel)
                    }
                }
            }
            // The returned link has its event segments removed before handleSelectedEvent looks
            // for an event root page.
            RQ_VISITOR_LOGIN_NEXT_ACTION -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        val eventId = data!!.getStringExtra(RESULT_DATA_KEY)
                        handleSelectedEvent(DeepLinkParser.withoutEventSegments(eventId!!))
                    }
                }
            }
            // Continues only when DeepLinkParser reports the stripped link as non-numeric, the
            // reverse of the check in handleSelectedEvent. For a user page, the second segment is
            // taken as the nickname to add as a friend.
            RQ_FRIEND_LOGIN_NEXT_ACTION -> {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        val result = data!!.getStringExtra(RESULT_DATA_KEY)
                        val eventLink = DeepLinkParser.withoutEventSegments(result!!)

                        if (!DeepLinkParser.isNonNumeric(eventLink)) return
                        if (DeepLinkParser.MainNavLinks.isUserPage(eventLink)) {
                            val nickname = DeepLinkParser.MainNavLinks.getSecondSegmentText(eventLink)
                            mainViewModel.addFriend(nickname!!)
                        }
                    }
                }
            }
            // Cancel only clears the admin callback without invoking it, unlike the authorize
            // callback, which receives false.
            RQ_ADMIN_LOGIN ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        _onAdminAuthorized.invoke()
                        _onAdminAuthorized = { }
                    }
                    Activity.RESULT_CANCELED -> {
                        _onAdminAuthorized = { }
                    }
                }
        }
    }

    /**
     * The companion object doubles as the callbacks object handed to the join-event activity, so
     * its state is shared by every instance of this activity.
     */
    companion object Callbacks : MainActivityCallbacks {

        private const val TOOLBAR_CONFIG_KEY = "toolbar_config"
        private const val RESULT_DATA_KEY = "RQ_result"

        /**
         * All request codes are below 65536 (the largest is 40204), so the 16-bit mask in
         * onActivityResult leaves them unchanged.
         */
        private const val RQ_AUTHORIZE = 99
        private const val RQ_ADMIN_LOGIN = 189
        private const val RQ_DASHBOARD_SEARCH = 419
        private const val RQ_ONBOARDING = 40204
        private const val RQ_FRIEND_LOGIN_NEXT_ACTION = 24422
        private const val RQ_VISITOR_LOGIN_NEXT_ACTION = 24423

        /**
         * Set through onNavigationRequested and consumed by the next onResume that is not skipped,
         * which resets it to false and reloads the current event.
         */
        private var refreshOnResume = false

        override fun onNavigationRequested() {
            setRefreshOnResume(true)
        }

        fun setRefreshOnResume(value: Boolean) {
            refreshOnResume = value
        }
    }
}

/*
 * Coordinates the bottom bar, the side menu and a NavController for the main activity. setup must
 * be called first: it stores the activity and controller in lateinit fields and wires the tab
 * listener, the side-menu component callback, the ticket action and the destination listener. User
 * taps in either menu go through _onSideComponentSelected or handleBottomTabSelected into
 * ComponentHandler and back-stack pops, and each later destination change returns through
 * onDestinationChanged to set up the app bar and sync the highlighted tab. The component list from
 * setEventWithComponents gates opening the side menu and handling deep links; resetNavigation
 * empties it again.
 */
package com.quaderel.app.menu

import analytics.AppAnalytics
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation.directions.AppConfig
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.MeetingAppBarConfigMapper
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.obretra.library.SlidingMenuLayout
import componentinfo.ComponentInfoMapper
import app.link.DeepLinkParser
import eventdata.EventWithComponentsDomainModel
import pl.icevents.events.R
import repository.EventSettings

class NavigationManager(
    private val _bottomNavigationManager: BottomNavigationManager,
    private val _sideNavigationManager: SideNavigationManager,
    private val _storageRepository: EventSettings
) {

    /**
     * Null until setEventWithComponents runs; read only by updateSideMenuForEvent.
     */
    private var event: EventDomainModel? = null
    /**
     * While empty, openSideMenuIfAvailable returns false and handleDeepLink returns without
     * acting.
     */
    private var components: List<ComponentDomainModel> = emptyList()
    private lateinit var _activity: MainActivity
    private lateinit var _navController: NavController

    /**
     * Kept as one instance so the listener registered in setup is the same object each time.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { c, ds, b ->
        onDestinationChanged(c, ds, b)
    }

    /**
     * Decides whether a side-menu pick needs new navigation. testMode is true when nothing is
     * selected yet or the same id is picked again; sameFragment is true when the current
     * destination is the fragment mapped to this component's name. For example, picking the
     * component already shown, with no deep link, only closes the menu; picking another component
     * clears the back stack and starts it. A null deepLink makes every link check false, leaving
     * only the two component id checks.
     */
    private val _onSideComponentSelected : (component: ComponentDomainModel, deepLink: String?) -> Unit = { component, deepLink ->
        val alreadySelectedComponent = _sideNavigationManager.selectedComponent

        val testMode = alreadySelectedComponent == null || component.id == alreadySelectedComponent.id
        val sameFragment = _navController.currentDestination?.id == ComponentHandler.componentFragmentIds[
            component.componentName
        ]
        // these ids always reopen the component, even when it is already shown
        val ignoreRefresh =
            deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4262 ||
                deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4261 ||
                deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4260 ||
                deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4615 ||
                deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4673 ||
                deepLink?.let { DeepLinkParser.EventLinks.getThirdSegmentId(it) } == 4674 ||
            component.id == 4260 || component.id == 4674
        if (testMode && sameFragment && !ignoreRefresh) {
            _sideNavigationManager.closeMenu()
        } else {
            // The back stack is emptied before the component starts, so the new component screen
            // has nothing behind it.
            popAllBackStack()

            // The trailing block handed to ComponentHandler hides the offline snackbar, shows the
            // loading screen, marks the component selected in the side menu and closes it.
            ComponentHandler.startComponent(_activity, component, deepLink) {
                _activity.hideOfflineSnackbar()

                _activity.loadingScreen.show()

                _sideNavigationManager.selectComponentById(component.id)
                _sideNavigationManager.closeMenu()

                // Agenda components are left out of this display log.
                if (component.componentName != "AgendaComponent") {
                    AppAnalytics.logDisplayComponent(
                        component.id,
                        ViewTag.fromComponentName(component.componentName)
                    )
                }
            }
        }
    }

    private val _onBottomTabSelectedListener =
        AHBottomNavigation.OnTabSelectedListener { position, wasSelected ->
            handleBottomTabSelected(position, wasSelected)
            // Returning false stops the bar from moving its own highlight; the highlight is set by
            // onDestinationChanged through selectTab once the destination changes.
            false
        }

    private fun setOnTicketClickListener() {
        // Opens tickets only after authorize reports the user as registered; when a ticket screen
        // is already on top it just closes the menu, so no second copy is pushed.
        _sideNavigationManager.setSecondaryAction {
            if (
                _navController.currentDestination?.id != R.id.ticketsFragment &&
                _navController.currentDestination?.id != R.id.ticketDialog
            ) {
                _activity.authorize(ViewTag.TicketsViewTag) { isRegistered ->
                    if (isRegistered) {
                        val action = GlobalNavigationDirections.actionGlobalTicketsFragment()
                        _navController.navigate(action)
                        _sideNavigationManager.closeMenu()
                    }
                }
            } else {
                _sideNavigationManager.closeMenu()
            }
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val config = MeetingAppBarConfigMapper.forDestination(destination)
        // When the mapper gives no config for a destination, the app bar keeps its previous setup.
        if (config != null) {
            _activity.findViewById<MeetingAppBar>(R.id.meetingAppBar).setupWithConfig(config)
        }
        // Runs on every destination change, hiding the progress overlay each time.
        setupSlidingMenu()

        // Maps the destination to the tab index used by BottomNavigationManager, with byUser
        // false; any destination not listed here, component screens included, highlights the
        // dashboard tab 0.
        when (destination.id) {
            R.id.addInboxThreadFragment, R.id.inboxFragment, R.id.inboxThreadFragment -> {
                _bottomNavigationManager.selectTab(2, false)
            }

            R.id.notificationsFragment -> {
                _bottomNavigationManager.selectTab(3, false)
            }

            R.id.dashboardFragment -> {
                _bottomNavigationManager.selectTab(0, false)
            }

            R.id.friendsFragment -> {
                _bottomNavigationManager.selectTab(1, false)
            }

            R.id.aboutApplicationFragment, R.id.changeEmailFragment,
            R.id.changePasswordFragment, R.id.editProfileFragment,
            R.id.licensesFragment, R.id.myProfileFragment,
            R.id.settingsFragment -> {
                _bottomNavigationManager.selectTab(4, false)
            }

            else -> {
                _bottomNavigationManager.selectTab(0, false)
            }
        }
    }

    private fun setupSlidingMenu() {
        val progressBarLayout = _activity.findViewById<FrameLayout>(R.id.layout_progress_bar)
        // Cancelling first stops a running fade from acting on the layout after it is hidden.
        progressBarLayout.animate().cancel()
        progressBarLayout.makeGone()

        val slidingMenuRootLayout = _activity.findViewById<View>(R.id.sliding_menu_root_layout) as SlidingMenuLayout
        // The listener returns false, so it consumes no touches and lets them pass on.
        slidingMenuRootLayout.setOnTouchListener { _, _ -> false }
    }

    /**
     * True only when the check is enabled in AppConfig, the id is found in components, that entry
     * is an AgendaComponent, and its agenda info is not the default; an unknown id gives false.
     */
    private fun isAgendaComponentVisible(
        componentId: Int,
        components: List<ComponentDomainModel>
    ): Boolean {
        if (!AppConfig.agendaComponentCheckEnabled) {
            return false
        }

        for (componentItem in components) {
            if (componentItem.id == componentId) {
                return componentItem.componentName == "AgendaComponent" &&
                    !ComponentInfoMapper.toAgendaInfo(componentItem).isDefault
            }
        }
        return false
    }


    /*
     * API
     */

    fun setup(
        activity: MainActivity,
        navController: NavController,
        bottomNavigation: AHBottomNavigation,
        savedInstanceState: Bundle?
    ) {
        this._activity = activity
        this._navController = navController

        // The activity and controller are assigned first, since the listeners wired here read
        // them.
        _bottomNavigationManager.setup(bottomNavigation, _onBottomTabSelectedListener)
        _sideNavigationManager.initialize(activity, savedInstanceState, _onSideComponentSelected)
        setOnTicketClickListener()

        // NavController calls a newly added listener at once if it already has a current
        // destination, so the app bar and tab sync can run during setup.
        this._navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    fun setEventWithComponents(eventWithComponents: EventWithComponentsDomainModel) {
        this.event = eventWithComponents.event
        this.components = eventWithComponents.components

        _sideNavigationManager.bindEventHeader(eventWithComponents.event)
        // The side menu gets both the component list and the event's colours.
        _sideNavigationManager.setComponents(eventWithComponents.components, eventWithComponents.event.eventColors)
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        _bottomNavigationManager.setAccentColorFromEvent(eventColors)
        _sideNavigationManager.applyEventColors(eventColors)
    }

    fun updateUser(user: UserDomainModel) {
        _sideNavigationManager.setMyProfile(user)
    }

    fun updateSideMenuForEvent() {
        // Only the value "none" hides the user views; any other value, including a null event,
        // shows the profile placeholder.
        if (event?.accessModeType == "none") {
            _sideNavigationManager.hideUserViews()
        } else {
            _sideNavigationManager.setMyProfilePlaceholder()
        }
    }

    fun setInboxBadge(counter: Int) {
        _bottomNavigationManager.setInboxBadge(counter)
    }

    fun setFriendsBadge(counter: Int) {
        _bottomNavigationManager.setFriendsBadge(counter)
    }

    fun setNotificationsBadge(counter: Int) {
        _bottomNavigationManager.setNotificationsBadge(counter)
    }

    fun setOnMenuClosedCallback(func: () -> Unit) {
        _sideNavigationManager.primaryAction = func
    }

    fun openSideMenuIfAvailable(): Boolean {
        // Returns false, and leaves the menu untouched, until an event is selected and components
        // are set. toggleMenu can also close a menu that is already open.
        return if (_storageRepository.hasSelectedEvent() && components.isNotEmpty()) {
            _sideNavigationManager.clearSelection()
            _sideNavigationManager.toggleMenu()
            true
        } else {
            false
        }
    }

    fun navigateToDashboard() {
        popAllBackStack()
        _navController.navigate(R.id.dashboardFragment)
    }

    fun popAllBackStack() {
        while (_navController.popBackStack());
    }

    fun popComponentDestinations() {
        // Pops while the top destination is any component fragment and stops at the first other
        // destination.
        while (ComponentHandler.componentFragmentIds.values.contains(_navController.currentDestination?.id)) {
            _navController.popBackStack()
        }
    }

    /**
     * Called before a top-level (global) screen is opened from outside the menus, e.g. from a
     * notification: the component screens are taken off the back stack first, so Back from the
     * global screen does not lead into an event component.
     */
    fun prepareGlobalNavigation() {
        popComponentDestinations()
    }

    /**
     * Called before the dashboard is opened with a link from outside the menus: the back stack is
     * emptied first, as [navigateToDashboard] does, so the dashboard handling the link is the only
     * entry.
     */
    fun prepareEventNavigation() {
        popAllBackStack()
    }

    fun resetNavigation() {
        // Only the component list is cleared here; the event field keeps its value.
        components = emptyList()
        _sideNavigationManager.clearComponents()
        _bottomNavigationManager.resetAccentColor()
    }

    fun refreshActivityIfNeeded() {
        _navController.currentDestination?.id?.let {
            // The current destination's id goes to the side menu; when it reports a different
            // component, the user is logged out. Without a current destination nothing happens.
            val isSameComponent = _sideNavigationManager.openComponentIfChanged(it)
            if (!isSameComponent) {
                _activity.mainViewModel.logout()
            }
        }
    }

    fun hideBottomNavigation() {
        _bottomNavigationManager.hideNavigationBar()
    }

    fun showBottomNavigation() {
        _bottomNavigationManager.restoreBottomNavigation()
    }

    fun isSideMenuLocked(): Boolean {
        return _sideNavigationManager.isMenuLocked
    }

    fun isSideMenuOpen(): Boolean {
        return _sideNavigationManager.isMenuOpen()
    }

    fun setSideMenuEnabled(enabled: Boolean) {
        // Locking and unlocking are left to the side menu manager.
        if (enabled) _sideNavigationManager.unlockMenu() else _sideNavigationManager.lockMenu()
    }

    fun refreshSideMenu() {
        // Locks the side menu, the same as setSideMenuEnabled(false).
        _sideNavigationManager.lockMenu()
    }

    fun openSideMenu() {
        // Toggles, so it closes the menu if it is already open.
        _sideNavigationManager.toggleMenu()
    }

    fun collapseSideNavigation() {
        // Unlocks the side menu, the same as setSideMenuEnabled(true).
        _sideNavigationManager.unlockMenu()
    }

    fun handleDeepLink(deepLink: String) {
        // Links arriving before an event is selected and its components are set are ignored.
        if (!_storageRepository.hasSelectedEvent() || components.isEmpty()) {
            return
        }
        when {
            DeepLinkParser.EventLinks.isAgendaReservationPage(deepLink) -> {
                val componentId = DeepLinkParser.EventLinks.getThirdSegmentId(deepLink)
                // The !! requires the link to yield an id; when getThirdSegmentId returns null,
                // this throws NullPointerException.
                if (isAgendaComponentVisible(componentId!!, components)) {
                    _sideNavigationManager.navigateToDeepLink(deepLink)
                } else {
                    _sideNavigationManager.handleDeepLink(deepLink)
                }
                // The tickets screen is pushed after the component is handled, so it ends up on
                // top.
                openTicketDialog()
            }

            DeepLinkParser.EventLinks.isReservationsPage(deepLink) -> {
                // Opening the side menu here depends on the same event and component conditions as
                // openSideMenuIfAvailable.
                openSideMenuIfAvailable()
                openTicketDialog()
            }

            DeepLinkParser.EventLinks.isComponentOrExhibitorSegment(deepLink) -> {
                val componentId = DeepLinkParser.EventLinks.getThirdSegmentId(deepLink)
                if (isAgendaComponentVisible(componentId!!, components)) {
                    _sideNavigationManager.navigateToDeepLink(deepLink)
                } else {
                    _sideNavigationManager.handleDeepLink(deepLink)
                }
            }

            else -> {
                openSideMenuIfAvailable()
            }
        }
    }

    fun openTicketDialog() {
        // Unlike the side-menu ticket action, this path has no authorization step; when a ticket
        // screen is already on top it only closes the menu.
        if (_navController.currentDestination?.id != R.id.ticketsFragment &&
            _navController.currentDestination?.id != R.id.ticketDialog
        ) {
            val action = GlobalNavigationDirections.actionGlobalTicketsFragment()
            _navController.navigate(action)
        } else {
            _sideNavigationManager.closeMenu()
        }
    }

    private fun handleBottomTabSelected(position: Int, wasSelected: Boolean) {
        // Tapping the dashboard tab again while an event is selected toggles the side menu;
        // re-tapping any other tab, or tab 0 with no event selected, does nothing.
        if (position == 0 && wasSelected && _storageRepository.hasSelectedEvent()) {
            _sideNavigationManager.toggleMenu()
        } else {
            if (!wasSelected) {
                ComponentHandler.handleBottomMenuClick(_activity, position, _storageRepository) {
                    _activity.hideOfflineSnackbar()
                    // Pops the component screens so the new bottom-tab screen is not stacked above
                    // them.
                    popComponentDestinations()
                }
            }
        }
    }
}

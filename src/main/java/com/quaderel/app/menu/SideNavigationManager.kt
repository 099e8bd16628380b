/*
 * Drives the sliding side menu inside MainActivity: it injects the menu layout into the activity,
 * fills a RecyclerView with event components, and shows either a signed-in user block or a sign-in
 * prompt. initialize must run first, because it stores the activity and the component listener
 * that every other method and the lazily built MenuAdapter depend on. setComponents filters and
 * orders components, marks the selected one and toggles the availability button. setMyProfile
 * toggles the same button from the adapter's current list, so the button ends up matching
 * whichever of the two runs last. Clicks on the header, buttons and user views lead to navigation
 * actions, deep links or the adapter's selection methods, and several of them close the menu
 * afterwards.
 */
package com.quaderel.app.menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.AppConfig
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.getNavController
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.visible
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.obretra.library.gravity.SlideGravity
import com.squareup.picasso.Picasso
import app.link.AppLinkUrls.LinkBuilder
import componentinfo.ComponentInfoMapper
import pl.icevents.events.R
import slidingnav.SlidingNav
import slidingnav.SlidingNavBuilder

/**
 * Each method looks views up by id on the stored activity at call time instead of caching them, so
 * every call sees whatever the injected layout currently holds.
 */
class SideNavigationManager {
    /**
     * Set in initialize, like _slidingNavigation and _listener; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _activity: MainActivity
    /**
     * Created by the builder in initialize; the lock, open, close and toggle methods below all
     * delegate to it.
     */
    private lateinit var _slidingNavigation: SlidingNav
    /**
     * Called with a component and an optional string when a menu entry must be opened; MenuAdapter
     * receives it at construction, and openComponentIfChanged calls it directly with null as the
     * string.
     */
    private lateinit var _listener: (ComponentDomainModel, String?) -> Unit
    /**
     * True after setMyProfile and false after setMyProfilePlaceholder; setComponents reads it so
     * the availability button only appears while a user is shown.
     */
    var isUserShown = false
        private set
    /**
     * Run by the side_menu_button click handler before the menu closes; if left null, the click
     * only closes the menu.
     */
    var primaryAction: (() -> Unit)? = null

    @Suppress("UnusedPrivateMember")
    private var secondaryAction: (() -> Unit)? = null

    /**
     * Only selectComponentById writes this, storing whatever the adapter returns for that id, so
     * it can become null.
     */
    var selectedComponent: ComponentDomainModel? = null
        private set

    /**
     * Lazy so the adapter is built on first use, after initialize has set _listener; touching it
     * earlier throws because _listener is still unset.
     */
    private val adapter: MenuAdapter by lazy {
        MenuAdapter(_listener)
    }

    /**
     * The header logo and the title both jump to the event info component through the adapter;
     * neither closes the menu.
     */
    private fun onHeaderClick(view: View) {
        selectEventInfoComponent()
    }

    private fun onTitleClick(view: View) {
        selectEventInfoComponent()
    }

    /**
     * The four link handlers differ only in the number passed to LinkBuilder.eventUrl; the built
     * URL goes to navigateToDeepLink, which hands it to the adapter's agenda selection.
     */
    private fun onEventLinkAClick(event: EventDomainModel, view: View) {
        navigateToDeepLink(LinkBuilder.eventUrl(event.id, 4262, null, true))
    }

    private fun onEventLinkBClick(event: EventDomainModel, view: View) {
        navigateToDeepLink(LinkBuilder.eventUrl(event.id, 4261, null, true))
    }

    private fun onEventLinkCClick(event: EventDomainModel, view: View) {
        navigateToDeepLink(LinkBuilder.eventUrl(event.id, 4615, null, true))
    }

    private fun onEventLinkDClick(event: EventDomainModel, view: View) {
        navigateToDeepLink(LinkBuilder.eventUrl(event.id, 4673, null, true))
    }

    private fun onTicketsClick(view: View) {
        _activity.getNavController().run {
            // Skips navigating when the tickets screen or the ticket dialog is already showing, so
            // repeated taps do not stack the same destination; the menu closes in every case.
            if (currentDestination?.id != R.id.ticketsFragment &&
                currentDestination?.id != R.id.ticketDialog
            ) {
                _activity.navigate(GlobalNavigationDirections.actionGlobalTicketsFragment())
            }
        }

        closeMenu()
    }

    /**
     * Uses the same guard as the tickets handler, keyed on the edit profile fragment, and always
     * closes the menu.
     */
    private fun onEditProfileClick(view: View) {
        if (_activity.getNavController().currentDestination?.id != R.id.editProfileFragment) {
            _activity.navigate(GlobalNavigationDirections.actionGlobalEditProfileFragment())
        }

        closeMenu()
    }

    /**
     * Wired by setMyProfile only when USE_USER_EXTERNAL_UUID is on and the captured user's
     * externalUuid was non-null, which keeps the !! below from throwing.
     */
    private fun onUserQrCodeClick(user: UserDomainModel, view: View) {
        if (_activity.getNavController().currentDestination?.id != R.id.qrCodeDialog) {
            _activity.navigate(
                GlobalNavigationDirections.actionGlobalQrCodeDialogFragment(
                    user.externalUuid!!,
                    false
                )
            )
        }

        closeMenu()
    }

    /**
     * Used when external UUIDs are off and passes the user's qrCode instead. Both QR handlers
     * check the same dialog id, so while the dialog is up, neither one opens it again.
     */
    private fun onQrCodeClick(user: UserDomainModel, view: View) {
        if (_activity.getNavController().currentDestination?.id != R.id.qrCodeDialog) {
            _activity.navigate(
                GlobalNavigationDirections.actionGlobalQrCodeDialogFragment(
                    user.qrCode,
                    false
                )
            )
        }

        closeMenu()
    }

    private fun onAvailabilityClick(view: View) {
        if (_activity.getNavController().currentDestination?.id != R.id.availabilityFragment) {
            _activity.navigate(GlobalNavigationDirections.actionGlobalAvailabilityFragment())
        }

        closeMenu()
    }

    /**
     * Starts authorization tagged as coming from the side menu; unlike most handlers here, it does
     * not call closeMenu.
     */
    private fun onSignInClick(view: View) {
        _activity.authorize(ViewTag.SideMenuViewTag)
    }

    private fun onPrimaryActionClick(view: View) {
        primaryAction?.invoke()
        closeMenu()
    }

    fun isMenuOpen(): Boolean {
        return _slidingNavigation.isMenuOpened()
    }

    fun lockMenu() {
        _slidingNavigation.setMenuLocked(true)
    }

    /**
     * Re-opens the selected component through the listener when the given fragment id is not the
     * one mapped to it, and reports whether it did.
     */
    fun openComponentIfChanged(componentFragmentId: Int): Boolean {
        val component = selectedComponent ?: return false
        // componentFragmentIds is keyed by component name; a name that is missing from the map is
        // treated as a mismatch below.
        val componentId = ComponentHandler.componentFragmentIds[component.componentName]

        // Example: if the selected component maps to fragment id 10, passing 10 returns false
        // without a call, while passing 20 fires the listener and returns true. With nothing
        // selected, the early return above gives false.
        return if (componentId == null || componentFragmentId != componentId) {
            _listener.invoke(component, null)
            true
        } else {
            false
        }
    }

    /**
     * Keeps selectedComponent in step with the adapter, which decides what is selected.
     */
    fun selectComponentById(componentId: Int) {
        selectedComponent = adapter.selectComponentById(componentId)
    }

    fun setComponents(components: List<ComponentDomainModel>, eventColors: EventColorsDomainModel) {
        // Filters, then sorts. compareBy places false before true, so AdminComponent (key false)
        // leads and the rest follow by order. For example, Admin with order 5, A with order 1 and
        // B with order 2 come out as Admin, A, B.
        val preparedMenuListItems = components
            .filter {
                // Keeps visible, non-banner components. An AgendaComponent passes only if its
                // mapped agenda info is default or FILTER_AGENDA_IN_MENU is off; every other name
                // passes the agenda clause.
                it.isVisibleInApp &&
                    it.componentName != "BannerComponent" &&
                    (
                        it.componentName != "AgendaComponent" ||
                            (
                                it.componentName == "AgendaComponent" &&
                                    (
                                        ComponentInfoMapper.toAgendaInfo(it).isDefault ||
                                            !AppConfig.FILTER_AGENDA_IN_MENU
                                        )
                                )
                        )
            }
            .sortedWith(
                compareBy(
                    { it.componentName != "AdminComponent" },
                    { it.order }
                )
            )

        // Selection is matched by id rather than by instance, so a refreshed list still highlights
        // the component chosen earlier.
        val configuredItems = preparedMenuListItems.map {
            if (it.id == selectedComponent?.id) {
                MenuItem.Selected(it, eventColors)
            } else {
                MenuItem.Unselected(it, eventColors)
            }
        }

        // Needs both a PelraVanComponent entry and a shown user; setMyProfile checks the same name
        // against the adapter list, so the button matches whichever call comes last.
        if (configuredItems.any { it.component.componentName == "PelraVanComponent" } && isUserShown) {
            showAvailabilityButton()
        } else {
            hideAvailabilityButton()
        }

        // Assigned before the check below, so the adapter already holds the new list when it is
        // asked to select its default component.
        adapter.menuElements = configuredItems

        // If the selected id is absent from the new list, the adapter is told to select its
        // default component.
        selectedComponent?.let { component ->
            if (component.id !in configuredItems.map { it.component.id }) {
                clearSelection()
            }
        }
    }

    @Suppress("LongMethod")
    fun applyEventColors(eventColors: EventColorsDomainModel) {
        // Each of these views must exist in the injected layout; because the locals are declared
        // non-null, a missing id throws right here.
        val signInButton: MaterialButton = _activity.findViewById(ViewIds.side_menu_sign_in_button)
        val customHeader: View = _activity.findViewById(ViewIds.side_menu_header)
        val eventTitle: TextView = _activity.findViewById(ViewIds.side_menu_event_title)
        val eventImage: ImageView = _activity.findViewById(ViewIds.side_menu_event_logo)
        val ticketsButton: ImageView = _activity.findViewById(ViewIds.side_menu_event_tickets_button)
        val availabilityButton: ImageView = _activity.findViewById(ViewIds.side_menu_availability_button)
        val editProfileButton: ImageView = _activity.findViewById(ViewIds.side_menu_edit_profile_button)
        val qrCodeButton: ImageView = _activity.findViewById(ViewIds.side_menu_qr_code_button)

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so both
        // event colors must be valid color strings.
        val eventMainColorRgb = Color.parseColor(eventColors.mainColor)
        val eventMainTextColorRgb = Color.parseColor(eventColors.mainTextColor)

        // Add colors to views
        eventImage.backgroundTintList = ColorStateList.valueOf(eventMainColorRgb)
        ticketsButton.imageTintList = ColorStateList.valueOf(eventMainColorRgb)
        availabilityButton.imageTintList = ColorStateList.valueOf(eventMainColorRgb)
        // LightingColorFilter multiplies each channel by the inverted color and then adds the
        // color. A channel value c becomes c*(255-m)/255+m, clamped to 255, where m is the main
        // color's channel. Black (c=0) becomes the main color and white (c=255) stays white, so
        // the background takes the event's hue.
        availabilityButton.background.colorFilter = LightingColorFilter(
            eventMainColorRgb.inv(),
            eventMainColorRgb
        )
        editProfileButton.imageTintList = ColorStateList.valueOf(eventMainColorRgb)
        editProfileButton.background.colorFilter = LightingColorFilter(
            eventMainColorRgb.inv(),
            eventMainColorRgb
        )
        qrCodeButton.imageTintList = ColorStateList.valueOf(eventMainColorRgb)
        qrCodeButton.background.colorFilter = LightingColorFilter(
            eventMainColorRgb.inv(),
            eventMainColorRgb
        )

        customHeader.setBackgroundColor(eventMainColorRgb)
        eventTitle.setTextColor(eventMainTextColorRgb)

        signInButton.strokeColor = ColorStateList.valueOf(eventMainColorRgb)
        signInButton.rippleColor = ColorStateList.valueOf(eventMainColorRgb)
        signInButton.setTextColor(ColorStateList.valueOf(eventMainColorRgb))

        // All four custom link buttons are colored even when bindEventHeader hides them, so they
        // are already tinted whenever a later event shows them.
        _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_1_button).applyEventColors(eventColors, true)
        _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_2_button).applyEventColors(eventColors, true)
        _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_3_button).applyEventColors(eventColors, true)
        _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_4_button).applyEventColors(eventColors, true)
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun bindEventHeader(event: EventDomainModel) {
        val eventImage: ImageView = _activity.findViewById(ViewIds.side_menu_event_logo)
        val eventTitle: TextView = _activity.findViewById(ViewIds.side_menu_event_title)
        // A null thumbnail URL makes Picasso skip the request and show the placeholder; a failed
        // load shows the same drawable.
        Picasso.get().load(event.logo?.thumbnail200Url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder).into(eventImage)

        eventTitle.text = event.title

        eventImage.setOnClickListener(this::onHeaderClick)
        eventTitle.setOnClickListener(this::onTitleClick)

        // Each branch sets all four custom buttons because their visibility and listeners persist
        // between calls; without the gone() calls, a button from a previously bound event would
        // stay visible.
        when (event.id) {
            EVENT_ID_ONE -> {
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_3_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_4_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_1_button).apply {
                    visible()
                    setOnClickListener { view -> onEventLinkAClick(event, view) }
                }
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_2_button).apply {
                    visible()
                    setOnClickListener { view -> onEventLinkBClick(event, view) }
                }
            }
            EVENT_ID_TWO -> {
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_1_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_2_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_3_button).apply {
                    visible()
                    setOnClickListener { view -> onEventLinkCClick(event, view) }
                }
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_4_button).apply {
                    visible()
                    setOnClickListener { view -> onEventLinkDClick(event, view) }
                }
            }
            else -> {
                // Any other event id shows none of the custom link buttons.
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_1_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_2_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_3_button).gone()
                _activity.findViewById<TextButton>(ViewIds.side_menu_custom_agenda_4_button).gone()
            }
        }
    }

    fun setMyProfile(user: UserDomainModel) {
        // Set first so that a later setComponents keeps the availability button for this user.
        @Suppress("UNUSED_VALUE")
        isUserShown = true

        val personView: PersonView = _activity.findViewById(ViewIds.side_menu_person_view)
        val signInButton: MaterialButton = _activity.findViewById(ViewIds.side_menu_sign_in_button)
        val ticketsButton: ImageView = _activity.findViewById(ViewIds.side_menu_event_tickets_button)
        val qrCodeButton: ImageView = _activity.findViewById(ViewIds.side_menu_qr_code_button)
        val availabilityButton: ImageView = _activity.findViewById(ViewIds.side_menu_availability_button)
        val editProfileButton: ImageView = _activity.findViewById(ViewIds.side_menu_edit_profile_button)
        val userContentBottomSpace: Space = _activity.findViewById(ViewIds.side_menu_user_content_bottom_space)
        userContentBottomSpace.visible()

        signInButton.gone()
        personView.hidePlaceholders()
        personView.setPerson(user)
        // Opens the profile of the user captured at bind time, by id, then closes the menu.
        personView.setOnViewClickListener {
            _activity.navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(user.id))
            closeMenu()
        }

        personView.visible()

        // Whether the tickets button appears depends only on configuration, not on the user.
        if (AppConfig.SIDE_MENU_SHOW_TICKETS) {
            ticketsButton.visible()
            ticketsButton.clipToOutline = true
            ticketsButton.setOnClickListener(this::onTicketsClick)
        } else {
            ticketsButton.gone()
        }

        editProfileButton.visible()
        editProfileButton.clipToOutline = true
        editProfileButton.setOnClickListener(this::onEditProfileClick)

        // With external UUIDs on, a user without one gets no QR button; onUserQrCodeClick relies
        // on this.
        if (AppConfig.USE_USER_EXTERNAL_UUID) {
            if (user.externalUuid != null) {
                qrCodeButton.visible()
                qrCodeButton.clipToOutline = true
                qrCodeButton.setOnClickListener { view -> onUserQrCodeClick(user, view) }
            } else {
                qrCodeButton.gone()
            }
        } else {
            qrCodeButton.visible()
            qrCodeButton.clipToOutline = true
            qrCodeButton.setOnClickListener { view -> onQrCodeClick(user, view) }
        }

        // Checks the adapter's current list, matching the check in setComponents, so the
        // availability button does not depend on call order.
        if (adapter.menuElements.any { it.component.componentName == "PelraVanComponent" }) {
            availabilityButton.visible()
            availabilityButton.clipToOutline = true
            availabilityButton.setOnClickListener(this::onAvailabilityClick)
        } else {
            availabilityButton.gone()
        }
    }

    fun setMyProfilePlaceholder() {
        // The signed-out counterpart of setMyProfile: the flag goes false, so setComponents hides
        // the availability button from now on.
        @Suppress("UNUSED_VALUE")
        isUserShown = false

        val personView: PersonView = _activity.findViewById(ViewIds.side_menu_person_view)
        val signInButton: MaterialButton = _activity.findViewById(ViewIds.side_menu_sign_in_button)
        val ticketsButton: ImageView = _activity.findViewById(ViewIds.side_menu_event_tickets_button)
        val qrCodeButton: ImageView = _activity.findViewById(ViewIds.side_menu_qr_code_button)
        val availabilityButton: ImageView = _activity.findViewById(ViewIds.side_menu_availability_button)
        val editProfileButton: ImageView = _activity.findViewById(ViewIds.side_menu_edit_profile_button)
        val userContentBottomSpace: Space = _activity.findViewById(ViewIds.side_menu_user_content_bottom_space)

        // Every user-only button is hidden; the bottom space stays visible here, unlike in
        // hideUserViews.
        qrCodeButton.gone()
        editProfileButton.gone()
        ticketsButton.gone()
        availabilityButton.gone()
        userContentBottomSpace.visible()

        signInButton.visible()
        signInButton.setOnClickListener(this::onSignInClick)
        personView.clear()

        // Tapping the empty person view starts the same authorization as the sign-in button.
        personView.setOnViewClickListener {
            _activity.authorize(ViewTag.SideMenuViewTag)
        }
        personView.visible()
    }

    fun setSecondaryAction(action: (() -> Unit)?) {
        secondaryAction = action
    }

    /**
     * Must be the first call: it stores the activity and listener, builds the sliding navigation
     * and attaches the adapter.
     */
    fun initialize(
        activity: MainActivity,
        savedInstanceState: Bundle?,
        listener: (ComponentDomainModel, String?) -> Unit
    ) {
        _activity = activity
        _listener = listener
        // The menu slides in from the start side: left for left-to-right layouts, right otherwise.
        val sideMenuGravity =
            if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                SlideGravity.LEFT
            } else {
                SlideGravity.RIGHT
            }

        // Starts closed and locked, receives the activity's saved state bundle, and makes the
        // content behind an open menu ignore clicks.
        _slidingNavigation = SlidingNavBuilder(_activity)
            .withMenuOpened(false)
            .withMenuLocked(true)
            .withDragDistance(100)
            .withAnimationDuration(250)
            .withGravity(sideMenuGravity)
            .withRootViewScale(0.75f)
            .withRootViewElevation(16)
            .withContentClickableWhenMenuOpened(false)
            .withSavedState(savedInstanceState)
            .withMenuLayout(R.layout.layout_side_menu)
            .inject()

        // These lookups come after inject(), which is given the side menu layout.
        val componentList: RecyclerView = _activity.findViewById(ViewIds.side_menu_recycler_view)
        componentList.adapter = adapter
        componentList.layoutManager = LinearLayoutManager(_activity)

        _activity.findViewById<TextButton>(ViewIds.side_menu_button).setOnClickListener(this::onPrimaryActionClick)
        _activity.findViewById<ImageView>(ViewIds.side_menu_event_logo).clipToOutline = true
        // The menu stays locked until unlockMenu is called.
        lockMenu()
    }

    /**
     * Also called from setComponents; the clip and the listener are set again on each call.
     */
    fun showAvailabilityButton() {
        val availabilityButton: ImageView = _activity.findViewById(ViewIds.side_menu_availability_button)
        availabilityButton.visible()
        availabilityButton.clipToOutline = true
        availabilityButton.setOnClickListener(this::onAvailabilityClick)
    }

    /**
     * Both deep link entries only forward the string to the adapter: this one selects by id
     * string, while navigateToDeepLink selects an agenda component.
     */
    fun handleDeepLink(deepLink: String) {
        adapter.selectByIdString(idString = deepLink)
    }

    fun navigateToDeepLink(deepLink: String) {
        adapter.selectAgendaComponent(idString = deepLink)
    }

    /**
     * Changes only the adapter's selection; selectedComponent is written only by
     * selectComponentById.
     */
    fun clearSelection() {
        adapter.selectDefaultComponent()
    }

    fun selectEventInfoComponent() {
        adapter.selectEventInfoComponent()
    }

    fun unlockMenu() {
        _slidingNavigation.setMenuLocked(false)
    }

    /**
     * Empties the list; a later setMyProfile then hides the availability button because no
     * PelraVanComponent remains.
     */
    fun clearComponents() {
        adapter.menuElements = emptyList()
    }

    /**
     * Animates by default; pass false to close at once.
     */
    fun closeMenu(animated: Boolean = true) {
        _slidingNavigation.closeMenu(animated)
    }

    fun toggleMenu() {
        _slidingNavigation.toggleMenu()
    }

    fun hideAvailabilityButton() {
        _activity.findViewById<ImageView>(ViewIds.side_menu_availability_button).gone()
    }

    /**
     * Hides the whole user block, including the sign-in button and the bottom space, but leaves
     * isUserShown unchanged, so a later setComponents can still show the availability button.
     */
    fun hideUserViews() {
        _activity.findViewById<Space>(ViewIds.side_menu_user_content_bottom_space).gone()
        _activity.findViewById<ImageView>(ViewIds.side_menu_event_tickets_button).gone()
        _activity.findViewById<ImageView>(ViewIds.side_menu_qr_code_button).gone()
        _activity.findViewById<ImageView>(ViewIds.side_menu_availability_button).gone()
        _activity.findViewById<ImageView>(ViewIds.side_menu_edit_profile_button).gone()
        _activity.findViewById<PersonView>(ViewIds.side_menu_person_view).gone()
        _activity.findViewById<MaterialButton>(ViewIds.side_menu_sign_in_button).gone()
    }

    /**
     * Reads straight from the sliding navigation, so it reflects lockMenu and unlockMenu at once.
     */
    val isMenuLocked: Boolean
        get() = _slidingNavigation.isMenuLocked()

    @Suppress("MagicNumber")
    companion object {
        // Event ids matched in bindEventHeader to choose which pair of custom link buttons
        // appears.
        private const val EVENT_ID_ONE = 352
        private const val EVENT_ID_TWO = 387
    }
}

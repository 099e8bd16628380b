/*
 * Turns bottom-menu taps and component records into navigation actions on the main activity.
 * handleBottomMenuClick maps a menu position, and startComponent maps a componentName string, to a
 * global navigation direction. Some entries first go through authorize, and only a positive answer
 * continues. In every branch that navigates, the caller's onComponentStart runs before the
 * navigate call. Branches that are denied or do not match skip that callback. The private open
 * helpers each build one direction, pass it to navigate and return it. The two public collections
 * are plain lookup data and hold no state that changes.
 */
package com.quaderel.app.menu

import android.app.Activity
import androidx.navigation.NavDirections
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.icevents.events.R
import repository.EventSettings

object ComponentHandler {

    /**
     * A set, so only membership counts. The order listed has no meaning, and a repeated id would
     * be stored once.
     */
    val topLevelFragmentIds = setOf(
        R.id.friendsFragment,
        R.id.inboxFragment,
        R.id.notificationsFragment,
        R.id.myProfileFragment,
        R.id.settingsFragment,
        R.id.changeEmailFragment,
        R.id.changePasswordFragment,
        R.id.editProfileFragment,
        R.id.seeAllEventsFragment,
        R.id.inboxThreadFragment,
        R.id.addInboxThreadFragment,
        R.id.aboutApplicationFragment,
        R.id.licensesFragment,
        R.id.userProfileFragment,
    )

    /**
     * Maps a componentName string to its fragment destination id. Keys must match the strings used
     * in startComponent exactly. PelraVanComponent, AdminComponent and
     * InteractiveMapComponent are handled in startComponent but have no entry here.
     */
    val componentFragmentIds = mapOf(
        "AgendaComponent" to R.id.agendaFragment,
        "SpeakerComponent" to R.id.speakersFragment,
        "AttendeesComponent" to R.id.attendeesFragment,
        "AudioVisualComponent" to R.id.jalveTecFragment,
        "NewsSocialMediaComponent" to R.id.socialMediaFragment,
        "SurveyQuizComponent" to R.id.quizFragment,
        "PrivaRioComponent" to R.id.privaRioFragment,
        "GamificationComponent" to R.id.gamificationFragment,
        "TreasureHuntComponent" to R.id.treasureHuntFragment,
        "BralaVoComponent" to R.id.bralaVoFragment,
        "PartnerComponent" to R.id.partnersFragment,
        "WwwResourcesComponent" to R.id.resourcesFragment,
        "ExhibitorComponent" to R.id.bravanoFragment,
        "VenueComponent" to R.id.venuesCategoriesFragment,
        "EventInfoComponent" to R.id.eventInfoFragment,
    )

    /**
     * Accepts positions 0 to 4 only. Positions 1, 2 and 3 wait for authorize with their own
     * ViewTag. Positions 0 and 4 proceed at once. Any other position throws IllegalStateException,
     * so the menu must not report more than five items. When authorization is denied, neither
     * onComponentStart nor navigation happens, and unlike startComponent nothing is reported to
     * the view model.
     */
    fun handleBottomMenuClick(
        activity: MainActivity,
        position: Int,
        storageRepository: EventSettings,
        onComponentStart: () -> Unit
    ) {
        when (position) {
            0 -> {
                // Runs even when the check below decides not to navigate, so the callback fires on
                // every tap of position 0.
                onComponentStart()

                // Open the dashboard only when the nav host has nothing on its back stack
                val navHost =
                    activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)
                // The !! throws if the activity has no fragment under ViewIds.navHostFragment.
                // Example: a count of 0 navigates to the dashboard. A count of 2 leaves the
                // current screen as it is.
                val navHostChildCount = navHost!!.childFragmentManager.backStackEntryCount
                if (navHostChildCount == 0) {
                    navigate(
                        activity,
                        GlobalNavigationDirections.actionGlobalDashboardFragment()
                    )
                }
            }
            // The lambda receives the authorization result, so navigation and onComponentStart
            // happen only inside it, whenever authorize delivers the answer.
            1 -> authorize(activity, ViewTag.MyFriendsViewTag) { authorized ->
                if (authorized) {
                    onComponentStart()
                    navigate(
                        activity,
                        GlobalNavigationDirections.actionGlobalFriendsFragment()
                    )
                }
            }
            2 -> authorize(activity, ViewTag.InboxViewTag) { authorized ->
                if (authorized) {
                    onComponentStart()
                    navigate(
                        activity,
                        GlobalNavigationDirections.actionGlobalInboxFragment()
                    )
                }
            }
            3 -> authorize(activity, ViewTag.NotificationsViewTag) { authorized ->
                if (authorized) {
                    onComponentStart()
                    navigate(
                        activity,
                        GlobalNavigationDirections.actionGlobalNotificationsFragment()
                    )
                }
            }
            4 -> {
                onComponentStart()
                navigate(
                    activity,
                    GlobalNavigationDirections.actionGlobalMyProfileFragment()
                )
            }
            else -> throw IllegalStateException("Unhandled bottom menu position")
        }
    }

    /**
     * Matches componentName exactly and case-sensitively. Six names are gated by authorize:
     * TreasureHunt, Gamification, PelraVan, Attendees, Admin and BralaVo. When one of these is
     * denied and tag is non-null, mainViewModel.onUnauthorized is called. When tag is null, the
     * denial is silent. The other names navigate at once. A name that matches no branch does
     * nothing at all, not even onComponentStart, because the when has no else.
     */
    fun startComponent(
        activity: MainActivity,
        component: ComponentDomainModel,
        tag: String?,
        onComponentStart: () -> Unit
    ) {
        when (component.componentName) {
            "TreasureHuntComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openTreasureHunt(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "GamificationComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openGamification(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "PelraVanComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openPelraVan(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "AttendeesComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openAttendees(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "AdminComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openAdmin(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "BralaVoComponent" -> authorize(
                activity,
                ViewTag.fromComponentName(component.componentName)
            ) { authorized ->
                if (authorized) {
                    onComponentStart()
                    openBralaVo(activity, component, tag)
                } else if (tag != null) {
                    activity.mainViewModel.onUnauthorized()
                }
            }

            "VenueComponent" -> {
                // Components from here down need no authorization. The callback runs first, and
                // then the matching helper navigates.
                onComponentStart()

                openVenue(activity, component, tag)
            }

            "EventInfoComponent" -> {
                onComponentStart()

                // The tag is not forwarded, because openEventInfo takes only the component.
                openEventInfo(activity, component)
            }

            "SpeakerComponent" -> {
                onComponentStart()

                openSpeakers(activity, component, tag)
            }

            "AgendaComponent" -> {
                onComponentStart()

                openAgenda(activity, component, tag)
            }

            "WwwResourcesComponent" -> {
                onComponentStart()

                openWwwResources(activity, component, tag)
            }

            "SurveyQuizComponent" -> {
                onComponentStart()

                openSurveyQuiz(activity, component, tag)
            }

            "NewsSocialMediaComponent" -> {
                onComponentStart()

                openSocialMedia(activity, component, tag)
            }

            "PartnerComponent" -> {
                onComponentStart()

                openPartners(activity, component, tag)
            }

            "PrivaRioComponent" -> {
                onComponentStart()

                openPrivaRio(activity, component, tag)
            }

            "InteractiveMapComponent" -> {
                onComponentStart()

                openInteractiveMap(activity, component, tag)
            }

            "ExhibitorComponent" -> {
                onComponentStart()

                openBravano(activity, component, tag)
            }

            "AudioVisualComponent" -> {
                onComponentStart()

                openJalveTec(activity, component, tag)
            }
        }
    }

    /**
     * Every open helper follows this pattern: build the direction from the component and tag,
     * navigate, then return the direction. startComponent ignores the returned value, so the
     * return only matters to any future caller. The helpers accept a plain Activity, so they need
     * nothing specific to MainActivity.
     */
    private fun openTreasureHunt(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalTreasureHuntFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openGamification(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalGamificationFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openSurveyQuiz(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalQuizFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openSpeakers(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalSpeakersFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openPartners(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalPartnersFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openJalveTec(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalJalveTecFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openAgenda(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        // Unlike most helpers, this one passes the component's eventId and id rather than the
        // whole component, so the destination receives only those two values plus the tag.
        val directions =
            GlobalNavigationDirections.actionGlobalAgendaFragment(
                component.eventId,
                component.id,
                tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openPelraVan(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions =
            GlobalNavigationDirections.actionGlobalPelraVanFragment(
                component, tag
            )
        navigate(activity, directions)
        return directions
    }

    private fun openAttendees(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        // Passes eventId, id and label individually instead of the component object, so a change
        // to these direction arguments must be matched here.
        val directions =
            GlobalNavigationDirections.actionGlobalAttendeesFragment(
                component.eventId,
                component.id,
                component.label,
                tag
            )
        navigate(activity, directions)
        return directions
    }

    /**
     * The only helper that returns Unit. The direction is built inline and navigated without being
     * kept.
     */
    private fun openAdmin(activity: Activity, component: ComponentDomainModel, tag: String?) {
        navigate(
            activity,
            GlobalNavigationDirections.actionGlobalAdminPanelFragment(
                component, tag
            )
        )
    }

    private fun openBralaVo(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions = GlobalNavigationDirections.actionGlobalBralavoFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openVenue(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        // The component name is VenueComponent, but this helper uses the venues direction. Its
        // destination is whatever actionGlobalVenuesFragment is bound to, not the id stored in
        // componentFragmentIds.
        val directions = GlobalNavigationDirections.actionGlobalVenuesFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openEventInfo(
        activity: Activity,
        component: ComponentDomainModel
    ): NavDirections {
        // Built from the component alone. No tag argument exists for this direction.
        val directions = GlobalNavigationDirections.actionGlobalEventInfoFragment(
            component
        )
        navigate(activity, directions)
        return directions
    }

    private fun openWwwResources(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions = GlobalNavigationDirections.actionGlobalResourcesFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openPrivaRio(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions = GlobalNavigationDirections.actionGlobalPrivaRioFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openBravano(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions = GlobalNavigationDirections.actionGlobalBravanoFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openSocialMedia(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        val directions = GlobalNavigationDirections.actionGlobalSocialMediaFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }

    private fun openInteractiveMap(
        activity: Activity,
        component: ComponentDomainModel,
        tag: String?
    ): NavDirections {
        // InteractiveMapComponent reaches this helper from startComponent even though
        // componentFragmentIds has no key for it.
        val directions = GlobalNavigationDirections.actionGlobalInteractiveMapFragment(
            component, tag
        )
        navigate(activity, directions)
        return directions
    }
}

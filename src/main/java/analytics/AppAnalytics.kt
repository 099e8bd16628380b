/*
 * Sends named analytics events and user properties to Firebase Analytics through one process-wide
 * instance. init must run first to store the FirebaseAnalytics instance, and every log and set
 * call reads it. Each public log method builds its event with the private EventBuilder, which
 * gathers snake_case keys and values into a Bundle, and then hands the name and bundle to
 * logEvent. The set methods skip the builder and write user properties or the user id directly.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.analytics.ViewTag

object AppAnalytics {

    /**
     * Because it is lateinit, any call that reaches it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _firebaseAnalytics: FirebaseAnalytics

    /**
     * Must run before any log or set method here. Calling it again replaces the stored instance.
     */
    fun init(context: Context) {
        _firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * This is the single exit point for events. It passes the builder's name as the event name and
     * its bundle as the parameters, as they stand at the moment of the call.
     */
    private fun logEvent(eventBuilder: EventBuilder) {
        _firebaseAnalytics.logEvent(eventBuilder.name, eventBuilder.bundle)
    }

    fun logAttendAgendaSession(componentId: Int, agendaSessionId: Int) =
        logEvent(EventBuilder("attend_agenda_session")
            .putInt("component_id", componentId)
            .putInt("agenda_session_id", agendaSessionId)
        )

    fun logAttendEvent() =
        logEvent(EventBuilder("attend_event"))

    fun logClickPopupBanner(bannerId: Int) =
        logEvent(EventBuilder("click_popup_banner")
            .putInt("banner_id", bannerId)
        )

    fun logDisplayComponent(componentId: Int, viewTag: ViewTag) =
        logEvent(EventBuilder("display_component")
            .putInt("component_id", componentId)
            .putString("view_tag", viewTag.name)
        )

    /**
     * Optional ids are left out of the bundle when null, not stored as null. For example,
     * logDisplayScreen(tag) sends only view_tag, while logDisplayScreen(tag, 7) also adds
     * component_id = 7.
     */
    fun logDisplayScreen(viewTag: ViewTag, componentId: Int? = null, itemId: String? = null) {
        val eventBuilder = EventBuilder("display_screen")
            .putString("view_tag", viewTag.name)
        // putInt returns the same builder, so its result can be dropped here. The change has
        // already landed on eventBuilder.
        if (componentId != null) {
            eventBuilder.putInt("component_id", componentId)
        }
        if (itemId != null) {
            eventBuilder.putString("item_id", itemId)
        }
        logEvent(eventBuilder)
    }

    fun logLeaveAgendaSession(componentId: Int, agendaSessionId: Int) =
        logEvent(EventBuilder("leave_agenda_session")
            .putInt("component_id", componentId)
            .putInt("agenda_session_id", agendaSessionId)
        )

    fun logNavigateFromExhibitorToStand(
        componentId: Int,
        exhibitorId: Int,
        interactiveMapComponentId: Int,
        interactiveMapLocationId: Int,
    ) =
        logEvent(EventBuilder("navigate_from_exhibitor_to_stand")
            .putInt("component_id", componentId)
            .putInt("exhibitor_id", exhibitorId)
            .putInt("interactive_map_component_id", interactiveMapComponentId)
            .putInt("interactive_map_location_id", interactiveMapLocationId)
        )

    fun logNavigateFromStandToExhibitor(
        componentId: Int,
        interactiveMapLocationId: Int,
        bravanoComponentId: Int,
        exhibitorId: Int,
    ) =
        logEvent(EventBuilder("navigate_from_stand_to_exhibitor")
            .putInt("component_id", componentId)
            .putInt("interactive_map_location_id", interactiveMapLocationId)
            .putInt("bravano_component_id", bravanoComponentId)
            .putInt("exhibitor_id", exhibitorId)
        )

    /**
     * Stored with putBoolean, so was_skipped arrives as a boolean parameter, not as text.
     */
    fun logOnboardingCompleted(wasSkipped: Boolean) =
        logEvent(EventBuilder("onboarding_completed")
            .putBoolean("was_skipped", wasSkipped)
        )

    /**
     * Follows the same rule for optional keys as logDisplayScreen, but componentId and itemId have
     * no defaults, so callers must pass them even when they are null. duration is always stored as
     * a Long.
     */
    fun logOnScreenTime(viewTag: ViewTag, duration: Long, componentId: Int?, itemId: String?) {
        val eventBuilder = EventBuilder("on_screen_time")
            .putString("view_tag", viewTag.name)
            .putLong("duration", duration)
        if (componentId != null) {
            eventBuilder.putInt("component_id", componentId)
        }
        if (itemId != null) {
            eventBuilder.putString("item_id", itemId)
        }
        logEvent(eventBuilder)
    }

    fun logShowAgendaSessionAttachment(
        componentId: Int,
        agendaSessionId: Int,
        agendaSessionAttachmentId: Int,
    ) =
        logEvent(EventBuilder("show_agenda_session_attachment")
            .putInt("component_id", componentId)
            .putInt("agenda_session_id", agendaSessionId)
            .putInt("agenda_session_attachment_id", agendaSessionAttachmentId)
        )

    fun logShowAgendaSessionLink(
        componentId: Int,
        agendaSessionId: Int,
        agendaSessionLinkId: Int,
    ) =
        logEvent(EventBuilder("show_agenda_session_link")
            .putInt("component_id", componentId)
            .putInt("agenda_session_id", agendaSessionId)
            .putInt("agenda_session_link_id", agendaSessionLinkId)
        )

    fun logShowExternalSocialMediaPost(componentId: Int, socialMediaPostId: Int) =
        logEvent(EventBuilder("show_external_social_media_post")
            .putInt("component_id", componentId)
            .putInt("social_media_post_id", socialMediaPostId)
        )


    fun logShowPopupBanner(bannerId: Int) =
        logEvent(EventBuilder("show_popup_banner")
            .putInt("banner_id", bannerId)
        )

    fun logShowVenueCategory(componentId: Int, venueCategoryId: Int) =
        logEvent(EventBuilder("show_venue_category")
            .putInt("component_id", componentId)
            .putInt("venue_category_id", venueCategoryId)
        )

    fun logShowWwwResource(componentId: Int, resourceItemId: Int) =
        logEvent(EventBuilder("show_www_resource")
            .putInt("component_id", componentId)
            .putInt("resource_item_id", resourceItemId)
        )

    fun logStartAuthorizationProcess(sourceViewTag: ViewTag) =
        logEvent(EventBuilder("start_authorization_process")
            .putString("source_view_tag", sourceViewTag.name)
        )

    /**
     * authorization_type takes AuthorizationType.name, the sealed class's own text. Email yields
     * "email" and LinkedIn yields "linked_in".
     */
    fun logUserLoggedIn(sourceViewTag: ViewTag, authorizationType: AuthorizationType) =
        logEvent(EventBuilder("user_logged_in")
            .putString("source_view_tag", sourceViewTag.name)
            .putString("authorization_type", authorizationType.name)
        )

    fun logPickUserTags(userTagsPicked: Int) =
        logEvent(EventBuilder("pick_user_tags")
            .putInt("user_tags_picked", userTagsPicked)
        )

    /**
     * device_id is stored as a user property rather than as a parameter of any single event.
     */
    fun setDeviceId(deviceId: String) =
        _firebaseAnalytics.setUserProperty("device_id", deviceId)

    /**
     * The Int is turned into text for setUserProperty, so 42 becomes "42". Because of the safe
     * call, a null id stays null rather than becoming the text "null".
     */
    fun setEventId(eventId: Int?) =
        _firebaseAnalytics.setUserProperty("event_id", eventId?.toString())

    fun setUserId(userId: String?) =
        _firebaseAnalytics.setUserId(userId)

    /**
     * Collects one event's name and parameters. Each put method changes the shared bundle and
     * returns the same builder through apply, so calls can be chained.
     */
    private class EventBuilder(val name: String) {

        // Bundle keys are unique, so putting the same key twice keeps only the last value.
        val bundle = Bundle()

        fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }
        fun putLong(key: String, value: Long) = apply { bundle.putLong(key, value) }
        fun putString(key: String, value: String) = apply { bundle.putString(key, value) }
        fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

    }

}

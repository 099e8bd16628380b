package repository

import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * Settings of the selected event and the current session.
 */
interface EventSettings {
    /**
     * Null when no event is selected.
     */
    fun getCurrentEventId(): Int?

    fun setCurrentEventId(currentEventId: Int): Boolean

    fun hasCurrentEvent(): Boolean

    fun isFirstLaunchPending(): Boolean

    fun clearAll()

    fun getCurrentUserId(): String?

    fun markFirstLaunchDone(): Boolean

    fun setCurrentEventColors(eventColors: EventColorsDomainModel): Boolean

    fun getCurrentEventColors(): EventColorsDomainModel?

    fun getCurrentEventLogoUrl(): String?

    fun isFirstDashboardSkipPending(): Boolean

    /**
     * The time zone the event's times are shown in.
     */
    fun setCurrentEventTimezone(timezone: String): Boolean

    fun setCurrentUserId(id: String): Boolean

    fun markFirstDashboardSkipDone(): Boolean

    /**
     * Null when no access code was saved for the event.
     */
    fun getAccessCode(eventId: Int): String?

    fun clearCurrentEvent(): Boolean

    fun getCurrentEventTimezone(): String?

    fun setCurrentEventLogoUrl(logoUrl: String?): Boolean

    fun saveAccessCode(accessCode: String, eventId: Int): Boolean

    fun getEventId(): Int? = getCurrentEventId()

    fun saveEventId(eventId: Int): Boolean = setCurrentEventId(eventId)

    fun isInEvent(): Boolean = hasCurrentEvent()

    fun isEventSelected(): Boolean = hasCurrentEvent()

    fun hasSelectedEvent(): Boolean = hasCurrentEvent()

    fun clearStorage() = clearAll()

    /** The logged-in user's id, which the server also calls the user's uuid. */
    fun getUserId(): String? = getCurrentUserId()

    fun getUserUuid(): String? = getCurrentUserId()

    /** The user id that schedule changes are sent under; empty while no user is signed in. */
    fun getSessionId(): String = getCurrentUserId().orEmpty()

    fun saveUiColors(eventColors: EventColorsDomainModel): Boolean = setCurrentEventColors(eventColors)

    fun getEventColors(): EventColorsDomainModel? = getCurrentEventColors()

    fun eventColors(): EventColorsDomainModel? = getCurrentEventColors()

    fun saveLogoUrl(logoUrl: String?): Boolean = setCurrentEventLogoUrl(logoUrl)

    fun saveTimezone(timezone: String): Boolean = setCurrentEventTimezone(timezone)

    fun getTimezone(): String? = getCurrentEventTimezone()

    fun getEventTimezone(): String? = getCurrentEventTimezone()

    /** Times of the selected event are formatted in its time zone. */
    fun getDateFormat(): String? = getCurrentEventTimezone()

    /** The selected event's time zone, which picks the event's current day. */
    fun getSelectedEvent(): String? = getCurrentEventTimezone()

    fun isDashboardSkipPending(): Boolean = isFirstDashboardSkipPending()

    fun clearDashboardSkipPending(): Boolean = markFirstDashboardSkipDone()

    /** The selected event's id; null when no event is selected. */
    fun eventId(): Int? = getCurrentEventId()

    /** Whether an event is selected and stored. */
    fun isEventSaved(): Boolean = hasCurrentEvent()

    /** The logged-in user's id; null when nobody is logged in. */
    fun userId(): String? = getCurrentUserId()

    /** The id the user's session is kept under (the logged-in user's id); null when logged out. */
    fun sessionId(): String? = getCurrentUserId()
}

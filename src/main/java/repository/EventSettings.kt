package repository

import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * Settings of the selected event and the current session.
 */
interface EventSettings {
    /**
     * Null when no event is selected.
     */
    fun getSelectedEventId(): Int?

    fun setValue(name: String, value: Int): Boolean

    fun isReady(): Boolean

    fun isTicketingEnabled(): Boolean

    fun clear()

    fun getUserToken(): String?

    fun isLoggedIn(): Boolean

    fun setColors(eventColors: EventColorsDomainModel): Boolean

    fun getColors(): EventColorsDomainModel?

    fun getPrimaryColor(): String?

    fun isNotificationsEnabled(): Boolean

    /**
     * Takes a key name, while isFeatureEnabled takes a numeric menu item id.
     */
    fun isSet(keyName: String): Boolean

    fun isMenuItemVisible(name: String): Boolean

    fun isDarkModeEnabled(): Boolean

    /**
     * Returns a non-null String for every label type id.
     */
    fun getLabel(labelTypeId: Int): String

    fun isFeatureEnabled(menuItemId: Int): Boolean

    fun getLanguageCode(): String

    fun isKeyEnabled(keyCode: String): Boolean

    fun isChatEnabled(): Boolean
}

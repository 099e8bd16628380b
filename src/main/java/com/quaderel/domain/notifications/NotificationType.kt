/*
 * Pairs each top-level notification category with its string value and looks constants up from
 * those strings.
 */
package com.quaderel.domain.notifications

enum class NotificationType(val value: String) {
    EVENT("event"),
    BUSINESS_MATCHING("business_matching"),
    FEED_WALL("feed_wall"),
    FRIENDS("friends"),
    INBOX("inbox"),
    USER("user");

    companion object {
        /**
         * Keeps declaration order and drops only INBOX, so five of the six constants are returned.
         */
        fun getTypesExceptInbox(): List<NotificationType> {
            return NotificationType.values().filter { it != INBOX }
        }

        /**
         * Same exact-match search as the subtype lookup; an unknown string throws
         * IllegalArgumentException.
         */
        fun fromValue(value: String): NotificationType {
            return values().find {
                it.value == value
            } ?: throw IllegalArgumentException(
                "Unknown NotificationType value!"
            )
        }
    }
}

/*
 * Gives each notification subtype the string that identifies it, grouped by feature, and turns
 * such strings back into constants.
 */
package com.quaderel.domain.notifications

enum class NotificationSubtype(val value: String) {
    //EVENT
    EVENT_STANDARD("event_standard"),
    EVENT_NEWS("event_news"),
    EVENT_SURVEY("event_survey"),
    EVENT_SOCIAL_MEDIA("event_social_media"),

    //BUSINESS MATCHING
    BUSINESS_MATCHING_INVITATION_CREATED("business_matching_create_invitation"),
    BUSINESS_MATCHING_INVITATION_UPDATED("business_matching_update_invitation"),
    BUSINESS_MATCHING_INVITATION_DELETED("business_matching_delete_invitation"),
    BUSINESS_MATCHING_REMINDER("business_matching_reminder"),
    BUSINESS_MATCHING_JOINED_CALL("business_matching_joined_call"),

    //FEED WALL
    FEED_WALL_NEW_COMMENT("feed_wall_new_comment"),
    FEED_WALL_LIKE("feed_wall_like"),

    //FRIENDS
    FRIENDS_NEW_INVITATION("friends_new_invitation"),
    FRIENDS_INVITATION_ACCEPTED("friends_invitation_accepted"),

    //INBOX
    INBOX("inbox_new_message"),

    //AGENDA
    AGENDA_REMINDER("agenda_reminder"),

    USER_JOIN_VIDEO_CALL("user_join_video_call");

    companion object {
        /**
         * Searches every constant in turn with an exact, case-sensitive comparison. For example,
         * "EVENT_NEWS" finds nothing where "event_news" succeeds, and a miss throws
         * IllegalArgumentException instead of returning null.
         */
        fun fromValue(value: String): NotificationSubtype {
            return values().find {
                it.value == value
            } ?: throw IllegalArgumentException(
                "Unknown NotificationSubtype value!"
            )
        }
    }
}

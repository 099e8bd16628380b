package com.quaderel.app.ui.global.notifications

/**
 * Each subclass carries one piece of a notification's details, so a list of these items can
 * describe a single notification.
 */
sealed class NotificationDetailsItem {

    data class Title(
        val title: String
    ) : NotificationDetailsItem()

    data class Subtitle(
        val subtitle: String
    ) : NotificationDetailsItem()

    data class ReadAt(
        val readAt: Long?
    ) : NotificationDetailsItem()

    data class Date(
        val createdAt: Long
    ) : NotificationDetailsItem()

    data class IconUrl(
        val iconUrl: String?
    ) : NotificationDetailsItem()
}

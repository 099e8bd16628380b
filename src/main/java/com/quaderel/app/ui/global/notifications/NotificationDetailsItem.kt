/*
 * Defines the kinds of row in a notification details list: title, subtitle, optional read time,
 * creation time and optional icon URL, each a data class compared by value.
 */
package com.quaderel.app.ui.global.notifications

sealed class NotificationDetailsItem {

    data class TitleItem(
        val title: String
    ) : NotificationDetailsItem()

    data class SubtitleItem(
        val subtitle: String
    ) : NotificationDetailsItem()

    data class ReadAtItem(
        val readAt: Long?
    ) : NotificationDetailsItem()

    data class DateItem(
        val createdAt: Long
    ) : NotificationDetailsItem()

    data class IconUrlItem(
        val iconUrl: String?
    ) : NotificationDetailsItem()
}

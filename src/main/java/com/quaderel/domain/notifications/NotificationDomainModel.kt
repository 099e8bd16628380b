/*
 * Carries a single notification as an immutable, Serializable data class that pairs an enum type
 * and subtype with display text, a deep link, nullable read time and optional event display data.
 */
package com.quaderel.domain.notifications

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

data class NotificationDomainModel(
    val id: Int,
    val type: NotificationType,
    val subtype: NotificationSubtype,
    val targetType: String?,
    val targetId: Int?,
    val deepLink: String,
    val iconUrl: String?,
    val title: String,
    val description: String,
    val readAt: Long?,
    val createdAt: Long,
    val eventDisplayData: EventDisplayDataDomainModel?
) : Serializable

package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * An event as the app shows it. accessModeType is the backend's join mode ("open", "none", ...),
 * the timestamps are epoch milliseconds and formattedDate is the date range prepared for lists.
 * hasUserTags tells whether the event asks its attendees to pick profile tags. Serializable so it
 * can travel in navigation arguments.
 */
data class EventDomainModel(
    val id: Int,
    val title: String,
    val description: String,
    val placeAddress: String,
    val accessModeType: String,
    val accessCodeRequired: Boolean,
    val startDateTimestamp: Long,
    val endDateTimestamp: Long,
    val updatedAt: String,
    val formattedDate: String,
    val entranceWithTicket: Boolean,
    val hasUserTags: Boolean,
    val logo: AttachmentDomainModel?,
    val banner: AttachmentDomainModel?,
    val latitude: Double,
    val longitude: Double,
    val qrCode: String,
    val timezone: String,
    val website: String?,
    val facebookProfile: String?,
    val twitterProfile: String?,
    val linkedInProfile: String?,
    val instagramProfile: String?,
    val youtubeProfile: String?,
    val eventColors: EventColorsDomainModel
) : Serializable

/*
 * Holds one stored event row: description, place and coordinates, start and end timestamps plus a
 * formatted date string, optional logo, banner and social links, and color strings for menus and
 * text.
 */
package app.event.entity

import app.attachment.AttachmentDB as AttachmentDb

/**
 * formattedDate is the only var, so it can be reassigned after construction while the timestamps
 * stay fixed; logo, banner, website and the social profiles are the nullable fields.
 */
data class EventDB (
    val id : Int,
    val title: String,
    val description: String,
    val placeAddress: String,
    val accessModeType: String,
    val accessCodeRequired: Boolean,
    val startDateTimestamp: Long,
    val endDateTimestamp: Long,
    val updatedAt: String,
    var formattedDate : String,
    val entranceWithTicket: Boolean,
    val hasUserTags: Boolean,
    val logo: AttachmentDb?,
    val banner: AttachmentDb?,
    val lat: Double,
    val lon: Double,
    val qrCode: String,
    val timezone: String,
    val website : String?,
    val facebookProfile : String?,
    val twitterProfile : String?,
    val linkedInProfile : String?,
    val instagramProfile : String?,
    val youtubeProfile : String?,
    val mainColor: String,
    val mainTextColor: String,
    val menuItemTextColor: String,
    val selectedMenuItemTextColor: String,
    val selectedMenuItemBackgroundColor: String
)

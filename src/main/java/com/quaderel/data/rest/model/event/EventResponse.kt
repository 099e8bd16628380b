/*
 * Describes one event as the REST API returns it, for Gson to fill from JSON. Each @SerializedName
 * ties a snake_case JSON key to a camelCase property, so a property can be renamed without
 * touching the JSON, while changing an annotation string breaks the mapping. Dates, the time zone
 * and the colors stay raw strings, and any parsing of them is left to the code that reads this
 * class.
 */
package com.quaderel.data.rest.model.event

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

/**
 * Only the types marked with a question mark admit null in Kotlin. Gson, however, builds this
 * object by reflection without calling the constructor, so a key missing from the JSON leaves even
 * a non-null String as null and a Double at 0.0. Both nested AttachmentResponse fields follow the
 * same rules.
 */
data class EventResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("place_address")
    val placeAddress: String,
    @SerializedName("access_mode_type")
    val accessModeType: String,
    @SerializedName("access_code_on")
    val accessCodeOn: Boolean,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("logo")
    val logoAttachment: AttachmentResponse?,
    @SerializedName("entrance_with_tickets")
    val entranceWithTicket: Boolean?,
    @SerializedName("has_user_tags")
    val hasUserTags: Boolean?,
    @SerializedName("banner")
    val bannerAttachment: AttachmentResponse?,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
    @SerializedName("qrcode")
    val qrCode: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("website")
    val websiteUrl: String?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("linked_profile")
    val linkedInProfile: String?,
    @SerializedName("instagram_profile")
    val instagramProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeProfile: String?,
    @SerializedName("main_color")
    val mainColor: String,
    @SerializedName("main_text_color")
    val mainTextColor: String,
    @SerializedName("menu_item_text_color")
    val menuItemTextColor: String,
    @SerializedName("selected_menu_item_text_color")
    val selectedMenuItemTextColor: String,
    @SerializedName("selected_menu_item_background_color")
    val selectedMenuItemBackgroundColor: String
)

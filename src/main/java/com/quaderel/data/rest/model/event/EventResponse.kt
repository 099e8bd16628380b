package com.quaderel.data.rest.model.event

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

data class EventResponse(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("description")
    val description: String?,
    @c_2("place_address")
    val placeAddress: String,
    @c_2("access_mode_type")
    val accessModeType: String,
    @c_2("access_code_on")
    val accessCodeOn: Boolean,
    @c_2("start_date")
    val startDate: String,
    @c_2("end_date")
    val endDate: String,
    @c_2("updated_at")
    val updatedAt: String,
    @c_2("logo")
    val logoAttachment: AttachmentResponse?,
    @c_2("entrance_with_tickets")
    val entranceWithTicket: Boolean?,
    @c_2("has_user_tags")
    val hasUserTags: Boolean?,
    @c_2("banner")
    val bannerAttachment: AttachmentResponse?,
    @c_2("lat")
    val latitude: Double,
    @c_2("lon")
    val longitude: Double,
    @c_2("qrcode")
    val qrCode: String,
    @c_2("timezone")
    val timezone: String,
    @c_2("website")
    val websiteUrl: String?,
    @c_2("facebook_profile")
    val facebookProfile: String?,
    @c_2("twitter_profile")
    val twitterProfile: String?,
    @c_2("linked_profile")
    val linkedInProfile: String?,
    @c_2("instagram_profile")
    val instagramProfile: String?,
    @c_2("youtube_profile")
    val youtubeProfile: String?,
    @c_2("main_color")
    val mainColor: String,
    @c_2("main_text_color")
    val mainTextColor: String,
    @c_2("menu_item_text_color")
    val menuItemTextColor: String,
    @c_2("selected_menu_item_text_color")
    val selectedMenuItemTextColor: String,
    @c_2("selected_menu_item_background_color")
    val selectedMenuItemBackgroundColor: String
)

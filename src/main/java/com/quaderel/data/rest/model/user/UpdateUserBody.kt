package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * Request body for a user update. Only first and last name are non-null; every other field may be
 * null, and the wire names come from each SerializedName key, e.g. userTagIds is sent as "user_tags" with a
 * list of tag ids.
 */
data class UpdateUserBody(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("biography")
    val biography: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("what_i_offer")
    val whatIOffer: String?,
    @SerializedName("what_i_need")
    val whatINeed: String?,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("instagram_profile")
    val instagramProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeProfile: String?,
    @SerializedName("show_contact_details")
    val showContactDetails: Boolean?,
    @SerializedName("attachment_id")
    val attachmentId: Int?,
    @SerializedName("user_tags")
    val userTagIds: List<Int>?
)

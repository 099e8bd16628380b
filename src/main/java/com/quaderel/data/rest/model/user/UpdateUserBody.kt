package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a user update. Only first and last name are non-null; every other field may be
 * null, and the wire names come from each c_2 key, e.g. userTagIds is sent as "user_tags" with a
 * list of tag ids.
 */
data class UpdateUserBody(
    @c_2("first_name")
    val firstName: String,
    @c_2("last_name")
    val lastName: String,
    @c_2("email")
    val email: String?,
    @c_2("position")
    val position: String?,
    @c_2("company")
    val company: String?,
    @c_2("country")
    val country: String?,
    @c_2("biography")
    val biography: String?,
    @c_2("phone_number")
    val phoneNumber: String?,
    @c_2("what_i_offer")
    val whatIOffer: String?,
    @c_2("what_i_need")
    val whatINeed: String?,
    @c_2("facebook_profile")
    val facebookProfile: String?,
    @c_2("twitter_profile")
    val twitterProfile: String?,
    @c_2("linked_profile")
    val linkedProfile: String?,
    @c_2("instagram_profile")
    val instagramProfile: String?,
    @c_2("youtube_profile")
    val youtubeProfile: String?,
    @c_2("show_contact_details")
    val showContactDetails: Boolean?,
    @c_2("attachment_id")
    val attachmentId: Int?,
    @c_2("user_tags")
    val userTagIds: List<Int>?
)

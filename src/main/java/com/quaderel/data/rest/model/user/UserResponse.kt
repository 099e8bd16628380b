package com.quaderel.data.rest.model.user

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps the full user profile JSON. Each field's JSON key comes from its c_2 annotation, so
 * renaming a Kotlin property is safe but changing a c_2 string breaks parsing. Non-null fields
 * such as email, qrCode, isFriend and tags are expected in every payload. checkedIn is nullable,
 * so a missing "user_checked_in" stays null rather than being read as false.
 */
data class UserResponse(
    @c_2("user_identity_token")
    val id: String,
    @c_2("user_external_uuid")
    val externalUuid: String?,
    @c_2("email")
    val email: String,
    @c_2("first_name")
    val firstName: String,
    @c_2("last_name")
    val lastName: String,
    @c_2("qrcode")
    val qrCode: String,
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
    @c_2("show_contact_details")
    val showContactDetails: Boolean,
    @c_2("facebook_profile")
    val facebookUrl: String?,
    @c_2("twitter_profile")
    val twitterUrl: String?,
    @c_2("linked_profile")
    val linkedInUrl: String?,
    @c_2("youtube_profile")
    val youtubeUrl: String?,
    @c_2("instagram_profile")
    val instagramUrl: String?,
    @c_2("picture")
    val picture: AttachmentResponse?,
    @c_2("is_friend")
    val isFriend: Boolean,
    @c_2("user_checked_in")
    val checkedIn: Boolean?,
    @c_2("user_tags")
    val tags: List<ProfileTagResponse>
)

package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * A user linked to an exhibitor. id holds the JSON user_identity_token as a String. email and
 * qrCode are non-null even when showContactDetails is false, so honouring that flag for phone,
 * email and social links falls to the code that displays them. tags is non-null; an empty array
 * gives an empty list.
 */
data class ExhibitorContactUserResponse(
    @field:c_2("user_identity_token") val id: String,
    @field:c_2("email") val email: String,
    @field:c_2("first_name") val firstName: String,
    @field:c_2("last_name") val lastName: String,
    @field:c_2("qrcode") val qrCode: String,
    @field:c_2("position") val position: String?,
    @field:c_2("company") val company: String?,
    @field:c_2("picture") val picture: AttachmentResponse?,
    @field:c_2("user_tags") val tags: List<ProfileTagResponse>,
    @field:c_2("country") val country: String?,
    @field:c_2("biography") val biography: String?,
    @field:c_2("phone_number") val phoneNumber: String?,
    @field:c_2("what_i_offer") val whatIOffer: String?,
    @field:c_2("what_i_need") val whatINeed: String?,
    @field:c_2("show_contact_details") val showContactDetails: Boolean,
    @field:c_2("facebook_profile") val facebookUrl: String?,
    @field:c_2("twitter_profile") val twitterUrl: String?,
    @field:c_2("google_profile") val googleUrl: String?,
    @field:c_2("linked_profile") val linkedInUrl: String?,
    @field:c_2("youtube_profile") val youtubeUrl: String?,
    @field:c_2("instagram_profile") val instagramUrl: String?,
)

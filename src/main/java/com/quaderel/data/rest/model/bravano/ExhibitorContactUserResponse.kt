/*
 * Holds a user linked to an exhibitor as a contact, as Gson parses it from JSON, with profile
 * text, social links, tags and a nested picture. Several properties are named apart from their
 * keys, such as id from user_identity_token and facebookUrl from facebook_profile.
 */
package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.google.gson.annotations.SerializedName

/**
 * Only id, email, both names, qrCode, tags and showContactDetails are declared non-null, so the
 * payload is expected to carry them; position, company, picture, country, phone, the profile text
 * and every social link may be absent or null.
 */
data class ExhibitorContactUserResponse(
    @field:SerializedName("user_identity_token") val id: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("first_name") val firstName: String,
    @field:SerializedName("last_name") val lastName: String,
    @field:SerializedName("qrcode") val qrCode: String,
    @field:SerializedName("position") val position: String?,
    @field:SerializedName("company") val company: String?,
    @field:SerializedName("picture") val picture: AttachmentResponse?,
    @field:SerializedName("user_tags") val tags: List<ProfileTagResponse>,
    @field:SerializedName("country") val country: String?,
    @field:SerializedName("biography") val biography: String?,
    @field:SerializedName("phone_number") val phoneNumber: String?,
    @field:SerializedName("what_i_offer") val whatIOffer: String?,
    @field:SerializedName("what_i_need") val whatINeed: String?,
    @field:SerializedName("show_contact_details") val showContactDetails: Boolean,
    @field:SerializedName("facebook_profile") val facebookUrl: String?,
    @field:SerializedName("twitter_profile") val twitterUrl: String?,
    @field:SerializedName("google_profile") val googleUrl: String?,
    @field:SerializedName("linked_profile") val linkedInUrl: String?,
    @field:SerializedName("youtube_profile") val youtubeUrl: String?,
    @field:SerializedName("instagram_profile") val instagramUrl: String?,
)

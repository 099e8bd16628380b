package com.quaderel.data.rest.model.user

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Shorter user shape with no contact, social or friend fields. It reuses the same c_2 keys as
 * UserResponse, so a key change must be made in both.
 */
data class UserSummaryResponse(
    @c_2("user_identity_token")
    val id: String,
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
    @c_2("picture")
    val picture: AttachmentResponse?,
    @c_2("user_checked_in")
    val checkedIn: Boolean?,
    @c_2("user_tags")
    val tags: List<ProfileTagResponse>
)

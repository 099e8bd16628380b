package com.quaderel.data.rest.model.user

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.google.gson.annotations.SerializedName

/**
 * Shorter user shape with no contact, social or friend fields. It reuses the same SerializedName keys as
 * UserResponse, so a key change must be made in both.
 */
data class UserSummaryResponse(
    @SerializedName("user_identity_token")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("qrcode")
    val qrCode: String,
    @SerializedName("position")
    val position: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("user_checked_in")
    val checkedIn: Boolean?,
    @SerializedName("user_tags")
    val tags: List<ProfileTagResponse>
)

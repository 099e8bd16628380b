/*
 * Holds one exhibitor contact person as Gson parses it from JSON, with each property bound to its
 * snake_case wire key.
 */
package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

data class ExhibitorContactPersonResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("exhibitor_id") val exhibitorId: Int,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("first_name") val firstName: String,
    @field:SerializedName("last_name") val lastName: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("phone") val phone: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("facebook_profile") val facebookProfile: String?,
    @field:SerializedName("twitter_profile") val twitterProfile: String?,
    @field:SerializedName("google_profile") val googleProfile: String?,
    @field:SerializedName("linked_profile") val linkedProfile: String?,
    @field:SerializedName("picture") val picture: AttachmentResponse?,
)

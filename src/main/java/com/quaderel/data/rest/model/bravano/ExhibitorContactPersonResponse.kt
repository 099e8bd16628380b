package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * One contact person of an exhibitor, keyed by exhibitorId. Only first and last name are non-null;
 * every contact channel and the picture may be absent. order is an integer position among that
 * exhibitor's contacts.
 */
data class ExhibitorContactPersonResponse(
    @field:c_2("id") val id: Int,
    @field:c_2("exhibitor_id") val exhibitorId: Int,
    @field:c_2("order") val order: Int,
    @field:c_2("first_name") val firstName: String,
    @field:c_2("last_name") val lastName: String,
    @field:c_2("description") val description: String?,
    @field:c_2("phone") val phone: String?,
    @field:c_2("email") val email: String?,
    @field:c_2("facebook_profile") val facebookProfile: String?,
    @field:c_2("twitter_profile") val twitterProfile: String?,
    @field:c_2("google_profile") val googleProfile: String?,
    @field:c_2("linked_profile") val linkedProfile: String?,
    @field:c_2("picture") val picture: AttachmentResponse?,
)

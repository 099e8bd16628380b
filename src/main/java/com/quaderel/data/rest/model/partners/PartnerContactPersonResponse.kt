/*
 * Holds one partner contact person that Gson reads from JSON, with each key bound through the
 * aliased SerializedName annotation; instances fill PartnerResponse.contactPeople.
 */
package com.quaderel.data.rest.model.partners

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * id, partnerId, order and firstName are declared non-null, while the other fields are nullable.
 */
data class PartnerContactPersonResponse(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("partner_id")
    val partnerId: Int,
    @JsonFieldName("order")
    val order: Int,
    @JsonFieldName("first_name")
    val firstName: String,
    @JsonFieldName("last_name")
    val lastName: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("phone")
    val phone: String?,
    @JsonFieldName("email")
    val email: String?,
    @JsonFieldName("picture")
    val picture: AttachmentResponse?
)

/*
 * Describes one partner as Gson maps it from JSON. It sits in a category's partners list and holds
 * its own contact people, so the nesting runs from category to partner to person. Text and link
 * fields are nullable, while ids, order, both flags and the contactPeople list are not.
 */
package com.quaderel.data.rest.model.partners

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Some property names differ from their keys: for_logged_sm fills forLoggedSocialMedia, and
 * youtube_profile and instagram_profile fill youtubeUrl and instagramUrl.
 */
data class PartnerResponse(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("partners_category_id")
    val partnersCategoryId: Int,
    @JsonFieldName("order")
    val order: Int,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("subname")
    val subname: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("for_logged_contact")
    val forLoggedContact: Boolean,
    @JsonFieldName("for_logged_sm")
    val forLoggedSocialMedia: Boolean,
    @JsonFieldName("phone")
    val phone: String?,
    @JsonFieldName("email")
    val email: String?,
    @JsonFieldName("www")
    val www: String?,
    @JsonFieldName("facebook_profile")
    val facebookProfile: String?,
    @JsonFieldName("twitter_profile")
    val twitterProfile: String?,
    @JsonFieldName("google_profile")
    val googleProfile: String?,
    @JsonFieldName("linked_profile")
    val linkedProfile: String?,
    @JsonFieldName("youtube_profile")
    val youtubeUrl: String?,
    @JsonFieldName("instagram_profile")
    val instagramUrl: String?,
    @JsonFieldName("picture")
    val picture: AttachmentResponse?,
    @JsonFieldName("partners_contact_people")
    val contactPeople: List<PartnerContactPersonResponse>
)

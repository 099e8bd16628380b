package com.quaderel.data.rest.model.venues

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps one venue from the server payload; coordinates arrive as strings and the header image may
 * be absent.
 */
data class VenueResponse(
    @c_2("id")
    val id: Int,
    @c_2("venue_category_id")
    val venueCategoryId: Int,
    @c_2("name")
    val name: String,
    @c_2("website_url")
    val websiteUrl: String,
    @c_2("address")
    val address: String,
    @c_2("lat")
    val latitude: String,
    @c_2("lng")
    val longitude: String,
    @c_2("description")
    val description: String,
    @c_2("image")
    val headerImage: AttachmentResponse?
)

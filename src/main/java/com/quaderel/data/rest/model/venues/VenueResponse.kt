/*
 * Describes one venue as it arrives in a JSON response, with Gson mapping each snake_case key onto
 * a Kotlin property.
 */
package com.quaderel.data.rest.model.venues

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

/**
 * Coordinates stay strings exactly as sent, and only the header image is declared nullable.
 */
data class VenueResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("venue_category_id")
    val venueCategoryId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("website_url")
    val websiteUrl: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val headerImage: AttachmentResponse?
)

package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its SerializedName annotation.
 */
data class SocialMediaChannelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("social_media_type") val channelType: String,
    @SerializedName("name") val name: String
)

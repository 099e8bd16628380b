package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property is filled from the JSON key named in its c_2 annotation.
 */
data class SocialMediaChannelResponse(
    @c_2("id") val id: Int,
    @c_2("event_component_id") val componentId: Int,
    @c_2("social_media_type") val channelType: String,
    @c_2("name") val name: String
)

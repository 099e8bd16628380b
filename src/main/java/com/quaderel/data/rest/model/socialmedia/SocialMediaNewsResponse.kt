package com.quaderel.data.rest.model.socialmedia

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from the JSON keys: createdAt reads "remote_datetime" and mediumId reads
 * "news_social_medium_id". Title, message, link and image are nullable, so a news item may lack
 * any of them.
 */
data class SocialMediaNewsResponse(
    @c_2("id") val id: Int,
    @c_2("title") val title: String?,
    @c_2("message") val message: String?,
    @c_2("uuid") val uuid: String,
    @c_2("social_media_type") val type: String,
    @c_2("remote_datetime") val createdAt: String,
    @c_2("remote_url") val remoteUrl: String?,
    @c_2("news_social_medium_id") val mediumId: Int,
    @c_2("image") val image: AttachmentResponse?
)

/*
 * Holds one social media news item decoded by Gson, with its image read as a nested attachment
 * object.
 */
package com.quaderel.data.rest.model.socialmedia

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

/**
 * Title, message, remote URL and image are the only nullable fields, and createdAt keeps the
 * remote_datetime text unparsed.
 */
data class SocialMediaNewsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("social_media_type") val type: String,
    @SerializedName("remote_datetime") val createdAt: String,
    @SerializedName("remote_url") val remoteUrl: String?,
    @SerializedName("news_social_medium_id") val mediumId: Int,
    @SerializedName("image") val image: AttachmentResponse?
)

/*
 * Wraps a page of social media news items together with its meta object, as decoded by Gson.
 */
package com.quaderel.data.rest.model.socialmedia

import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.google.gson.annotations.SerializedName

data class SocialMediaResponse(
    @SerializedName("news_social_media_items") val news: List<SocialMediaNewsResponse>,
    @SerializedName("meta") val meta: LastIdMetaResponse
)

package com.quaderel.data.rest.model.socialmedia

import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of news items, with meta carrying the last id of the batch.
 */
data class SocialMediaResponse(
    @c_2("news_social_media_items") val news: List<SocialMediaNewsResponse>,
    @c_2("meta") val meta: LastIdMetaResponse
)

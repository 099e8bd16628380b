/*
 * Maps a Gson-decoded JSON message to a component id, an action read from the key activity, and
 * nullable channel, thread and comment ids.
 */
package com.quaderel.app.ui.event.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoPusherMessageModel(
    @SerializedName("component_id")
    val componentId: Int,
    @SerializedName("activity")
    val action: String,
    @SerializedName("channel_id")
    val channelId: Int?,
    @SerializedName("thread_id")
    val threadId: Int?,
    @SerializedName("comment_id")
    val commentId: Int?
)

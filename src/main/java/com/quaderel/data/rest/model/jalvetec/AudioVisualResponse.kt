/*
 * Gson parses one audio-visual item, mapping "audio_visual_type" to type and allowing the link URL
 * and attachment to be absent.
 */
package com.quaderel.data.rest.model.jalvetec

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName

data class AudioVisualResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("audio_visual_type")
    val type: String,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("attachment")
    val attachment: AttachmentResponse?
)

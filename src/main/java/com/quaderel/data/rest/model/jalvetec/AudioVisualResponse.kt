package com.quaderel.data.rest.model.jalvetec

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both linkUrl and attachment are nullable, and the JSON key "audio_visual_type" is read into
 * type.
 */
data class AudioVisualResponse(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("audio_visual_type")
    val type: String,
    @c_2("link_url")
    val linkUrl: String?,
    @c_2("attachment")
    val attachment: AttachmentResponse?
)

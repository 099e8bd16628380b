package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName as c_2

/**
 * Metadata for an attachment; the key strings in the annotations must match the server's JSON
 * field names exactly.
 */
data class AttachmentMetaResponse(
    @c_2("content_type")
    val contentType: String,
    @c_2("height")
    val height: Int,
    @c_2("width")
    val width: Int,
    @c_2("size")
    val size: Double
)

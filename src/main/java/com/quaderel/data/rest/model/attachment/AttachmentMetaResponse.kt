/*
 * Gson fills this from an attachment's "meta" JSON object, mapping each annotated key to a
 * property.
 */
package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

data class AttachmentMetaResponse(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("size")
    val size: Double
)

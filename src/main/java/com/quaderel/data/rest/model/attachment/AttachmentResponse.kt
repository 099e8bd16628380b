/*
 * Gson parses an attachment JSON object into this, with its "meta" object nested as
 * AttachmentMetaResponse.
 */
package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

/**
 * File name and both thumbnail URLs are nullable, so the JSON may leave them out.
 */
data class AttachmentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("file_thumbnail_200_url")
    val thumbnail200Url: String?,
    @SerializedName("file_thumbnail_750_url")
    val thumbnail750Url: String?,
    @SerializedName("meta")
    val meta: AttachmentMetaResponse
)

package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only fileUrl is non-null; file name and both thumbnail URLs may be absent, so callers must
 * handle null.
 */
data class AttachmentResponse(
    @c_2("id")
    val id: Int,
    @c_2("file_url")
    val fileUrl: String,
    @c_2("file_name")
    val fileName: String?,
    @c_2("file_thumbnail_200_url")
    val thumbnail200Url: String?,
    @c_2("file_thumbnail_750_url")
    val thumbnail750Url: String?,
    @c_2("meta")
    val meta: AttachmentMetaResponse
)

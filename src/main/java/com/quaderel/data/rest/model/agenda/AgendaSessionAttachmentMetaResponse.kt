/*
 * Attachment metadata parsed by Gson; a null or absent size arrives as null.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionAttachmentMetaResponse(
    @SerializedName("size") val size: Double?,
    @SerializedName("content_type") val contentType: String
)

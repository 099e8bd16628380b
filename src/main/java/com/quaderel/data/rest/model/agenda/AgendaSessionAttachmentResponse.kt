/*
 * Attachment entry that Gson reads from JSON, with its metadata as a nested object under the meta
 * key.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionAttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("meta") val meta: AgendaSessionAttachmentMetaResponse
)

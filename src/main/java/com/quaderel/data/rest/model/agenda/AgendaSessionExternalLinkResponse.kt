/*
 * An external link that Gson reads from JSON as id, url and title.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionExternalLinkResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("title") val title: String
)

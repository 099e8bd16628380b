/*
 * Gson maps the JSON keys id, hex and value for a tag into this class.
 */
package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("value")
    val value: String
)

/*
 * Gson model of a component's icon: a numeric uuid and an image url.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName

data class RestComponentIcon(
    @field:SerializedName("uuid")
    val uuid: Int,
    @field:SerializedName("url")
    val url: String
)

package com.quaderel.data.rest.model.component

import com.google.gson.annotations.SerializedName as c_2

/**
 * Icon attached to a component; here the uuid is numeric, unlike the component's string uuid.
 */
data class RestComponentIcon(
    @field:c_2("uuid")
    val uuid: Int,
    @field:c_2("url")
    val url: String
)

package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName as c_2

/**
 * Tag with id, hex and value; no event id, unlike ProfileTagResponse.
 */
data class TagResponse(
    @c_2("id")
    val id: Int,
    @c_2("hex")
    val hex: String,
    @c_2("value")
    val value: String
)

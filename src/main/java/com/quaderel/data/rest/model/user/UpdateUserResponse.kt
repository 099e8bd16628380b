package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response to a user update request; the wire key is "success", read as a string.
 */
data class UpdateUserResponse(
    @c_2("success")
    val success: String
)

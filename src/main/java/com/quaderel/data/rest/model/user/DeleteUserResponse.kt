package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response to a user delete request; the wire key is "success", read as a string.
 */
data class DeleteUserResponse(
    @c_2("success")
    val success: String
)

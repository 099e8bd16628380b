/*
 * Gson reads the reply's JSON "success" value as text, not Boolean.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class UpdateUserResponse(
    @SerializedName("success")
    val success: String
)

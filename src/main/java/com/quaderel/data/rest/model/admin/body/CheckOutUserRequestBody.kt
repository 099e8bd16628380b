/*
 * Wraps one user hash string, which Gson writes as the user_hash JSON field.
 */
package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

data class CheckOutUserRequestBody(
    @SerializedName("user_hash") val userHash: String
)

/*
 * Gson fills this from a login reply's JSON token fields.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The expiration date stays an unparsed String.
 */
data class LoginResponse(
    @JsonFieldName("token") val token: String,
    @JsonFieldName("refresh_token") val refreshToken: String,
    @JsonFieldName("expiration_date") val expirationDate: String
)

/*
 * Gson fills this from a JSON reply holding a token, a refresh token and an expiration date.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class TokenResponse(
    @JsonFieldName("token") val token: String,
    @JsonFieldName("refresh_token") val refreshToken: String,
    @JsonFieldName("expiration_date") val expirationDate: String
)

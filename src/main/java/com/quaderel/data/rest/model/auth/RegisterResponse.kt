/*
 * Gson fills this from a registration reply with the same three token fields.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Snake-case JSON keys map to camelCase properties.
 */
data class RegisterResponse(
    @JsonFieldName("token") val token: String,
    @JsonFieldName("refresh_token") val refreshToken: String,
    @JsonFieldName("expiration_date") val expirationDate: String
)

/*
 * Gson reads an access token and its expires_in lifetime as a Long.
 */
package com.quaderel.data.rest.model.authorization

import com.google.gson.annotations.SerializedName as JsonFieldName

data class LinkedInAccessTokenResponse(
    @JsonFieldName("access_token") val accessToken: String,
    @JsonFieldName("expires_in") val expiresIn: Long
)

/*
 * Holds the time window and target user that Gson serializes to ask for free ride suggestions.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The user id goes out under the key to_user.
 */
data class PelraVanFreeRideSuggestionsRequestBody(
    @field:JsonFieldName("time_start")
    val timeStart: String,
    @field:JsonFieldName("time_end")
    val timeEnd: String,
    @field:JsonFieldName("to_user")
    val toUserId: String
)

package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the server's yes/no answer on whether the user attends an event.
 */
data class IsUserAttendEventResponse(
    @c_2("response")
    val response: Boolean
)

/*
 * Gson reads the reply's JSON "response" value into a Boolean field.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

data class IsUserAttendEventResponse(
    @SerializedName("response")
    val response: Boolean
)

/*
 * Gson body that opens an inbox thread with one message and its user ids.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName

data class CreateInboxThreadBody(
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("users")
    val usersIds: List<String>
)

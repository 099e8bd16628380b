/*
 * Holds the reply to marking notifications read, reading JSON "read" into isSuccess.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class PatchNotificationsResponse(
    @SerializedName("read") val isSuccess: Boolean
)

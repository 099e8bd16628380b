/*
 * Holds the reply to a notification delete, reading JSON "status" into isSuccess.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class DeleteNotificationResponse(
    @SerializedName("status") val isSuccess: Boolean
)

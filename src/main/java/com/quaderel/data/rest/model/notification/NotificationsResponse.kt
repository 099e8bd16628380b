/*
 * Wraps one page of notifications with its paging data, read from the "notifications" and "meta"
 * keys.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<NotificationResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)

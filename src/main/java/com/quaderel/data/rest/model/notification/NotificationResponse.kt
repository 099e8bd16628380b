/*
 * Holds one notification as Gson reads it from JSON, with each field bound to the snake_case key
 * named in its SerializedName.
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

/**
 * Absent nullable fields such as readAt or eventDisplayData stay null; Gson sets fields
 * reflectively, so a missing non-null key can still give null.
 */
data class NotificationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("read_at") val readAt: String?,
    @SerializedName("notify_type") val notifyType: String,
    @SerializedName("notify_subtype") val notifySubtype: String,
    @SerializedName("target_type") val targetType: String?,
    @SerializedName("target_id") val targetId: Int?,
    @SerializedName("dl") val dl: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("event") val eventDisplayData: EventDisplayDataResponse?
)

/*
 * Request body that lists notification ids, sent under the JSON key "ids".
 */
package com.quaderel.data.rest.model.notification

import com.google.gson.annotations.SerializedName

data class PatchNotificationsIsReadRequestBody(
    @SerializedName("ids") val notificationIds: List<Int>
)

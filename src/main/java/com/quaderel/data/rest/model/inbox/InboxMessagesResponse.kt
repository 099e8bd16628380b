/*
 * Gson model of a page of inbox messages, paired with a LastIdMetaResponse meta block.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class InboxMessagesResponse(
    @field:SerializedName("inbox_messages")
    val messages: List<InboxMessageResponse>,
    @field:SerializedName("meta")
    val meta: LastIdMetaResponse
)

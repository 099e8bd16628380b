/*
 * Gson model of a page of inbox threads, with a LastIdMetaResponse meta block beside the list.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse

data class InboxThreadsResponse(
    @field:SerializedName("inbox_threads")
    val threads: List<InboxThreadResponse>,
    @field:SerializedName("meta")
    val meta: LastIdMetaResponse
)

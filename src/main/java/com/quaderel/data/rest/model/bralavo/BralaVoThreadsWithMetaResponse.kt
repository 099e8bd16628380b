package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * One page of feed wall threads of a channel.
 */
data class BralaVoThreadsWithMetaResponse(
    @field:SerializedName("threads") val bralaVoThreads: List<BralaVoThreadResponse>,
    @field:SerializedName("meta") val meta: BralaVoMetaResponse,
)

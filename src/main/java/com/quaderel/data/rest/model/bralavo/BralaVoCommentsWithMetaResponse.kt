package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * One page of comments of a feed wall thread.
 */
data class BralaVoCommentsWithMetaResponse(
    @field:SerializedName("comments") val bralaVoComments: List<BralaVoCommentResponse>,
    @field:SerializedName("meta") val meta: BralaVoMetaResponse,
)

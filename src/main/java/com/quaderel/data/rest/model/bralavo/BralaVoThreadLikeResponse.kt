package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * Answer to liking or unliking a thread: the thread's like count after the change.
 */
data class BralaVoThreadLikeResponse(
    @field:SerializedName("likes_counter") val likesCount: Int,
)

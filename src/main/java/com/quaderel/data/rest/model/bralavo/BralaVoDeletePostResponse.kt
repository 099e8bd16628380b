package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * Answer to deleting a thread; success is false when the server kept it.
 */
data class BralaVoDeletePostResponse(
    @field:SerializedName("success") val success: Boolean,
)

package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * Answer to deleting a comment; success is false when the server kept it.
 */
data class BralaVoDeleteCommentResponse(
    @field:SerializedName("success") val success: Boolean,
)

package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * One feed wall channel of a BralaVo component; is_default marks the channel opened first.
 */
data class BralaVoChannelResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("is_default") val isDefault: Boolean,
)

package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

/**
 * Paging information of a thread or comment page: is_more is true while older items remain.
 */
data class BralaVoMetaResponse(
    @field:SerializedName("all_items") val allItems: Int,
    @field:SerializedName("is_more") val isMore: Boolean,
)

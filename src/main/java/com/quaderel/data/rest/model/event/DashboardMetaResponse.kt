/*
 * Paging data sent with a list: the total item count under all_item, the current page and the
 * limit.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class DashboardMetaResponse(
    @field:SerializedName("all_item")
    val allItems: Int,
    @field:SerializedName("current_page")
    val currentPage: Int,
    @field:SerializedName("limit")
    val limit: Int
)

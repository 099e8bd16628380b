package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName as c_2

/**
 * Paging metadata: the total item count, which page this is, and the page size.
 */
data class DashboardMetaResponse(
    @field:c_2("all_item")
    val allItems: Int,
    @field:c_2("current_page")
    val currentPage: Int,
    @field:c_2("limit")
    val limit: Int
)

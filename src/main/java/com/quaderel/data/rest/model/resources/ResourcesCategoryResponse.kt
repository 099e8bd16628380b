package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested items arrive as shown; neither categories nor items are sorted by their order fields
 * here.
 */
data class ResourcesCategoryResponse(
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String,
    @c_2("event_component_id")
    val eventComponentId: Int,
    @c_2("www_resources_items")
    val items: List<ResourceResponse>,
    @c_2("order")
    val order: Int,
    @c_2("created_at")
    val createdAt: String,
    @c_2("updated_at")
    val updatedAt: String,
)

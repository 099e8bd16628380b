package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName as c_2

/**
 * html, css and url are nullable and may be absent; the timestamps stay as raw strings and are
 * never parsed here.
 */
data class ResourceResponse(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("www_resources_category_id")
    val resourcesCategoryId: Int,
    @c_2("order")
    val order: Int,
    @c_2("resource_type")
    val resourceType: String,
    @c_2("html")
    val html: String?,
    @c_2("css")
    val css: String?,
    @c_2("url")
    val url: String?,
    @c_2("created_at")
    val createdAt: String,
    @c_2("updated_at")
    val updatedAt: String,
)

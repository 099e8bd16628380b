/*
 * Holds one resource item read from JSON, linked to a category by resourcesCategoryId and carrying
 * an order value. Only html, css and url are declared nullable, so missing keys there give null.
 */
package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

data class ResourceResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("www_resources_category_id")
    val resourcesCategoryId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("html")
    val html: String?,
    @SerializedName("css")
    val css: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)

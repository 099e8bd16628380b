/*
 * Gson model of one component of an event as the REST API sends it. The snake_case keys map onto
 * the fields. The icon nests as RestComponentIcon. The field-level adapter keeps additional_info
 * as raw JSON text, so callers parse it themselves, e.g. an object arrives as the string {"a":1}.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RestComponent(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("event_id")
    val eventId: Int,
    @field:SerializedName("label")
    val label: String,
    @field:SerializedName("component_name")
    val componentName: String,
    @field:SerializedName("additional_info")
    @field:JsonAdapter(RawJsonTypeAdapter::class)
    val additionalInfo: String,
    @field:SerializedName("order")
    val order: Int,
    @field:SerializedName("default_component")
    val isDefault: Boolean,
    @field:SerializedName("visible_in_app")
    val isVisibleInApp: Boolean,
    @field:SerializedName("uuid")
    val uuid: String,
    @field:SerializedName("icon")
    val icon: RestComponentIcon
)

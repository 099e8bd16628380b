package com.quaderel.data.rest.model.component

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName as c_2

/**
 * Server component record, mapped field by field from the snake_case keys named in each
 * annotation.
 */
data class RestComponent(
    @field:c_2("id")
    val id: Int,
    @field:c_2("event_id")
    val eventId: Int,
    @field:c_2("label")
    val label: String,
    @field:c_2("component_name")
    val componentName: String,
    @field:c_2("additional_info")
    @field:JsonAdapter(RawJsonTypeAdapter::class)
    val additionalInfo: String,
    @field:c_2("order")
    val order: Int,
    @field:c_2("default_component")
    val isDefault: Boolean,
    @field:c_2("visible_in_app")
    val isVisibleInApp: Boolean,
    @field:c_2("uuid")
    val uuid: String,
    @field:c_2("icon")
    val icon: RestComponentIcon
)

/*
 * Outermost of the three partner models: a Gson-mapped category whose event_component_id key fills
 * partnersComponentId and whose partners list holds PartnerResponse items.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PartnersCategoryResponse(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("event_component_id")
    val partnersComponentId: Int,
    @JsonFieldName("level")
    val level: Int,
    @JsonFieldName("order")
    val order: Int,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("partners")
    val partners: List<PartnerResponse>
)

/*
 * Gson wrapper that reads the JSON "ratings" object into the rating property.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class BrileTiaResponse(
    @field:SerializedName("ratings") val rating: BrileTiaResponseObject,
)

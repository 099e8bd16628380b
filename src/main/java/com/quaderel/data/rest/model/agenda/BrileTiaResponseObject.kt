/*
 * Gson model of a rating summary; rating may be null, unlike the reviews count.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class BrileTiaResponseObject(
    @field:SerializedName("rating") val rating: Float?,
    @field:SerializedName("reviews") val reviews: Int,
)

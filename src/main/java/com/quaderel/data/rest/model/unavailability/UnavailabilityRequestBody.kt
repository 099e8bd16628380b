/*
 * Holds one unavailability period as from and to strings, sent as JSON keys of the same names.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityRequestBody(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String
)

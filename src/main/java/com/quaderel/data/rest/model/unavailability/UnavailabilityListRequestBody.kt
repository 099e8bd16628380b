/*
 * Wraps a list of unavailability periods under one JSON key, so Gson sends them as one request
 * body.
 */
package com.quaderel.data.rest.model.unavailability

import com.google.gson.annotations.SerializedName

data class UnavailabilityListRequestBody(
    @SerializedName("unavailability") val unavailability: List<UnavailabilityRequestBody>
)

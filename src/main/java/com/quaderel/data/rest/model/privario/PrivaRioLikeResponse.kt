/*
 * Gson-mapped like reply whose count is read from the "rates" key.
 */
package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PrivaRioLikeResponse(
    @JsonFieldName("rates") val likesCount: Int
)

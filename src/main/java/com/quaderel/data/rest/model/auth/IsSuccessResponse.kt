/*
 * Gson maps a JSON body's "success" flag onto one Boolean.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class IsSuccessResponse(
    @JsonFieldName("success") val success: Boolean
)

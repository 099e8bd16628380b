package com.quaderel.data.rest.model.privario

import ga.JsonFieldName

/**
 * Reply to a like request, carrying the updated like total that the server sends under "rates".
 */
data class PrivaRioLikeResponse(
    @JsonFieldName("rates") val likesCount: Int
)

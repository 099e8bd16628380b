/*
 * Pairs a nested user summary with that user's point total, read by Gson from one JSON object.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName

data class TreasureHuntUserWithPointsResponse(
    @SerializedName("user") val user: UserSummaryResponse,
    @SerializedName("points") val points: Int
)

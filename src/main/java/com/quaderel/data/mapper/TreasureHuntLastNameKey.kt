package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

/**
 * Used as a key selector to sort a [TreasureHuntUserWithPointsResponse]
 * by the user's last name.
 * */
object TreasureHuntLastNameKey : (TreasureHuntUserWithPointsResponse) -> Comparable<*>? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Comparable<String> {
        // Case-sensitive key; usually a tie-breaker after points.
        return it.user.lastName
    }
}

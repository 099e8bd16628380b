package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

/**
 * Used as a key selector to sort a [TreasureHuntUserWithPointsResponse]
 * by the [TreasureHuntUserWithPointsResponse.points] value, highest first.
 * */
object TreasureHuntPointsKey : (TreasureHuntUserWithPointsResponse) -> Comparable<*>? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Comparable<Int> {
        // Negated so ascending order puts the most points first, e.g. 50 becomes -50 and sorts
        // before 20, which becomes -20.
        return - it.points
    }
}

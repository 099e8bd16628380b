package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

/**
 * Used as a key selector to sort a [TreasureHuntUserWithPointsResponse]
 * by the user's id.
 * */
object TreasureHuntIdKey : (TreasureHuntUserWithPointsResponse) -> Comparable<*>? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Comparable<String> {
        // Numeric key that gives a stable final order among equal names.
        return it.user.id
    }
}

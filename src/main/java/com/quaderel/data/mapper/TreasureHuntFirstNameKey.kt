package com.quaderel.data.mapper

import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

/**
 * Used as a key selector to sort a [TreasureHuntUserWithPointsResponse]
 * by the user's first name.
 * */
object TreasureHuntFirstNameKey : (TreasureHuntUserWithPointsResponse) -> Comparable<*>? {

    override fun invoke(it: TreasureHuntUserWithPointsResponse): Comparable<String> {
        // Case-sensitive key; can break ties on last name.
        return it.user.firstName
    }
}

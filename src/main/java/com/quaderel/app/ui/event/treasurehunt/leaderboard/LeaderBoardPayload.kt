/*
 * Each variant carries one changed field of a leaderboard row (user, points or place) for a
 * partial rebind of that row.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import com.quaderel.domain.user.UserDomainModel

sealed class LeaderBoardPayload {
    data class User(val user: UserDomainModel): LeaderBoardPayload()
    data class Points(val points: Int): LeaderBoardPayload()
    data class Place(val place: Int): LeaderBoardPayload()
}

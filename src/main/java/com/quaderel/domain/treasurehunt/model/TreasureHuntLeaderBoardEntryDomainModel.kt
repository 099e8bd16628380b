/*
 * One leaderboard row, a user with points and place, serializable only if its user also is.
 */
package com.quaderel.domain.treasurehunt.model

import com.quaderel.domain.user.UserDomainModel

import java.io.Serializable

data class TreasureHuntLeaderBoardEntryDomainModel(
    val user: UserDomainModel,
    val points: Int,
    val place: Int
) : Serializable

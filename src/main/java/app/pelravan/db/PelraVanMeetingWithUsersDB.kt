/*
 * Pairs one meeting with the user records for each side.
 */
package app.pelravan.db

import app.tags.model.UserRecord

data class PelraVanMeetingWithUsersDB(
    val meeting: PelraVanMeetingDB,
    val toUser: List<UserRecord>,
    val fromUser: List<UserRecord>,
)

/*
 * Bundles a list of meetings with one shared list of user records.
 */
package app.pelravan.db

import app.tags.model.UserRecord

data class PelraVanMeetingsWithUsersDB(
    val meetings: List<PelraVanMeetingDB>,
    val users: List<UserRecord>,
)

/*
 * Holds a batch of photos alongside user records, as two separate lists.
 */
package app.privario

import app.tags.model.UserRecord

data class PrivaRioPhotosWithUsersDB(
    val photos: List<PrivaRioPhotoDB>,
    val users: List<UserRecord>,
)

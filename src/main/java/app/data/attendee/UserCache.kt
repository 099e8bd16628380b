/*
 * Caches users and their optional details with an insert-or-replace pattern built from pairs of
 * abstract inserts. The ignoring insert is tried first, and a result of -1 is taken to mean the
 * row was not written, after which the plain insert runs for that row.
 */
package app.data.attendee

import app.tags.model.UserDetails
import app.tags.model.UserRecord
import app.tags.model.UserWithDetails
import io.reactivex.Maybe
import io.reactivex.Single

abstract class UserCache {
    protected abstract fun insertUser(user: UserRecord)

    protected abstract fun insertDetails(details: UserDetails)
    protected abstract fun insertUsers(users: List<UserRecord>)
    protected abstract fun insertUserIgnore(user: UserRecord): Long
    protected abstract fun insertDetailsIgnore(details: UserDetails): Long
    protected abstract fun insertUsersIgnore(users: List<UserRecord>): List<Long>

    abstract fun deleteUsers(eventId: String)

    abstract fun observeUsersWithDetails(eventId: String): Single<List<UserWithDetails>>
    abstract fun observeUser(userId: String): Maybe<UserWithDetails>

    open fun saveUser(user: UserRecord) {
        val result = insertUserIgnore(user)
        if (result == -1L) insertUser(user)
    }

    open fun saveUserWithDetails(userWithDetails: UserWithDetails) {
        val userResult = insertUserIgnore(userWithDetails.user)
        if (userResult == -1L) insertUser(userWithDetails.user)

        // When details are null, only the user row is saved.
        userWithDetails.userDetails?.let { details ->
            if (insertDetailsIgnore(details) == -1L) insertDetails(details)
        }
    }

    /**
     * Relies on the ignoring insert returning one result per user, in the same order as the input.
     * Example: results [5, -1, 7, -1] give indices [1, 3], so only users[1] and users[3] go to
     * insertUsers. When no result is -1, insertUsers is not called at all.
     */
    open fun saveUsers(users: List<UserRecord>) {
        insertUsersIgnore(users)
            .mapIndexed { index, result ->
                if (result == -1L) index else -1
            }
            .filter { index -> index != -1 }
            .takeIf { it.isNotEmpty() }
            ?.let { unsavedIndices ->
                insertUsers(unsavedIndices.map { index -> users[index] })
            }
    }
}

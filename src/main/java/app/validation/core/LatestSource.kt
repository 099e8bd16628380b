/*
 * Declares a nullable latest-value read beside a boolean-returning timestamp save.
 */
package app.validation.core

interface LatestSource {

    fun getLatest(): Long?

    fun saveMyFriendsUpdateTimestamp(value: Long): Boolean
}

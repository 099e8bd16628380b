/*
 * Declares a single boolean-returning save of a notifications sync timestamp.
 */
package app.validation.core

interface ExpiryChecker {

    fun setNotificationsSyncTimestamp(value: Long): Boolean
}

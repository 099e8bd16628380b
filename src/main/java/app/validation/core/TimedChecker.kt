/*
 * Declares per-index timestamp saves that return booleans, and nullable per-index timestamp and
 * deadline reads.
 */
package app.validation.core

interface TimedChecker {

    fun saveBralaVoThreadsUpdateTimestamp(index: Int, value: Long): Boolean

    fun getTimestamp(index: Int): Long?

    fun saveBralaVoCommentsUpdateTimestamp(index: Int, value: Long): Boolean

    fun getDeadline(index: Int): Long?
}

package app.validation.core

/**
 * Contract only; implementations define what a saved meeting reminder holds.
 */
interface LimitChecker {

    fun removeMeetingReminder(index: Int): Boolean

    fun saveMeetingReminder(index: Int, value: Long): Boolean
}

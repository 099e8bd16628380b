package app.validation.core

/**
 * Contract only; implementations define what counts as positive and what a saved reminder holds.
 */
interface LimitChecker {

    fun isPositive(index: Int): Boolean

    fun saveMeetingReminder(index: Int, value: Long): Boolean
}

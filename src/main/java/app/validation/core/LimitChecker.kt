package app.validation.core

/**
 * Contract only; implementations define what counts as positive or a matching limit.
 */
interface LimitChecker {

    fun isPositive(index: Int): Boolean

    fun matchesLimit(index: Int, value: Long): Boolean
}

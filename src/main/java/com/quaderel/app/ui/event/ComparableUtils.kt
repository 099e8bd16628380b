package com.quaderel.app.ui.event

/**
 * Null-safe ordering of comparable values for the sort comparators of the event screens; null
 * sorts before any value.
 */
object ComparableUtils {

    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** Same as [compareValues]; dates, strings and numbers compare by their natural order. */
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}

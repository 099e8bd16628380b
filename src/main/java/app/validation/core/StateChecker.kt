package app.validation.core

/**
 * Contract only; the three methods are keyed by the same index.
 */
interface StateChecker {

    fun isReady(index: Int): Boolean

    fun clearEventTagPickerShown(index: Int): Boolean

    fun markEventTagPickerShown(index: Int): Boolean
}

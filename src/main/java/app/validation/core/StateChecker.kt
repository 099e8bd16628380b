package app.validation.core

/**
 * Contract only; the three state queries are keyed by the same index.
 */
interface StateChecker {

    fun isReady(index: Int): Boolean

    fun isEnabled(index: Int): Boolean

    fun markEventTagPickerShown(index: Int): Boolean
}

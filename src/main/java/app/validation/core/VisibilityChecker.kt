package app.validation.core

/**
 * Contract only; hidden and active are independent per-index queries.
 */
interface VisibilityChecker {

    fun isHidden(index: Int): Boolean

    fun isActive(index: Int): Boolean
}

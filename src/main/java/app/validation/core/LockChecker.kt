package app.validation.core

/**
 * Contract only; lock and selection are queried separately for each index.
 */
interface LockChecker {

    fun isLocked(index: Int): Boolean

    fun isSelected(index: Int): Boolean
}

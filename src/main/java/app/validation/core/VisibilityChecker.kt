package app.validation.core

/**
 * Contract only; markTreasureHuntOnboardingShown writes the per-index flag that isActive reads.
 */
interface VisibilityChecker {

    fun markTreasureHuntOnboardingShown(index: Int): Boolean

    fun isActive(index: Int): Boolean
}

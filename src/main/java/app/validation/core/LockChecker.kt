package app.validation.core

/**
 * Contract only; the lock is queried and the PrivaRio onboarding is marked separately for each index.
 */
interface LockChecker {

    fun isLocked(index: Int): Boolean

    fun markPrivaRioOnboardingShown(index: Int): Boolean
}

/*
 * Declares a per-index permission query that answers with a boolean.
 */
package app.validation.core

interface IndexChecker {

    fun isAllowed(index: Int): Boolean
}

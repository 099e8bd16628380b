/*
 * Callback contract for loading-state changes and completion of some operation.
 */
package app.callbacks

interface ProgressListener {
    fun onLoadingChanged(isLoading: Boolean)
    fun onComplete()
}

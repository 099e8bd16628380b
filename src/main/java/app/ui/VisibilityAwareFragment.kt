/*
 * Turns the user-visible hint and the start/stop lifecycle into paired onVisibilityGained and
 * onVisibilityLost callbacks. Hint changes fire a callback only while the fragment is resumed.
 * onStart and onStop fire one only when the fragment is marked visible.
 */
package app.ui

import androidx.fragment.app.Fragment

abstract class VisibilityAwareFragment: Fragment() {

    private var userVisible = false

    override fun onStart() {
        super.onStart()
        if (userVisible) onVisibilityGained()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isResumed) {
            if (userVisible) onVisibilityGained()
            else onVisibilityLost()
        }
    }

    abstract fun onVisibilityGained()
    abstract fun onVisibilityLost()

    protected fun isUserVisible(): Boolean {
        return userVisible
    }

    override fun onStop() {
        // The callback runs before super.onStop, so subclasses handle the loss while the fragment
        // is still started.
        if (userVisible) onVisibilityLost()
        super.onStop()
    }
}

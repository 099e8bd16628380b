/*
 * Adapts progress and volume callbacks into DrawerLayout.DrawerListener calls on one drawer view:
 * loading toggles opened or closed, completion reports drawer state 1, and volume becomes the
 * slide offset.
 */
package app.ui.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.callbacks.ProgressListener
import app.callbacks.VolumeListener

class DrawerListenerAdapter constructor(
    private val adaptee: DrawerLayout.DrawerListener,
    private val drawer: View
) : VolumeListener, ProgressListener {

    // region Public
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) adaptee.onDrawerOpened(drawer)
        else adaptee.onDrawerClosed(drawer)

        // State 0 follows every loading change, after the open or close call.
        adaptee.onDrawerStateChanged(0)
    }

    override fun onComplete() {
        adaptee.onDrawerStateChanged(1)
    }

    override fun onVolumeChanged(volume: Float) {
        adaptee.onDrawerSlide(drawer, volume)
    }
    // endregion
}

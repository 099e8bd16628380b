/*
 * Maps the rotation of a display, looked up once at construction, to a camera library Orientation.
 */
package app.display

import android.content.Context
import android.view.Surface
import io.fotoapparat.hardware.orientation.Orientation

class OrientationProvider(context: Context) {

    private val display = DisplayHelper.getDisplay(context)

    fun currentOrientation(): Orientation {
        // Rotation is read on each call; values outside the four Surface constants fall back to
        // Portrait.
        return when (display.rotation) {
            Surface.ROTATION_0 -> Orientation.Vertical.Portrait
            Surface.ROTATION_90 -> Orientation.Horizontal.Landscape
            Surface.ROTATION_180 -> Orientation.Vertical.ReversePortrait
            Surface.ROTATION_270 -> Orientation.Horizontal.ReverseLandscape
            else -> Orientation.Vertical.Portrait
        }
    }
}

/*
 * Callback contract that receives a new volume value as a Float.
 */
package app.callbacks

interface VolumeListener {
    fun onVolumeChanged(volume: Float)
}

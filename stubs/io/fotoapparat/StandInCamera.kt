/*
 * Part of the Fotoapparat stand-in (not a class of Fotoapparat 2.7.0, which no registry here serves):
 * the device's camera. This build has no camera hardware, so the stand-in camera has a back lens and a
 * front lens with fixed capabilities, and "sees" the picture put in front of it with
 * showPicture(bitmap) (a test does this). While a Fotoapparat has it open, its CameraView shows that
 * picture, and each photo taken is a copy of it. settings tells which values the selectors chose.
 * One Fotoapparat at a time can have the camera open.
 */
package io.fotoapparat

import android.graphics.Bitmap
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.result.BitmapPhoto

object StandInCamera {

    /** The values the open camera runs with, as the configuration's selectors chose them. */
    data class Settings(
        val lensPosition: LensPosition,
        val flash: Flash,
        val focusMode: FocusMode,
        val antiBandingMode: AntiBandingMode,
        val jpegQuality: Int,
        val sensorSensitivity: Int?,
        val previewFpsRange: FpsRange,
        val previewResolution: Resolution,
        val pictureResolution: Resolution
    )

    /** What one lens supports; the selectors choose from these lists. */
    internal class Capabilities(
        val flashModes: List<Flash>,
        val focusModes: List<FocusMode>,
        val antiBandingModes: List<AntiBandingMode>,
        val jpegQualityRange: IntRange,
        val sensorSensitivities: List<Int>,
        val previewFpsRanges: List<FpsRange>,
        val previewResolutions: List<Resolution>,
        val pictureResolutions: List<Resolution>
    )

    internal val lensPositions: List<LensPosition> = listOf(LensPosition.Back, LensPosition.Front)

    private val backCapabilities = Capabilities(
        flashModes = listOf(Flash.Off, Flash.Torch),
        focusModes = listOf(FocusMode.ContinuousFocusPicture, FocusMode.Auto, FocusMode.Fixed),
        antiBandingModes = listOf(AntiBandingMode.Auto, AntiBandingMode.HZ50, AntiBandingMode.HZ60, AntiBandingMode.None),
        jpegQualityRange = 0..100,
        sensorSensitivities = listOf(100, 200, 400, 800),
        previewFpsRanges = listOf(FpsRange(15000, 30000), FpsRange(30000, 30000)),
        previewResolutions = listOf(Resolution(1920, 1080), Resolution(1280, 720), Resolution(640, 480)),
        pictureResolutions = listOf(Resolution(4032, 3024), Resolution(1920, 1080), Resolution(640, 480))
    )

    private val frontCapabilities = Capabilities(
        flashModes = listOf(Flash.Off),
        focusModes = listOf(FocusMode.Fixed),
        antiBandingModes = listOf(AntiBandingMode.Auto, AntiBandingMode.None),
        jpegQualityRange = 0..100,
        sensorSensitivities = listOf(100, 200, 400),
        previewFpsRanges = listOf(FpsRange(15000, 30000)),
        previewResolutions = listOf(Resolution(1280, 720), Resolution(640, 480)),
        pictureResolutions = listOf(Resolution(2592, 1944), Resolution(1280, 720))
    )

    private var picture: Bitmap? = null
    private var pictureRotation = 0
    private var openCamera: Fotoapparat? = null

    /** The settings of the open camera, or null while the camera is closed. */
    var settings: Settings? = null
        private set

    val isOpen: Boolean
        get() = openCamera != null

    /**
     * Puts a picture in front of the camera (null: nothing), seen turned by rotationDegrees; the
     * open camera's preview shows it and photos taken from now on are copies of it.
     */
    fun showPicture(bitmap: Bitmap?, rotationDegrees: Int = 0) {
        picture = bitmap
        pictureRotation = rotationDegrees
        openCamera?.refreshPreview()
    }

    /**
     * Takes the picture away and frees the camera from any Fotoapparat that still has it open, so a
     * run or test starts with a closed camera and an empty scene (this state outlives the
     * activities that used the camera).
     */
    fun reset() {
        picture = null
        pictureRotation = 0
        openCamera = null
        settings = null
    }

    internal fun capabilitiesOf(lensPosition: LensPosition): Capabilities =
        when (lensPosition) {
            LensPosition.Back -> backCapabilities
            LensPosition.Front -> frontCapabilities
        }

    /** Opens the camera for this Fotoapparat; false while another one has it open. */
    internal fun open(camera: Fotoapparat, cameraSettings: Settings): Boolean {
        val current = openCamera
        if (current != null && current !== camera) {
            return false
        }
        openCamera = camera
        settings = cameraSettings
        return true
    }

    internal fun update(camera: Fotoapparat, cameraSettings: Settings) {
        if (openCamera === camera) {
            settings = cameraSettings
        }
    }

    internal fun close(camera: Fotoapparat) {
        if (openCamera === camera) {
            openCamera = null
            settings = null
        }
    }

    internal fun currentPicture(): Bitmap? = picture

    /** A photo of what is in front of the camera, or null when nothing is. */
    internal fun capture(): BitmapPhoto? =
        picture?.let { BitmapPhoto(it.copy(it.config ?: Bitmap.Config.ARGB_8888, false), pictureRotation) }
}

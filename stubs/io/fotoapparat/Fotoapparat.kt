/*
 * Stand-in for Fotoapparat's io.fotoapparat.Fotoapparat (Fotoapparat 2.7.0, which no registry here
 * serves), built with the named arguments the app passes. It drives the stand-in camera
 * (StandInCamera): start opens it with the lens and values the selectors choose and shows the
 * preview in the CameraView, stop closes it, takePicture gives a photo of the picture in front of the
 * camera (null while the camera is not started or sees nothing). A missing camera permission, a lens
 * or configuration the camera cannot satisfy, or a camera already in use goes to cameraErrorCallback.
 */
package io.fotoapparat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView

class Fotoapparat(
    private val context: Context,
    private val view: CameraView,
    private val scaleType: ScaleType,
    lensPosition: LensPositionSelector,
    cameraConfiguration: CameraConfiguration,
    private val cameraErrorCallback: (CameraException) -> Unit
) {

    private var lensSelector: LensPositionSelector = lensPosition
    private var configuration: CameraConfiguration = cameraConfiguration
    private var lens: LensPosition? = null
    private var started = false

    /** Opens the camera and shows its preview. */
    fun start() {
        if (started) {
            return
        }
        // As Camera.open does, a device refuses its camera to an app without the camera permission.
        if (context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
            != PackageManager.PERMISSION_GRANTED
        ) {
            cameraErrorCallback(CameraException("The app has no camera permission"))
            return
        }
        val selectedLens = lensSelector.invoke(StandInCamera.lensPositions)
        if (selectedLens == null) {
            cameraErrorCallback(CameraException("No camera matches the lens position selector"))
            return
        }
        val settings = select(selectedLens, configuration) ?: return
        if (!StandInCamera.open(this, settings)) {
            cameraErrorCallback(CameraException("The camera is in use"))
            return
        }
        lens = selectedLens
        started = true
        refreshPreview()
    }

    /** Closes the camera; the preview goes blank. */
    fun stop() {
        if (!started) {
            return
        }
        started = false
        StandInCamera.close(this)
        view.showPreview(null, scaleType)
    }

    /** A started camera restarts with the new lens and configuration. */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        lensSelector = lensPosition
        configuration = cameraConfiguration
        if (started) {
            stop()
            start()
        }
    }

    fun takePicture(): PhotoResult = PhotoResult(if (started) StandInCamera.capture() else null)

    /** A started camera takes the new values at once. */
    fun updateConfiguration(newConfiguration: CameraConfiguration) {
        configuration = newConfiguration
        val openLens = lens
        if (started && openLens != null) {
            select(openLens, newConfiguration)?.let { StandInCamera.update(this, it) }
        }
    }

    internal fun refreshPreview() {
        if (started) {
            view.showPreview(StandInCamera.currentPicture(), scaleType)
        }
    }

    /** The values the configuration's selectors choose for the lens; null (reported) if one fails. */
    private fun select(lensPosition: LensPosition, config: CameraConfiguration): StandInCamera.Settings? {
        val capabilities = StandInCamera.capabilitiesOf(lensPosition)
        return StandInCamera.Settings(
            lensPosition = lensPosition,
            flash = config.flashMode.invoke(capabilities.flashModes) ?: return unsupported("flash mode"),
            focusMode = config.focusMode.invoke(capabilities.focusModes) ?: return unsupported("focus mode"),
            antiBandingMode = config.antiBandingMode.invoke(capabilities.antiBandingModes)
                ?: return unsupported("anti-banding mode"),
            jpegQuality = config.jpegQuality.invoke(capabilities.jpegQualityRange) ?: return unsupported("JPEG quality"),
            sensorSensitivity = config.sensorSensitivity?.invoke(capabilities.sensorSensitivities),
            previewFpsRange = config.previewFpsRange.invoke(capabilities.previewFpsRanges)
                ?: return unsupported("preview FPS range"),
            previewResolution = config.previewResolution.invoke(capabilities.previewResolutions)
                ?: return unsupported("preview resolution"),
            pictureResolution = config.pictureResolution.invoke(capabilities.pictureResolutions)
                ?: return unsupported("picture resolution")
        )
    }

    private fun unsupported(parameter: String): StandInCamera.Settings? {
        cameraErrorCallback(CameraException("The camera supports no $parameter the configuration selects"))
        return null
    }
}

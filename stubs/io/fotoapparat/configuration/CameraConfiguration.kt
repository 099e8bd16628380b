/*
 * Stand-in for Fotoapparat's io.fotoapparat.configuration.CameraConfiguration (Fotoapparat 2.7.0,
 * which no registry here serves): the selectors that set up the camera. The app builds it with named
 * arguments and changes it with copy(flashMode = ...).
 */
package io.fotoapparat.configuration

import io.fotoapparat.selector.AntiBandingModeSelector
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.QualitySelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.SensorSensitivitySelector

data class CameraConfiguration(
    val flashMode: FlashSelector,
    val focusMode: FocusModeSelector,
    val jpegQuality: QualitySelector,
    val previewFpsRange: FpsRangeSelector,
    val antiBandingMode: AntiBandingModeSelector,
    val sensorSensitivity: SensorSensitivitySelector?,
    val previewResolution: ResolutionSelector,
    val pictureResolution: ResolutionSelector
)

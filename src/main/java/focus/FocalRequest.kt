/*
 * Pairs an optional focus point with an optional preview resolution.
 */
package focus

import io.fotoapparat.parameter.Resolution

data class FocalRequest(
    val point: FocusPoint?,
    val previewResolution: Resolution?
)

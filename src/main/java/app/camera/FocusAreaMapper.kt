/*
 * Turns a tapped point in preview pixel coordinates into one focus area for the legacy
 * android.hardware.Camera API, whose area coordinates run from -1000 to 1000. createFocusAreas
 * calls createFocusRect, which maps the point through a Matrix from buildMatrix: scale to a
 * 2000-wide range, shift so the preview centre is the origin, rotate, then optionally mirror
 * horizontally. The mapped point must already lie in range. It is then widened into a square of
 * side 100, with each edge clamped to the range. For example, with a 1000x500 preview, rotation 0
 * and no mirror, point (500, 250) scales to (1000, 1000), shifts to (0, 0), and gives Rect(-50,
 * -50, 50, 50).
 */
package app.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.Camera
import focus.FocalRequest
import focus.FocusPoint
import io.fotoapparat.parameter.Resolution

private fun transformPoint(
    point: FocusPoint,
    previewResolution: Resolution,
    rotation: Float,
    mirror: Boolean
): FocusPoint {
    val matrix = buildMatrix(Matrix(), previewResolution, rotation, mirror)
    val mappedPoints = floatArrayOf(point.x, point.y)
    matrix.mapPoints(mappedPoints)

    // validateCoordinate throws IllegalArgumentException when a mapped coordinate falls outside
    // -1000..1000, for example for a point outside the preview bounds.
    return FocusPoint(mappedPoints[0].validateCoordinate(), mappedPoints[1].validateCoordinate())
}

private fun Float.clamp(min: Float, max: Float): Float {
    return maxOf(min, minOf(this, max))
}

//Focus point is resolution based so it should be normalized and rotated
//Maps the preview coordinates to the Android API Focus values range (-1000, 1000)
private fun buildMatrix(matrix: Matrix, previewResolution: Resolution, rotation: Float, mirror: Boolean) = matrix.apply {

    val rangeOfFocus = 2000

    matrix.postScale(
        rangeOfFocus / previewResolution.width.toFloat(),
        rangeOfFocus / previewResolution.height.toFloat()
    )
    matrix.postTranslate(
        -rangeOfFocus / 2f,
        -rangeOfFocus / 2f
    )
    // Rotation runs after the translate, so it turns about the preview centre, using the negated
    // angle in degrees.
    matrix.postRotate(-rotation)
    // Mirroring flips only x, and it comes after rotation, so it flips the rotated result.
    matrix.postScale(if (mirror) -1f else 1f, 1f)
}

private fun Float.toFocusCoordinate(): Int {
    // Clamping lets a square near an edge be cut short instead of failing; for example x = 980
    // gives a right edge of 1030, clamped to 1000.
    return clamp(-FOCUS_RANGE, FOCUS_RANGE)
        .toInt()
}

private fun createFocusRect(focalRequest: FocalRequest, rotation: Float, mirror: Boolean): Rect {
    val transformedPoint = transformPoint(
        focalRequest.point!!,
        focalRequest.previewResolution!!,
        rotation,
        mirror,
    )

    return transformedPoint.pointToRect()
}

private fun FocusPoint.pointToRect() =
    Rect(
        (x - FOCUS_AREA_SIZE).toFocusCoordinate(),
        (y - FOCUS_AREA_SIZE).toFocusCoordinate(),
        (x + FOCUS_AREA_SIZE).toFocusCoordinate(),
        (y + FOCUS_AREA_SIZE).toFocusCoordinate()
    )

fun FocalRequest.createFocusAreas(rotation: Int, mirror: Boolean): List<Camera.Area> {
    return listOf(
        Camera.Area(
            createFocusRect(this, rotation.toFloat(), mirror),
            FOCUS_WEIGHT
        )
    )
}

private fun Float.validateCoordinate(): Float {
    require(this in (-FOCUS_RANGE..FOCUS_RANGE)) {
        "Point value should be between -$FOCUS_RANGE and $FOCUS_RANGE. Was $this"
    }

    return this
}

private const val FOCUS_AREA_SIZE = 50f
/**
 * Weight passed to Camera.Area for the single area produced.
 */
private const val FOCUS_WEIGHT = 1000
private const val FOCUS_RANGE = 1000f

package app.camera2

import android.graphics.ImageFormat
import android.hardware.Camera

/**
 * Computes the frame buffer size of an NV21 frame of this size.
 */
fun Camera.Size.getFrameBufferSize(): Int {
    return computeFrameBufferSize(this)
}

private fun computeFrameBufferSize(size: Camera.Size): Int {
    val pixelsCount = size.width * size.height
    val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)

    // NV21 uses 12 bits per pixel, so 640x480 gives 307200 * 12 / 8 = 460800 bytes; multiplying
    // first keeps the division exact.
    return pixelsCount * bitsPerPixel / 8
}

/**
 * Checks that these camera parameters use NV21 as the preview format.
 */
fun Camera.Parameters.verifyNv21Format() {
    ensureNv21Preview(this)
}

/**
 * Ensures [parameters] has [ImageFormat.NV21] set as the preview format.
 *
 * @param parameters The camera parameters.
 * @throws UnsupportedOperationException if another preview format is set.
 */
private fun ensureNv21Preview(parameters: Camera.Parameters) {
    // Fails fast instead of switching the format.
    if (parameters.previewFormat != ImageFormat.NV21) {
        throw UnsupportedOperationException("Only NV21 preview format is supported")
    }
}

/*
 * Stand-in for Fotoapparat's results (io.fotoapparat.result, Fotoapparat 2.7.0, which no registry here
 * serves): a BitmapPhoto (the picture and the rotation in degrees it was taken at), the PhotoResult of
 * takePicture(), and the PendingResult whose whenAvailable(callback) calls back on the main thread
 * with the result, or with null when the picture could not be taken.
 */
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PhotoResult internal constructor(private val photo: BitmapPhoto?) {

    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo)
}

class PendingResult<T> internal constructor(private val result: T?) {

    /** The callback runs on the main thread. */
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(result) }
    }
}

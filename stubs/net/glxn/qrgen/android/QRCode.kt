/*
 * Stand-in for QRGen's Android QR-image generator (net.glxn.qrgen.android.QRCode:
 * QRCode.from(text).withSize(w, h).file()), which no registry here serves. It hands on to ZXing
 * core: QRCodeWriter encodes the text (UTF-8) into a BitMatrix, which is drawn black on white into a
 * Bitmap of the chosen size and written as a PNG to a new temporary file (on Android: in the app's
 * cache directory). The codes are real and scan with any reader.
 */
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QRCode private constructor(private val text: String) {

    private var width = DEFAULT_SIZE
    private var height = DEFAULT_SIZE

    /** The image's size in pixels; the code fills it, with ZXing's quiet zone around it. */
    fun withSize(width: Int, height: Int): QRCode = apply {
        require(width > 0 && height > 0) { "QR code size must be positive: ${width}x$height" }
        this.width = width
        this.height = height
    }

    /** Draws the code; throws IllegalStateException when the text cannot be encoded (too long). */
    private fun toBitmap(): Bitmap {
        val matrix = encode()
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val row = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** Writes the code as a PNG to a new temporary file and returns that file. */
    fun file(): File {
        val bitmap = toBitmap()
        try {
            val file = File.createTempFile(FILE_PREFIX, FILE_SUFFIX)
            file.deleteOnExit()
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)) {
                    throw IOException("PNG encoding failed")
                }
            }
            return file
        } catch (e: IOException) {
            throw IllegalStateException("Could not write the QR code image", e)
        } finally {
            bitmap.recycle()
        }
    }

    private fun encode(): BitMatrix {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name())
        return try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: WriterException) {
            throw IllegalStateException("Could not encode the QR code", e)
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 125
        private const val FILE_PREFIX = "QRCode"
        private const val FILE_SUFFIX = ".png"
        private const val PNG_QUALITY = 100

        @JvmStatic
        fun from(text: String): QRCode = QRCode(text)
    }
}

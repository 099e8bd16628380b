package app.image.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicResize
import android.renderscript.Type
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min

object BlurUtils {

  /**
   * load a drawable to bitmap
   */
  fun loadDrawableBitmap(context: Context, drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    // Throws if the drawable cannot be loaded; zero intrinsic size makes createBitmap throw.
    val width = drawable!!.intrinsicWidth
    val height = drawable.intrinsicHeight
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds match the bitmap so the drawable fills it completely.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
  }

  /**
   * Blurs the bitmap
   *
   * @param src Bitmap to blur
   * @param bmpWith bmpWith to scale to and thus to blur on
   * @return Bitmap blurred bitmap
   */
  fun blurBitmap(rs: RenderScript, src: Bitmap, bmpWith: Int): Bitmap {
    val sampleConfig = src.config
    // calculate the blur radius
    val radius: Float
    val bmpWidth = src.width
    val bmpHeight = src.height

    var widthBigger = false
    var ratio: Float

    // Ratio is long side over short side, always at least 1.
    if (bmpWidth > bmpHeight) {
      widthBigger = true
      ratio = bmpWidth.toFloat() / bmpHeight
    } else {
      ratio = bmpHeight.toFloat() / bmpWidth
    }

    // calculate the target size
    val width: Int
    val height: Int
    val factor: Float
    // bmpWith sets the long side; the short side keeps the aspect ratio. E.g. 1000x500 with 200
    // gives 200x100 and factor 5.
    if (widthBigger) {
      width = bmpWith
      height = (width / ratio).toInt()
      factor = src.width.toFloat() / width
    } else {
      height = bmpWith
      width = (height / ratio).toInt()
      factor = src.height.toFloat() / height
    }

    // Radius grows with the downscale factor and is clamped to (0, 25], the range
    // ScriptIntrinsicBlur accepts. Factor 5 gives about 2.48.
    radius = min(25.0f, max(0.0001f, factor / 3.1415927f * 2.5f - 1.5f))

    // allocate memory
    val input = Allocation.createFromBitmap(rs, src)
    // Blur output has the same type and size as the source.
    val tmp = Allocation.createTyped(rs, input.type)

    // create the blur script
    val script = ScriptIntrinsicBlur.create(rs, input.element)


    // set blur radius and input
    script.setRadius(radius)
    script.setInput(input)

    // start blurring
    script.forEach(tmp)

    // release allocated memory
    input.destroy()
    // Input is freed here; tmp is still needed for the resize.
    script.destroy()

    // resize
    val blurredBitmap = Bitmap.createBitmap(width, height, sampleConfig)
    // Output allocation at the target size uses the blurred element type.
    val output = Allocation.createTyped(rs, Type.createXY(rs, tmp.element, width, height))
    val resizeScript = ScriptIntrinsicResize.create(rs)
    resizeScript.setInput(tmp)
    // Bicubic resize of the full-size blur down to width by height.
    resizeScript.forEach_bicubic(output)
    output.copyTo(blurredBitmap)

    // release allocated memory
    tmp.destroy()
    // All RenderScript objects are destroyed before returning; only the bitmap survives.
    output.destroy()
    resizeScript.destroy()

    return blurredBitmap
  }

  /**
   * Compresses the bitmap to JPEG bytes and recycles it.
   */
  fun toJpegBytes(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // Quality 100 keeps the most detail.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val byteArray = stream.toByteArray()
    // The bitmap is recycled here, so callers must not use it afterwards.
    bitmap.recycle()
    return byteArray
  }
}

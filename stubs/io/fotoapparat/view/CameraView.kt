/*
 * Stand-in for Fotoapparat's io.fotoapparat.view.CameraView (Fotoapparat 2.7.0, which no registry here
 * serves): the view the camera preview shows in. A plain FrameLayout; while the stand-in camera is
 * open it shows what is in front of the camera (the picture given to StandInCamera), scaled as the
 * Fotoapparat's ScaleType says, and nothing while the camera is closed.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.fotoapparat.parameter.ScaleType

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val preview = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun showPreview(frame: Bitmap?, scaleType: ScaleType) {
        preview.scaleType = when (scaleType) {
            ScaleType.CenterCrop -> ImageView.ScaleType.CENTER_CROP
            ScaleType.CenterInside -> ImageView.ScaleType.FIT_CENTER
        }
        preview.setImageBitmap(frame)
    }
}

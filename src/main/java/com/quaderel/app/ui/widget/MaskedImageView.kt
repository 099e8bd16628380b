/*
 * Draws a bitmap cut to the shape of a mask. applyMask combines the two into a new bitmap once,
 * and onDraw scales that result to fill the view. Nothing is drawn until applyMask has been
 * called.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MaskedImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bounds: RectF? = null
    private var maskedBitmap: Bitmap? = null

    private val _maskPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    /**
     * The result has the mask's size, and the source is drawn at the top left without scaling, so
     * any part beyond the mask's width or height is cut off. With DST_IN, each pixel keeps the
     * source color and takes the mask's alpha, so fully transparent mask pixels erase the source.
     */
    fun applyMask(sourceBitmap: Bitmap, maskBitmap: Bitmap) {
        maskedBitmap = Bitmap.createBitmap(
            maskBitmap.width,
            maskBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val mCanvas = Canvas(maskedBitmap!!)

        mCanvas.drawBitmap(sourceBitmap, 0f, 0f, null)
        _maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mCanvas.drawBitmap(maskBitmap, 0f, 0f, _maskPaint)

        // Resetting the mode lets onDraw use the same paint for a plain anti-aliased draw.
        _maskPaint.xfermode = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bounds == null) {
            // The target rectangle is created at the first draw from the view's size at that
            // moment and is not recomputed later.
            bounds = RectF()
            bounds!!.set(0F, 0F, width.toFloat(), height.toFloat())
        }

        maskedBitmap?.run {
            canvas.drawBitmap(this, null, bounds!!, _maskPaint)
        }
    }
}

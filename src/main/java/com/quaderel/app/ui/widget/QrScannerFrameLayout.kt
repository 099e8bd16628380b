/*
 * Draws a QR-scanner overlay on top of whatever image the view shows: a dimmed layer over the
 * whole view, a transparent rounded square in the middle, and the scanner icon placed over it. The
 * overlay is painted once into an off-screen bitmap at the first draw, using the view's size at
 * that time. That bitmap is reused on every later draw.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.extension.dpToPx
import app.image.blur.BlurUtils
import pl.icevents.events.R

class QrScannerFrameLayout (context: Context, attrs: AttributeSet):
        ImageView(context, attrs) {

    private val _qrScannerBitmap: Bitmap by lazy {
        BlurUtils.loadDrawableBitmap(context, R.drawable.icon_qr_scanner)
    }

    private val _semiTransparentPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextColors.getColor(context, R.color.black)
            // An alpha of 90 out of 255 gives a partly see-through black.
            alpha = 90
        }
    }

    private val _transparentPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            // With SRC_OUT and a transparent source, the result alpha is zero wherever this paint
            // draws, so it clears pixels in the bitmap rather than painting over them.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
    }

    private val _paint: Paint by lazy { Paint() }

    private var cachedBitmap: Bitmap? = null
    private lateinit var _canvas: Canvas

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (cachedBitmap == null) {
            val frameSize = 127.dpToPx()
            val iconSize = 113.dpToPx()

            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            _canvas = Canvas(cachedBitmap!!)


            val fullRect = RectF(0F, 0F, width.toFloat(), height.toFloat())
            _canvas.drawRect(fullRect, _semiTransparentPaint)

            val cX = (width / 2).toFloat()
            val cY = (height / 2).toFloat()

            // frameSize is used as a half-width, so each side of the hole is twice 127dp. For a
            // 1080 by 1920 view, cX is 540 and cY is 960. If 127.dpToPx() returned 381, the hole
            // would span 159 to 921 across and 579 to 1341 down.
            val frameRect = RectF(cX - frameSize, cY - frameSize, cX + frameSize, cY + frameSize)
            _canvas.drawRoundRect(frameRect, 5.dpToPx().toFloat(), 5.dpToPx().toFloat(), _transparentPaint)

            // The icon's top-left corner sits iconSize to the left of and above the center, and
            // the icon keeps its own bitmap size.
            _canvas.drawBitmap(_qrScannerBitmap, cX - iconSize, cY - iconSize, _paint)
        }

        canvas.drawBitmap(cachedBitmap!!, 0F, 0F, null)

    }
}

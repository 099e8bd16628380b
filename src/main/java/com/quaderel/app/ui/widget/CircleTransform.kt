/*
 * Crops a bitmap to a centred square and paints it through a shader into a new bitmap of the same
 * size as a filled, anti-aliased circle, so the corners outside the circle stay transparent. It
 * plugs into Picasso as a Transformation, and key returns the same string for every instance so
 * Picasso can cache the results under it.
 */
package com.quaderel.app.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        // Centres the square crop on the longer side; for a 300x200 source, size is 200, x is 50
        // and y is 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can hand back the source itself when the crop covers the whole image, so
        // the source is recycled only when a separate copy exists.
        if (squaredBitmap != source) {
            source.recycle()
        }
        val bitmap = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        val r = size / 2f
        // Radius and centre are both half the side, so the circle touches all four edges of the
        // square.
        canvas.drawCircle(r, r, r, paint)
        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String {
        return "Circle"
    }
}

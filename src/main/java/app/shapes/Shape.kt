/*
 * Hit-testable figures drawn on a canvas. Each keeps its untransformed rectangle and rebuilds its
 * current rect from a matrix in transform2. Subclasses draw a rectangle, an oval or a path in one
 * of three styles: selected draws a light fill plus an outline, highlighted draws only the
 * outline, and otherwise a half-transparent fill is drawn. The label is centred in rect when
 * labelVisible is set. contains works on the current, transformed geometry, and the bitmap shape
 * never reports a hit.
 */
package app.shapes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import android.util.TypedValue
import com.quaderel.app.extension.intersectsPoint as containsPoint
import kotlin.math.pow

/**
 * Every subclass passes the same RectF for originalRect and rect, so until transform2 runs they
 * are one object, and mutating rect also changes the base that later transforms read.
 */
sealed class Shape(
    private val originalRect: RectF,
    var rect: RectF,
    val itemId: Int? = null,
    val label: String? = null,
    var labelVisible: Boolean = false,
    var selected: Boolean = false,
    val colorHex: String = "#000000",
    val strokeWidth: Float = 1f,
    val displayMetrics: DisplayMetrics? = null,
    val highlighted: Boolean
) : CanvasDrawable {

    /**
     * alpha is set after color because parseColor sets alpha from the hex string (opaque for
     * "#000000"). 128 of 255 gives about half opacity. An unparsable colorHex throws
     * IllegalArgumentException during construction.
     */
    protected val fillPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = this@Shape.strokeWidth
        color = Color.parseColor(colorHex)
        alpha = 128
    }

    /**
     * Alpha 64 makes the selected fill about a quarter opaque, lighter than the normal fill.
     */
    protected val highlightPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = this@Shape.strokeWidth
        color = Color.parseColor(colorHex)
        alpha = 64
    }

    protected val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@Shape.strokeWidth
        color = Color.parseColor(colorHex)
    }

    /**
     * 14sp is converted to pixels only when displayMetrics is given. Otherwise Paint keeps its
     * default text size.
     */
    protected val textPaint = Paint().apply {
        color = Color.BLACK
        displayMetrics?.let {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                it
            )
        }
        textAlign = Paint.Align.CENTER
    }

    /**
     * RectF.contains counts the left and top edges but not the right and bottom, and it is false
     * for an empty rect.
     */
    open fun contains(x: Float, y: Float) = rect.contains(x, y)

    /**
     * The mapping always starts from originalRect, so repeated calls do not compound: a 2x scale
     * applied twice still gives 2x. mapRect stores the axis-aligned bounds of the mapped corners.
     */
    open fun transform2(transformationMatrix: Matrix) {
        rect = RectF().apply {
            transformationMatrix.mapRect(this, originalRect)
        }
    }

    class RotatedRectShape(
        rect: RectF,
        itemId: Int,
        locationName: String,
        labelVisible: Boolean,
        selected: Boolean,
        colorHex: String,
        strokeWidth: Float,
        displayMetrics: DisplayMetrics,
        highlighted: Boolean,
        private val rotation: Float
    ) : Shape(rect, rect, itemId, locationName, labelVisible, selected, colorHex, strokeWidth, displayMetrics, highlighted) {

        /**
         * The label is drawn before canvas.rotate, so it stays upright. The shape is painted after
         * it, so translucent paint lies over the text.
         */
        override fun draw(canvas: Canvas) {
            if (labelVisible && label != null) {
                canvas.drawText(label, rect.centerX(), rect.centerY(), textPaint)
            }
            // save and restore confine the rotation to this shape, so later draws on the canvas
            // are not rotated.
            canvas.save()
            canvas.rotate(rotation, rect.centerX(), rect.centerY())
            if (selected) {
                canvas.drawRect(rect, highlightPaint)
                canvas.drawRect(rect, strokePaint)
            } else if (highlighted) {
                canvas.drawRect(rect, strokePaint)
            } else {
                canvas.drawRect(rect, fillPaint)
            }
            canvas.restore()
        }
    }

    class RotatedOvalShape(
        rect: RectF,
        itemId: Int,
        locationName: String,
        labelVisible: Boolean,
        selected: Boolean,
        colorHex: String,
        strokeWidth: Float,
        displayMetrics: DisplayMetrics,
        highlighted: Boolean,
        private val rotation: Float
    ) : Shape(rect, rect, itemId, locationName, labelVisible, selected, colorHex, strokeWidth, displayMetrics, highlighted) {

        override fun draw(canvas: Canvas) {
            if (labelVisible && label != null) {
                canvas.drawText(label, rect.centerX(), rect.centerY(), textPaint)
            }
            canvas.save()
            canvas.rotate(rotation, rect.centerX(), rect.centerY())
            if (selected) {
                canvas.drawOval(rect, highlightPaint)
                canvas.drawOval(rect, strokePaint)
            } else if (highlighted) {
                canvas.drawOval(rect, strokePaint)
            } else {
                canvas.drawOval(rect, fillPaint)
            }
            canvas.restore()
        }

        /**
         * This is the ellipse test (dx/a)² + (dy/b)² <= 1 multiplied through by a²b², which avoids
         * dividing by a zero radius. For rect 0..20 × 0..10 (a=10, b=5, centre 10,5), point (18,5)
         * gives 64·25 = 1600 <= 2500, which is inside. Point (20,10) gives 100·25 + 25·100 = 5000,
         * which is outside.
         */
        override fun contains(x: Float, y: Float): Boolean {
            return (x - rect.centerX()).pow(2) * (rect.height() / 2).pow(2) +
                    (y - rect.centerY()).pow(2) * (rect.width() / 2).pow(2) <=
                    (rect.width() / 2).pow(2) * (rect.height() / 2).pow(2)
        }
    }

    /**
     * initPath stays untransformed while path holds the current geometry, so each transform starts
     * from the same base.
     */
    class PathShape(
        rect: RectF,
        itemId: Int,
        locationName: String,
        labelVisible: Boolean,
        selected: Boolean,
        colorHex: String,
        strokeWidth: Float,
        displayMetrics: DisplayMetrics,
        highlighted: Boolean,
        val initPath: Path,
        private var path: Path
    ) : Shape(rect, rect, itemId, locationName, labelVisible, selected, colorHex, strokeWidth, displayMetrics, highlighted) {

        override fun draw(canvas: Canvas) {
            if (labelVisible && label != null) {
                canvas.drawText(label, rect.centerX(), rect.centerY(), textPaint)
            }
            if (selected) {
                canvas.drawPath(path, highlightPaint)
                canvas.drawPath(path, strokePaint)
            } else if (highlighted) {
                canvas.drawPath(path, strokePaint)
            } else {
                canvas.drawPath(path, fillPaint)
            }

        }

        override fun contains(x: Float, y: Float): Boolean {
            return path.containsPoint(Pair(x, y))
        }

        /**
         * Both rect and path are rebuilt from their originals with the same matrix, so the label
         * and outline stay in one coordinate space.
         */
        override fun transform2(transformationMatrix: Matrix) {
            super.transform2(transformationMatrix)
            path = Path().apply { initPath.transform(transformationMatrix, this) }
        }
    }

    /**
     * It has no itemId, label or display metrics, and it is never highlighted. A null source rect
     * scales the whole bitmap into rect.
     */
    class BitmapShape(rect: RectF, private val imageBitmap: Bitmap)
        : Shape(rect, rect, highlighted = false) {
        override fun draw(canvas: Canvas) {
            canvas.drawBitmap(imageBitmap, null, rect, null)
        }

        /**
         * It never reports a hit, so taps fall through to other shapes.
         */
        override fun contains(x: Float, y: Float) = false
    }

}

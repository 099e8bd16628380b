package com.quaderel.app.extension

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to screen pixels with the display density of the device,
 * rounded to whole pixels (16.dpToPx() is 32 on an xhdpi screen).
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Property form of [dpToPx] (16.dpToPx). */
val Int.dpToPx: Int
    get() = dpToPx()

/** Short property form of [dpToPx] (16.dp). */
val Int.dp: Int
    get() = dpToPx()

/** Function form of [Int.dpToPx] (dpToPx(16)). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/** Unrounded conversion for values used as floats, such as elevations (dpToPx(4.0f)). */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

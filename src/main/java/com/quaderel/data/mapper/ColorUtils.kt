package com.quaderel.data.mapper

import android.graphics.Color

/**
 * Contains methods for modifying colors.
 * */
object ColorUtils {

    /**
     * @return A hexadecimal string of the color parsed from [colorString], blended half-way with black.
     * */
    fun darkenColor(colorString: String): String {
        // parseColor throws IllegalArgumentException for a string it cannot read.
        val color = Color.parseColor(colorString)
        // The mask drops alpha, so only six hex digits remain; -16777216 is opaque black. At 0.5 a
        // color of #FF8040 becomes about #7F4020.
        return String.format("#%06X", 0xFFFFFF and androidx.core.graphics.ColorUtils.blendARGB(color, -16777216, 0.5f))
    }

    /**
     * @return A hexadecimal string of the color parsed from [colorString], blended half-way with white.
     * */
    fun lightenColor(colorString: String): String {
        val color = Color.parseColor(colorString)
        // -1 is opaque white, so at 0.5 a color of #204080 becomes about #8FA0BF; alpha is dropped
        // by the mask.
        return String.format("#%06X", 0xFFFFFF and androidx.core.graphics.ColorUtils.blendARGB(color, -1, 0.5f))
    }
}

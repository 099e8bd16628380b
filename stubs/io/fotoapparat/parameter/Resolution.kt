/*
 * Stand-in for Fotoapparat's io.fotoapparat.parameter.Resolution (Fotoapparat 2.7.0, which no registry
 * here serves): a preview or picture size in pixels.
 */
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {

    /** Number of pixels; the resolution selectors compare by it. */
    val area: Int
        get() = width * height
}

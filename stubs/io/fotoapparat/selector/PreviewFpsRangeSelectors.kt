/*
 * Stand-in for Fotoapparat's preview FPS range selector (io.fotoapparat.selector, Fotoapparat 2.7.0,
 * which no registry here serves).
 */
package io.fotoapparat.selector

/** The range with the highest lower bound, then the highest upper bound. */
fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy({ it.min }, { it.max })) }

/*
 * Stand-in for Fotoapparat's resolution selector (io.fotoapparat.selector, Fotoapparat 2.7.0, which
 * no registry here serves).
 */
package io.fotoapparat.selector

/** The resolution with the most pixels. */
fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

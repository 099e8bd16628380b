/*
 * Stand-in for Fotoapparat's JPEG quality selector (io.fotoapparat.selector, Fotoapparat 2.7.0, which
 * no registry here serves).
 */
package io.fotoapparat.selector

/** The quality given, if the camera accepts it. */
fun manualJpegQuality(quality: Int): QualitySelector = { quality.takeIf { it in this } }

/*
 * Stand-in for Fotoapparat's io.fotoapparat.parameter.FpsRange (Fotoapparat 2.7.0, which no registry
 * here serves): a preview frame rate range, in frames per second times 1000 as the camera reports
 * it.
 */
package io.fotoapparat.parameter

data class FpsRange(val min: Int, val max: Int)

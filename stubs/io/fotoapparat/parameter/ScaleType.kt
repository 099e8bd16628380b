/*
 * Stand-in for Fotoapparat's io.fotoapparat.parameter.ScaleType (Fotoapparat 2.7.0, which no registry
 * here serves): how the preview fills the CameraView.
 */
package io.fotoapparat.parameter

sealed class ScaleType {
    /** The preview fills the view, cut at the edges. */
    object CenterCrop : ScaleType()

    /** The whole preview shows inside the view. */
    object CenterInside : ScaleType()
}

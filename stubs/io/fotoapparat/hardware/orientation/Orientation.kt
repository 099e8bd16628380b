/*
 * Stand-in for Fotoapparat's io.fotoapparat.hardware.orientation.Orientation (Fotoapparat 2.7.0,
 * which no registry here serves): the device orientations, each with its angle in degrees.
 */
package io.fotoapparat.hardware.orientation

sealed class Orientation(val degrees: Int) {

    sealed class Vertical(degrees: Int) : Orientation(degrees) {
        object Portrait : Vertical(0)
        object ReversePortrait : Vertical(180)
    }

    sealed class Horizontal(degrees: Int) : Orientation(degrees) {
        object Landscape : Horizontal(90)
        object ReverseLandscape : Horizontal(270)
    }
}

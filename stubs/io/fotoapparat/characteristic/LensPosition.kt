/*
 * Stand-in for Fotoapparat's io.fotoapparat.characteristic.LensPosition (Fotoapparat 2.7.0, which no
 * registry here serves): which camera of the device, as chosen by the lens position selectors.
 */
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}

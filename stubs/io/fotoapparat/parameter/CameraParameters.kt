/*
 * Stand-in for Fotoapparat's camera parameter values io.fotoapparat.parameter.Flash, FocusMode and
 * AntiBandingMode (Fotoapparat 2.7.0, which no registry here serves): the values the selectors the
 * app uses can choose.
 */
package io.fotoapparat.parameter

sealed class Flash {
    object Off : Flash()
    object Torch : Flash()
}

sealed class FocusMode {
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
    object Fixed : FocusMode()
}

sealed class AntiBandingMode {
    object Auto : AntiBandingMode()
    object HZ50 : AntiBandingMode()
    object HZ60 : AntiBandingMode()
    object None : AntiBandingMode()
}

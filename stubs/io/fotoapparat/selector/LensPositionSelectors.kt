/*
 * Stand-in for Fotoapparat's lens position selectors (io.fotoapparat.selector, Fotoapparat 2.7.0,
 * which no registry here serves).
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun back(): LensPositionSelector = { find { it == LensPosition.Back } }

fun front(): LensPositionSelector = { find { it == LensPosition.Front } }

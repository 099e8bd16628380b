/*
 * Stand-in for Fotoapparat's flash selectors (io.fotoapparat.selector, Fotoapparat 2.7.0, which no
 * registry here serves).
 */
package io.fotoapparat.selector

import io.fotoapparat.parameter.Flash

fun off(): FlashSelector = { find { it == Flash.Off } }

fun torch(): FlashSelector = { find { it == Flash.Torch } }

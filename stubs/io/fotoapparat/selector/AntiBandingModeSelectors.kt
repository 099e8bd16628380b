/*
 * Stand-in for Fotoapparat's anti-banding mode selectors (io.fotoapparat.selector, Fotoapparat 2.7.0,
 * which no registry here serves).
 */
package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode

fun auto(): AntiBandingModeSelector = { find { it == AntiBandingMode.Auto } }

fun hz50(): AntiBandingModeSelector = { find { it == AntiBandingMode.HZ50 } }

fun hz60(): AntiBandingModeSelector = { find { it == AntiBandingMode.HZ60 } }

fun none(): AntiBandingModeSelector = { find { it == AntiBandingMode.None } }

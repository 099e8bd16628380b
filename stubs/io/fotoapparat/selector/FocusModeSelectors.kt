/*
 * Stand-in for Fotoapparat's focus mode selectors (io.fotoapparat.selector, Fotoapparat 2.7.0, which
 * no registry here serves).
 */
package io.fotoapparat.selector

import io.fotoapparat.parameter.FocusMode

fun autoFocus(): FocusModeSelector = { find { it == FocusMode.Auto } }

fun continuousFocusPicture(): FocusModeSelector = { find { it == FocusMode.ContinuousFocusPicture } }

fun fixed(): FocusModeSelector = { find { it == FocusMode.Fixed } }

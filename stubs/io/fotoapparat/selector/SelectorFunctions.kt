/*
 * Stand-in for Fotoapparat's selector types and firstAvailable (io.fotoapparat.selector, Fotoapparat
 * 2.7.0, which no registry here serves). A selector picks one value out of what the camera supports,
 * or null when none suits.
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias AntiBandingModeSelector = Iterable<AntiBandingMode>.() -> AntiBandingMode?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias SensorSensitivitySelector = Iterable<Int>.() -> Int?
typealias QualitySelector = IntRange.() -> Int?

/** The value of the first selector that picks one. */
fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? = {
    functions.asSequence()
        .mapNotNull { it(this) }
        .firstOrNull()
}

/*
 * Stand-in for Fotoapparat's sensor sensitivity (ISO) selector (io.fotoapparat.selector, Fotoapparat
 * 2.7.0, which no registry here serves).
 */
package io.fotoapparat.selector

fun highestSensorSensitivity(): SensorSensitivitySelector = { maxOrNull() }

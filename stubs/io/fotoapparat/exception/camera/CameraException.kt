/*
 * Stand-in for Fotoapparat's io.fotoapparat.exception.camera.CameraException (Fotoapparat 2.7.0, which
 * no registry here serves): what the camera error callback receives.
 */
package io.fotoapparat.exception.camera

open class CameraException(message: String) : RuntimeException(message)

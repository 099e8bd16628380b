/*
 * Stand-in for Fotoapparat's CameraConfiguration (Fotoapparat 2.7.0) under the name the app imports,
 * configuration.CameraConfiguration (the shrunk app dropped the library's package prefix): the same
 * class as the stand-in io.fotoapparat.configuration.CameraConfiguration, which Fotoapparat takes.
 */
package configuration

typealias CameraConfiguration = io.fotoapparat.configuration.CameraConfiguration

/*
 * Wraps a string so it is typed as a device id.
 */
package com.quaderel.data.rest.model

data class DeviceIdRestModel(val value: String)

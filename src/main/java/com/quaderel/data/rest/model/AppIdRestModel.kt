/*
 * Wraps a string so it is typed as an app id.
 */
package com.quaderel.data.rest.model

data class AppIdRestModel(val value: String)

/*
 * Converts a Kotlin Pair into the framework or AndroidX Pair.
 */
package com.quaderel.app.extension

fun <F, S> Pair<F, S>.toAndroidPair() =
    android.util.Pair(this.first, this.second)

fun <F, S> Pair<F, S>.toSupportPair() =
    androidx.core.util.Pair(this.first, this.second)

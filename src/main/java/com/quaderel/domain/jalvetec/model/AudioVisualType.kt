/*
 * Maps each audio-visual kind to its string code.
 */
package com.quaderel.domain.jalvetec.model

enum class AudioVisualType(val value: String) {
    URL("url"),
    FILE("file");

    companion object {
        /**
         * Matches the exact, case-sensitive value, so any other string, such as "URL", throws
         * IllegalArgumentException.
         */
        fun fromValue(value: String): AudioVisualType {
            return values().firstOrNull {
                it.value == value
            } ?: throw IllegalArgumentException("Unknown AudioVisualType value!")
        }
    }
}

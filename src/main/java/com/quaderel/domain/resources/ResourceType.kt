/*
 * Resource kinds with their string keys, plus a lookup from a key to its kind.
 */
package com.quaderel.domain.resources

enum class ResourceType(val value: String) {
    HTML("html"),
    WWW("www");

    companion object {
        fun fromValue(value: String): ResourceType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            // Reached when no key matches exactly; the comparison is case-sensitive, so "HTML"
            // throws.
            throw IllegalArgumentException("Unknown ResourceType value!")
        }
    }

}

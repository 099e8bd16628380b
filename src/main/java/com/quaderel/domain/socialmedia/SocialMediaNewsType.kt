/*
 * Maps each social media news kind to its string value. fromValue finds a kind by exact,
 * case-sensitive match and throws IllegalArgumentException when none matches.
 */
package com.quaderel.domain.socialmedia

enum class SocialMediaNewsType(val value: String) {

    FACEBOOK("facebook"), TWITTER("twitter"), YOUTUBE("youtube"), RSS("rss"), NEWS("news");

    companion object {
        fun fromValue(value: String): SocialMediaNewsType {
            values().forEach { type ->
                if (type.value == value) {
                    return type
                }
            }
            throw IllegalArgumentException("Unknown SocialMediaNewsType value!")
        }
    }

}

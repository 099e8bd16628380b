/*
 * Stand-in for AHBottomNavigation's badge notification (com.aurelhubert:ahbottomnavigation; see
 * AHBottomNavigation.kt): the badge's text, built with a Builder.
 */
package com.aurelhubert.ahbottomnavigation.notification

class AHNotification private constructor(val text: String) {

    /** An empty notification shows no badge. */
    val isEmpty: Boolean get() = text.isEmpty()

    class Builder {
        private var text: String = ""

        fun setText(text: String?) = apply { this.text = text ?: "" }

        fun build() = AHNotification(text)
    }
}

/*
 * Moves the notifications screen's optional deep link between a Bundle and a typed object under
 * the key "deep_link". toBundle and fromBundle reverse each other, and equality rests only on
 * deepLink.
 */
package com.quaderel.app.ui.global.notifications

import android.os.Bundle
import androidx.navigation.NavArgs

class NotificationsFragmentArgs(
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the link is null, so fromBundle finds the key and reads
        // null back.
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            bundle.classLoader = NotificationsFragmentArgs::class.java.classLoader
            val __deep_link : String?
            if (bundle.containsKey("deep_link")) {
                __deep_link = bundle.getString("deep_link")
            } else {
                __deep_link = null
            }
            return NotificationsFragmentArgs(__deep_link)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsFragmentArgs) return false

        if (deepLink != other.deepLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deepLink?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "NotificationsFragmentArgs(deepLink=$deepLink)"
    }
}

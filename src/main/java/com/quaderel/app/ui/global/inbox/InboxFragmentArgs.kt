/*
 * Holds InboxFragment's optional deep link and converts it to and from a Bundle under the key
 * "deep_link".
 */
package com.quaderel.app.ui.global.inbox

import android.os.Bundle
import androidx.navigation.NavArgs

data class InboxFragmentArgs(
        val deepLink: String? = null
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.setClassLoader(InboxFragmentArgs::class.java.classLoader)
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return InboxFragmentArgs(
                    deepLink = __deepLink
            )
        }
    }
}

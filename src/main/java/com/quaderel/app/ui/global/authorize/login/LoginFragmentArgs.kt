/*
 * Rebuilds the login screen's navigation argument from a Bundle by reading the one required entry,
 * source_view_tag, back as a nullable ViewTag. A Bundle without that key makes the build fail with
 * an exception.
 */
package com.quaderel.app.ui.global.authorize.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.firebase.analytics.ViewTag
import java.io.Serializable

data class LoginFragmentArgs(
    val sourceViewTag: ViewTag?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            val __viewTag : ViewTag?
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // The key must be present, but the value stored under it may be null.
            if (bundle.containsKey("source_view_tag")) {
                // This check guards the cast. Only Parcelable or Serializable values could have
                // been stored under this key.
                if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java) || Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    __viewTag = bundle.get("source_view_tag") as ViewTag?
                } else {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(__viewTag)
        }
    }

}

/*
 * Rebuilds the register screen's navigation arguments from a Bundle by reading one nullable
 * ViewTag under the same "source_view_tag" key that RegisterFragmentDirections writes. A missing
 * key is an error, while a key that holds null gives args whose sourceViewTag is null.
 */
package com.quaderel.app.ui.global.authorize.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.firebase.analytics.ViewTag
import java.io.Serializable

data class RegisterFragmentArgs(
    val sourceViewTag: ViewTag?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            val result: RegisterFragmentArgs
            if (bundle.containsKey("source_view_tag")) {
                // Enums pass this check because every Java enum is Serializable, so the throw is
                // reached only for a ViewTag that is neither kind.
                if (!(Parcelable::class.java.isAssignableFrom(ViewTag::class.java) || Serializable::class.java.isAssignableFrom(
                        ViewTag::class.java
                    ))
                ) {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                val sourceViewTag = bundle["source_view_tag"] as ViewTag?

                    result = RegisterFragmentArgs(sourceViewTag)

            } else {
                throw IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue")
            }

            return result
        }
    }
}

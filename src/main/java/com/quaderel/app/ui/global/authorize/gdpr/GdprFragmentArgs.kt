/*
 * Rebuilds the GDPR screen's navigation arguments from a Bundle. fromBundle first sets the
 * bundle's class loader, then handles each key the same way: it throws IllegalArgumentException if
 * the key is absent, throws UnsupportedOperationException if the type can't be stored in a Bundle,
 * and otherwise casts the stored value. A null view tag is accepted, but a null source type is
 * rejected.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.firebase.analytics.ViewTag
import java.io.Serializable

data class GdprFragmentArgs(
    val sourceViewTag: ViewTag?,
    val gdprSourceType: GdprSourceType
) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GdprFragmentArgs {
            // The bundle needs this class's loader so that unparcelling the Parcelable values can
            // resolve the app's ViewTag and GdprSourceType classes.
            bundle.classLoader = GdprFragmentArgs::class.java.classLoader

            val sourceViewTag: ViewTag?
            if (!bundle.containsKey("source_view_tag")) {
                throw IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue")
            } else {
                // This checks the declared class, not the bundle's contents, so it fails only if
                // ViewTag is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ViewTag::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ViewTag::class.java)
                ) {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                sourceViewTag = bundle.get("source_view_tag") as ViewTag?
            }

            val gdprSourceType: GdprSourceType?
            if (!bundle.containsKey("gdpr_source_type")) {
                throw IllegalArgumentException("Required argument \"gdpr_source_type\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(GdprSourceType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GdprSourceType::class.java)
                ) {
                    throw UnsupportedOperationException(GdprSourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                gdprSourceType = bundle.get("gdpr_source_type") as GdprSourceType?
                if (gdprSourceType == null) {
                    throw IllegalArgumentException("Argument \"gdpr_source_type\" is marked as non-null but was passed a null value.")
                }
            }

            return GdprFragmentArgs(sourceViewTag, gdprSourceType)
        }
    }
}

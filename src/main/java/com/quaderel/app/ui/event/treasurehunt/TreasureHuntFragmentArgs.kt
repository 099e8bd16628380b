/*
 * Rebuilds the treasure hunt screen's arguments from a Bundle: a required non-null component and
 * an optional deep link. fromBundle throws at the first check that fails, in this order: missing
 * key, unsupported type, null value.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class TreasureHuntFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntFragmentArgs {
            // Set before any read so the Bundle can unmarshal the app's own component class.
            bundle.classLoader = TreasureHuntFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast throws ClassCastException for a value of another type; a stored null passes
            // the cast and is rejected below.
            val diComponent = bundle["component"] as ComponentDomainModel?
            if (diComponent == null) {
                throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            }
            // An absent key gives null; for example, a Bundle holding only component yields
            // deepLink = null.
            val deepLink = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return TreasureHuntFragmentArgs(component = diComponent, deepLink = deepLink)
        }
    }
}

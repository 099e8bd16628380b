/*
 * Rebuilds the gamification fragment's navigation arguments from a Bundle: "component" is required
 * and non-null, while "deep_link" is optional and becomes null when absent.
 */
package com.quaderel.app.ui.event.gamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class GamificationFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationFragmentArgs {
            // Set before reading so the bundle can unmarshal the app's own Parcelable or
            // Serializable classes.
            bundle.classLoader = GamificationFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // The check is on the class, so a present value is still rejected when
                // ComponentDomainModel implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            return GamificationFragmentArgs(
                    __component,
                    if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null)
        }
    }
}

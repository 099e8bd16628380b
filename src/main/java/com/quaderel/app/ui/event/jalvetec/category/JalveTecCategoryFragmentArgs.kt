/*
 * Holds the navigation arguments of the category screen: a component and a category id and name.
 * fromBundle rebuilds them from a Bundle and checks each key in turn. A missing key, or a null
 * value for a non-null argument, throws IllegalArgumentException. If ComponentDomainModel is
 * neither Parcelable nor Serializable, it throws UnsupportedOperationException. The id and name
 * are read from keys named "audio_visuals_category_id" and "audio_visuals_category_name", not from
 * keys matching the property names.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class JalveTecCategoryFragmentArgs(
    val component: ComponentDomainModel,
    val jalveTecCategoryId: Int,
    val jalveTecCategoryName: String,
) : NavArgs {

    /** Id of the opened category. */
    val categoryId: Int get() = jalveTecCategoryId

    /** Name of the opened category, the screen title. */
    val categoryName: String get() = jalveTecCategoryName

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): JalveTecCategoryFragmentArgs {
            // Uses the app's class loader so that a parcelled component can be rebuilt with the
            // app's own classes.
            bundle.classLoader = JalveTecCategoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
                && !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${ComponentDomainModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // bundle.get returns null both when the key is absent and when it was stored as null.
            // The containsKey check above separates the two cases, and this line rejects the
            // stored null.
            val component = bundle.get("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException(
                    "Argument \"component\" is marked as non-null but was passed a null value."
                )
            // getInt returns 0 for a missing key, so presence is checked first to avoid silently
            // reading category 0.
            if (!bundle.containsKey("audio_visuals_category_id")) {
                throw IllegalArgumentException("Required argument \"audio_visuals_category_id\" is missing and does not have an android:defaultValue")
            }
            val categoryId = bundle.getInt("audio_visuals_category_id")
            if (!bundle.containsKey("audio_visuals_category_name")) {
                throw IllegalArgumentException("Required argument \"audio_visuals_category_name\" is missing and does not have an android:defaultValue")
            }
            val categoryName = bundle.getString("audio_visuals_category_name") ?: throw IllegalArgumentException(
                    "Argument \"audio_visuals_category_name\" is marked as non-null but was passed a null value."
                )

            return JalveTecCategoryFragmentArgs(component, categoryId, categoryName)
        }
    }
}

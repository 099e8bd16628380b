/*
 * Rebuilds the onboarding dialog's three navigation arguments from a Bundle and stops at the first
 * argument that is missing or null. fromBundle sets the Bundle's class loader and then hands off
 * to parse. parse checks component_id, then component_info, then event_colors, and throws on the
 * first problem, so later keys are not examined.
 */
package com.quaderel.app.ui.event.privario.popup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * Implements NavArgs so a destination's argument Bundle can be turned into this object. All three
 * fields are required and non-null.
 */
data class PrivaRioOnBoardingDialogFragmentArgs(
        val componentId: Int,
        val componentInfo: ComponentInfoDomainModel.PrivaRio,
        val eventColors: EventColorsDomainModel
) : NavArgs {

    companion object ArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivaRioOnBoardingDialogFragmentArgs {
            // The class loader has to be set before anything is read, because the two object
            // arguments are unmarshalled from the Bundle and need this app's classes to resolve.
            bundle.classLoader = PrivaRioOnBoardingDialogFragmentArgs::class.java.classLoader

            return parse(bundle)
        }

        private fun parse(bundle: Bundle): PrivaRioOnBoardingDialogFragmentArgs {
            val componentId: Int
            // containsKey is checked first because getInt returns 0 for an absent key, and that
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("component_id")) {
                componentId = bundle.getInt("component_id")
            } else {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val componentInfo: ComponentInfoDomainModel.PrivaRio?
            if (bundle.containsKey("component_info")) {
                // bundle.get is used only when the declared type is Parcelable or Serializable.
                // The cast goes to the nullable type, so a stored null reaches the explicit null
                // check below instead of failing in the cast.
                if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java) ||
                        Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.PrivaRio::class.java)) {
                    componentInfo = bundle.get("component_info") as ComponentInfoDomainModel.PrivaRio?
                } else {
                    throw UnsupportedOperationException("${ComponentInfoDomainModel.PrivaRio::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (componentInfo == null) {
                    throw IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue")
            }
            val eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException("${EventColorsDomainModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (eventColors == null) {
                    throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three keys were present and both object values were non-null.
            return PrivaRioOnBoardingDialogFragmentArgs(componentId, componentInfo, eventColors)
        }
    }
}

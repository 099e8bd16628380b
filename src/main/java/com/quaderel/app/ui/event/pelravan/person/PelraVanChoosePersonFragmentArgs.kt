/*
 * Rebuilds the person-chooser screen's two required arguments from a navigation Bundle. fromBundle
 * reads component, then source, and applies the same steps to each. The key must exist and the
 * declared type must implement Parcelable or Serializable, then the stored value is cast and must
 * not be null. Any failed step throws at once, so a Bundle missing both keys reports only
 * component.
 */
package com.quaderel.app.ui.event.pelravan.person

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PelraVanChoosePersonFragmentArgs(
    val component: ComponentDomainModel,
    val source: PelraVanPersonSourceDomainModel
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVanChoosePersonFragmentArgs {
            // Assigned before any read so that Parcelable values are unpacked with this app's
            // class loader.
            bundle.classLoader = PelraVanChoosePersonFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            val __source : PelraVanPersonSourceDomainModel?
            if (bundle.containsKey("source")) {
                // For example, if PelraVanPersonSourceDomainModel implemented neither interface, a
                // Bundle that does hold source would still throw UnsupportedOperationException
                // before the value is read.
                if (Parcelable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PelraVanPersonSourceDomainModel::class.java)) {
                    __source = bundle.get("source") as PelraVanPersonSourceDomainModel?
                } else {
                    throw UnsupportedOperationException(PelraVanPersonSourceDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key mapped to null still fails, since source has neither a nullable
                // form nor a default.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, so construction cannot fail.
            return PelraVanChoosePersonFragmentArgs(__component, __source)
        }
    }
}

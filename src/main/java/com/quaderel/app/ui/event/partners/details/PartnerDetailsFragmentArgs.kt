/*
 * Holds the navigation arguments for the partner details screen, a component and a partner id.
 * fromBundle rebuilds them from a Bundle and checks both keys are present and the component is
 * non-null, throwing IllegalArgumentException otherwise.
 */
package com.quaderel.app.ui.event.partners.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class PartnerDetailsFragmentArgs(

    val component: ComponentDomainModel,
    val partnerId: Int

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerDetailsFragmentArgs {
            // Sets the class loader before reading so the stored component object can be
            // unmarshalled with the app's own classes.
            bundle.classLoader = PartnerDetailsFragmentArgs::class.java.classLoader
            val __component: ComponentDomainModel
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // The component can only be read back from the Bundle if its type is Parcelable or
            // Serializable. Any other type fails with UnsupportedOperationException before the
            // read.
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns an untyped nullable value, so it is cast to a nullable component
            // and a stored null is rejected by the elvis throw.
            __component = bundle.get("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")

            val __partnerId: Int
            if (!bundle.containsKey("partner_id")) {
                throw IllegalArgumentException("Required argument \"partner_id\" is missing and does not have an android:defaultValue")
            }
            // The presence check above means a missing key fails loudly instead of yielding
            // getInt's default of 0.
            __partnerId = bundle.getInt("partner_id")

            return PartnerDetailsFragmentArgs(__component, __partnerId)
        }
    }
}

/*
 * Holds the two required navigation arguments for the contact screen: the contact person and the
 * toolbar title. fromBundle rebuilds them from a Bundle under the keys "contact_person" and
 * "toolbar_title". It throws IllegalArgumentException when either key is missing or maps to null.
 * It throws UnsupportedOperationException when IPerson is neither Parcelable nor Serializable.
 */
package com.quaderel.app.ui.global.profile.contactperson

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson
import java.io.Serializable

data class ContactPersonFragmentArgs(
    val contactPerson: IPerson,
    val toolbarTitle: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactPersonFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the Parcelable or Serializable
            // class that implements IPerson.
            bundle.classLoader = ContactPersonFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("contact_person")) {
                throw IllegalArgumentException("Required argument \"contact_person\" is missing and does not have an android:defaultValue")
            }

            // The check is made on the IPerson interface type, not on the stored value, so the
            // outcome is the same for every bundle.
            val contactPerson: IPerson?
            if (Parcelable::class.java.isAssignableFrom(IPerson::class.java) ||
                Serializable::class.java.isAssignableFrom(IPerson::class.java)
            ) {
                contactPerson = bundle.get("contact_person") as IPerson?
            } else {
                throw UnsupportedOperationException(IPerson::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (contactPerson == null) {
                throw IllegalArgumentException("Argument \"contact_person\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("toolbar_title")) {
                throw IllegalArgumentException("Required argument \"toolbar_title\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but holds null passes the containsKey check and is rejected
            // here.
            val toolbarTitle : String? = bundle.getString("toolbar_title")
            if (toolbarTitle == null) {
                throw IllegalArgumentException("Argument \"toolbar_title\" is marked as non-null but was passed a null value.")
            }

            return ContactPersonFragmentArgs(contactPerson, toolbarTitle)
        }
    }

}

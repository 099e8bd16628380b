/*
 * Holds the single person argument for an avatar dialog and rebuilds it from a Bundle. fromBundle
 * sets the bundle's class loader, then checks in turn that the "person" key is present, that the
 * person type can be carried in a bundle, and that the stored value is not null. It throws on the
 * first check that fails and builds the args only when all three pass.
 */
package app.avatar.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.common.IPerson
import java.io.Serializable

data class AvatarDialogFragmentArgs(
    val person: IPerson
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarDialogFragmentArgs {
            // The loader is set before any read so a parcelled person of this app's classes can be
            // unmarshalled.
            bundle.classLoader = AvatarDialogFragmentArgs::class.java.classLoader
            val __person : IPerson?
            if (bundle.containsKey("person")) {
                // The check is on the declared IPerson type, not on the stored value, so the
                // result is the same for every call.
                if (
                    Parcelable::class.java.isAssignableFrom(IPerson::class.java) ||
                    Serializable::class.java.isAssignableFrom(IPerson::class.java)
                ) {
                    __person = bundle.get("person") as IPerson?
                } else {
                    throw UnsupportedOperationException(
                        IPerson::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__person == null) {
                    throw IllegalArgumentException(
                        "Argument \"person\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"person\" is missing and does not have an"
                        + " android:defaultValue"
                )
            }
            return AvatarDialogFragmentArgs(__person)
        }
    }
}

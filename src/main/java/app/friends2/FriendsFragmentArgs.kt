/*
 * Navigation arguments for the friends screen, written to and read from a Bundle under fixed
 * string keys. A key missing on read falls back to null or -1, the same defaults the constructor
 * uses, so a toBundle then fromBundle round trip keeps every value.
 */
package app.friends2

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendsFragmentArgs(
    val deepLink: String? = null,
    val invitationId: Int = -1,
    val friendId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("deep_link", deepLink)
            putInt("invitation_id", invitationId)
            putInt("friend_id", friendId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendsFragmentArgs {
            // Sets the class loader on the bundle before values are read from it.
            bundle.classLoader = FriendsFragmentArgs::class.java.classLoader
            return FriendsFragmentArgs(
                deepLink = if (bundle.containsKey("deep_link")) {
                    // The value can still be null even when the key is present, since toBundle
                    // stores a null deepLink under this key.
                    bundle.getString("deep_link")
                } else null,
                invitationId = if (bundle.containsKey("invitation_id")) {
                    bundle.getInt("invitation_id")
                } else -1,
                friendId = if (bundle.containsKey("friend_id")) {
                    bundle.getInt("friend_id")
                } else -1
            )
        }
    }
}

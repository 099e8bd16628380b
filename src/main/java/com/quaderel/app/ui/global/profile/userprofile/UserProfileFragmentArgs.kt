/*
 * Holds the navigation arguments for the user profile screen and turns them into a Bundle and back
 * under fixed string keys. toBundle writes all three keys, including a null deep link. fromBundle
 * reads them back, requires a non-null user id key, and falls back to null and false for the two
 * optional values.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserProfileFragmentArgs(
    val extraUserIdKey: String,
    val deepLink: String? = null,
    val isExhibitorContactUser: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("extra_user_id_key", this.extraUserIdKey)
        result.putString("deep_link", this.deepLink)
        result.putBoolean("is_exhibitor_contact_user", this.isExhibitorContactUser)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            val __extraUserIdKey : String?
            if (bundle.containsKey("extra_user_id_key")) {
                __extraUserIdKey = bundle.getString("extra_user_id_key")
                if (__extraUserIdKey == null) {
                    throw IllegalArgumentException("Argument \"extra_user_id_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Two cases throw here: a missing user id key, and a key that is present but holds
                // null. The optional keys below get defaults instead.
                throw IllegalArgumentException("Required argument \"extra_user_id_key\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            __deepLink = if (bundle.containsKey("deep_link")) {
                // A deep link key that is present but holds null yields null, the same as an
                // absent key.
                bundle.getString("deep_link")
            } else {
                null
            }
            val __isExhibitorContactUser : Boolean
            // A stored false and an absent key both yield false.
            __isExhibitorContactUser = if (bundle.containsKey("is_exhibitor_contact_user")) {
                bundle.getBoolean("is_exhibitor_contact_user")
            } else {
                false
            }
            return UserProfileFragmentArgs(__extraUserIdKey, __deepLink, __isExhibitorContactUser)
        }
    }
}

/*
 * Builds the NavDirections that lead from the register screen to the login or the GDPR screen,
 * each pairing a navigation action id with a Bundle of its arguments. Callers use the two
 * companion factories, which return the private action classes typed only as NavDirections, and
 * the navigation controller then reads getActionId and getArguments. A new Bundle is built on
 * every getArguments call, so the data class fields are the only state kept.
 */
package com.quaderel.app.ui.global.authorize.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import java.io.Serializable
import pl.icevents.events.R

class RegisterFragmentDirections {

    private data class ActionRegisterFragmentToLoginFragment(
        val sourceViewTag: ViewTag?,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_registerFragment_to_loginFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested first, so a ViewTag that implements both interfaces is
                // stored with putParcelable. A null sourceViewTag passes the nullable cast and is
                // stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    result.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    result.putSerializable("source_view_tag", this.sourceViewTag as Serializable?)
                } else {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionRegisterFragmentToGdprFragment(
        val sourceViewTag: ViewTag?,
        val gdprSourceType: GdprSourceType,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_registerFragment_to_gdprFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    result.putParcelable("source_view_tag", this.sourceViewTag as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                    result.putSerializable("source_view_tag", this.sourceViewTag as Serializable?)
                } else {
                    throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Unlike sourceViewTag, gdprSourceType is non-null, so the casts are non-null and
                // the Bundle holds a real value under "gdpr_source_type" whenever no exception is
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(GdprSourceType::class.java)) {
                    result.putParcelable("gdpr_source_type", this.gdprSourceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GdprSourceType::class.java)) {
                    result.putSerializable("gdpr_source_type", this.gdprSourceType as Serializable)
                } else {
                    throw UnsupportedOperationException(GdprSourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {

        /**
         * The source tag is passed on unchanged, so the login screen receives the same ViewTag,
         * possibly null, that the caller supplies.
         */
        fun actionToLoginFragment(sourceViewTag: ViewTag?): NavDirections {
            return ActionRegisterFragmentToLoginFragment(sourceViewTag)
        }

        fun actionToGdprFragment(
            sourceViewTag: ViewTag?,
            gdprSourceType: GdprSourceType,
        ): NavDirections {
            return ActionRegisterFragmentToGdprFragment(sourceViewTag, gdprSourceType)
        }
    }
}

/*
 * Builds the navigation actions that leave the login screen for the GDPR, register and
 * forgot-password destinations. Each companion factory wraps its arguments in a private
 * NavDirections data class, and the navigation component takes the action id and the argument
 * Bundle from that object. Each action passes the view tag under source_view_tag, the same key
 * that LoginFragmentArgs reads, and the GDPR action also adds gdpr_source_type. These key strings
 * and action ids must match the navigation graph.
 */
package com.quaderel.app.ui.global.authorize.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import java.io.Serializable
import pl.icevents.events.R

/**
 * The private constructor allows no instances, so the class only groups the factories in its
 * companion.
 */
class LoginFragmentDirections private constructor() {

    /**
     * As a data class, it compares equal to another action built with the same two argument
     * values.
     */
    private data class ActionLoginFragmentToGdprFragment(
        val sourceViewTag: ViewTag?,
        val gdprSourceType: GdprSourceType
    ) : NavDirections {

        /**
         * Every call returns the same fixed resource id, whatever the argument values are.
         */
        override fun getActionId(): Int = R.id.action_loginFragment_to_gdprFragment

        /**
         * Builds a new Bundle on each call, so a caller can change the result without affecting
         * later calls.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored
            // with putParcelable. The nullable cast lets a null tag be stored under the key.
            if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putParcelable("source_view_tag", sourceViewTag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putSerializable("source_view_tag", sourceViewTag as Serializable?)
            } else {
                // This is only reached if ViewTag implements neither interface. The check runs
                // each time the arguments are built, not when the action is created.
                throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // gdprSourceType cannot be null, so the casts here are non-nullable.
            if (Parcelable::class.java.isAssignableFrom(GdprSourceType::class.java)) {
                result.putParcelable("gdpr_source_type", gdprSourceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GdprSourceType::class.java)) {
                result.putSerializable("gdpr_source_type", gdprSourceType as Serializable)
            } else {
                throw UnsupportedOperationException(GdprSourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionLoginFragmentToRegisterFragment(val sourceViewTag: ViewTag?) : NavDirections {

        override fun getActionId(): Int = R.id.action_loginFragment_to_registerFragment

        /**
         * Follows the same Parcelable-before-Serializable order as the GDPR action, but stores
         * only the view tag.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putParcelable("source_view_tag", sourceViewTag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putSerializable("source_view_tag", sourceViewTag as Serializable?)
            } else {
                throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionLoginFragmentToForgotPasswordFragment(val sourceViewTag: ViewTag?) : NavDirections {

        override fun getActionId(): Int = R.id.action_loginFragment_to_forgotPasswordFragment

        /**
         * Stores the view tag under source_view_tag in the same way as the register action.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putParcelable("source_view_tag", sourceViewTag as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ViewTag::class.java)) {
                result.putSerializable("source_view_tag", sourceViewTag as Serializable?)
            } else {
                throw UnsupportedOperationException(ViewTag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {

        /**
         * The return type is NavDirections, so callers never see the private action classes.
         */
        fun actionToGdprFragment(sourceViewTag: ViewTag?, gdprSourceType: GdprSourceType): NavDirections {
            return ActionLoginFragmentToGdprFragment(sourceViewTag, gdprSourceType)
        }

        fun actionToRegisterFragment(sourceViewTag: ViewTag?): NavDirections {
            return ActionLoginFragmentToRegisterFragment(sourceViewTag)
        }

        fun actionToForgotPasswordFragment(sourceViewTag: ViewTag?): NavDirections {
            return ActionLoginFragmentToForgotPasswordFragment(sourceViewTag)
        }
    }
}

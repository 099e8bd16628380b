/*
 * Turns a navigation argument Bundle into a typed value for the thread screen and gives it value
 * equality. fromBundle checks each required key in turn and throws IllegalArgumentException on the
 * first one missing. It then reads the component, channel id and thread id, and treats the shared
 * transition key as optional. equals, hashCode and toString cover the same four fields, so
 * instances built from equal bundles compare equal.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

class BralaVoThreadFragmentArgs(
    val component: ComponentDomainModel,
    val channelId: Int,
    val threadId: Int,
    val sharedTransitionKey: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BralaVoThreadFragmentArgs {
            // The bundle must use the app's class loader before the component is read, or a
            // Parcelable component from this app could not be unmarshalled.
            bundle.classLoader = BralaVoThreadFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }

            // Fails with UnsupportedOperationException when the component type can be neither
            // parcelled nor serialized, since a bundle could not have carried it.
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key that is present but holds null is rejected here, separately from the
            // missing-key check above.
            val component =
                bundle["component"] as ComponentDomainModel?
                    ?: throw java.lang.IllegalArgumentException(
                        "Argument \"component\" is marked as non-null but was passed a null value."
                    )
            if (!bundle.containsKey("channel_id")) {
                throw IllegalArgumentException(
                    "Required argument \"channel_id\" is missing and does not have an android:defaultValue"
                )
            }
            val channelId = bundle.getInt("channel_id")
            if (!bundle.containsKey("thread_id")) {
                throw IllegalArgumentException(
                    "Required argument \"thread_id\" is missing and does not have an android:defaultValue"
                )
            }
            val threadId = bundle.getInt("thread_id")
            // An absent key gives null; there is no default value.
            val sharedTransitionKey = if (bundle.containsKey("shared_transition_key")) {
                bundle.getString("shared_transition_key")
            } else {
                null
            }
            return BralaVoThreadFragmentArgs(component, channelId, threadId, sharedTransitionKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BralaVoThreadFragmentArgs) return false

        if (component != other.component) return false
        if (channelId != other.channelId) return false
        if (threadId != other.threadId) return false
        if (sharedTransitionKey != other.sharedTransitionKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = component.hashCode()
        // Fields are folded in with multiplier 31, and Int overflow wraps. For example, channelId
        // 2, threadId 5 and no key give ((h*31+2)*31+5)*31, where h is the component's hash.
        result = 31 * result + channelId
        result = 31 * result + threadId
        result = 31 * result + (sharedTransitionKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BralaVoThreadFragmentArgs(" +
            "component=$component, " +
            "channelId=$channelId, " +
            "threadId=$threadId, " +
            "sharedTransitionKey=$sharedTransitionKey)"
    }
}

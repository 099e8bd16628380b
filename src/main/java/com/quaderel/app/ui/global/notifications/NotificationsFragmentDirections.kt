/*
 * Builds the navigation action from the notifications list to the notification details screen,
 * carrying one NotificationDomainModel. The public factory hides the private NavDirections class.
 * That class packs the model into a Bundle under "notification", and getActionId names the
 * nav-graph action. Equality follows the wrapped model.
 */
package com.quaderel.app.ui.global.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.notifications.NotificationDomainModel
import java.io.Serializable
import pl.icevents.events.R

class NotificationsFragmentDirections {
    companion object {
        @JvmStatic
        fun actionToNotificationDetails(notification: NotificationDomainModel):
                NavDirections =
                ActionNotificationsFragmentToNotificationDetailsFragment(notification)
    }

    private class ActionNotificationsFragmentToNotificationDetailsFragment(
        private val notification: NotificationDomainModel
    ) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()

            // Parcelable is tried first, then Serializable. The check runs on the declared class
            // each time arguments are built, so a model that implements neither fails here with
            // UnsupportedOperationException, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                result.putParcelable("notification", this.notification as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationDomainModel::class.java)) {
                result.putSerializable("notification", this.notification as Serializable)
            } else {
                throw UnsupportedOperationException(
                    NotificationDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }

        override fun getActionId(): Int =
                R.id.action_notificationsFragment_to_notificationDetailsFragment

        /**
         * Two actions are equal when their models are equal, so hashCode uses only the model's
         * hash to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNotificationsFragmentToNotificationDetailsFragment) return false

            if (notification != other.notification) return false

            return true
        }

        override fun hashCode(): Int {
            var result = notification.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionNotificationsFragmentToNotificationDetailsFragment(notification=$notification)"
        }
    }
}

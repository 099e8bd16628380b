/*
 * Builds the navigation action from the timer screen to the friend dialog. A public factory
 * returns a private data class. Its getArguments packs the event colors, the user and the friend
 * flag into a Bundle under the keys event_colors, user and is_friend, and getActionId names the
 * navigation action to follow.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.icevents.events.R
import java.io.Serializable

class GamificationTimerFragmentDirections {
    private data class ActionGamificationTimerFragmentToGamificationFriendDialogFragment(
        val eventColors: EventColorsDomainModel,
        val user: UserDomainModel,
        val isFriend: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable; a type that implements neither throws instead of producing a bundle.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as Serializable?)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            } else {
                throw UnsupportedOperationException(UserDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("is_friend", this.isFriend)
            return result
        }

        /**
         * The action id from the app's navigation resources, which navigate resolves to the friend
         * dialog.
         */
        override fun getActionId(): Int = R.id.action_gamificationTimerFragment_to_gamificationFriendDialogFragment
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private class.
         */
        @JvmStatic
        fun actionGamificationFriendDialog(
            eventColors: EventColorsDomainModel,
            user: UserDomainModel,
            isFriend: Boolean
        ): NavDirections = ActionGamificationTimerFragmentToGamificationFriendDialogFragment(eventColors, user, isFriend)
    }
}

/*
 * Builds the navigation directions that leave the gamification screen: to the info popup and the
 * QR popup, each carrying event colors under "event_colors", and to the timer, carrying "user" and
 * "component". Each factory returns the NavDirections interface over a private class that pairs an
 * action id with a Bundle. The Bundle is built only when getArguments is called, so an unsupported
 * argument type throws while navigating, not when the directions are created. Equality and hash
 * codes follow the carried values, so directions with equal arguments compare equal.
 */
package com.quaderel.app.ui.event.gamification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable
import pl.icevents.events.R

class GamificationFragmentDirections {
    companion object {
        /**
         * The fragment passes its _eventColors here when the app bar's info button is tapped or
         * the intro is due.
         */
        fun actionToGamificationInfoPopup(eventColors: EventColorsDomainModel):
                NavDirections = ActionGamificationFragmentToGamificationInfoPopup(eventColors)

        fun actionToGamificationQrPopup(eventColors: EventColorsDomainModel):
                NavDirections = ActionGamificationFragmentToGamificationQrPopup(eventColors)

        /**
         * Called once the view model has loaded the scanned user; component is the fragment's own
         * argument.
         */
        fun actionToGamificationTimerFragment(user: UserDomainModel, component: ComponentDomainModel):
                NavDirections = ActionGamificationFragmentToGamificationTimerFragment(user, component)
    }

    private class ActionGamificationFragmentToGamificationInfoPopup(
        private val eventColors: EventColorsDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationInfoPopup

        /**
         * Which cast runs is decided at runtime by the class checks below, so the cast warning is
         * suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as
                        Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing runtime classes keeps an info-popup direction from equalling a QR-popup
            // one with the same colors, and returns false for a null other.
            if (javaClass != other?.javaClass) {
                return false
            }

            other as ActionGamificationFragmentToGamificationInfoPopup

            if (eventColors != other.eventColors) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Equal colors give equal hashes across the info and QR directions, which is allowed
            // because equals still tells them apart.
            return eventColors.hashCode()
        }

        override fun toString(): String {
            return "ActionGamificationFragmentToGamificationInfoPopup(eventColors=$eventColors)"
        }
    }

    private class ActionGamificationFragmentToGamificationQrPopup(
        private val eventColors: EventColorsDomainModel
    ) : NavDirections {
        /**
         * Differs from the info popup only in this action id; the Bundle key and equality rules
         * are the same.
         */
        override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationQrPopup

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putParcelable("event_colors", this.eventColors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                result.putSerializable("event_colors", this.eventColors as
                        Serializable)
            } else {
                throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as ActionGamificationFragmentToGamificationQrPopup

            if (eventColors != other.eventColors) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return eventColors.hashCode()
        }

        override fun toString(): String {
            return "ActionGamificationFragmentToGamificationQrPopup(eventColors=$eventColors)"
        }
    }

    private class ActionGamificationFragmentToGamificationTimerFragment(
        private val user: UserDomainModel,
        private val component: ComponentDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationTimerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The user is stored before the component, each under its own key, and either
            // unsupported type throws before the Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                // "component" is the same key that GamificationFragmentArgs.fromBundle reads.
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as ActionGamificationFragmentToGamificationTimerFragment

            // Both fields must match, and user is compared first.
            if (user != other.user) {
                return false
            }
            if (component != other.component) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = user.hashCode()
            // Combines both hashes the usual way: with user hash 2 and component hash 5 the result
            // is 31 * 2 + 5 = 67.
            result = 31 * result + component.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints both carried values through their own toString.
            return "ActionGamificationFragmentToGamificationTimerFragment(user=$user, component=$component)"
        }
    }
}

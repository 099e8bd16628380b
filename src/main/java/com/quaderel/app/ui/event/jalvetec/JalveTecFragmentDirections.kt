/*
 * Builds the navigation action from the categories screen to a single category screen. The public
 * entry, actionToJalveTecCategoryFragment, wraps the component and the chosen category's id and
 * name in a private NavDirections. That object supplies the action id for the destination and
 * packs the three values into a Bundle in getArguments. equals and hashCode compare all three
 * values, and the outer class cannot be instantiated.
 */
package com.quaderel.app.ui.event.jalvetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.icevents.events.R

class JalveTecFragmentDirections private constructor() {
    private class ActionJalveTecFragmentToJalveTecCategoryFragment(
        private val component: ComponentDomainModel,
        private val jalveTecCategoryId: Int,
        private val jalveTecCategoryName: String
    ) : NavDirections {
        /**
         * Navigation uses this id to find the destination and its transition.
         */
        override fun getActionId(): Int
            = R.id.action_jalveTecFragment_to_jalveTecCategoryFragment

        /**
         * Each cast below runs only after the matching isAssignableFrom check. The suppression
         * silences the warning for whichever branch cannot succeed for the concrete type.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is tried first, so a type that is both is stored as a Parcelable. A
                // type that is neither throws on every call to getArguments.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putParcelable("component", this.component as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    result.putSerializable("component", this.component as Serializable)
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These keys differ from the Kotlin parameter names, so anything reading this
                // bundle must use these exact strings.
                result.putInt("audio_visuals_category_id", this.jalveTecCategoryId)
                result.putString("audio_visuals_category_name", this.jalveTecCategoryName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionJalveTecFragmentToJalveTecCategoryFragment) return false
            if (this.component != other.component) return false
            if (this.jalveTecCategoryId != other.jalveTecCategoryId) return false
            if (this.jalveTecCategoryName != other.jalveTecCategoryName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = component.hashCode()
            // Example: with a component hash of 7 and an id of 3, the running value is 31*7+3 =
            // 220, then 31*220 plus the name's hash. Overflow wraps silently.
            result = 31 * result + jalveTecCategoryId
            result = 31 * result + jalveTecCategoryName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionJalveTecFragmentToJalveTecCategoryFragment(component=$component" +
                    ", jalveTecCategoryId=$jalveTecCategoryId" +
                    ", jalveTecCategoryName=$jalveTecCategoryName" +
                    ")"
        }
    }

    companion object {
        /**
         * Each call returns a new object. Two calls with equal arguments produce objects that are
         * equal by value.
         */
        fun actionToJalveTecCategoryFragment(
            component: ComponentDomainModel,
            jalveTecCategoryId: Int,
            jalveTecCategoryName: String
        ): NavDirections =
                ActionJalveTecFragmentToJalveTecCategoryFragment(component, jalveTecCategoryId, jalveTecCategoryName)
    }
}

/*
 * Builds the two navigation actions that lead from the treasure hunt screen to its onboarding and
 * prizes popups. Callers use only the companion factories, which return plain NavDirections. The
 * private data classes behind them hold the arguments and turn them into a Bundle in getArguments.
 * Both actions write the component_id, component_info and event_colors keys, the prizes action
 * adds treasures, and the receiving popups must read these exact names.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable
import pl.icevents.events.R

/**
 * The private constructor leaves the companion factories as the only entry point; the class itself
 * is never instantiated.
 */
class TreasureHuntFragmentDirections private constructor() {
    /**
     * Holds the arguments for the prizes popup; because it is a data class, two instances with
     * equal fields compare equal.
     */
    private data class ActionTreasureHuntFragmentToTreasureHuntPrizesPopup(
        val componentId: Int,
        val componentInfo: ComponentInfoDomainModel.TreasureHunt,
        val eventColors: EventColorsDomainModel,
        val treasures: TreasureHuntTreasuresParcelable
    ) : NavDirections {
        /**
         * The action id from the app's R class ties this holder to the matching navigation action.
         */
        override fun getActionId(): Int = R.id.action_treasureHuntFragment_to_treasureHuntPrizesPopup

        override fun getArguments(): Bundle
            {
                // A new Bundle is built on every call, so changes to a returned Bundle never reach
                // the holder or later calls.
                val result = Bundle()
                result.putInt("component_id", this.componentId)
                // The branch depends only on the declared class, so every call takes the same one.
                // Parcelable is tested first, so a type that is both is stored as Parcelable, and
                // a type that is neither makes every call throw.
                if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                    result.putParcelable("component_info", this.componentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                    result.putSerializable("component_info", this.componentInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ComponentInfoDomainModel.TreasureHunt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putParcelable("event_colors", this.eventColors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putSerializable("event_colors", this.eventColors as Serializable)
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The treasures argument exists only on this action; the onboarding action below
                // carries no treasure list.
                if (Parcelable::class.java.isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)) {
                    result.putParcelable("treasures", this.treasures as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)) {
                    result.putSerializable("treasures", this.treasures as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TreasureHuntTreasuresParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // When no branch threw, the Bundle holds four entries: component_id as an Int plus
                // the three object values.
                return result
            }
    }

    /**
     * Holds the arguments for the onboarding popup, with the same first three arguments as the
     * prizes action under the same keys.
     */
    private data class ActionTreasureHuntFragmentToTreasureHuntOnboardingPopup(
        val componentId: Int,
        val componentInfo: ComponentInfoDomainModel.TreasureHunt,
        val eventColors: EventColorsDomainModel
    ) : NavDirections {
        /**
         * Differs from the prizes action only in this id and in having no treasures entry.
         */
        override fun getActionId(): Int = R.id.action_treasureHuntFragment_to_treasureHuntOnboardingPopup

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("component_id", this.componentId)
                if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                    result.putParcelable("component_info", this.componentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                    result.putSerializable("component_info", this.componentInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ComponentInfoDomainModel.TreasureHunt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putParcelable("event_colors", this.eventColors as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    result.putSerializable("event_colors", this.eventColors as Serializable)
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the interface type, so callers cannot see or build the private holder class.
         */
        fun actionToOnboardingPopup(
            componentId: Int,
            componentInfo: ComponentInfoDomainModel.TreasureHunt,
            eventColors: EventColorsDomainModel
        ): NavDirections =
            ActionTreasureHuntFragmentToTreasureHuntOnboardingPopup(componentId, componentInfo, eventColors)

        /**
         * Same as actionToOnboardingPopup, plus the treasures value, which is stored under the
         * treasures key.
         */
        fun actionToPrizesPopup(
            componentId: Int,
            componentInfo: ComponentInfoDomainModel.TreasureHunt,
            eventColors: EventColorsDomainModel,
            treasures: TreasureHuntTreasuresParcelable
        ): NavDirections =
            ActionTreasureHuntFragmentToTreasureHuntPrizesPopup(componentId, componentInfo, eventColors, treasures)
    }
}

/*
 * Holds the four navigation arguments of the treasure hunt prizes dialog and rebuilds them from a
 * Bundle. fromBundle reads component_id, component_info, event_colors and treasures in that order
 * and stops at the first problem. A missing or null value raises IllegalArgumentException, and a
 * type that implements neither Parcelable nor Serializable raises UnsupportedOperationException.
 * All four arguments are required, so no defaults are applied.
 */
package treasurehunt2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import java.io.Serializable

data class TreasureHuntPrizesDialogArgs(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.TreasureHunt,
    val eventColors: EventColorsDomainModel,
    val treasures: TreasureHuntTreasuresParcelable,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntPrizesDialogArgs {
            // Sets the bundle's class loader to the one that loaded this class, so the custom
            // values below can be unmarshalled. The let yields that same loader, or null if there
            // is none.
            bundle.classLoader = TreasureHuntPrizesDialogArgs::class.java
                .classLoader?.let { TreasureHuntPrizesDialogArgs::class.java.classLoader }
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            if (!bundle.containsKey("component_id")) {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val componentId = bundle.getInt("component_id")
            if (!bundle.containsKey("component_info")) {
                throw IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the declared class, not the stored value, so it gives the same
            // outcome on every call. A Parcelable type skips the inner test and a Serializable one
            // falls through the empty branch; either way, reading continues.
            if (!Parcelable::class.java
                    .isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)
            ) {
                if (Serializable::class.java
                        .isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)
                ) {
                } else {
                    throw UnsupportedOperationException(
                        ComponentInfoDomainModel.TreasureHunt::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // A key that is present but holds null passes containsKey and fails here. A value of
            // another type fails the cast with ClassCastException instead.
            val componentInfo =
                bundle.get("component_info") as ComponentInfoDomainModel.TreasureHunt? ?: throw IllegalArgumentException(
                    "Argument \"component_info\" is marked as non-null but was passed a null value."
                )
            // For example, a bundle with component_id 5 and component_info but no event_colors
            // throws an exception naming event_colors, and treasures is never read.
            if (!bundle.containsKey("event_colors")) {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                } else {
                    throw UnsupportedOperationException(
                        EventColorsDomainModel::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            val eventColors = bundle.get("event_colors") as EventColorsDomainModel? ?: throw IllegalArgumentException(
                "Argument \"event_colors\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("treasures")) {
                throw IllegalArgumentException("Required argument \"treasures\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java
                    .isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)
            ) {
                if (Serializable::class.java
                        .isAssignableFrom(TreasureHuntTreasuresParcelable::class.java)
                ) {
                } else {
                    throw UnsupportedOperationException(
                        TreasureHuntTreasuresParcelable::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            val treasures = bundle.get("treasures") as TreasureHuntTreasuresParcelable? ?: throw IllegalArgumentException(
                "Argument \"treasures\" is marked as non-null but was passed a null value."
            )
            // Reached only when all four values were present and non-null.
            return TreasureHuntPrizesDialogArgs(componentId, componentInfo, eventColors, treasures)
        }

    }

}

/*
 * Holds the three navigation arguments for the treasure hunt onboarding dialog and rebuilds them
 * from a Bundle. fromBundle reads component_id, component_info and event_colors in that order. It
 * throws at the first key that is absent, or, for the two object arguments, set to null. It also
 * throws if either object type is neither Parcelable nor Serializable. All checks run when the
 * bundle is read, not when it is built.
 */
package treasurehunt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

data class TreasureHuntOnboardingDialogArgs(
    val componentId: Int,
    val componentInfo: ComponentInfoDomainModel.TreasureHunt,
    val eventColors: EventColorsDomainModel
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreasureHuntOnboardingDialogArgs {
            // Sets the class loader before any get, so Parcelable values of this app's classes can
            // be unparcelled.
            bundle.classLoader = TreasureHuntOnboardingDialogArgs::class.java.classLoader
            val componentId : Int
            if (bundle.containsKey("component_id")) {
                // getInt is reached only after containsKey, because for a missing key it returns 0
                // instead of failing.
                componentId = bundle.getInt("component_id")
            } else {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val componentInfo : ComponentInfoDomainModel.TreasureHunt?
            if (bundle.containsKey("component_info")) {
                // This tests the declared class, not the stored value. A stored object of another
                // type makes the cast below throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java) || Serializable::class.java.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt::class.java)) {
                    componentInfo = bundle.get("component_info") as ComponentInfoDomainModel.TreasureHunt?
                } else {
                    throw UnsupportedOperationException(ComponentInfoDomainModel.TreasureHunt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present may still map to null, and null is rejected here because
                // the field is non-null.
                if (componentInfo == null) {
                    throw IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue")
            }
            val eventColors : EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) || Serializable::class.java.isAssignableFrom(
                        EventColorsDomainModel::class.java)) {
                    eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(EventColorsDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (eventColors == null) {
                    throw IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue")
            }
            // By this point componentInfo and eventColors are smart-cast to non-null, since every
            // null path threw.
            return TreasureHuntOnboardingDialogArgs(componentId, componentInfo, eventColors)
        }
    }
}

/*
 * Reads the sort popup's arguments from a Bundle and holds them as a value object. fromBundle
 * requires sort_items and fails with IllegalArgumentException when that key is missing or holds
 * null. event_colors, component_id and item_id fall back to null, -1 and null. equals and hashCode
 * are spelled out by hand, with the array hashed by content.
 */
package com.quaderel.app.ui.widget.sort

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.quaderel.app.model.sort.SortItem
import com.quaderel.domain.event.model.EventColorsDomainModel

import java.io.Serializable

data class SortDialogFragmentArgs(
    val sortItems: Array<SortItem>,
    val eventColors: EventColorsDomainModel?,
    private val componentId: Int,
    private val itemId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortDialogFragmentArgs {
            // Parcelables are unmarshalled with this class loader, so SortItem and the colors
            // model resolve to the app's own classes.
            bundle.classLoader = SortDialogFragmentArgs::class.java.classLoader
            val __sortItems: Array<SortItem>?
            if (bundle.containsKey("sort_items")) {
                // Each element is cast to SortItem, so a different Parcelable type in the array
                // fails with ClassCastException.
                __sortItems = bundle.getParcelableArray("sort_items")?.map { it as SortItem }?.toTypedArray()
                if (__sortItems == null) {
                    throw IllegalArgumentException(
                        "Argument \"sort_items\" is marked as non-null but was " +
                        "passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"sort_items\" is missing and does not have an " +
                    "android:defaultValue"
                )
            }
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // The type check runs at runtime. The value is then read with a plain get and
                // cast, so a stored null gives a null eventColors.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                    __eventColors = bundle.get("event_colors") as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        EventColorsDomainModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum."
                    )
                }
            } else {
                __eventColors = null
            }
            val __componentId: Int
            if (bundle.containsKey("component_id")) {
                __componentId = bundle.getInt("component_id")
            } else {
                // An absent key yields -1 rather than getInt's default of 0.
                __componentId = -1
            }
            val __itemId: String?
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getString("item_id")
            } else {
                __itemId = null
            }
            return SortDialogFragmentArgs(__sortItems, __eventColors, __componentId,
                    __itemId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortDialogFragmentArgs) return false

        if (sortItems != other.sortItems) return false
        if (eventColors != other.eventColors) return false
        if (componentId != other.componentId) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the multiplier 31, and null fields count as 0. For example, a
        // content hash h with only componentId 5 set gives ((h*31+0)*31+5)*31+0.
        var result = sortItems.contentHashCode()
        result = 31 * result + (eventColors?.hashCode() ?: 0)
        result = 31 * result + componentId
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }
}

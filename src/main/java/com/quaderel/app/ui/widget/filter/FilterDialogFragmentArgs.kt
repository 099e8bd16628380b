/*
 * Rebuilds the filter dialog's arguments from a Bundle by reading the keys "filter_items",
 * "event_colors", "component_id" and "item_id" in turn. Only filter_items is required: a missing
 * key or a null array throws IllegalArgumentException. The other three fall back to the same
 * defaults as the constructor.
 */
package com.quaderel.app.ui.widget.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * Because filterItems is an array, the data class's equals and hashCode compare it by identity,
 * not by contents.
 */
data class FilterDialogFragmentArgs(
    val filterItems: Array<out FilterItem>,
    val eventColors: EventColorsDomainModel?,
    val componentId: Int = -1,
    val itemId: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterDialogFragmentArgs {
            // Unparcelling the FilterItem and colour objects below uses this class loader.
            bundle.classLoader = FilterDialogFragmentArgs::class.java.classLoader
            val __filterItems: Array<out FilterItem>
            if (bundle.containsKey("filter_items")) {
                val __array = bundle.getParcelableArray("filter_items")
                if (__array != null) {
                    // Every element is cast to FilterItem, so an element of any other type throws
                    // ClassCastException.
                    __filterItems = __array.map { it as FilterItem }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"filter_items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filter_items\" is missing and does not have an android:defaultValue")
            }
            val __eventColors: EventColorsDomainModel?
            if (bundle.containsKey("event_colors")) {
                // The check runs at runtime. The exception branch is reached only if
                // EventColorsDomainModel implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)
                ) {
                    // If the key is present but holds null, eventColors is null.
                    __eventColors = bundle.get(
                        "event_colors"
                    ) as EventColorsDomainModel?
                } else {
                    throw UnsupportedOperationException(
                        EventColorsDomainModel::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __eventColors = null
            }
            val __componentId: Int
            if (bundle.containsKey("component_id")) {
                // The value -1 is used both for an absent key and, through the constructor
                // default, when no id is given.
                __componentId = bundle.getInt("component_id")
            } else {
                __componentId = -1
            }
            val __itemId: String?
            if (bundle.containsKey("item_id")) {
                // A present key with a null value also yields null.
                __itemId = bundle.getString("item_id")
            } else {
                __itemId = null
            }
            return FilterDialogFragmentArgs(__filterItems, __eventColors, __componentId, __itemId)
        }
    }
}

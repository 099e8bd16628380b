/*
 * Shows venues as rows under the map, tints selected ones, and animates each change of the list
 * with a diff. Assigning itemList runs dispatchDiff, which diffs the old and new lists and sends
 * the resulting insert, remove, move and change events to this adapter. Rows match only when they
 * are the same VenueItem subtype with the same venue id. A matched row gets a distance payload,
 * and the payload overload of onBindViewHolder applies it without a full rebind. Taps pass the
 * row's venue to onVenueClickListener.
 */
package com.quaderel.app.ui.event.venues.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R

class VenueMapAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onVenueClickListener: (VenueDomainModel) -> Unit,
) : RecyclerView.Adapter<VenueMapItemViewHolder>() {

    /**
     * The observer fires on every assignment, even of an equal list. The new value is already
     * stored when dispatchDiff runs, so binds triggered during dispatch read the new list.
     */
    var itemList: List<VenueItem> by Delegates.observable(
        listOf()) { _, oldValue, newValue -> dispatchDiff(oldValue, newValue) }

    private fun dispatchDiff(
        oldValue: List<VenueItem>,
        newValue: List<VenueItem>,
    ) {
        // The diff runs on the caller's thread and also detects moves, since no flag is passed.
        val diffResult =
            DiffUtil.calculateDiff(DiffCallback(oldList = oldValue, newList = newValue))
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns -1 when no row has that id. If several rows share the id, the first position is
     * returned.
     */
    fun findPositionById(id: Int) = itemList.indexOfFirst { it.venue.id == id }

    override fun onBindViewHolder(holder: VenueMapItemViewHolder, position: Int) {
        return holder.bind(itemList[position], onVenueClickListener, eventColors)
    }

    override fun onBindViewHolder(
        holder: VenueMapItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the first payload is read. Any other payload type, or no payload at all (such as
        // for a newly inserted row), falls back to a full bind.
        if (payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload is VenueDistancePayload) holder.setDistance(payload.distance)
            else onBindViewHolder(holder, position)
        } else onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueMapItemViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_venue, parent, false)
            .run(::VenueMapItemViewHolder)
    }

    override fun getItemCount(): Int = itemList.size

    private class DiffCallback(
        private val oldList: List<VenueItem>,
        private val newList: List<VenueItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Example: old Default with id 7 and new Selected with id 7 gives false, so the row is
         * removed and reinserted. It is then fully rebound with the new background instead of
         * getting only a distance update.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldList[oldItemPosition] is VenueItem.Selected
                    && newList[newItemPosition] is VenueItem.Selected
                    || oldList[oldItemPosition] is VenueItem.Default
                    && newList[newItemPosition] is VenueItem.Default)
                    && oldList[oldItemPosition].venue.id == newList[newItemPosition].venue.id
        }

        // Always reported as changed, so the distance payload reaches every bound item.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        /**
         * The distance comes from the new list and may be null, which setDistance shows as empty
         * text.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return VenueDistancePayload(distance = newList[newItemPosition].venue.distanceInKilometers)
        }
    }
}

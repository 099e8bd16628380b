/*
 * Shows place slots as buttons in a RecyclerView, styled as booked or available. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK. It matches rows by slot id, and when a matched row's
 * subclass or name changes it asks for a change payload, which PlaceSlotViewHolder.applyPayload
 * uses instead of a full rebind. The event colors and the click callback are fixed at construction
 * and passed to every bind.
 */
package app.timeslot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class PlaceSlotAdapter(
    _eventColors: EventColorsDomainModel,
    _onClickListener: (PelraVanPlaceTagDomainModel) -> Unit
) : ListAdapter<PlaceSlotItem, PlaceSlotViewHolder>(DIFF_CALLBACK) {

    private val eventColors: EventColorsDomainModel = _eventColors
    private val onClickListener: (PelraVanPlaceTagDomainModel) -> Unit = _onClickListener

    /**
     * Full bind, where the item subclass picks booked or available styling. Both paths store the
     * slot and colors in the holder for later payload updates.
     */
    override fun onBindViewHolder(holder: PlaceSlotViewHolder, position: Int) {
        val item = getItem(position)!!
        when (item) {
            is PlaceSlotItem.BookedPlaceSlot -> {
                holder.bindBooked(item.placeSlot, eventColors, onClickListener)
            }
            is PlaceSlotItem.AvailablePlaceSlot -> {
                holder.bindAvailable(item.placeSlot, eventColors, onClickListener)
            }
        }
    }

    /**
     * Only the first payload is applied, cast to a list of PlaceSlotPayload, so getBannerDiffs
     * must produce that shape. With no payload the row is bound in full.
     */
    override fun onBindViewHolder(holder: PlaceSlotViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty())
            holder.applyPayload(payloads[0] as List<PlaceSlotPayload>)
        else onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceSlotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_business_matching_time_slot, parent, false)
        return PlaceSlotViewHolder(view)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlaceSlotItem>() {
            override fun areContentsTheSame(
                oldItem: PlaceSlotItem,
                newItem: PlaceSlotItem
            ): Boolean {
                // Example: id 5 turning from AvailablePlaceSlot to BookedPlaceSlot with the same
                // name is the same item with changed contents, so getChangePayload runs.
                return (
                    oldItem::class == newItem::class &&
                        oldItem.placeSlot.name == newItem.placeSlot.name
                    )
            }

            override fun areItemsTheSame(
                oldItem: PlaceSlotItem,
                newItem: PlaceSlotItem
            ): Boolean {
                return (
                    oldItem.placeSlot.id == newItem.placeSlot.id
                    )
            }

            override fun getChangePayload(
                oldItem: PlaceSlotItem,
                newItem: PlaceSlotItem
            ): Any? {
                return UIMapper.getBannerDiffs(
                    oldItem,
                    newItem
                )
            }
        }
    }
}

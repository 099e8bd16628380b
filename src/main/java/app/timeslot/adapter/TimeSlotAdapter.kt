/*
 * Shows time slots as buttons in a RecyclerView list, with booked and available slots styled
 * differently. Items are diffed by their kind, then by slot equality. A changed slot produces a
 * payload that the three-argument bind applies as a partial update instead of a full rebind. Event
 * colours, the event timezone and the click listener are fixed at construction and passed
 * unchanged into every bind.
 */
package app.timeslot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import pelravan.model.PelraVanTimeSlotDomainModel

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel

import pl.icevents.events.R

/**
 * The constructor values are kept for the adapter's lifetime, so every row of this list uses the
 * same colours, timezone and click handler.
 */
class TimeSlotAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _eventTimezone: String,
    private val _onClickListener: (PelraVanTimeSlotDomainModel) -> Unit
) : ListAdapter<TimeSlotItem, TimeSlotViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TimeSlotItem>() {
                override fun areItemsTheSame(
                    oldItem: TimeSlotItem, newItem: TimeSlotItem
                )
                        : Boolean {
                    // && binds tighter than ||, so this is true exactly when both items are Booked
                    // or both are Available; the slots themselves are not compared here. For
                    // example, old Booked(slot A) against new Booked(slot B) counts as the same
                    // entry, and the difference is then found by areContentsTheSame.
                    return oldItem is TimeSlotItem.BookedTimeSlot &&
                            newItem is TimeSlotItem.BookedTimeSlot ||
                    oldItem is TimeSlotItem.AvailableTimeSlot &&
                            newItem is TimeSlotItem.AvailableTimeSlot
                }

                override fun areContentsTheSame(
                    oldItem: TimeSlotItem,
                    newItem: TimeSlotItem
                ): Boolean {
                    // Relies on the slot model's equals; when this returns false for an item that
                    // areItemsTheSame matched, DiffUtil asks getChangePayload for a partial-update
                    // payload.
                    return oldItem.timeSlot == newItem.timeSlot
                }

                override fun getChangePayload(
                    oldItem: TimeSlotItem,
                    newItem: TimeSlotItem
                ): Any {
                    // Whatever is returned here reaches the three-argument onBindViewHolder, which
                    // casts it to List<TimeSlotChange>.
                    return UIMapper.getPlaceTagDiffs(oldItem, newItem)
                }
            }
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        // Booked slots get the event-colour style through bindTime; available slots get the
        // neutral white style through bindSelection.
        when (val item = getItem(position)) {
            is TimeSlotItem.BookedTimeSlot -> {
                holder.bindTime(
                    timeSlot = item.timeSlot,
                    eventColors = _eventColors,
                    eventTimezone = _eventTimezone,
                    onClickListener = _onClickListener
                )
            }
            is TimeSlotItem.AvailableTimeSlot -> {
                holder.bindSelection(
                    timeSlot = item.timeSlot,
                    eventColors = _eventColors,
                    eventTimezone = _eventTimezone,
                    onClickListener = _onClickListener
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: TimeSlotViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is applied, and any later entries in the list are not read; an
        // empty list means a full bind.
        if (payloads.isNotEmpty()) {
            (holder).bindPayloads(payloads[0] as List<TimeSlotChange>)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        // The same layout serves both item kinds, and viewType is not read. The holder casts its
        // root view to MaterialButton, so the layout root must be one. attachToRoot is false
        // because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_business_matching_time_slot, parent, false)
        return TimeSlotViewHolder(
            viewHolder = view
        )
    }
}

/*
 * Feeds a list of DayItem values into a RecyclerView, inflating item_day for each row and binding
 * it through DayViewHolder. The DayItem subtype alone decides whether a row is drawn selected or
 * unselected. The colors and click callback given to the constructor are passed unchanged to every
 * bind.
 */
package app.calendar.day

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import agenda4.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

internal class DayAdapter(
    _eventColors: EventColorsDomainModel,
    _onClickListener: ((EventDayDomainModel) -> Unit)
) : ListAdapter<DayItem, DayViewHolder>(
    DIFF_CALLBACK
) {

    private val eventColors = _eventColors
    private val onClickListener = _onClickListener

    companion object {

        /**
         * Items count as the same only by subtype, so any selected item matches any other selected
         * one. An item that changes subtype is treated as a removal plus an insertion, while a
         * pair of the same subtype goes on to the content check.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DayItem> =
            object : DiffUtil.ItemCallback<DayItem>() {
                override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem) =
                    (oldItem is DayItem.SelectedDay && newItem is DayItem.SelectedDay) ||
                        (oldItem is DayItem.UnselectedDay && newItem is DayItem.UnselectedDay)

                // Content equality compares the day's id and date, so a slot whose day changed is
                // rebound.
                override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem) =
                    oldItem.day.id == newItem.day.id && oldItem.day.date == newItem.day.date
            }
    }

    /**
     * There is only one view type; the choice between selected and unselected is made here, at
     * bind time.
     */
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) = with(getItem(position)!!) {
        when (this) {
            is DayItem.SelectedDay -> holder.bindSelected(
                day = day,
                eventColors = eventColors,
                onClickListener = onClickListener
            )
            is DayItem.UnselectedDay -> holder.bindUnselected(
                day = day,
                eventColors = eventColors,
                onClickListener = onClickListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_day,
            parent,
            false
        )
    )
}

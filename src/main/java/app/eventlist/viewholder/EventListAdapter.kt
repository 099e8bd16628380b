/*
 * Shows a paged list of events in item_event views. PagedListAdapter (imported as EventsObserver)
 * diffs each new page with DIFF_CALLBACK. It creates a view holder per item and passes each event,
 * the fixed list type and the host callbacks to EventViewHolder.bind, which sets up every view and
 * click.
 */
package app.eventlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import androidx.paging.PagedListAdapter as EventsObserver
import pl.icevents.events.R

class EventListAdapter(
  private val _type: EventListType,
  private val _hostCallbacks: EventHorizontalListLayout.HostCallbacks
) : EventsObserver<EventDomainModel, EventViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    // getItem returns null for a position whose page is not loaded yet, and the !! then throws
    // instead of binding.
    holder.bind(getItem(position)!!, _type, _hostCallbacks)
  }

  override fun onBindViewHolder(holder: EventViewHolder, position: Int, payloads: MutableList<Any>) {
    // Both branches run the same full bind, so a payload-only change still redraws every field.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      holder.bind(getItem(position)!!, _type, _hostCallbacks)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
    return EventViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_event,
        parent,
        false
      )
    )
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventDomainModel>() {

      // Identity is decided by title alone, so two events with the same title are diffed as one
      // item.
      override fun areItemsTheSame(
        oldItem: EventDomainModel,
        newItem: EventDomainModel
      ): Boolean = oldItem.title == newItem.title

      override fun areContentsTheSame(
        oldItem: EventDomainModel,
        newItem: EventDomainModel
      ): Boolean = oldItem == newItem
    }
  }
}

/*
 * Shows a complete list of events in item_event views. ListAdapter diffs each submitted list
 * against the previous one with DIFF_CALLBACK off the main thread and then dispatches the changes.
 * Each position is filled by EventViewHolder.bind with the event, the fixed list type and the host
 * callbacks.
 */
package app.eventlist.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import pl.icevents.events.R

class PagedEventListAdapter(
  private val _type: EventListType,
  private val _hostCallbacks: EventHorizontalListLayout.HostCallbacks
) : ListAdapter<EventDomainModel, EventViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    holder.bind(getItem(position)!!, _type, _hostCallbacks)
  }

  override fun onBindViewHolder(holder: EventViewHolder, position: Int, payloads: MutableList<Any>) {
    // A bind with payloads redoes the full bind, exactly like the path without payloads.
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

      // Events with equal titles count as the same item, and areContentsTheSame then uses equals
      // to decide whether that item is rebound.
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

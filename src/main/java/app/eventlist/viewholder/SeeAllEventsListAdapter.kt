/*
 * Shows paged events in item_see_all_events views. PagedListAdapter (imported as EventsObserver)
 * diffs pages with DIFF_CALLBACK. Each bind first gives the item's container a transition name and
 * then calls EventViewHolder2.bindEvent with the event and the click listener. The paths with and
 * without payloads do the same work.
 */
package app.eventlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.event.model.EventDomainModel
import androidx.paging.PagedListAdapter as EventsObserver
import pl.icevents.events.R

class SeeAllEventsListAdapter(
  private val onClickListener: (EventDomainModel, View, String) -> Unit
) : EventsObserver<EventDomainModel, EventViewHolder2>(DIFF_CALLBACK) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EventViewHolder2 = EventViewHolder2(
    LayoutInflater.from(parent.context).inflate(
      R.layout.item_see_all_events,
      parent, false
    ),
  )

  override fun onBindViewHolder(holder: EventViewHolder2, position: Int) {
    // For id 7 the name is "join_activity_transition7". For a null item whose page is not loaded
    // yet, the ?. yields "join_activity_transitionnull" and the !! below then throws.
    val tn = "join_activity_transition" + getItem(position)?.id
    val container = holder.itemView.findViewById<View>(R.id.event_view_holder_container)
    ViewCompat.setTransitionName(container, tn)
    holder.bindEvent(getItem(position)!!, onClickListener)
  }

  override fun onBindViewHolder(holder: EventViewHolder2, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      // These are the same steps as the full bind above, so a payload does not narrow what is
      // redrawn.
      val event = getItem(position)
      val tn = "join_activity_transition" + event?.id
      val container = holder.itemView.findViewById<View>(R.id.event_view_holder_container)
      ViewCompat.setTransitionName(container, tn)
      holder.bindEvent(event!!, onClickListener)
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventDomainModel>() {

      // Title equality decides identity, so two events sharing a title are diffed as one item.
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

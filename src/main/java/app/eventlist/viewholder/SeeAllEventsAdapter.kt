/*
 * Shows a fixed list of EventListItem entries in item_see_all_events views. Each position is bound
 * by EventViewHolder2.bindItem with the shared click listener. Entries that hold an event also get
 * a transition name on their container first.
 */
package app.eventlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventDomainModel
import pl.icevents.events.R

class SeeAllEventsAdapter(
  private val _itemList: List<EventListItem>,
  private val onClickListener: (EventDomainModel, View, String) -> Unit
) : RecyclerView.Adapter<EventViewHolder2>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EventViewHolder2 = EventViewHolder2(
    LayoutInflater.from(parent.context).inflate(
      R.layout.item_see_all_events,
      parent, false
    ),
  )

  /**
   * The list is fixed when the adapter is built, and the adapter has no method to replace it.
   */
  override fun getItemCount(): Int = _itemList.size

  override fun onBindViewHolder(holder: EventViewHolder2, position: Int) {
    val item = _itemList[position]
    if (item is EventListItem.EventItem) {
      // There is no separator before the id, so id 42 gives "join_activity_transition42". Entries
      // that are not EventItem skip this step.
      val tn = "join_activity_transition" + item.event.id
      val container = holder.itemView.findViewById<View>(R.id.event_view_holder_container)
      ViewCompat.setTransitionName(container, tn)
    }
    holder.bindItem(item, onClickListener)
  }
}

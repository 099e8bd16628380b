/*
 * Fills one event item view and wires its clicks. bind shows the options button only for
 * MY_EVENTS, sets the title, date and logo, attaches the item click, and gives the card and logo
 * transition names for a shared-element transition. An item click passes the event, the item view
 * and the card's transition name to the host's openEventWithTransition. The options popup's delete
 * entry calls the host's leaveEvent. Each bind replaces the listeners and the image request, so a
 * reused view keeps nothing from its previous event.
 */
package app.eventlist.viewholder

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.app.ui.widget.eventlist.EventListType
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private fun onOptionsClick(
    itemView: View,
    hostCallbacks: EventHorizontalListLayout.HostCallbacks,
    event: EventDomainModel,
    view: View
  ) {
    // The popup is anchored to the tapped options button, not to the whole item.
    PopupMenu(itemView.context, view).apply {
      inflate(R.menu.dashboard_event_actions)
      setOnMenuItemClickListener { onMenuItemClick(hostCallbacks, event, it) }
      show()
    }
  }

  private fun onMenuItemClick(
    hostCallbacks: EventHorizontalListLayout.HostCallbacks,
    event: EventDomainModel,
    item: MenuItem
  ): Boolean = when (item.itemId) {
    R.id.delete_event_from_my_events -> {
      hostCallbacks.leaveEvent(event)
      true
    }
    else -> false
  }

  private fun onItemClick(
    hostCallbacks: EventHorizontalListLayout.HostCallbacks,
    event: EventDomainModel,
    holder: EventViewHolder,
    view: View?
  ) {
    // For id 42 the name passed here is "join_activity_transition_42", the same one
    // setTransitionNames gives the card, so the host can pair the shared views.
    with(holder.itemView) {
      hostCallbacks.openEventWithTransition(
        event,
        this,
        "join_activity_transition_" + event.id,
      )
    }
  }

  private fun setTransitionNames(eventId: Int) {
    with(itemView) {
      findViewById<CardView>(ViewIds.event_item_card).transitionName =
        "join_activity_transition_" + eventId
      findViewById<ImageView>(ViewIds.event_item_logo).transitionName =
        "join_activity_transition_" + eventId + "_logo"
    }
  }

  fun bind(
    event: EventDomainModel,
    type: EventListType,
    hostCallbacks: EventHorizontalListLayout.HostCallbacks
  ) {
    with(itemView) {
      // The else branch hides the button for every type except MY_EVENTS, whatever state the
      // inflated or reused view was in.
      when (type) {
        EventListType.MY_EVENTS -> {
          findViewById<ImageView>(ViewIds.event_item_options_button).makeVisible()
          findViewById<ImageView>(ViewIds.event_item_options_button).setOnClickListener {
            onOptionsClick(itemView, hostCallbacks, event, it)
          }
        }
        else -> {
          findViewById<ImageView>(ViewIds.event_item_options_button).makeGone()
        }
      }

      setOnClickListener { onItemClick(hostCallbacks, event, this@EventViewHolder, it) }
      findViewById<TextView>(ViewIds.event_item_title).text = event.title
      findViewById<TextView>(ViewIds.event_item_date).text = event.formattedDate

      // The placeholder is also loaded through Picasso, which replaces any request still pending
      // on this ImageView from an earlier bind.
      if (event.logo == null) {
        Picasso.get().apply {
          load(R.drawable.icon_event_logo_placeholder).into(findViewById<ImageView>(ViewIds.event_item_logo))
        }
      } else {
        // Load the logo from cache only; if that fails, load it again with a placeholder.
        Picasso.get().apply {
          load(event.logo!!.thumbnail200Url)
          .noFade()
          .networkPolicy(NetworkPolicy.OFFLINE)
          .into(
              findViewById<ImageView>(ViewIds.event_item_logo),
              object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {
                  // The view is looked up again when the callback runs and is skipped if not
                  // found. This second request has no OFFLINE policy, so it may go to the network
                  // and shows the placeholder until it finishes.
                  findViewById<ImageView>(ViewIds.event_item_logo)?.let { eventLogo ->
                    Picasso.get().apply {
                      load(event.logo!!.thumbnail200Url)
                      .placeholder(R.drawable.icon_event_logo_placeholder)
                      .into(eventLogo)
                    }
                  }
                }
              }
            )
        }
      }
      // For id 42 the card gets "join_activity_transition_42" and the logo gets
      // "join_activity_transition_42_logo".
      setTransitionNames(event.id)
    }
  }
}

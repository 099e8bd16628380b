/*
 * Binds one recycled list row that shows either a section header or an event card, switching which
 * of the two views is visible on each bind. bindItem picks the path from the EventListItem
 * subtype, while bindEvent always takes the event path. The event path fills the title, date and
 * logo and gives the card a transition name built from the event id. The click callback receives
 * that same string along with the card view.
 */
package app.eventlist.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventDomainModel
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class EventViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun setJoinTransitionName(eventId: Int) {
        // For event id 42 the name is join_activity_transition_42, and it has to equal the string
        // passed to onItemClick so the clicked card can be matched by name.
        itemView.findViewById<CardView>(ViewIds.event_view_holder_container).transitionName =
            "join_activity_transition_$eventId"
    }

    private fun populateEvent(
        event: EventDomainModel,
        onItemClick: (EventDomainModel, View, String) -> Unit
    ) {
        // Both views are set on every bind because a recycled holder may last have shown a section
        // title.
        itemView.findViewById<TextView>(ViewIds.section_title_text_view).makeGone()
        itemView.findViewById<CardView>(ViewIds.event_view_holder_container).makeVisible()

        itemView.setOnClickListener {
            val eventViewHolderContainer = itemView.findViewById<CardView>(ViewIds.event_view_holder_container)
            onItemClick(
                event,
                eventViewHolderContainer,
                "join_activity_transition_${event.id}"
            )
        }

        itemView.findViewById<TextView>(ViewIds.event_title_text_view).text = event.title
        itemView.findViewById<TextView>(ViewIds.event_date_text_view).text = event.formattedDate

        val picasso = Picasso.get()
        // The placeholder drawable fills the image view until the thumbnail loads, and logo itself
        // may be null.
        picasso.load(event.logo?.thumbnail200Url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .into(itemView.findViewById<ImageView>(ViewIds.event_logo_image_view))

        setJoinTransitionName(event.id)
    }

    /**
     * The listener from an earlier event bind is cleared, so clicking a section row does not
     * call onItemClick.
     */
    private fun showSectionTitle(title: String) {
        itemView.setOnClickListener(null)
        itemView.findViewById<TextView>(ViewIds.section_title_text_view).makeVisible()
        itemView.findViewById<CardView>(ViewIds.event_view_holder_container).makeGone()

        itemView.findViewById<TextView>(ViewIds.section_title_text_view).text = title
    }

    fun bindEvent(
        event: EventDomainModel,
        onItemClick: (EventDomainModel, View, String) -> Unit
    ) {
        populateEvent(event, onItemClick)
    }

    fun bindItem(
        item: EventListItem,
        onItemClick: (EventDomainModel, View, String) -> Unit
    ) {
        when (item) {
            is EventListItem.SectionItem -> showSectionTitle(item.title)
            is EventListItem.EventItem -> populateEvent(item.event, onItemClick)
        }
    }
}

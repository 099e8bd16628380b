/*
 * Drives a RecyclerView from a flat list of ticket sections that mixes title rows, event ticket
 * rows and agenda-session ticket rows. Each section's sectionType is used as the view type. That
 * type picks the layout and holder in onCreateViewHolder, and onBindViewHolder casts the section
 * to the subtype that fits its holder. Ticket row clicks are forwarded to the host's
 * TicketClickListener, and assigning itemList redraws every row.
 */
package com.quaderel.app.ui.event.tickets.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tickets.display.TicketSection
import app.ui.TitleViewHolder
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R

class CommonTicketsRecyclerAdapter(
    private val _hostCallbacks: TicketClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged. Nothing is diffed, so
     * every visible row rebinds.
     */
    var itemList: List<TicketSection> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The host implements one callback for each clickable row kind; title rows have no click
     * handling.
     */
    interface TicketClickListener {

        fun onAgendaSessionTicketClicked(ticket: AgendaSessionTicketReservationDomainModel)

        fun onEventTicketClicked(ticket: EventTicketReservationDomainModel)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // sectionType must be 0, 1 or 2, matching the cases in onCreateViewHolder; any other value
        // makes holder creation throw.
        return itemList[position].sectionType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 gives a title row, 1 an event ticket row and 2 an agenda-session ticket row. Each
        // view is inflated with attachToRoot false, because RecyclerView attaches holder views
        // itself.
        return when (viewType) {
            1 -> EventTicketViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_event_ticket,
                    parent,
                    false
                )
            )
            2 -> AgendaSessionTicketViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_agenda_session_ticket,
                    parent,
                    false
                )
            )
            0 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventTicketViewHolder) {
            // These casts rely on sectionType agreeing with the section subtype. For example, a
            // TitleSection that reports type 1 gets an EventTicketViewHolder, and this cast throws
            // ClassCastException.
            val eventSection = itemList[position] as TicketSection.EventSection
            holder.bindTicket(eventSection.eventTicketReservation) {
                _hostCallbacks.onEventTicketClicked(it)
            }
        } else if (holder is AgendaSessionTicketViewHolder) {
            val agendaSection = itemList[position] as TicketSection.AgendaSessionSection
            holder.bindTicket(agendaSection.agendaSessionTicketReservation) {
                _hostCallbacks.onAgendaSessionTicketClicked(it)
            }
        } else if (holder is TitleViewHolder) {
            val titleSection = itemList[position] as TicketSection.TitleSection
            holder.setTitle(titleSection.title)
        }
    }

}

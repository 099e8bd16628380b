/*
 * Shows events with their tickets in a RecyclerView, inflating one item_event_ticket row per
 * EventTicketViewHolder and binding each with the single listener given to the adapter. The
 * ListAdapter diffs submitted lists with the companion's callback.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import pl.icevents.events.R
import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets

class EventTicketsAdapter(
    private val _hostCallbacks: TicketSelectionListener
) : ListAdapter<EventWithAllTickets, EventTicketViewHolder>(diffCallback) {

    /**
     * Handed to every bound row; it receives taps on session tickets and on rows holding an event
     * reservation.
     */
    interface TicketSelectionListener {

        fun onSessionTicketClicked(
            sessionTicketReservation: AgendaSessionTicketReservationDomainModel
        )

        fun onQrCodeClicked(
            ticketReservation: EventTicketReservationDomainModel
        )
    }

    /**
     * Payloads are ignored, so any partial change rebinds the whole row.
     */
    override fun onBindViewHolder(holder: EventTicketViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: EventTicketViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item, _hostCallbacks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventTicketViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_event_ticket, parent, false)

        return EventTicketViewHolder(view)
    }

    companion object {

        private val diffCallback: DiffUtil.ItemCallback<EventWithAllTickets> =
            object : DiffUtil.ItemCallback<EventWithAllTickets>() {

                // Items count as the same only when the whole models are equal.
                override fun areItemsTheSame(
                    oldItem: EventWithAllTickets,
                    newItem: EventWithAllTickets
                ): Boolean = oldItem == newItem

                // For items already matched, contents count as unchanged whenever the event ids
                // agree.
                override fun areContentsTheSame(
                    oldItem: EventWithAllTickets,
                    newItem: EventWithAllTickets
                ): Boolean = oldItem.event.id == newItem.event.id
            }
    }
}

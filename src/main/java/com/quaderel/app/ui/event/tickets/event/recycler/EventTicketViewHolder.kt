/*
 * Binds one event-with-tickets model into a ticket row: logo, name, a horizontal list of session
 * tickets scrolled to the next upcoming session, a status line, a QR action shown only when an
 * event reservation exists, and dimming for past events. Session and row taps go to the
 * TicketSelectionListener passed to bind. Values from an earlier bind are reset or guarded because
 * the holder is recycled.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import com.quaderel.app.ui.event.tickets.startTime
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.PaddedSpacingDecoration
import com.squareup.picasso.Picasso
import app.datetime.DateFormatter
import kotlinx.android.synthetic.main.item_event_ticket.view.*
import org.joda.time.DateTime
import pl.icevents.events.R
import agenda.tickets.AgendaSessionTicketHorizontalAdapter
import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets

class EventTicketViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Rebuilt on every bind, so a recycled holder never keeps the previous event's session list.
     */
    private lateinit var _sessionTicketsRecyclerAdapter: AgendaSessionTicketHorizontalAdapter

    fun bind(
        model: EventWithAllTickets,
        hostCallbacks: EventTicketsAdapter.TicketSelectionListener
    ) = itemView.run {
        item_ticket_event_logo.setClipToOutline(true)
        item_ticket_qr_button.setClipToOutline(true)

        Picasso.get().load(model.event.logo?.thumbnail750Url)
            .placeholder(R.drawable.icon_event_logo_placeholder)
            .error(R.drawable.icon_event_logo_placeholder)
            .into(item_ticket_event_logo)

        item_ticket_title.text = model.event.name

        _sessionTicketsRecyclerAdapter = AgendaSessionTicketHorizontalAdapter {

            hostCallbacks.onSessionTicketClicked(it)
        }.apply {

            submitList(model.agendaSessionTicketReservations)
        }

        item_ticket_sessions_recycler.apply {

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The inner RecyclerView survives recycling, so without this check every bind would
            // stack another spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(PaddedSpacingDecoration(8.dp, 8.dp, 16.dp))
            }
            adapter = _sessionTicketsRecyclerAdapter
        }

        // Scrolls to the first session starting after now: with starts 10, 20, 30 and now 15 it
        // lands on position 1, and with none upcoming no scroll is requested.
        val now = DateTime().millis
        val currentSession = model.agendaSessionTicketReservations.firstOrNull {
            it.agendaSessionDisplayData.startTime > now
        }
        if (currentSession != null) {
            val sessionPosition = model.agendaSessionTicketReservations.indexOf(currentSession)
            item_ticket_sessions_recycler.scrollToPosition(sessionPosition)
        }

        // Every branch sets the click listener and QR visibility, because recycled rows keep the
        // previous event's values.
        if (model.eventTicketReservation != null) {
            item_ticket_qr_button.makeVisible()

            // The whole row, not only the QR button, opens the QR code.
            this.setOnClickListener {
                onQrButtonClicked(hostCallbacks, model, it)
            }

            item_ticket_status.text = model.eventTicketReservation!!.ticketName
        } else if (model.event.ticketRequired) {
            this.setOnClickListener(null)
            item_ticket_status.text = context.getString(R.string.tickets_dont_have_ticket_yet)
            item_ticket_qr_button.makeGone()
        } else {
            this.setOnClickListener(null)
            item_ticket_status.text = context.getString(R.string.tickets_event_not_required)
            item_ticket_qr_button.makeGone()
        }

        // Rows whose event start date is already before now are drawn at half opacity.
        val endTimeMillis = DateFormatter.parseTimeMillis(model.event.startDate)
        if (endTimeMillis < now) {
            item_ticket_root_layout.alpha = 0.5f
        } else {
            item_ticket_root_layout.alpha = 1f
        }
    }

    private fun onQrButtonClicked(
        hostCallbacks: EventTicketsAdapter.TicketSelectionListener,
        model: EventWithAllTickets,
        view: View
    ) {
        // Reached only through the listener set when a reservation exists; the view argument is
        // not used.
        hostCallbacks.onQrCodeClicked(model.eventTicketReservation!!)
    }
}

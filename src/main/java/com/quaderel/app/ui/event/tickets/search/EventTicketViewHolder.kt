/*
 * Fills one list row with an event ticket reservation: the event name, the ticket name and the
 * event logo, which is clipped to the image's outline and loaded by Picasso. A click on the row
 * sends the bound ticket to the lambda given to bindTicket.
 */
package com.quaderel.app.ui.event.tickets.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.squareup.picasso.Picasso
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class EventTicketViewHolder(
	itemView: View
) : RecyclerView.ViewHolder(itemView) {

	private fun handleTicketClick(
		ticket: EventTicketReservationDomainModel,
		onClickListener: (EventTicketReservationDomainModel) -> Unit,
		view: View
	) {
		onClickListener(ticket)
	}

	fun bindTicket(
		ticket: EventTicketReservationDomainModel,
		onClickListener: (EventTicketReservationDomainModel) -> Unit
	) {
		// Clipping to the outline keeps the logo inside the image view's background shape.
		itemView.findViewById<ImageView>(ViewIds.eventTicketImage).let{
			it.clipToOutline = true
		}
		itemView.findViewById<TextView>(ViewIds.eventName).let { eventName ->
			eventName.text = ticket.eventDisplayData.name
		}
		itemView.findViewById<TextView>(ViewIds.eventTicketName).let { eventName ->
			eventName.text = ticket.ticketName
		}
		val picasso = Picasso.get()
		val image = ticket.eventDisplayData.logo
		// A missing logo gives a null URL; the placeholder drawable also stands in when the load
		// fails.
		picasso.load(image?.thumbnail750Url)
			.placeholder(R.drawable.icon_event_logo_placeholder)
			.error(R.drawable.icon_event_logo_placeholder)
			.into(itemView.findViewById<ImageView>(ViewIds.eventTicketImage))
		// The listener is set again on each bind, so a recycled row never reports a ticket it
		// showed earlier.
		itemView.setOnClickListener {
			handleTicketClick(ticket, onClickListener, it)
		}
	}

}

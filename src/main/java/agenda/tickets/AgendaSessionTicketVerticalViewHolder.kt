package agenda.tickets

import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.icevents.events.R

/**
 * A session ticket in the list of the user's session tickets: the session's name and start time in
 * the event's time zone, and the ticket's name in the event's main colour; tapping it opens the
 * ticket.
 */
class AgendaSessionTicketVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        ticket: AgendaSessionTicketReservationDomainModel,
        eventColors: EventColorsDomainModel?,
        onClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
    ) {
        val session = ticket.agendaSessionDisplayData
        itemView.findViewById<TextView>(R.id.agendaSessionName).text = session.name
        itemView.findViewById<TextView>(R.id.agendaSessionTime).text = DateFormatter.formatTimeInZone(
            session.startTimestamp,
            DateFormat.is24HourFormat(itemView.context),
            ticket.eventDisplayData.timeZone
        )
        itemView.findViewById<TextView>(R.id.agendaTicketName).run {
            text = ticket.ticketName
            eventColors?.let { setTextColor(Color.parseColor(it.mainColor)) }
        }
        // Replaced on every bind, so a recycled row reports the ticket it shows now.
        itemView.setOnClickListener { onClickListener(ticket) }
    }
}

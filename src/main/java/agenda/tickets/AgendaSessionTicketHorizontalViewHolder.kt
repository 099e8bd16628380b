package agenda.tickets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.icevents.events.R

/**
 * A session ticket in the horizontal strip under an event ticket: the session's name and the
 * ticket's name; tapping it opens the ticket.
 */
class AgendaSessionTicketHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        ticket: AgendaSessionTicketReservationDomainModel,
        onClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
    ) {
        itemView.findViewById<TextView>(R.id.agendaSessionName).text = ticket.agendaSessionDisplayData.name
        itemView.findViewById<TextView>(R.id.agendaTicketName).text = ticket.ticketName
        // Replaced on every bind, so a recycled row reports the ticket it shows now.
        itemView.setOnClickListener { onClickListener(ticket) }
    }
}

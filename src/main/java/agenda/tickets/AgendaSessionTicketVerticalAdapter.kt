/*
 * Shows agenda session ticket reservations in a RecyclerView, one vertical item layout per row.
 * Lists handed to this ListAdapter are diffed with the shared callback, so only changed rows are
 * redrawn. Each bind passes the row's model, the event colors (null is passed through as is) and
 * the click lambda from the constructor.
 */
package agenda.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.icevents.events.R

class AgendaSessionTicketVerticalAdapter(
    private val eventColors: EventColorsDomainModel?,
    private val _onSessionTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
) : ListAdapter<AgendaSessionTicketReservationDomainModel, AgendaSessionTicketVerticalViewHolder>(
    diffCallback
) {

    companion object {
        /**
         * Rows match by id and count as unchanged only when the whole model is equal, so a changed
         * field on the same id rebinds that row in place.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<AgendaSessionTicketReservationDomainModel>() {
                override fun areItemsTheSame(
                    oldItem: AgendaSessionTicketReservationDomainModel,
                    newItem: AgendaSessionTicketReservationDomainModel
                ): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: AgendaSessionTicketReservationDomainModel,
                    newItem: AgendaSessionTicketReservationDomainModel
                ): Boolean = oldItem == newItem
            }
    }

    override fun onBindViewHolder(holder: AgendaSessionTicketVerticalViewHolder, position: Int) {
        val agendaSessionTicketReservation = getItem(position)
        // eventColors is a constructor value, so every row uses the same colors for the adapter's
        // lifetime.
        holder.bind(agendaSessionTicketReservation, eventColors, _onSessionTicketClickListener)
    }

    /**
     * Payloads are ignored, so a partial update still does a full bind.
     */
    override fun onBindViewHolder(
        holder: AgendaSessionTicketVerticalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgendaSessionTicketVerticalViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_agenda_session_ticket_reservation_vertical, parent, false
        )
        return AgendaSessionTicketVerticalViewHolder(view)
    }
}

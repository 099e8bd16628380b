/*
 * Shows agenda session ticket reservations in a RecyclerView, one horizontal item layout per row.
 * Lists handed to this ListAdapter are diffed with the shared callback, so only rows that were
 * added, removed or changed are redrawn, and every bound row gets the click lambda from the
 * constructor.
 */
package agenda.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import pl.icevents.events.R

class AgendaSessionTicketHorizontalAdapter(
    private val _onSessionTicketClickListener: (AgendaSessionTicketReservationDomainModel) -> Unit
) : ListAdapter<AgendaSessionTicketReservationDomainModel, AgendaSessionTicketHorizontalViewHolder>(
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

    override fun onBindViewHolder(holder: AgendaSessionTicketHorizontalViewHolder, position: Int) {
        val agendaSessionTicketReservation = getItem(position)
        holder.bind(agendaSessionTicketReservation, _onSessionTicketClickListener)
    }

    /**
     * Payloads are ignored, so a partial update still does a full bind.
     */
    override fun onBindViewHolder(
        holder: AgendaSessionTicketHorizontalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AgendaSessionTicketHorizontalViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_agenda_session_ticket_reservation_horizontal, parent, false
        )
        return AgendaSessionTicketHorizontalViewHolder(view)
    }
}

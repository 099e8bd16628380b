package app.agenda3

import app.reservation.EventTicketReservation
import data.db.NewEntityInserter
import fn.i_2
import fn.p_2

abstract class RatingOptionsViewModel : NewEntityInserter<EventTicketReservation>() {

    /**
     * Ids of the currently chosen ticket reservations.
     */
    abstract var selectedIds: List<Int>

    abstract val itemsFlow: i_2<List<EventTicketReservation>>

    abstract val itemsStateFlow: p_2<List<EventTicketReservation>>
}

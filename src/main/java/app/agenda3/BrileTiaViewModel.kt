package app.agenda3

import app.reservation.AgendaSessionTicketReservation
import data.db.NewEntityInserter
import fn.i_2
import fn.p_2

abstract class BrileTiaViewModel : NewEntityInserter<AgendaSessionTicketReservation>() {

    /**
     * Ids of the currently chosen reservations.
     */
    abstract var selectedIds: List<Int>

    abstract val items: List<AgendaSessionTicketReservation>

    abstract val itemsFlow: i_2<List<AgendaSessionTicketReservation>>

    abstract val itemsStateFlow: p_2<List<AgendaSessionTicketReservation>>

    /**
     * Implementations decide how an index maps onto items.
     */
    abstract fun setSelectedIndex(selectedIndex: Int)
}

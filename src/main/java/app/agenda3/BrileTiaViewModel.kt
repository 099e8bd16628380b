package app.agenda3

import app.reservation.AgendaSessionTicketReservationDB as AgendaSessionTicketReservation
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Single as p_2
import io.reactivex.Observable as i_2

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

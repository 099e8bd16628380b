package app.agenda3

import app.reservation.EventTicketReservationDB as EventTicketReservation
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Single as p_2
import io.reactivex.Observable as i_2

abstract class RatingOptionsViewModel : NewEntityInserter<EventTicketReservation>() {

    /**
     * Ids of the currently chosen ticket reservations.
     */
    abstract var selectedIds: List<Int>

    abstract val itemsFlow: i_2<List<EventTicketReservation>>

    abstract val itemsStateFlow: p_2<List<EventTicketReservation>>
}

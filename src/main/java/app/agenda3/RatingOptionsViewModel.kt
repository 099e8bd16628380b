/*
 * Abstract view model over event ticket reservations that inherits NewEntityInserter and exposes
 * selected ids, an Observable list stream and a one-shot Single list.
 */
package app.agenda3

import app.reservation.EventTicketReservationDB as EventTicketReservation
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class RatingOptionsViewModel : NewEntityInserter<EventTicketReservation>() {

    abstract var selectedIds: List<Int>

    abstract val itemsFlow: Observable<List<EventTicketReservation>>

    abstract val itemsStateFlow: Single<List<EventTicketReservation>>
}

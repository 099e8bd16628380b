/*
 * Abstract view model over agenda session ticket reservations. It inherits NewEntityInserter and
 * exposes the selected ids, the current items, an Observable stream of them and a one-shot Single
 * of them.
 */
package app.agenda3

import app.reservation.AgendaSessionTicketReservationDB as AgendaSessionTicketReservation
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class BrileTiaViewModel : NewEntityInserter<AgendaSessionTicketReservation>() {

    abstract var selectedIds: List<Int>

    abstract val items: List<AgendaSessionTicketReservation>

    abstract val itemsFlow: Observable<List<AgendaSessionTicketReservation>>

    abstract val itemsStateFlow: Single<List<AgendaSessionTicketReservation>>

    abstract fun setSelectedIndex(selectedIndex: Int)
}

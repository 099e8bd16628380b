package com.quaderel.data.mapper

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import java.util.Comparator

/**
 * Comparator for [AgendaSessionTicketReservationDomainModel].
 * */
class AgendaTicketReservationComparator<T> : Comparator<T> {

    /**
     * @param item1 [AgendaSessionTicketReservationDomainModel] to compare.
     * @param item2 [AgendaSessionTicketReservationDomainModel] to compare.
     * @return [compareValues] of the session names.
     * */
    override fun compare(item1: T, item2: T): Int {
        // Orders by session display name; items must be this model type or the cast throws
        // ClassCastException. compareValues puts a null name before any non-null name.
        return compareValues(
            (item1 as AgendaSessionTicketReservationDomainModel).agendaSessionDisplayData.name,
            (item2 as AgendaSessionTicketReservationDomainModel).agendaSessionDisplayData.name
        )
    }

}

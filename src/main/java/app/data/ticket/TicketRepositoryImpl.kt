/*
 * Serves ticket reservation data from two local reservation stores, refreshing them from the app
 * config call and combining them with the current event's data for display. isTicketingAvailable
 * writes the server's reservations into both stores inside one Room transaction. The observe
 * methods re-map store contents through DataModelMapper on each emission, and
 * getTicketReservations combines one value from each store. The current event id comes from
 * EventSettings and is read again on every emission.
 */
package app.data.ticket

import app.component.dao.ChannelDataSource as EventDao
import app.tickets.display.EventWithAllTicketsDomainModel as EventTicketsDomainModel
import app.agenda3.BrileTiaViewModel as AgendaSessionTicketReservationDao
import app.agenda3.RatingOptionsViewModel as EventTicketReservationDao
import tickets.ReservationDomainBody as TicketsDomainBody
import tickets.TicketReservationsSearchResultsDomainBody as TicketsDomainModel
import app.valrodor.convert.ListUtils as IdsDiff
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repository.EventSettings
import repository.TicketRepository

class TicketRepositoryImpl
constructor(
    private val _roomDB: RoomDB,
    private val _storageRepository: EventSettings,
    private val _eventDao: EventDao,
    private val _eventTicketReservationDao: EventTicketReservationDao,
    private val _agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
    private val _restDataRepository: RestDataRepository
) : TicketRepository {

    // Emits true only after the config call succeeds and the transaction has run. A failed call,
    // or an exception thrown inside the transaction, reaches the subscriber as an error instead.
    // The database writes inside runInTransaction are committed together, or rolled back together
    // if one of them throws.
    override fun isTicketingAvailable(): Single<Boolean> =
        _restDataRepository.getAppConfig()
            .doOnSuccess { reservations ->
                _roomDB.runInTransaction(Runnable {
                    // Remove stored reservations that the server no longer returns
                    IdsDiff.subtractIntegers(
                        _agendaSessionTicketReservationDao.selectedIds,
                        reservations.agendaSessionTicketReservations.map { it.id }
                    )
                        .takeIf { it.isNotEmpty() }
                        ?.let { _agendaSessionTicketReservationDao.selectedIds = it }

                    // Same step for the event reservation store; when the result is empty,
                    // selectedIds is left as it was.
                    IdsDiff.subtractIntegers(
                        _eventTicketReservationDao.selectedIds,
                        reservations.eventTicketReservations.map { it.id }
                    )
                        .takeIf { it.isNotEmpty() }
                        ?.let { _eventTicketReservationDao.selectedIds = it }

                    // New entities are inserted only after both id updates, inside the same
                    // transaction.
                    _agendaSessionTicketReservationDao.insertNewEntities(reservations.agendaSessionTicketReservations)
                    _eventTicketReservationDao.insertNewEntities(reservations.eventTicketReservations)
                })
            }
            .map { true }

    // Only emissions of the event reservation store trigger a re-map. Agenda session reservations
    // are read from items at that moment, so a change to them alone emits nothing here.
    override fun observeEventsWithTickets(): Observable<List<EventTicketsDomainModel>> =
        _eventTicketReservationDao.itemsFlow
            .map { eventTicketReservations ->
                val eventId = _storageRepository.getCurrentEventId()
                // Without a current event id, all reservations are mapped with no leading entry
                // and no eventId argument.
                if (eventId != null) {
                    val events = _eventDao.getChannelsPage(eventId)
                    val agendaSessionTicketReservations = _agendaSessionTicketReservationDao.items
                    // The chain yields null both when the event page is empty and when the first
                    // event already has a reservation in either store; the elvis branch then maps
                    // with eventId. Example: events [A, B] with no reservation for A give an empty
                    // entry for A followed by the mapped list. If A has any reservation, only the
                    // list mapped with eventId is returned.
                    events
                        .takeIf { it.isNotEmpty() }
                        ?.let { currentEvents ->
                            // The current event gets an empty entry on top when it has no reservations
                            (eventTicketReservations.none { it.eventDisplayData.id == currentEvents.first().id } &&
                                agendaSessionTicketReservations.none { it.eventDisplayData.id == currentEvents.first().id })
                                .takeIf { it }
                                ?.let {
                                    DataModelMapper.toEventTicketsDomainModels(
                                        eventTicketReservations,
                                        _agendaSessionTicketReservationDao.items
                                    )
                                        .toMutableList()
                                        .apply {
                                            add(
                                                0,
                                                EventTicketsDomainModel(
                                                    DataModelMapper.toEventDisplayData(events.first(), 1),
                                                    null,
                                                    emptyList()
                                                )
                                            )
                                        }
                                }
                        }
                        ?: DataModelMapper.toEventTicketsDomainModels(
                            eventTicketReservations,
                            _agendaSessionTicketReservationDao.items,
                            eventId
                        )
                } else {
                    DataModelMapper.toEventTicketsDomainModels(
                        eventTicketReservations,
                        _agendaSessionTicketReservationDao.items
                    )
                }
            }

    override fun observeAgendaSessionTicketReservations(): Observable<List<AgendaSessionTicketReservationDomainModel>> =
        _agendaSessionTicketReservationDao.itemsFlow
            .map(DataModelMapper::toAgendaSessionTicketReservations)

    // Waits for one value from each store and combines them with domainBody.data; if either source
    // fails, the zip fails.
    override fun getTicketReservations(domainBody: TicketsDomainBody): Single<TicketsDomainModel> =
        Single.zip(
            _eventTicketReservationDao.itemsStateFlow,
            _agendaSessionTicketReservationDao.itemsStateFlow
        ) { eventTicketReservations, agendaSessionTicketReservations ->
            DataModelMapper.toTicketsDomainModel(
                domainBody.data,
                eventTicketReservations,
                agendaSessionTicketReservations
            )
        }
}

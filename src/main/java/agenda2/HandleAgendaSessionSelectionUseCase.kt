/*
 * Turns a session selection change into one of three outcomes. A session without tickets is added
 * to or removed from the user's schedule by sending one sync operation through the attendance use
 * case. A session with tickets needs a signed-in user and then buys or deletes its first free
 * ticket. A session that has only paid tickets yields false without any request. The branch is
 * chosen inside the stream, and the whole chain subscribes on the subscribe scheduler.
 */
package agenda2

import io.reactivex.Single

import io.reactivex.SingleSource

import app.agenda.SendSessionsAttendancesUseCase

import app.sync.SyncOperationFactory

import app.usecase.base.SingleUseCase

import app.schedule.model.ScheduleChangeRequest

import schedulers.SchedulersFacade

import org.joda.time.DateTime

import repository.EventSettings

import repository.SessionPreferences

class HandleAgendaSessionSelectionUseCase(
    private val _storageRepository: EventSettings,
    private val _authorizationRepository: SessionPreferences,
    private val _changeMyScheduleUseCase: SendSessionsAttendancesUseCase,
    private val _buyAgendaSessionTicketUseCase: BuyAgendaSessionTicketUseCase,
    private val _deleteAgendaSessionTicketUseCase: DeleteAgendaSessionTicketUseCase,
    facade: SchedulersFacade
) : SingleUseCase<HandleAgendaSessionSelectionDomainBody, Boolean>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun createObservable(argument: HandleAgendaSessionSelectionDomainBody): Single<Boolean> {
        // Starting from Single.just defers handleSelectionFlow until subscription. Repository
        // reads and any thrown IllegalStateException then happen on the subscribe scheduler, and
        // the exception reaches the subscriber as onError rather than escaping this call.
        return Single.just(argument)
            .flatMap(::handleSelectionFlow)
            .let(::subscribeOnSubscribeScheduler)

    }

    private fun handleSelectionFlow(it: HandleAgendaSessionSelectionDomainBody): SingleSource<Boolean> {
        return when {
            it.session.tickets.isEmpty() && it.isSelected -> {
                // The value from getSessionId is passed as the organizer id of the schedule
                // request.
                val eventOrganizerId = _storageRepository.getSessionId()
                val eventId = it.eventId
                val sessionId = it.session.id
                // Joda's toString gives the current time as an ISO string, taken when the flow
                // runs rather than when the use case is built.
                val timestamp = DateTime.now().toString()
                val syncOperation = SyncOperationFactory.insert(sessionId, timestamp)
                _changeMyScheduleUseCase.execute(
                    ScheduleChangeRequest(
                        eventOrganizerId,
                        eventId,
                        listOf(syncOperation)
                    )
                )
            }
            // Builds the same request as the selected case, but with a delete operation that
            // removes the session from the schedule.
            it.session.tickets.isEmpty() && !it.isSelected -> {
                val eventOrganizerId = _storageRepository.getSessionId()
                val eventId = it.eventId
                val sessionId = it.session.id
                val timestamp = DateTime.now().toString()
                val syncOperation = SyncOperationFactory.delete(sessionId, timestamp)
                _changeMyScheduleUseCase.execute(
                    ScheduleChangeRequest(
                        eventOrganizerId,
                        eventId,
                        listOf(syncOperation)
                    )
                )
            }
            // The non-short-circuit `and` gives the same result as && here, because both operands
            // are plain reads.
            it.session.tickets.isNotEmpty() and it.isSelected -> {
                if (_authorizationRepository.isSignedIn()) {
                    // Only price 0 counts. With ticket prices 500 and 0 the second ticket is
                    // chosen; with 500 and 300 none is, and the result is false.
                    val firstFreeTicket =
                        it.session.tickets.firstOrNull { ticket -> ticket.price == 0 }
                    if (firstFreeTicket == null) {
                        Single.just(false)
                    } else if (firstFreeTicket.ticketsLeft != 0) {
                        _buyAgendaSessionTicketUseCase.createObservable(
                            BuyAgendaSessionTicketDomainBody(
                                it.eventId,
                                it.componentId,
                                it.session.id,
                                firstFreeTicket.ticketId
                            )
                        )
                    } else {
                        Single.just(false)
                    }
                } else {
                    // This is thrown inside flatMap, so subscribers receive it as an error of the
                    // returned Single.
                    throw IllegalStateException("User is not authorized")
                }
            }
            it.session.tickets.isNotEmpty() and !it.isSelected -> {
                if (_authorizationRepository.isSignedIn()) {
                    // Deselection deletes the first free ticket whatever its ticketsLeft value.
                    val firstFreeTicket =
                        it.session.tickets.firstOrNull { ticket -> ticket.price == 0 }
                    if (firstFreeTicket == null) {
                        Single.just(false)
                    } else {
                        _deleteAgendaSessionTicketUseCase.createObservable(
                            DeleteAgendaSessionTicketDomainBody(
                                it.eventId,
                                it.componentId,
                                it.session.id,
                                firstFreeTicket.ticketId
                            )
                        )
                    }
                } else {
                    throw IllegalStateException("User is not authorized")
                }
            }
            else -> {
                // The four branches above cover every combination of ticket emptiness and
                // isSelected; this else only gives the when expression its required fallback.
                Single.just(false)
            }
        }
    }
}

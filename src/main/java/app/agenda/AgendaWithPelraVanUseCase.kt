/*
 * Builds a live, day-by-day schedule for the current event by merging the user's agenda sessions
 * with the meeting requests they have sent. The event id is read from settings when the stream is
 * subscribed. The two repository streams are then joined with combineLatest, so a freshly merged
 * list is produced whenever either stream emits. combineAgendaAndMeetings puts the sessions into
 * per-date lists first and the meetings after them, so within one day the sessions always come
 * before the meetings. The results are delivered on the main scheduler.
 */
package app.agenda

import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import app.pelravan.body.ObservePelraVanMeetingsDomainBody as ObservePelraVanMeetingsBody
import pelravan.model.PelraVanDayWithMeetingsDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import repository.AgendaRepository2
import repository.PelraVanRepository
import repository.EventSettings
import app.schedule.model.AgendaItem
import app.schedule.model.MyScheduleDomainModel
import schedulers.SchedulersFacade
import app.usecase.base.SimpleObservableUseCase

class AgendaWithPelraVanUseCase(
    facade: SchedulersFacade,
    private val _storageRepository: EventSettings,
    private val _sessionRepository: AgendaRepository2,
    private val _pelraVanRepository: PelraVanRepository
) : SimpleObservableUseCase<List<MyScheduleDomainModel>>(
    facade.mainScheduler,
    facade.subscribeScheduler
) {

    fun getAgendaAndMeetings(): Observable<List<MyScheduleDomainModel>> {
        // fromCallable defers the settings read until subscription, so each subscriber gets the
        // event id that is current at that moment.
        return Single.fromCallable(::getCurrentEventId)
            .flatMapObservable(::loadAgendaAndMeetings)
            .observeOnMainScheduler()
    }

    /**
     * This can be null when no event is selected.
     */
    private fun getCurrentEventId(): Int? = _storageRepository.currentEventId

    /**
     * combineLatest waits until both sources have emitted once, then recombines on every later
     * emission. The `!!` throws if the id is null.
     */
    private fun loadAgendaAndMeetings(currentEventId: Int?) = Observable.combineLatest(
        _sessionRepository.observeMySessions(currentEventId!!),
        _pelraVanRepository.getSentRequests(
            ObservePelraVanMeetingsBody(currentEventId, 0, true)
        ),
        ::combineAgendaAndMeetings
    )

    // Groups sessions and meetings by day and sorts the days by date.
    private fun combineAgendaAndMeetings(
        agendaSessions: List<AgendaSessionDomainModel>,
        pelraVanMeetings: List<PelraVanDayWithMeetingsDomainModel>
    ): List<MyScheduleDomainModel> {
        // Entries with the same date string share one list, and keys iterate in natural String
        // order.
        val myScheduleItems = sortedMapOf<String, MutableList<AgendaItem>>()

        // The first session on a date creates that date's list and later ones append to it. For
        // example, sessions s1 and s2 on day A and s3 on day B give A to [s1, s2] and B to [s3].
        agendaSessions.forEach { session ->
            val agendaItems = myScheduleItems[session.day.date]
            if (agendaItems == null) {
                myScheduleItems[session.day.date] =
                    mutableListOf(AgendaItem.AgendaSessionItem(session))
            } else {
                agendaItems.add(AgendaItem.AgendaSessionItem(session))
            }
        }

        pelraVanMeetings.forEach { pelraVanDayWithMeetings ->
            val key = pelraVanDayWithMeetings.day.date

            val agendaItems = myScheduleItems[key]
            // A day with no meetings maps to an empty list here, so a new date still gets an
            // entry, with no items.
            val items = pelraVanDayWithMeetings.meetings
                .map(AgendaItem::PelraVanMeetingItem)

            if (agendaItems == null) {
                myScheduleItems[key] = items.toMutableList()
            } else {
                // Meetings are appended after that day's sessions.
                agendaItems.addAll(items)
            }
        }

        // The sorted map keeps the days in date order (its ISO date keys sort as dates), so a
        // day's index is its position by date.
        return myScheduleItems.entries.mapIndexed { index, entry ->
            MyScheduleDomainModel(
                EventDayDomainModel(index, entry.key),
                entry.value
            )
        }.sortedWith { item1, item2 ->
            DateTime(item1.day.date).compareTo(DateTime(item2.day.date))
        }
    }

}

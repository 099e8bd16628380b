/*
 * Builds paged event lists for a see-all screen, either around given coordinates or for one list
 * id, and publishes each one as a SeeAllSection through sectionLiveData. It also sorts plain event
 * lists into ongoing, past and upcoming list items by their timestamps, and streams one event's
 * details into eventLiveData. The paging source factories and the detail subscription share one
 * CompositeDisposable, which onCleared clears.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.binding.FetchEventDetailsStream
import app.binding.FetchEventsByQuery
import app.binding.FetchEventsInRange
import com.quaderel.domain.event.model.EventDomainModel
import app.datetime.DateFormatter
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import events.PaginatedEventList
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.network.ConnectivityLiveData
import app.events.paging.EventSourceFactory
import app.events.paging.NearbyEventSourceFactory
import app.eventlist.viewholder.EventListItem

class SeeAllEventsViewModel constructor(
    context: Context,
    private val getEventsUseCase: FetchEventsInRange,
    private val getEventsNearYouUseCase: FetchEventsByQuery,
    private val observeEventWithComponentsUseCase: FetchEventDetailsStream
) : ViewModel() {

    /**
     * Both the first load and each later page ask for 15 events. With placeholders off, the list
     * holds only the items already loaded.
     */
    private val pagedListConfig =
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(15)
            .setPageSize(15)
            .build()

    /**
     * Handed to each source factory as well, so whatever they add to it is cleared together with
     * the event subscriptions.
     */
    private val disposables = CompositeDisposable()

    val resourceHelper: ConnectivityLiveData = ConnectivityLiveData(context)

    val eventLiveData: MutableLiveData<EventWithComponentsDomainModel> = MutableLiveData()

    val sectionLiveData: SingleEventLiveData<SeeAllSection> = SingleEventLiveData()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call builds a new factory and paging pipeline and replaces the current section. The
     * coordinates also go into the PaginatedEventList.
     */
    fun loadEventsNearYou(coordinates: Pair<Double, Double>, sectionTitle: String) {
        val sourceFactory = NearbyEventSourceFactory(
            getEventsNearYouUseCase,
            coordinates,
            emptyList(),
            disposables
        )
        val data = LivePagedListBuilder(sourceFactory, pagedListConfig).build()

        val paginatedList =
            PaginatedEventList(data, sectionTitle, userCoordinates = coordinates)
        sectionLiveData.value = SeeAllSection.Nearby(paginatedList)
    }

    fun loadEventsForList(eventListId: Int, eventListTitle: String) {
        val sourceFactory = EventSourceFactory(
            getEventsUseCase,
            eventListId,
            emptyList(),
            disposables
        )
        val data = LivePagedListBuilder(sourceFactory, pagedListConfig).build()

        val paginatedList =
            PaginatedEventList(data, eventListTitle, eventListId = eventListId)
        sectionLiveData.value = SeeAllSection.EventList(paginatedList)
    }

    /**
     * Keeps the events for which the current time lies between their start and end timestamps, in
     * input order, and wraps each one as an EventItem. An empty input gives an empty list.
     */
    fun filterOngoingEvents(eventList: List<EventDomainModel>): List<EventListItem> {
        return eventList.filter { event ->
            DateFormatter.isNowWithin(
                event.startDateTimestamp,
                event.endDateTimestamp
            )
        }.toList().map { EventListItem.EventItem(it) }
    }

    /**
     * Judged by the end timestamp only, whereas filterUpcomingEvents looks only at the start
     * timestamp.
     */
    fun filterPastEvents(eventList: List<EventDomainModel>): List<EventListItem> {
        return eventList.filter { event ->
            DateFormatter.isPast(event.endDateTimestamp)
        }.toList().map { EventListItem.EventItem(it) }
    }

    fun filterUpcomingEvents(eventList: List<EventDomainModel>): List<EventListItem> {
        return eventList.filter { event ->
            DateFormatter.isFuture(event.startDateTimestamp)
        }.toList().map { EventListItem.EventItem(it) }
    }

    /**
     * Every call adds another subscription, so after a second id is observed the first stream
     * keeps posting too. Two emissions in a row count as the same when both id and updatedAt
     * match: id 5 with updatedAt A followed by A is dropped, while A followed by B is posted.
     * postValue accepts emissions off the main thread. The error handler does nothing, so a
     * failure ends the stream without an update.
     */
    fun observeEvent(eventId: Int) {
        disposables.add(observeEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
            // Skip emissions of the same event unless it was updated
            .distinctUntilChanged { event1, event2 ->
                event1.event.id == event2.event.id &&
                        event1.event.updatedAt == event2.event.updatedAt
            }
            .subscribe({ eventWithComponents ->
                eventLiveData.postValue(eventWithComponents)
            }, { }))
    }
}

/*
 * Drives the dashboard. It loads event lists at startup and turns each non-empty one into a paged
 * list, builds a nearby paged list from device location, and relays the user's events and one
 * event's details. Results reach the screen through the live data fields, posted from Rx
 * subscriptions with postValue. Every subscription is added to one CompositeDisposable, which is
 * also handed to the paging factories and cleared in onCleared. After the lists load, an optional
 * skip path can post a request to join the only event directly.
 */
package com.quaderel.app.ui.global.dashboard

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.authorization.UserAuthorizationFlow
import app.binding.FetchEventDetailsStream
import app.binding.FetchEventIds
import app.binding.FetchEventsByQuery
import app.binding.FetchEventsInRange
import app.binding.ObserveEventList
import app.events.paging.EventSourceFactory
import app.events.paging.NearbyEventSourceFactory
import app.launch.InitializeRestDomainUseCase
import app.livedata.SingleEventLiveData
import app.navigation.directions.AppConfig
import app.network.ConnectivityLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventDomainModel
import eventdata.EventIdDomainBody
import eventdata.EventWithComponentsDomainModel
import events.PaginatedEventList
import io.nlopez.smartlocation.SmartLocation
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import pl.icevents.events.R
import io.nlopez.smartlocation.rx.ObservableFactory
import repository.EventSettings
import repository.SessionPreferences

class DashboardViewModel(
  context: Context,
  private val initializationUseCase: InitializeRestDomainUseCase,
  private val getEventsUseCase: FetchEventsInRange,
  private val observeMyEventsUseCase: ObserveEventList,
  private val loadMyEventsUseCase: FetchEventIds,
  private val getEventsNearYouUseCase: FetchEventsByQuery,
  private val observeEventWithComponentsUseCase: FetchEventDetailsStream,
  private val authorizationRepository: SessionPreferences,
  private val storageRepository: EventSettings,
) : ViewModel() {

  /**
   * Shared by every paged list built here. Placeholders are off, and the page size and prefetch
   * distance are both 15, so the next page is requested once the user is within 15 items of the
   * end.
   */
  private val pagedListConfig: PagedList.Config
  private val disposables : CompositeDisposable = CompositeDisposable()

  val resourceHelper = ConnectivityLiveData(context)
  val eventsLoadingState = NetworkLiveData()
  val nearYouLoadingState = NetworkLiveData()
  val locationProvider = UserAuthorizationFlow(context)
  val dashboardStateLiveEvent = SingleEventLiveData<DashboardState>()
  val loadingStateLiveEvent = SingleEventLiveData<DashboardState>()
  val startJoinLiveEvent = SingleEventLiveData<DashboardState.StartJoinEvent>()
  val myEventsLiveEvent = SingleEventLiveData<DashboardState.MyEventsLoaded>()
  val eventListsLiveEvent = SingleEventLiveData<DashboardState.PaginatedEventListLoaded>()
  val nearYouLiveEvent = SingleEventLiveData<DashboardState.EventsNearYouLoaded>()

  val eventsLiveData: MutableLiveData<EventWithComponentsDomainModel> = MutableLiveData()

  init {
    this.pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPrefetchDistance(15)
        .setPageSize(15)
        .build()
  }

  override fun onCleared() {
    // Disposes everything added to the container, which the paging factories also received, before
    // the view model goes away.
    disposables.clear()
    super.onCleared()
  }

  fun loadMyEvents() {
    // Signed-out users trigger no request at all.
    if (!isAuthorized()) return

    // fire-and-forget: both the result and any error are ignored here
    disposables.add(loadMyEventsUseCase.execute().subscribe(
        { },
        { }
    ))
  }

  private fun onMyEventsReceived(eventList: List<EventDomainModel>) {
    myEventsLiveEvent.postValue(DashboardState.MyEventsLoaded(eventList))
  }

  /**
   * Each emission is reposted as MyEventsLoaded. Calling this twice adds a second subscription, so
   * each list is then posted twice.
   */
  fun observeMyEvents() {
    disposables.add(observeMyEventsUseCase.execute().subscribe(
        { onMyEventsReceived(it) }
    ))
  }

  fun observeEvent(eventId: Int) {
    disposables.add(
        observeEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
            .distinctUntilChanged { previous, current -> isSameEvent(previous, current) }
            .subscribe({ emitEvent(it) }, { })
    )
  }

  private fun isSameEvent(previous: EventWithComponentsDomainModel, current: EventWithComponentsDomainModel) =
      previous.event.id == current.event.id

  private fun emitEvent(event: EventWithComponentsDomainModel) {
    // The selection flag is read on every emission, not at subscribe time.
    if (!storageRepository.isEventSelected()) {
      return
    }
    eventsLiveData.postValue(event)
  }

  fun observeLocation(context: Context) {
    disposables.add(
        ObservableFactory.from(SmartLocation.with(context).location())
            .subscribe {
              onLocationReceived(context, it)
            }
    )
  }

  private fun onLocationReceived(context: Context, location: Location) {
    // Destructured as longitude then latitude, and that lng-lat order is kept in every Pair passed
    // on.
    val (lng, lat) = with(location) { longitude to latitude }
    loadEventsNearYou(lng, lat, context.getString(R.string.dashboard_events_near_you_text))
  }

   fun loadEvents() {
    // Returns early once a list result has been posted and is readable as value, so later calls do
    // not reload.
    if (this.eventListsLiveEvent.value != null) return

    this.disposables.add(
        initializationUseCase.execute()
            .map { UIMapper.toDashboardModel(it) }
                .subscribeWith(object : NetworkResultObserver<DashboardState.EventListLoaded>(
                  eventsLoadingState,
                  nearYouLoadingState,
                  NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                  override fun onValueReceived(response: DashboardState.EventListLoaded) {
                    handleEventsLoaded(response)
                    // Idle is posted on both success and error, so loadingStateLiveEvent reports
                    // the end of loading on either path.
                    loadingStateLiveEvent.postValue(DashboardState.Idle)
                  }

                  override fun onErrorReceived(error: Throwable) {
                    loadingStateLiveEvent.postValue(DashboardState.Idle)
                  }
                })
    )
  }

  private fun handleEventsLoaded(data: DashboardState.EventListLoaded) {
    val paginatedEventLists = with(data.eventsLists) {
      // Empty lists are dropped before paging. Each remaining list gets its own factory, built
      // from its id, its events and the shared disposables, plus its own LivePagedList. For
      // example, lists of sizes 4, 0 and 2 yield two paged lists.
      filter { eventsLists -> eventsLists.events.isNotEmpty() }
          .map {
            val dataSourceFactory = EventSourceFactory(
                getEventsUseCase, it.id, it.events, disposables
            )
            val liveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
            PaginatedEventList(liveData, it.title, it.id)
          }
    }
    this.eventListsLiveEvent.postValue(DashboardState.PaginatedEventListLoaded(paginatedEventLists))

    // The pending flag is cleared before the count check, so the direct join is tried only once,
    // even when the lists hold several events.
    if (AppConfig.SKIP_DASHBOARD && storageRepository.isDashboardSkipPending()) {
      storageRepository.clearDashboardSkipPending()
      // join directly only when all lists together hold exactly one distinct event
      val allEvents = data.eventsLists.foldRight(LinkedHashSet<EventDomainModel>()) { eventList, events ->
        events.addAll(eventList.events)
        events
      }
      if (allEvents.size == 1) {
        startJoinLiveEvent.postValue(DashboardState.StartJoinEvent(allEvents.first()))
      }
    }
  }

  private fun loadEventsNearYou(lng: Double, lat: Double, title: String) {
    // Starts from an empty list, unlike the dashboard lists, and is keyed on the coordinate pair.
    val dataSourceFactory = NearbyEventSourceFactory(
        getEventsNearYouUseCase, Pair(lng, lat),
        emptyList(), disposables
    )
    val liveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
    // No id is passed. The title comes from a string resource, and the coordinates are kept on the
    // result.
    val result = PaginatedEventList(
        liveData, title, userCoordinates = Pair(lng, lat)
    )
    nearYouLiveEvent.postValue(DashboardState.EventsNearYouLoaded(result))
  }

  /**
   * Reads the signed-in state on every call. loadMyEvents uses it as its gate.
   */
  fun isAuthorized() = authorizationRepository.isSignedIn()
}

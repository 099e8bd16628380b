/*
 * Routes each query from the search field to one of two pipelines, chosen once per initialize call
 * by isPaged. Paged configs go through onPagedQuery into _pagedQuery, whose switchMap builds a
 * fresh data source factory and LivePagedListBuilder for every query. All other configs run
 * searchOnce inside an Rx switchMap and post each finished list to _results. Both pipelines share
 * _searchConfig, _loading and onSearchError, and initialize must run before any query can produce
 * rows, because buildPagedResults reads the stored config.
 */
package com.quaderel.app.ui.global.search

import agenda4.AgendaSessionDomainModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.agenda.CurrentEventSessionsByIdUseCase
import app.agenda.CurrentEventSessionsUseCase
import app.attendee.domain.SearchAttendeesDomainBody
import app.attendee.domain.SearchComponentAttendeesDomainBody
import app.binding.FetchRemoteEventInfo
import app.binding.ObserveEventList
import app.bravano.SearchBravanoByPhraseUseCase
import app.checkin.GetRestUsersUseCase
import app.events.SearchForEventsUseCase
import app.exhibitor.domain.SearchBravanoDomainBody
import app.friends4.SearchFriendsDomainBody
import app.injection.GetInteractiveMapPointsUseCase
import app.interactors.di.SearchVenuesUseCase
import app.jalvetec.SearchJalveTecInCategoryDomainBody
import app.jalvetec.SearchJalveTecInCategoryUseCase
import app.jalvetec.SearchJalveTecInComponentDomainBody
import app.jalvetec.SearchJalveTecInComponentUseCase
import app.partners.SearchPartnersFromComponentDomainBody
import app.resources3.SearchResourcesDomainBody
import app.resources3.SearchResourcesUseCase
import app.search.SearchPeopleDataSourceFactory
import app.search.paging.SearchEventsDataSourceFactory
import app.speaker.SearchSpeakersDomainBody
import app.speaker.SearchSpeakersUseCase
import app.usecase.partner.GetPartnersByFilterUseCase
import app.venues.request.SearchVenuesDomainBody
import attendee.AttendeeSaveUseCase
import attendee.AttendeeUpdateUseCase
import checkin.SearchRequest
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import eventdata.SearchForEventsDomainBody
import exhibitor.ExhibitorSearchUseCase
import interactivemap.domain.SearchForInteractiveMapLocationsDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import pl.icevents.events.R
import repository.EventSettings
import search.SearchCheckInUsersDataSourceFactory
import search.paging.SearchAttendeesDataSourceFactory
import tickets.ReservationDomainBody
import zalrovan.FriendsDataSourceFactory

/**
 * Backs SearchActivity. [initialize] hands over the debounced text of the search field and the
 * config the screen was opened with; every query then searches the kind of items the config names.
 * People, check-in users and the remote event lists are paged ([getPagedResults]); the other kinds
 * arrive as one list ([getResults]). Errors go to [getErrorHandler], and [getLoadingSubject] is true
 * while a search runs.
 */
class SearchViewModel(
    private val _context: Context,
    private val _storageRepository: EventSettings,
    private val _searchEventsUseCase: FetchRemoteEventInfo,
    private val _observeMyEventsUseCase: ObserveEventList,
    private val _searchFriendsUseCase: SearchForEventsUseCase,
    private val _searchAttendeesUseCase: AttendeeSaveUseCase,
    private val _generalScheduleSessionsUseCase: CurrentEventSessionsUseCase,
    private val _myScheduleSessionsUseCase: CurrentEventSessionsByIdUseCase,
    private val _searchJalveTecInComponentUseCase: SearchJalveTecInComponentUseCase,
    private val _searchJalveTecInCategoryUseCase: SearchJalveTecInCategoryUseCase,
    private val _searchSpeakersUseCase: SearchSpeakersUseCase,
    private val _searchVenuesUseCase: SearchVenuesUseCase,
    private val _searchResourcesUseCase: SearchResourcesUseCase,
    private val _searchExhibitorsUseCase: ExhibitorSearchUseCase,
    private val _searchInteractiveMapLocationsUseCase: GetInteractiveMapPointsUseCase,
    private val _searchTicketReservationsUseCase: SearchBravanoByPhraseUseCase,
    private val _searchCheckInUsersUseCase: GetRestUsersUseCase,
    private val _searchComponentAttendeesUseCase: AttendeeUpdateUseCase,
    private val _searchPartnersUseCase: GetPartnersByFilterUseCase
) : ViewModel() {

    /**
     * Fed only by the single-list pipeline; postValue lets the Rx callbacks write it from whatever
     * thread they run on.
     */
    private val _results = MutableLiveData<List<SearchItem>>()
    /**
     * Every failure ends here through onSearchError, whether it comes from a paging data source or
     * a single-list search.
     */
    private val _errorHandler = NetworkLiveData()
    /**
     * True from the moment a non-blank query starts until its list is delivered or an error
     * arrives; a blank query posts false at once.
     */
    private val _loading = MutableLiveData<Boolean>()

    /**
     * Each paged query gets its own data source factory; a blank query clears the list (null).
     */
    private val _pagedQuery = MutableLiveData<String>()
    /**
     * Each new query replaces the observed paged list with a new one. Because _pagedQuery is set
     * with postValue, two queries posted before the main thread runs deliver only the last one, so
     * only that query builds a factory.
     */
    private val _pagedResults: LiveData<PagedList<SearchItem>> =
        Transformations.switchMap(_pagedQuery) { query -> buildPagedResults(query) }

    /**
     * The text subscription lives as long as the view model; paging loads of the previous query
     * are cleared when a new query starts.
     */
    private val _disposables = CompositeDisposable()
    /**
     * This container is handed to every paging data source factory and cleared on each new query.
     * clear, unlike dispose, leaves it usable for the next query's loads.
     */
    private val _pagingDisposables = CompositeDisposable()

    /**
     * Stays null until initialize runs; buildPagedResults treats a null config like a blank query.
     */
    private var _searchConfig: SearchConfig? = null

    /**
     * For a given config only one of getResults and getPagedResults ever receives values, chosen
     * by isPaged.
     */
    fun getResults(): LiveData<List<SearchItem>> = _results

    fun getPagedResults(): LiveData<PagedList<SearchItem>> = _pagedResults

    fun getErrorHandler(): NetworkLiveData = _errorHandler

    fun getLoadingSubject(): LiveData<Boolean> = _loading

    /**
     * The schedule searches show sessions in the current event's colours; null outside an event.
     */
    fun getEventColors(): EventColorsDomainModel? = _storageRepository.getCurrentEventColors()

    /**
     * Several codes share one hint (both schedules, both audio-visual searches, both attendee
     * searches); any code not listed gets the generic search hint.
     */
    fun getSearchHint(requestCode: Int): Int = when (requestCode) {
        RQ_EVENTS -> R.string.search_hint_events
        RQ_FRIENDS -> R.string.search_hint_friends
        RQ_EXHIBITORS -> R.string.search_hint_exhibitors
        RQ_GENERAL_SCHEDULE, RQ_MY_SCHEDULE -> R.string.search_hint_sessions
        RQ_AUDIO_VISUALS, RQ_AUDIO_VISUAL_CATEGORY -> R.string.search_hint_audio_visual
        RQ_SPEAKERS -> R.string.search_hint_speakers
        RQ_VENUES -> R.string.search_hint_venues
        RQ_RESOURCES -> R.string.search_hint_resources
        RQ_ATTENDEES, RQ_COMPONENT_ATTENDEES -> R.string.search_hint_attendees
        RQ_INTERACTIVE_MAP -> R.string.search_hint_locations
        RQ_TICKETS -> R.string.search_hint_tickets
        RQ_CHECK_IN_USERS -> R.string.search_hint_users
        RQ_PARTNERS -> R.string.search_hint_partners
        else -> R.string.search_hint
    }

    /**
     * Called once by the activity. A second call (a recreated activity) only swaps the text
     * stream: the previous subscription is dropped so one query never runs twice.
     */
    fun initialize(textObservable: Observable<String>, config: SearchConfig) {
        // The config is stored before subscribing, so a query emitted at once on subscription
        // already sees the new config.
        _searchConfig = config
        // clear rather than dispose, so the same container can take the new subscription added
        // below.
        _disposables.clear()
        // The choice of pipeline is made here and holds for the lifetime of this subscription.
        if (isPaged(config)) {
            // No switchMap is needed here: replacing the previous query happens in the LiveData
            // switchMap over _pagedQuery, and onPagedQuery sets the loading flag itself.
            _disposables.add(textObservable.subscribe({ onPagedQuery(it) }, ::onSearchError))
        } else {
            _disposables.add(
                textObservable
                    .doOnNext { _loading.postValue(it.isNotBlank()) }
                    // switchMap drops the results of a query the user has already typed past.
                    .switchMap { query -> searchOnce(config, query) }
                    .subscribe({
                        // For a blank query searchOnce yields an empty list, so the shown results
                        // are cleared.
                        _results.postValue(it)
                        // Only an error from the text stream itself reaches the handler below,
                        // because searchOnce catches search errors; such an error ends this
                        // subscription.
                        _loading.postValue(false)
                    }, ::onSearchError)
            )
        }
    }

    /**
     * dispose, unlike clear, also disposes anything added afterwards, so a late paging load cannot
     * outlive the view model.
     */
    override fun onCleared() {
        _disposables.dispose()
        _pagingDisposables.dispose()
        super.onCleared()
    }

    // region paged searches
    private fun onPagedQuery(query: String) {
        // Disposes the page loads still running for the previous query before the new query's
        // factory is built.
        _pagingDisposables.clear()
        // Loading stays true until toPagedResults delivers the first built list or onSearchError
        // runs.
        _loading.postValue(query.isNotBlank())
        _pagedQuery.postValue(query)
    }

    /**
     * Runs on every _pagedQuery change; the config is read at that moment, not captured when
     * initialize ran.
     */
    private fun buildPagedResults(query: String): LiveData<PagedList<SearchItem>> {
        val config = _searchConfig
        if (query.isBlank() || config == null) {
            // A LiveData holding null makes the switchMap emit null, which clears the shown list.
            return MutableLiveData<PagedList<SearchItem>>().apply { value = null }
        }
        // Events configs use Int-keyed factories; every other config goes to the people factory,
        // which throws for a config it does not know.
        return when (config) {
            is SearchConfig.SeeAllEventsSearchConfig,
            is SearchConfig.EventsNearYouSearchConfig,
            is SearchConfig.DashboardSearchConfig -> toPagedResults(createEventsDataSourceFactory(config, query))
            else -> toPagedResults(createPeopleDataSourceFactory(config, query))
        }
    }

    /**
     * Key follows the factory: Int for event searches, String for the people searches.
     */
    private fun <Key : Any> toPagedResults(
        dataSourceFactory: DataSource.Factory<Key, SearchItem>
    ): LiveData<PagedList<SearchItem>> {
        // The initial load hint is set explicitly because PagedList otherwise loads three pages at
        // first; with placeholders off, the list holds only rows that have actually loaded.
        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()
        // Each time a built list is delivered, the loading flag is turned off; the list itself
        // passes through unchanged.
        return Transformations.map(LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()) { list ->
            _loading.postValue(false)
            list
        }
    }

    /**
     * Only SeeAllEventsSearchConfig passes its typeId. For example, the query "jazz" with typeId 5
     * gives SearchForEventsDomainBody("jazz", null, 5, 20, null), while the other two event
     * configs send null in place of the type.
     */
    private fun createEventsDataSourceFactory(
        config: SearchConfig,
        query: String
    ): DataSource.Factory<Int, SearchItem> = when (config) {
        is SearchConfig.SeeAllEventsSearchConfig -> SearchEventsDataSourceFactory(
            _searchEventsUseCase,
            SearchForEventsDomainBody(query, null, config.typeId, PAGE_SIZE, null),
            _pagingDisposables,
            ::onSearchError
        )
        // The backend's text search of events takes no location, so the events near the user are
        // searched like the dashboard's.
        else -> SearchEventsDataSourceFactory(
            _searchEventsUseCase,
            SearchForEventsDomainBody(query, null, null, PAGE_SIZE, null),
            _pagingDisposables,
            ::onSearchError
        )
    }

    /**
     * Every body asks for PAGE_SIZE items with a null cursor (maxId or its equivalent), so the
     * first request starts at the top of the results.
     */
    private fun createPeopleDataSourceFactory(
        config: SearchConfig,
        query: String
    ): DataSource.Factory<String, SearchItem> = when (config) {
        is SearchConfig.FriendsSearchConfig -> FriendsDataSourceFactory(
            _searchFriendsUseCase,
            SearchFriendsDomainBody(query, PAGE_SIZE, null),
            _pagingDisposables,
            ::onSearchError
        )
        is SearchConfig.AttendeesSearchConfig -> SearchAttendeesDataSourceFactory(
            _searchAttendeesUseCase,
            SearchAttendeesDomainBody(
                eventId = config.attendeesSource.eventId,
                sessionId = (config.attendeesSource as? AttendeesSource.Session)?.sessionId,
                searchQuery = query,
                limit = PAGE_SIZE,
                maxId = null
            ),
            _pagingDisposables,
            ::onSearchError
        )
        is SearchConfig.ComponentAttendeesSearchConfig -> SearchPeopleDataSourceFactory(
            _searchComponentAttendeesUseCase,
            SearchComponentAttendeesDomainBody(
                eventId = config.eventId,
                componentId = config.componentId,
                searchQuery = query,
                limit = PAGE_SIZE,
                maxId = null,
                currentUserUuid = _storageRepository.getCurrentUserId()
            ),
            _pagingDisposables,
            ::onSearchError
        )
        is SearchConfig.UserCheckInSearchConfig -> SearchCheckInUsersDataSourceFactory(
            _searchCheckInUsersUseCase,
            toCheckInSearchRequest(config.source, query),
            _pagingDisposables,
            ::onSearchError
        )
        else -> throw IllegalArgumentException("${config.javaClass.simpleName} is not a paged search")
    }

    /**
     * The event's users are searched with a basic request; an agenda session's with a request
     * that also names the session's component and id (the cursor starts empty).
     */
    private fun toCheckInSearchRequest(
        source: CheckInUserSourceDomainModel,
        query: String
    ): SearchRequest = when (source) {
        is CheckInUserSourceDomainModel.Event ->
            SearchRequest.BasicSearchRequest(source.eventId, query, PAGE_SIZE, null)
        is CheckInUserSourceDomainModel.AgendaSession ->
            SearchRequest.PagedSearchRequest(
                source.eventId,
                query,
                PAGE_SIZE,
                null,
                source.componentId,
                source.agendaSessionId
            )
    }
    // endregion

    // region single-list searches
    /**
     * A blank query clears the list without a request. A failed search is reported and ends in
     * no list, so the text stream keeps running for the next query.
     */
    private fun searchOnce(config: SearchConfig, query: String): Observable<List<SearchItem>> {
        // No request is made; the empty list clears the results and lets the switchMap drop any
        // search still running.
        if (query.isBlank()) {
            return Observable.just(emptyList())
        }
        // The Single becomes an Observable so the outer switchMap can cancel it when the user
        // types on.
        return search(config, query)
            .toObservable()
            .onErrorResumeNext { throwable: Throwable ->
                onSearchError(throwable)
                // Completing empty keeps the outer stream alive and posts no list, so the previous
                // results stay on screen while onSearchError turns the loading flag off.
                Observable.empty<List<SearchItem>>()
            }
    }

    /**
     * Sends each single-list config to its own use case and maps the answer into SearchItem rows.
     * Paged configs land in the else branch as an error Single, which searchOnce reports.
     */
    private fun search(config: SearchConfig, query: String): Single<List<SearchItem>> =
        when (config) {
            // My events are stored on the device, so the latest stored list is filtered here.
            is SearchConfig.MyEventsSearchConfig -> _observeMyEventsUseCase.execute()
                .firstOrError()
                .map { events -> UIMapper.toEventSearchItems(events.filter { it.title.contains(query, true) }) }
            is SearchConfig.ExhibitorSearchConfig -> _searchExhibitorsUseCase
                .buildUseCaseSingle(SearchBravanoDomainBody(config.componentId, query))
                .map { UIMapper.toExhibitorSearchItems(it) }
            is SearchConfig.GeneralScheduleSearchConfig -> _generalScheduleSessionsUseCase.getSessions()
                .map { UIMapper.toSessionSearchItems(filterSessions(it, query)) }
            is SearchConfig.MyScheduleSearchConfig -> _myScheduleSessionsUseCase.getSessions()
                .map { UIMapper.toSessionSearchItems(filterSessions(it, query)) }
            is SearchConfig.JalveTecSearchConfig -> _searchJalveTecInComponentUseCase
                .buildUseCaseObservable(SearchJalveTecInComponentDomainBody(query, config.componentId))
                .map { UIMapper.toAudioVisualSearchItems(it) }
            is SearchConfig.JalveTecCategorySearchConfig -> _searchJalveTecInCategoryUseCase
                .buildUseCaseObservable(SearchJalveTecInCategoryDomainBody(query, config.categoryId))
                .map { UIMapper.toAudioVisualSearchItems(it) }
            is SearchConfig.SpeakersSearchConfig -> _searchSpeakersUseCase
                .execute(SearchSpeakersDomainBody(query, config.componentId))
                .map { UIMapper.toSpeakerSearchItems(it) }
            is SearchConfig.VenuesSearchConfig -> _searchVenuesUseCase
                .execute(SearchVenuesDomainBody(query, config.componentId))
                .map { UIMapper.toVenueSearchItems(it) }
            is SearchConfig.ResourcesSearchConfig -> _searchResourcesUseCase
                .buildUseCaseObservable(
                    SearchResourcesDomainBody(
                        query,
                        config.componentId,
                        config.searchFromCategory,
                        config.resourceCategoryId
                    )
                )
                .map { UIMapper.toResourceSearchItems(it) }
            is SearchConfig.InteractiveMapSearchConfig -> _searchInteractiveMapLocationsUseCase
                .getInteractiveMapPoints(SearchForInteractiveMapLocationsDomainBody(config.componentId, query))
                .map { UIMapper.toLocationSearchItems(it) }
            // Event and session reservations come back as one list with a title above each kind.
            is SearchConfig.TicketReservationSearchConfig -> _searchTicketReservationsUseCase
                .execute(ReservationDomainBody(query))
                .map { UIMapper.toTicketSearchItems(UIMapper.toTicketItems(_context, it)) }
            is SearchConfig.PartnersSearchConfig -> _searchPartnersUseCase
                .getPartnersByFilter(SearchPartnersFromComponentDomainBody(config.componentId, query))
                .map { UIMapper.toPartnerSearchItems(it) }
            else -> Single.error(IllegalArgumentException("${config.javaClass.simpleName} is a paged search"))
        }

    /**
     * The sessions arrive whole, so matching happens here: a case-insensitive substring test on
     * name or description. For example, "key" matches a session named "Keynote".
     */
    private fun filterSessions(
        sessions: List<AgendaSessionDomainModel>,
        query: String
    ): List<AgendaSessionDomainModel> = sessions.filter {
        // Either field matching is enough; a session is kept when its description alone contains
        // the query.
        it.name.contains(query, true) || it.description.contains(query, true)
    }
    // endregion

    private fun onSearchError(throwable: Throwable) {
        // The loading flag is turned off first, so the spinner stops even when the error is only
        // reported.
        _loading.postValue(false)
        // NetworkLiveData carries the throwable to the screen's error display.
        _errorHandler.postError(throwable)
    }

    /**
     * Seven configs use paging: the three event lists, friends, attendees, check-in users and
     * component attendees.
     */
    private fun isPaged(config: SearchConfig): Boolean = when (config) {
        is SearchConfig.DashboardSearchConfig,
        is SearchConfig.SeeAllEventsSearchConfig,
        is SearchConfig.EventsNearYouSearchConfig,
        is SearchConfig.FriendsSearchConfig,
        is SearchConfig.AttendeesSearchConfig,
        is SearchConfig.UserCheckInSearchConfig,
        is SearchConfig.ComponentAttendeesSearchConfig -> true
        else -> false
    }

    /**
     * The request codes below are used only by getSearchHint.
     */
    companion object {
        /**
         * Used as the page size, the initial load hint and the limit of every paged request body,
         * so each request asks for 20 items.
         */
        private const val PAGE_SIZE = 20

        // The request codes SearchConfig gives each kind of search.
        private const val RQ_EVENTS = 419
        /**
         * Each code is matched in getSearchHint; pairs such as the two schedule codes resolve to
         * the same hint string.
         */
        private const val RQ_FRIENDS = 423
        private const val RQ_EXHIBITORS = 425
        private const val RQ_GENERAL_SCHEDULE = 427
        private const val RQ_MY_SCHEDULE = 429
        private const val RQ_AUDIO_VISUALS = 431
        private const val RQ_AUDIO_VISUAL_CATEGORY = 433
        private const val RQ_SPEAKERS = 435
        private const val RQ_VENUES = 436
        private const val RQ_RESOURCES = 437
        private const val RQ_ATTENDEES = 438
        private const val RQ_INTERACTIVE_MAP = 439
        private const val RQ_TICKETS = 440
        private const val RQ_CHECK_IN_USERS = 441
        private const val RQ_PARTNERS = 442
        private const val RQ_COMPONENT_ATTENDEES = 443
    }
}

/*
 * Shows a paged, refreshable, filterable list of event attendees and, when one is picked, opens
 * the meeting-creation screen for that person. Three view models are created lazily, and each
 * registers its LiveData observers on first access, so onActivityCreated touches all of them once.
 * Pages flow from PelraVanPersonViewModel into submitPersons, which fills the adapter, and
 * applyState, which updates the cursor and loading flags. The Paginator reads those flags through
 * the Callback methods and calls loadMore when the list is scrolled. Selecting a person, either
 * from the list or from a search result, always goes through navigateToCreateMeeting.
 */
package com.quaderel.app.ui.event.pelravan.person

import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.attendees.AttendeesAdapter
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import com.quaderel.domain.common.IPerson
import androidx.core.content.ContextCompat as ContextColors
import filter.FilterViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.navigation.directions.GlobalNavigationDirections
import app.pagination.PaginationLoadingAdapter
import pagination.Paginator
import user.usecase.PersonListItem
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.pelravan.person.PelraVanPersonUiUpdate as PelraVanChoosePersonUIModel

/**
 * Acts as the Paginator callback, so the loading and hasContent fields below decide when the next
 * page is requested.
 */
class PelraVanChoosePersonFragment : Fragment(),
    Paginator.Callback {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Rebuilt in setupPresenter each time the activity is created; resetLoadingState tells it to
     * stop showing its loading row.
     */
    private var selectionHelper: Paginator? = null
    /**
     * Holds a first-page result that arrived before any list was submitted, until submitPersons
     * applies it.
     */
    private var pendingState: PelraVanChoosePersonUIModel.MorePersonsLoaded? = null

    /**
     * Set in loadMore before a request and cleared by applyState or resetLoadingState; while true,
     * loadMore returns at once.
     */
    private var loading = false
    /**
     * Stores state.hasLoadedAllItems in applyState and is reported to the paginator through
     * hasContent(); resetLoadingState sets it to false.
     */
    private var hasContent = true
    /**
     * Holds state.lastPersonId from the last applied page; it is passed to loadPersonsPage as the
     * next-page value and switches refreshPersons to searchPersons when non-null.
     */
    private var searchText: String? = null

    private var adapter: AttendeesAdapter? = null
    /**
     * Shared by the adapter rows; every tap goes straight to meeting creation.
     */
    private val onPersonClickListener: (IPerson) -> Unit = { person ->
        navigateToCreateMeeting(person)
    }

    private val navArgs: PelraVanChoosePersonFragmentArgs by navArgs()

    private val viewTag get() = ViewTag.PelraVanChoosePersonViewTag

    /**
     * Observers are registered only when this lazy value is first read, which happens in
     * onActivityCreated. viewModelFactory must already be injected by then.
     */
    private val choosePersonViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)[PelraVanPersonViewModel::class.java]
            .apply {
                observe(this@PelraVanChoosePersonFragment, personsLiveData, ::submitPersons)
                observe(this@PelraVanChoosePersonFragment, events, ::updateFragmentState)
                observe(this@PelraVanChoosePersonFragment, networkObserver, ::updateNetworkState)
                observe(this@PelraVanChoosePersonFragment, applyFilterEvents, ::showFilterPopup)
                observe(this@PelraVanChoosePersonFragment, filterStateLiveData, ::onFiltersIndicatorStateUpdate)
            }
    }

    /**
     * Scoped to the activity, so the connection state and event colors are shared with other
     * screens.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java].apply {
            observe(this@PelraVanChoosePersonFragment, connectionLiveData, ::onConnectionStatusChange)
        }
    }

    /**
     * Activity-scoped, so filters chosen in the filter dialog reach this fragment through
     * filterItems.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java].apply {
            observe(this@PelraVanChoosePersonFragment, filterItems, ::onApplyFilters)
        }
    }

    /**
     * Injection runs before super.onAttach and before any lazy view model can read
     * viewModelFactory; the screen timer and display log both use the component id from the
     * navigation arguments.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_matching_choose_person, container, false)
    }

    /**
     * View lookups in the setup calls below depend on view already existing, which onCreateView
     * guarantees before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            choosePersonViewModel.userTagsNetworkObserver
        )

        openSearch()
        setupViews()
        loadAttendeesIfEmpty()
        setupPresenter()

        // These bare reads force the lazy initializers to run, so the connection and filter
        // observers are attached.
        filterViewModel
        mainViewModel
    }

    /**
     * Handles a person returned by the search screen; the result must carry a serialized IPerson
     * under the given key, or the cast fails.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 443) {
            if (resultCode == Activity.RESULT_OK) {
                val friend = data!!.getSerializableExtra("SEARCH_RESULT_FRIEND") as IPerson
                navigateToCreateMeeting(friend)
            }
        }
    }

    /**
     * Recomputes the filter indicator on every resume, for example after returning from the filter
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        choosePersonViewModel.updateFilterState()
    }

    /**
     * A null status is ignored, so the snackbar keeps its current state.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        isConnected?.let {
            if (isConnected) {
                hideOfflineSnackbar()
            } else {
                showPermanentOfflineSnackbar()
            }
        }
    }

    fun openSearch() {
        setupSearch(searchConfig)
    }

    private fun setupViews() {
        setupListeners()
        setupRecycler()
    }

    private fun setupListeners() {

        // Swipe Refresh Layout
        (view?.findViewById<View>(R.id.bm_attendees_swipe_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener {
            refreshPersons()
        }

        // The filter button lives in the activity's app bar, so it is looked up on the activity
        // and skipped if that bar is absent.
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.setOnFilterClickListener {
            choosePersonViewModel.applyFilters()
        }

        (view?.findViewById<View>(R.id.bm_attendees_empty_placeholder) as EmptyStatePlaceholder).setOnClickListener {
            refreshPersons()
        }
    }

    /**
     * A list already held by the view model, for example after the view is recreated, is shown
     * immediately instead of waiting for the next emission.
     */
    private fun setupRecycler() {
        adapter = AttendeesAdapter(onPersonClickListener)

        choosePersonViewModel.personsLiveData.value?.let {
            adapter?.submitList(it)
        }

        (view?.findViewById<View>(R.id.bm_attendees_recycler_view) as RecyclerView).let {
            val dividerItemDecoration =
                DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextColors.getDrawable(
                    it.context!!,
                    R.drawable.item_space_divider_1dp
                )!!
            )

            it.addItemDecoration(dividerItemDecoration)

            it.adapter = adapter
        }
    }

    /**
     * Maps view model events to UI changes; any other event type is ignored here.
     */
    private fun updateFragmentState(uiUpdate: PelraVanChoosePersonUIModel) {
        when (uiUpdate) {
            is PelraVanChoosePersonUIModel.LoadingMorePersons -> resetLoadingState()
            is PelraVanChoosePersonUIModel.MorePersonsLoaded -> applyState(uiUpdate)
            is PelraVanChoosePersonUIModel.RefreshStarted -> hideRefreshing()
            is PelraVanChoosePersonUIModel.RefreshSuccess -> onRefreshSuccess(uiUpdate)
            else -> Unit
        }
    }

    /**
     * Opens the filter dialog with the view model's current filters and the event colors; itemId
     * is null because filtering applies to the whole component.
     */
    private fun showFilterPopup(event: PelraVanChoosePersonUIModel.ShowFilterPopup?) {
        event?.let {
            navigate(GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                filterItems = it.filters.toTypedArray(),
                eventColors = mainViewModel.eventColors,
                componentId = navArgs.component.id,
                itemId = null
            ))
        }
    }

    private fun submitPersons(persons: List<PersonListItem>?) {

        // requests the next page when the submitted list did not grow and not all items are loaded
        if (persons?.size == adapter?.itemCount && !hasContent) {
            loadMore()
        }

        // The empty placeholder and the list are toggled so that exactly one is visible; a null
        // list counts as empty.
        adapter?.submitList(persons)

        if (persons.isNullOrEmpty()) {
            view?.findViewById<View>(R.id.bm_attendees_empty_placeholder)!!.makeVisible()
            view?.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)!!.makeGone()
        } else {
            view?.findViewById<View>(R.id.bm_attendees_empty_placeholder)!!.makeGone()
            view?.findViewById<RecyclerView>(R.id.bm_attendees_recycler_view)!!.makeVisible()
        }

        // Applying the deferred first page here means its cursor and hasLoadedAllItems take effect
        // only after the adapter has received data.
        pendingState?.let {
            applyState(it)
        }
    }

    private fun applyState(state: PelraVanChoosePersonUIModel.MorePersonsLoaded) {

        // the first result arriving before any list was submitted is kept and applied in submitPersons()

        val isEmpty = adapter?.itemCount == 0

        // Example: the first page arrives with lastPersonId null while the adapter has 0 items and
        // nothing is pending, so it is stored and the method returns. A second call, from
        // submitPersons, finds pendingState set, clears it, and applies the state.
        if (state.lastPersonId == null && isEmpty && pendingState == null) {
            pendingState = state
            return
        } else {
            pendingState = null
        }

        // The request has finished, so the paginator may ask for the next page again.
        loading = false
        hasContent = state.hasLoadedAllItems
        searchText = state.lastPersonId

        // A non-null cursor switches the placeholder to the filter text and removes its
        // tap-to-reload option.
        if (state.lastPersonId != null) {
            (view?.findViewById<View>(R.id.bm_attendees_empty_placeholder) as EmptyStatePlaceholder)
                .also { placeholder ->
                    placeholder.hideTapToReload()
                    placeholder.setText(getString(R.string.filter_placeholder_text))
                }
        }

        // The placeholder is shown only when hasContent is true and the adapter is still empty.
        if (hasContent && adapter?.itemCount == 0) {
            view?.findViewById<View>(R.id.bm_attendees_empty_placeholder)!!.makeVisible()
        } else {
            view?.findViewById<View>(R.id.bm_attendees_empty_placeholder)!!.makeGone()
        }
    }

    /**
     * Reached on RefreshStarted: stops the swipe spinner and resets the paging flags.
     */
    private fun hideRefreshing() {
        (view?.findViewById<View>(R.id.bm_attendees_swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
        resetLoadingState()
    }

    private fun onRefreshSuccess(state: PelraVanChoosePersonUIModel.RefreshSuccess) {
        (view?.findViewById<View>(R.id.bm_attendees_swipe_refresh_layout) as SwipeRefreshLayout).isRefreshing = false
        applyState(state.uiModel)
        showSnackbar(
            getString(R.string.connection_refreshed_successfully),
            R.color.snackbar_green_background_color
        )
    }

    /**
     * Used when a new page or a refresh starts. Clearing hasContent lets a later submitPersons
     * with an unchanged list size trigger loadMore.
     */
    private fun resetLoadingState() {
        loading = false
        hasContent = false
        selectionHelper?.setLoading(false)
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }

    /**
     * A null emission from the shared filter view model is ignored.
     */
    private fun onApplyFilters(filters: List<FilterItem>?) {
        filters?.let {
            choosePersonViewModel.setFilterList(it)
        }
    }

    /**
     * true shows the filter button with its indicator, false shows it without, and null (no
     * update, or no value) hides it. The app bar is looked up on the activity, so this must run
     * while the fragment is attached.
     */
    private fun onFiltersIndicatorStateUpdate(update: PelraVanChoosePersonUIModel.FiltersStateUpdate?) {
        when (update?.areFiltersApplied) {
            true -> {
                activity!!.findViewById<MeetingAppBar>(R.id.meetingAppBar).showFilter()
            }
            false -> {
                activity!!.findViewById<MeetingAppBar>(R.id.meetingAppBar).showFilterWithoutIndicator()
            }
            null -> {
                activity!!.findViewById<MeetingAppBar>(R.id.meetingAppBar).hideFilter()
            }
        }
    }

    private fun setupPresenter() {
        // Destroys any paginator left from an earlier onActivityCreated, so only one is attached
        // to the recycler.
        selectionHelper?.destroy()
        selectionHelper = Paginator.create(
            view?.findViewById(R.id.bm_attendees_recycler_view),
            this
        ).setAdapter(PaginationLoadingAdapter())
            .setLoadingEnabled(true)
            .build()

        // Shows the paginator's loading row while searchNetworkObserver reports a request in
        // progress.
        NetworkLoadingObserver(
            this,
            PaginatorProgressOverlay(selectionHelper!!),
            choosePersonViewModel.searchNetworkObserver
        )
    }

    /**
     * Called by the paginator and by the initial load. The flag is set before the request so
     * repeated scroll callbacks start only one page request.
     */
    override fun loadMore() {
        if (loading) return
        loading = true

        // Only the Attendees source triggers a request here.
        if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
            choosePersonViewModel.loadPersonsPage(
                navArgs.component.eventId,
                navArgs.component.id,
                searchText,
                false
            )
        }
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun hasContent(): Boolean {
        return hasContent
    }

    /**
     * With a non-null cursor or a load in flight, the refresh runs searchPersons. Otherwise it
     * reloads the first page with the flag set to true and the cursor still null.
     */
    private fun refreshPersons() {
        if (searchText != null || loading) {
            if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
                choosePersonViewModel.searchPersons(navArgs.component.eventId, navArgs.component.id)
            }
        } else {
            if (navArgs.source is PelraVanPersonSourceDomainModel.Attendees) {
                choosePersonViewModel.loadPersonsPage(
                    navArgs.component.eventId,
                    navArgs.component.id,
                    searchText,
                    true
                )
            }
        }
    }

    /**
     * Recomputed on each read from the navigation arguments, so it always matches the current
     * event and component.
     */
    val searchConfig: SearchConfig
        get() = SearchConfig.ComponentAttendeesSearchConfig(
            navArgs.component.eventId,
            navArgs.component.id
        )

    /**
     * Every selection opens the meeting screen in Create mode, tagged as coming from this screen.
     */
    private fun navigateToCreateMeeting(person: IPerson) {
        navigate(
            GlobalNavigationDirections.actionGlobalPelraVanMeetingFragment(
                component = navArgs.component,
                person = person,
                type = PelraVanMeetingFragmentType.Create,
                navigationOrigin = PelraVanMeetingNavigationOrigin.PelraVanChoosePerson
            )
        )
    }

    /**
     * Runs only when the view model holds no list yet, so a retained view model does not reload.
     */
    private fun loadAttendeesIfEmpty() {
        if (choosePersonViewModel.personsLiveData.value == null) {
            // Requires the navigation source to be Attendees; the cast throws otherwise.
            choosePersonViewModel.setPersonsSource(navArgs.source as PelraVanPersonSourceDomainModel.Attendees)
            loadMore()
        }
    }
}

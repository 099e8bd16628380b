/*
 * Shows a paged feed of social media posts for one event component, with pull-to-refresh, filters
 * and an empty placeholder. SocialMediaViewModel drives the screen: its LiveData streams are
 * observed once the lazy property is first read in onAttach, and they feed paged lists to
 * submitNews and events to updateFragmentState. The fragment is its own Paginator callback, so
 * onLoadMore passes filterId to loadNews. The loading, lastPage, filterId and pendingState fields
 * are shared by these paths and decide when more pages are requested and when the empty container
 * shows.
 */
package com.quaderel.app.ui.event.socialmedia

import com.quaderel.app.ui.event.name
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.AppAnalytics
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.pagination.PaginationLoadingAdapter
import app.socialmedia.SocialMediaNewsDomainModel
import app.viewmodel.ViewModelFactory
import pagination.Paginator
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.socialmedia.SocialMediaNewsEvent.Loading
import com.quaderel.app.ui.event.socialmedia.SocialMediaNewsEvent.MoreNewsLoaded
import com.quaderel.app.ui.event.socialmedia.SocialMediaNewsEvent.Refresh
import com.quaderel.app.ui.event.socialmedia.SocialMediaNewsEvent.RefreshSuccess
import com.quaderel.app.ui.event.socialmedia.SocialMediaNewsEvent.ShowFilterPopup
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import filter.FilterViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_social_media.*
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import androidx.core.content.ContextCompat as ContextColors

class SocialMediaFragment : Fragment(), Paginator.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: SocialMediaFragmentArgs by navArgs()

    /**
     * Reading this property for the first time registers all six observers, and later reads reuse
     * the same instance, so observers are never added twice.
     */
    private val socialMediaViewModel: SocialMediaViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SocialMediaViewModel::class.java)
            .apply {
                observe(newsEvents, ::updateFragmentState)
                observe(events, ::updateFragmentState)
                observe(networkLiveData, ::updateNetworkState)
                observe(showFilterPopupEvents, ::showFilterPopup)
                observe(filtersStateLiveData, ::onFiltersIndicatorStateUpdate)
                observe(socialMediaLiveData, ::submitNews)
            }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments there; it supplies the access
     * token for the adapter and the event colors for the filter dialog.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Also scoped to the activity; its filterItems observer is registered only when the property
     * is first read, which onActivityCreated does by naming it.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(FilterViewModel::class.java)
            .apply { observe(filterItems, ::onApplyFilters) }
    }

    private val viewTag: ViewTag.SocialMediaViewTag
        get() = ViewTag.SocialMediaViewTag

    private var paginator: Paginator? = null

    /**
     * True while a request started by onLoadMore waits for its MoreNewsLoaded event; it blocks
     * repeat requests.
     */
    private var loading = false
    /**
     * Starts true; while filterId is still null, loadInitialPage treats this as a first load
     * rather than an exhausted feed.
     */
    private var lastPage = true

    /**
     * Holds lastNewsTimestamp from the latest processed MoreNewsLoaded and is passed to loadNews;
     * it stays null until such an event is processed.
     */
    private var filterId: Long? = null
    /**
     * Kept on the fragment rather than the view, so setupRecyclerView reuses it when the view is
     * recreated.
     */
    private var adapter: SocialMediaNewsAdapter? = null
    private var pendingState: MoreNewsLoaded? = null

    private fun setupPaginator() {
        // Drops the binding to any earlier recycler view before binding to the new one.
        paginator?.unbind()

        paginator = Paginator
            .bind(social_media_recycler_view, this)
            .setLoadingAdapter(PaginationLoadingAdapter())
            .setLoadingEnabled(true)
            .build()

        NetworkLoadingObserver(
            this,
            PaginatorProgressOverlay(paginator!!),
            socialMediaViewModel.withoutOfflineNetworkLiveData
        )
    }

    private fun loadInitialPage() {
        // Same as !lastPage || filterId == null. A fresh fragment has lastPage true and filterId
        // null, so it loads; a recreated view whose feed reached its last page with a timestamp
        // stored skips the load.
        if (!lastPage || (lastPage && filterId == null)) {
            socialMediaViewModel.loadNews(filterId)
        }
    }

    private fun onApplyFilters(filterItems: List<FilterItem>?) {
        filterItems?.let {
            socialMediaViewModel.setFilters(it)
        }
    }

    private fun onFiltersIndicatorStateUpdate(state: SocialMediaNewsEvent.FiltersStateUpdate?) {
        if (state!!.areFiltersApplied) {
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.showFilter()
        } else {
            activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.showFilterWithoutIndicator()
        }
    }

    /**
     * Runs on a Loading event and after errors: clears the pending flag, allows more pages and
     * turns off the paginator's loading row.
     */
    private fun resetLoadingState() {
        loading = false
        lastPage = false
        paginator?.setLoadingEnabled(false)
    }

    private fun onLoadError() {
        swipeRefreshSocialMedia.isRefreshing = false
        resetLoadingState()
    }

    private fun onRefreshSuccess(state: RefreshSuccess) {
        swipeRefreshSocialMedia.isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
        updateEmptyState(state.uiModel)
    }

    private fun refreshNews() {
        // With a known timestamp or a request in flight, the view model refreshes; otherwise a
        // first load is issued and the spinner stops at once.
        if (filterId != null || loading) {
            socialMediaViewModel.refreshNews()
        } else {
            socialMediaViewModel.loadNews(filterId)
            swipeRefreshSocialMedia.isRefreshing = false
        }
    }

    private fun setupListeners() {
        swipeRefreshSocialMedia.setOnRefreshListener {
            refreshNews()
        }
        activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.setOnFilterClickListener { socialMediaViewModel.onFilterClick() }
        social_media_empty_container.setOnClickListener { refreshNews() }
    }

    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = SocialMediaNewsAdapter(
                this::showPostInExternalApp,
                mainViewModel.accessToken
            )
        }
        // Pushes the list the view model already holds straight into the adapter instead of
        // waiting for the observer.
        socialMediaViewModel.socialMediaLiveData.value?.let {
            submitNews(it)
        }
        social_media_recycler_view.apply {
            val anchorDrawable =
                ContextColors.getDrawable(context!!, R.drawable.item_space_divider_8dp)!!
            // Each new view gets its own 8dp spacing divider.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).also { it.setDrawable(anchorDrawable) })

            adapter = this@SocialMediaFragment.adapter
        }
    }

    private fun showFilterPopup(popupEvent: ShowFilterPopup?) {
        if (popupEvent != null) {
            // Opens the filter dialog with the popup's filters, the event colors and this
            // component's id.
            navigate(
                GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                    filterItems = popupEvent.notificationFilters.toTypedArray(),
                    eventColors = mainViewModel.eventColors,
                    componentId = navArgs.component.id
                )
            )
        }
    }

    private fun showPostInExternalApp(item: SocialMediaNewsDomainModel) {
        // The click is logged even when the post has no URL; only posts with a remoteUrl are
        // opened.
        AppAnalytics.logShowExternalSocialMediaPost(navArgs.component.id, item.id)
        item.remoteUrl?.let {
            context?.openUrl(it)
        }
    }

    private fun submitNews(newList: PagedList<SocialMediaNewsDomainModel>?) {
        // Checked before submitList, so itemCount is still the old size. Example: the adapter
        // shows 20, the new list also has 20 and lastPage is false, so nothing new arrived and
        // another page is requested; onLoadMore's loading check stops repeats.
        if (newList?.size == adapter?.itemCount && !lastPage) {
            onLoadMore()
        }

        adapter?.submitList(newList)

        if (newList == null || newList.isEmpty()) {
            social_media_empty_container.makeVisible()
            social_media_recycler_view.makeGone()
        } else {
            social_media_empty_container.makeGone()
            social_media_recycler_view.makeVisible()
        }

        // Replays a deferred MoreNewsLoaded now that a list has been submitted; because
        // pendingState is non-null at that point, updateEmptyState processes it instead of
        // deferring again.
        pendingState?.run(::updateEmptyState)
    }

    private fun updateFragmentState(state: SocialMediaNewsEvent?) {
        // A Refresh event is handled like a failed load: the spinner stops and the loading state
        // resets.
        when (state) {
            is Loading -> resetLoadingState()
            is MoreNewsLoaded -> updateEmptyState(state)
            is Refresh -> onLoadError()
            is RefreshSuccess -> onRefreshSuccess(state)
            else -> Unit
        }
    }

    /**
     * Applies a MoreNewsLoaded result: it stores whether all items are loaded and the timestamp
     * for the next loadNews call, and it ends the pending request.
     */
    private fun updateEmptyState(moreNewsLoadedState: MoreNewsLoaded) {
        // Before the first items are shown, keep the state and process it
        // again once the next list has been submitted.
        if (filterId == null && adapter?.itemCount == 0 && pendingState == null) {
            pendingState = moreNewsLoadedState
            return
        }

        pendingState = null
        lastPage = moreNewsLoadedState.hasLoadedAllItems
        filterId = moreNewsLoadedState.lastNewsTimestamp

        loading = false

        // Once a timestamp is known, the empty container shows the filter placeholder text instead
        // of the tap-to-reload prompt.
        if (moreNewsLoadedState.lastNewsTimestamp != null) {
            social_media_empty_container.apply {
                hideTapToReload()
                setText(getString(R.string.filter_placeholder_text))
            }
        }

        // Example: hasLoadedAllItems true with an empty adapter shows the placeholder; any items,
        // or more pages still to come, hide it.
        if (lastPage && adapter?.itemCount == 0) {
            social_media_empty_container.makeVisible()
        } else {
            social_media_empty_container.makeGone()
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        setAppBarListener(state)
    }

    override fun onLoadMore() {
        // The flag stops a second request until updateEmptyState clears it or a Loading event
        // resets it.
        if (!isLoading()) {
            loading = true
            socialMediaViewModel.loadNews(filterId)
        }
    }

    /**
     * Paginator reads this flag and isLastPage to decide whether to call onLoadMore.
     */
    override fun isLoading(): Boolean = loading

    override fun isLastPage(): Boolean = lastPage

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setAppBarTitle(navArgs.component.name)

        // This overlay follows all of the view model's network activity; setupPaginator later adds
        // the paginator overlay for the offline-free stream.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            socialMediaViewModel.allNetworkLiveData
        )

        // The adapter is attached before the paginator binds to the recycler view, and the first
        // load is issued last, after the listeners and the paginator are in place.
        setupRecyclerView()
        setupListeners()
        setupPaginator()
        loadInitialPage()
        // Reading the property runs its lazy setup and registers the filterItems observer.
        filterViewModel
    }

    override fun onAttach(context: Context) {
        // Injection must come first: the view model properties read viewModelFactory, which is
        // lateinit and throws if unset.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)
        // This is the first read of socialMediaViewModel, so its observers are registered here.
        socialMediaViewModel.setComponent(navArgs.component)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_social_media, container, false)

    override fun onResume() {
        super.onResume()
        // Asks for the filter state again on every resume; the app bar indicator follows
        // filtersStateLiveData.
        socialMediaViewModel.updateFiltersState()
    }
}

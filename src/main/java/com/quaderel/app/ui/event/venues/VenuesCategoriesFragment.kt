/*
 * Shows an event component's venue categories as a two-column grid and sends the user on to the
 * venues map. On attach the fragment injects its dependencies, starts screen-time tracking and
 * logs the screen. Once the activity exists it wires a loading overlay, sets the title, builds the
 * views, and then either reuses categories the view model already holds or asks it to load them.
 * Each category update picks one of three outcomes: a placeholder, an automatic jump to the map,
 * or the grid with an optional deep-link restore. Every route to the map goes through
 * navigateToVenues, which lets one navigation through until the view is set up again.
 */
package com.quaderel.app.ui.event.venues

import com.quaderel.app.ui.event.name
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.GridSpacingDecoration
import app.link.DeepLinkParser
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import kotlinx.android.synthetic.main.fragment_venues_categories.*
import progressoverlay.FragmentProgressOverlay
import pl.icevents.events.R
import venues.VenuesCategoryWithCountDomainModel as VenuesCategoryWithCount
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class VenuesCategoriesFragment : Fragment() {

    private val navArgs by navArgs<VenuesCategoriesFragmentArgs>()

    private lateinit var _venuesCategoriesAdapter: VenuesCategoriesAdapter

    /**
     * Guard set by the first navigateToVenues call and cleared in onActivityCreated, so repeated
     * taps or updates cannot push the map twice.
     */
    private val navigationPending = AtomicBoolean(false)

    /**
     * Ensures the deep link is applied at most once per fragment instance, even when categories
     * are published again.
     */
    private var selectionRestored = false

    private val viewTag: ViewTag.VenuesViewTag
        get() = ViewTag.VenuesViewTag

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val mainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so its data survives view re-creation; the category and network
     * observers are registered the first time it is touched, which is in onActivityCreated.
     */
    private val venuesViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(VenuesCategoriesViewModel::class.java).apply {
            observe(venuesCategories, ::onVenuesCategoriesUpdate)
            observe(withoutOfflineObserver, ::updateNetworkState)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run before anything reads viewModelFactory, which both lazy view models
        // depend on.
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
        return inflater.inflate(R.layout.fragment_venues_categories, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NetworkLoadingObserver(
            _lifecycleOwner = this,
            _loadingIndicator = FragmentProgressOverlay(this),
            _networkLiveData = venuesViewModel.allModesObserver
        )
        // Re-arms navigation each time the view is rebuilt, because the guard is only ever reset
        // here.
        navigationPending.set(false)
        setAppBarTitle(navArgs.component.name)
        setupViews()
        loadCategories()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On an OK result for this request code, the chosen venue id is read (-1 if the extra
            // is absent), and the map opens with no category, marked by -1.
            436 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val venueId = data!!.getIntExtra("SEARCH_RESULT_VENUES", -1)
                    navigate(
                        VenuesCategoriesFragmentDirections.actionVenuesCategoriesFragmentToVenuesMapFragment(
                            navArgs.component,
                            venuesCategoryId = -1,
                            venueId = venueId
                        )
                    )
                }
            }
        }
    }

    private fun loadCategories() {
        // Cached categories are rendered at once, and a load is requested only when nothing is
        // cached, so coming back to the screen does not reload.
        venuesViewModel.venuesCategories.value?.let { onVenuesCategoriesUpdate(it) }
        if (venuesViewModel.venuesCategories.value == null) {
            venuesViewModel.loadComponent(navArgs.component)
        }
    }

    private fun setupViews() {
        openSearch()
        setupVenuesRecyclerView()
        // Tapping the placeholder asks the view model to check the component data again.
        venues_categories_empty_placeholder.setOnClickListener { venuesViewModel.checkComponentData(navArgs.component) }
    }

    private fun setupVenuesRecyclerView() {
        // The adapter needs mainViewModel.eventColors to be set. A tile tap navigates with isNew
        // false, which keeps back navigation and leaves this screen on the stack, and with no deep
        // link.
        _venuesCategoriesAdapter = VenuesCategoriesAdapter(
            mainViewModel.eventColors!!
        ) { venuesCategoryWithCount -> navigateToVenues(venuesCategoryWithCount, false, false) }
        venues_categories_recycler_view.apply {
            layoutManager = GridLayoutManager(context, 2)
            // Spacing between tiles is 4 dp, converted to pixels for the decoration.
            val spanSpacing = 4.dpToPx()
            addItemDecoration(GridSpacingDecoration(spanSpacing))
            adapter = _venuesCategoriesAdapter
        }
    }

    private fun onVenuesCategoriesUpdate(categories: List<VenuesCategoryWithCount>?) {
        // A null, empty or one-item list shows the placeholder. Exactly two items jumps straight
        // to the last one and replaces this screen; for example, [A, B] opens B's map with up
        // navigation disabled and the deep link forwarded. Three or more fill the grid.
        if (categories.isNullOrEmpty() || categories.size == 1) {
            venues_categories_empty_placeholder.makeVisible()
            venues_categories_recycler_view.makeGone()
        } else if (categories.size == 2) {
            navigateToVenues(categories.last(), true, true)
        } else {
            venues_categories_empty_placeholder.makeGone()
            venues_categories_recycler_view.makeVisible()
            _venuesCategoriesAdapter.itemList = categories
            restoreSelectedCategory(categories)
        }
    }

    private fun restoreSelectedCategory(categories: List<VenuesCategoryWithCount>) {
        // The flag is set before the early returns, so a missing or unmatched link is not retried
        // on later updates.
        if (selectionRestored) return
        selectionRestored = true
        val deepLink = navArgs.deepLink ?: return
        // Only venue-component links are used; the id taken from the link is matched against
        // category ids, and no match ends silently.
        val venueComponentDeepLink = deepLink.takeIf { DeepLinkParser.EventLinks.isVenueComponent(it) } ?: return
        val ticketId = DeepLinkParser.EventLinks.getTicketId(venueComponentDeepLink)
        val venueType = categories.firstOrNull { it.category.id == ticketId } ?: return
        navigateToVenues(venueType, false, true)
    }

    fun openSearch() {
        setupSearch(
            searchConfig = getSearchConfig()
        )
    }

    /**
     * Scopes search to this component's id.
     */
    fun getSearchConfig(): SearchConfig {
        return SearchConfig.VenuesSearchConfig(
            componentId = navArgs.component.id
        )
    }

    private fun navigateToVenues(
        venuesCategoryWithCount: VenuesCategoryWithCount,
        isNew: Boolean,
        isRestoring: Boolean
    ) {
        // The directions are used only if the guard was false. getAndSet flips it to true
        // atomically, so any later call returns before logging or navigating.
        val event = VenuesCategoriesFragmentDirections.actionVenuesCategoriesFragmentToVenuesMapFragment(
            navArgs.component,
            venuesCategoryWithCount.category.id,
            navigateUpEnabled = !isNew,
            deepLink = navArgs.deepLink.takeIf { isRestoring }
        ).takeIf { !navigationPending.getAndSet(true) } ?: return
        // With isNew, popping up to this fragment inclusively removes it from the back stack, so
        // back from the map skips the category screen.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.venuesCategoriesFragment, true).build()
        // Logged only when isNew is false, which covers grid taps and deep-link restores but not
        // the two-category auto jump.
        if (!isNew) AppAnalytics.logShowVenueCategory(navArgs.component.id, venuesCategoryWithCount.category.id)
        navigate(event, navOptions = navOptions.takeIf { isNew })
    }

    private fun updateNetworkState(it: NetworkUIModel) {
        // Forwards the network state to the app bar.
        setAppBarListener(it)
    }
}

/*
 * Shows a component's exhibitor list in a RecyclerView, switches to an empty placeholder when
 * there is nothing to show, and opens exhibitor details from a row tap, a deep link or a search
 * result. onAttach injects the view model factory and starts screen analytics. onActivityCreated
 * builds the overlay, title, search, recycler view and adapter, then asks the view model to load.
 * Each list the view model emits goes through setupBravano, which fills the adapter and follows a
 * pending deep link once. The adapter and the deepLinkHandled flag are the state shared between
 * these steps.
 */
package com.quaderel.app.ui.event.bravano

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.link.DeepLinkParser.EventLinks
import app.bravano.ExhibitorListItem
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import progressoverlay.ActivityProgressOverlay
import com.quaderel.app.ui.event.bravano.recycler.BravanoRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import app.viewmodel.ViewModelFactory
import analytics.AppAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.icevents.events.R

class BravanoFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach; both lazy view models read it, so
     * neither may be touched before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: BravanoFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so it is shared with other fragments there; its eventColors is
     * forced non-null in setupBravanoRecyclerView and throws if it was never set.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders
            .of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * The observers are registered once, on first access, against the fragment's own lifecycle;
     * the first access must therefore come after the view exists, because the bravano observer
     * calls requireView().
     */
    private val bravanoViewModel: BravanoViewModel by lazy {
        val viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(BravanoViewModel::class.java)

        viewModel.let {
            observe(this, it.bravano) { setupBravano(it) }
            observe(this, it.errorEvent) { updateNetworkState(it) }
        }

        viewModel
    }

    /**
     * Makes handleDeepLink act at most once per fragment instance, although setupBravano calls it
     * on every non-empty emission.
     */
    private var deepLinkHandled: Boolean = false

    private val viewTag: ViewTag.BravanoViewTag
        get() = ViewTag.BravanoViewTag

    /**
     * Rebuilt on each read from the component id in the navigation arguments.
     */
    val searchConfig: SearchConfig.ExhibitorSearchConfig
        get() = SearchConfig.ExhibitorSearchConfig(args.component.id, null)

    private lateinit var bravanoAdapter: BravanoRecyclerAdapter

    /**
     * The flag is set on the first call even when there is no link or the link is not an exhibitor
     * link, so a later list cannot trigger it again. For an exhibitor link the id must parse, or
     * the !! throws.
     */
    private fun handleDeepLink() {
        if (!deepLinkHandled) {
            deepLinkHandled = true
            var deepLink: String? = args.deepLink
            deepLink?.let {
                deepLink = if (EventLinks.isExhibitorComponent(it)) it else null
            }
            deepLink?.let {
                val exhibitorId = EventLinks.getExhibitorId(it)!!
                navigateToExhibitorDetails(exhibitorId)
            }
        }
    }

    /**
     * The view model outlives the view, so a list it already holds is not fetched again when the
     * view is recreated; only the first load passes the component to setComponent.
     */
    private fun loadInitialData() {
        bravanoViewModel.let {
            if (it.bravano.value == null) {
                it.loadBravano(args.component)
                it.setComponent(args.component)
            }
        }
    }

    private fun navigateToExhibitorDetails(exhibitorId: Int) {
        navigate(BravanoFragmentDirections.actionToExhibitorDetailsFragment(
            exhibitorId = exhibitorId,
            component = args.component
        ))
    }

    fun openSearch() {
        setupSearch(searchConfig)
    }

    /**
     * A null list is treated like an empty one: the placeholder is shown and the list is hidden. A
     * deep link is only followed once a non-empty list is in the adapter.
     */
    private fun setupBravano(bravano: List<ExhibitorListItem>?) {
        val emptyPlaceholder: View = requireView().findViewById(R.id.bravano_empty_placeholder)
        val bravanoRecyclerView: View = requireView().findViewById(R.id.bravano_recycler_view)
        bravano?.let {
            if (it.isEmpty()) {
                emptyPlaceholder.makeVisible()
                bravanoRecyclerView.makeGone()
            } else {
                emptyPlaceholder.makeGone()
                bravanoRecyclerView.makeVisible()
                bravanoAdapter.itemList = it
                handleDeepLink()
            }
        } ?: run {
            emptyPlaceholder.makeVisible()
            bravanoRecyclerView.makeGone()
        }
    }

    private fun setupBravanoRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divider: Drawable = ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
        dividerItemDecoration.setDrawable(divider)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.bravano_recycler_view).apply {
            addItemDecoration(dividerItemDecoration)
        }
        bravanoAdapter =
            BravanoRecyclerAdapter(
                eventColors = mainViewModel.eventColors!!,
                showVideoCallButton = true,
                onExhibitorClick = { navigateToExhibitorDetails(it.id) }
            )

        // Copies a list the view model already holds into the new adapter, so a recreated view
        // shows it before any new emission arrives.
        bravanoViewModel.bravano.value?.let {
            bravanoAdapter.itemList = it
        }

        recyclerView.adapter = bravanoAdapter
    }

    /**
     * Network state from the view model's errorEvent is passed on to the app bar.
     */
    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bravano, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This is the first access of bravanoViewModel, so its observers are registered here,
        // after onCreateView has created the view.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            bravanoViewModel.successEvent
        )

        // Order matters: the recycler view and adapter must exist before loadInitialData, since a
        // list emitted during loading reaches setupBravano, which uses bravanoAdapter.
        setAppBarTitle(args.component.label)
        openSearch()
        setupBravanoRecyclerView()

        loadInitialData()

        // Tapping the empty placeholder reloads the list for the same component.
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bravano_empty_placeholder)
            .setOnClickListener { bravanoViewModel.loadBravano(args.component) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result that carries data for request code 425 is handled; a missing exhibitor
        // extra reads as id 0.
        if (requestCode == 425 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            navigateToExhibitorDetails(data.getIntExtra("SEARCH_RESULT_EXHIBITOR", 0))
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any use of the factory; the timer and
        // the screen-view log both use the component id from the arguments.
        AndroidSupportInjection.inject(this)
        // track time spent on this screen and report the screen view
        ScreenOnTimeTimer.Builder(viewTag)
            .setItemId(args.component.id)
            .build()
            .attachTo(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id)
        super.onAttach(context)
    }
}

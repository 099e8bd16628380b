/*
 * Shows the categories of one component, read from the navigation arguments, and opens a category
 * screen when one is tapped. On attach it injects dependencies, starts screen-time tracking and
 * logs a screen display, all keyed by the component id. On activity creation it sets the title,
 * builds the list using the activity-wide event colours, sets up search and asks the view model to
 * load categories. Categories and loading state arrive through observers that are registered the
 * first time each lazy view model is read. Pusher update messages for this same component trigger
 * a reload.
 */
package com.quaderel.app.ui.event.jalvetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.di.PusherViewModel
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import audiovisual.model.JalveTecCategoryDomainModel
import network.observer.NetworkState
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors

class JalveTecFragment : Fragment() {

    /**
     * Set by the injection in onAttach, and it must be set before any of the lazy view models
     * below are first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: JalveTecFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so its eventColors are shared with the activity's other screens.
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Also activity-scoped. Its observer is registered once, on first access, and
     * onActivityCreated forces that access.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            observe(stateLiveData, ::updateComponent)
        }
    }

    /**
     * Scoped to this fragment. The first read registers both observers, and it happens in
     * onActivityCreated after setupRecyclerView has created _categoriesAdapter, which
     * updateAudioVisualCategories writes to.
     */
    private val jalveTecViewModel: JalveTecViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(JalveTecViewModel::class.java).apply {
            observe(categories, ::updateAudioVisualCategories)
            observe(loadingState, ::updateNetworkState)
        }
    }

    private lateinit var _categoriesAdapter: JalveTecCategoriesAdapter

    private fun updateAudioVisualCategories(categories: List<JalveTecCategoryDomainModel>?) {
        // A null list throws here. A non-null list replaces the adapter's list and redraws all
        // rows.
        _categoriesAdapter.categories = categories!!
    }

    private fun updateComponent(componentEvent: ComponentEvent) {
        // Other pusher event types are ignored, and updates for a different component id are
        // skipped, so only this screen's component triggers loadCategories.
        if (componentEvent is ComponentEvent.ComponentUpdated) {
            if (componentEvent.componentId == navArgs.component.id) jalveTecViewModel.loadCategories(componentEvent.componentId)
        }
    }

    private fun updateNetworkState(networkState: NetworkState) {
        setAppBarListener(networkState)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before anything can read it.
        FragmentInjector.inject(this)
        // The timer and the display log both use navArgs.component.id, so the argument bundle must
        // already hold a component at attach time, or fromBundle throws.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
                .setItemId(navArgs.component.id)
                .build()
                .startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)

        super.onAttach(context)
    }

    private val viewTag: ViewTag.JalveTecViewTag
        get() = ViewTag.JalveTecViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_audio_visuals, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setAppBarTitle(navArgs.component.label)

        // Must run before loadCategories and before the first read of jalveTecViewModel, because
        // the categories observer writes into the adapter created here.
        setupRecyclerView()
        // createSearchConfig reads mainViewModel.eventColors with !!, so this throws if the shared
        // colours are still null.
        openSearch()

        // Reading the lazy view model here also registers its observers, after the adapter already
        // exists.
        jalveTecViewModel.loadCategories(navArgs.component.id)
        // Touching the lazy view model starts observing pusher messages
        pusherViewModel
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // Both !! throw if the fragment has no context or if the divider drawable cannot be
            // loaded.
            setDrawable(ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        }

        // eventColors must already be set on the shared MainViewModel, or this throws. A tapped
        // row leads to navigateToCategory.
        _categoriesAdapter = JalveTecCategoriesAdapter(mainViewModel.eventColors!!) { category ->
            navigateToCategory(category)
        }

        (view?.findViewById<View>(ViewIds.categoriesList) as RecyclerView).apply {
            adapter = _categoriesAdapter
            // Rows are stacked top to bottom, with the divider built above placed between them.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun navigateToCategory(category: JalveTecCategoryDomainModel) {
        // Passes the whole component along with the tapped category's id and name, which
        // JalveTecFragmentDirections packs into the argument bundle.
        navigate(JalveTecFragmentDirections.actionToJalveTecCategoryFragment(
                component = navArgs.component,
                jalveTecCategoryId = category.id,
                jalveTecCategoryName = category.name
        ))
    }

    /**
     * Limits search to this component's id and styles it with the shared event colours.
     */
    fun createSearchConfig(): SearchConfig.JalveTecSearchConfig = SearchConfig.JalveTecSearchConfig(
            componentId = navArgs.component.id,
            eventColors = mainViewModel.eventColors!!)

    fun openSearch() {
        setupSearch(createSearchConfig())
    }
}

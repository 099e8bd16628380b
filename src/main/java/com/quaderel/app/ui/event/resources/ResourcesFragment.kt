/*
 * Lists the resource categories of one component taken from the navigation arguments, and opens a
 * category when it is tapped, when it is the only one, or when a deep link names it. Categories
 * arrive through ResourcesViewModel observers, which are registered when the lazy view model is
 * first accessed in onActivityCreated. Push messages from the activity-scoped PusherViewModel and
 * a tap on the empty placeholder both trigger a reload. Search results come back through
 * onActivityResult and open either an in-app web view or an external URL. One AtomicBoolean lets
 * only one navigation to a category happen until the view is created again.
 */
package com.quaderel.app.ui.event.resources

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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import androidx.core.content.ContextCompat as ContextColors
import app.link.DeepLinkParser
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ResourcesFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: ResourcesFragmentArgs by navArgs()
    /**
     * Set by the first navigateToCategory call and only cleared in onActivityCreated, so repeated
     * taps or emissions cannot start a second navigation.
     */
    private val navigationInProgress = AtomicBoolean(false)

    /**
     * The lazy block runs once per fragment instance, so its two observers are registered once, on
     * first access.
     */
    private val resourcesViewModel by lazy {
        val viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ResourcesViewModel::class.java)
        observe(viewModel.loadingHandlerLiveData, ::updateNetworkState)
        observe(viewModel.categories, ::showResourceCategories)
        viewModel
    }
    private val pusherViewModel by lazy {
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity; activity!! throws if it is first accessed while detached.
        val viewModel = ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java]
        observe(viewModel.stateLiveData, ::updateComponent)
        viewModel
    }
    private val viewTag = ViewTag.ResourcesViewTag
    private lateinit var _resourceCategoriesAdapter: ResourceCategoriesAdapter
    val searchConfig: SearchConfig get() = SearchConfig.ResourcesSearchConfig(navArgs.component.id, false)
    /**
     * Set the first time a list of two or more categories is shown; after that no further reload
     * is requested and a single category no longer opens automatically.
     */
    private var placeholderShown = false

    /**
     * Never reset, so deep-link preselection is attempted at most once per fragment instance.
     */
    private var categoriesLoaded = false

    override fun onAttach(context: Context) {
        // Injection has to happen before viewModelFactory is read by either lazy view model.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_resources, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the first access to resourcesViewModel, so it also creates the view model and
        // registers its observers here.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), resourcesViewModel.refreshHandlerLiveData)
        // Cleared whenever the view is created again, for example after returning from a category,
        // so taps can navigate again.
        navigationInProgress.set(false)
        setupViews()
        resourcesViewModel.observeResources(navArgs.component.id)
        // Accessed only to force the lazy creation, which starts observing push messages.
        pusherViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 437 is the request code of the resources search
        if (requestCode == 437 && resultCode == Activity.RESULT_OK) {
            // A successful search result must carry a ResourceDomainModel under this key; no data
            // or another type throws.
            val resource = data!!.getSerializableExtra("SEARCH_RESULT_RESOURCES") as ResourceDomainModel
            openSearchResult(resource)
        }
    }

    private fun setupViews() {
        setAppBarTitle(navArgs.component.label)
        setupSearch()
        setupRecyclerView()
        requireView().findViewById<EmptyStatePlaceholder>(ViewIds.resource_categories_placeholder).apply {
            // A tap on the placeholder asks the view model to reload the component data.
            setOnClickListener { resourcesViewModel.loadComponentData(navArgs.component) }
        }
    }

    private fun setupRecyclerView() {
        val decorator = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        decorator.setDrawable(ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        // A tap in the list passes canBack false and fromDeepLink false, so the category screen is
        // pushed on top and this list stays on the back stack.
        _resourceCategoriesAdapter = ResourceCategoriesAdapter { navigateToCategory(it, false, false) }
        val rv = requireView().`findViewById`<RecyclerView>(ViewIds.resource_categories_recycler_view).`apply` {
            adapter = _resourceCategoriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        rv.addItemDecoration(decorator)
    }

    fun setupSearch() {
        setupSearch(searchConfig)
    }

    /**
     * Three cases: an empty or null list requests a load and shows the placeholder; exactly one
     * category before placeholderShown is set opens it at once; anything else shows the list. For
     * example, a first emission of [A] goes straight to A, while [A, B] shows both rows and
     * requests one reload.
     */
    private fun showResourceCategories(categories: List<ResourceCategoryDomainModel>?) {
        if (categories.isNullOrEmpty()) {
            resourcesViewModel.loadComponentData(navArgs.component)
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.resource_categories_placeholder).run {
                makeVisible()
            }
            requireView().findViewById<RecyclerView>(ViewIds.resource_categories_recycler_view).makeGone()
        } else if (categories.size == 1 && !placeholderShown) {
            navigateToCategory(categories.single(), true, true)
        } else {
            if (!placeholderShown) {
                placeholderShown = true
                // The reload is requested only once, so the refreshed list that follows only
                // updates the rows.
                resourcesViewModel.loadComponentData(navArgs.component)
            }
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.resource_categories_placeholder).run {
                makeGone()
            }
            requireView().findViewById<RecyclerView>(ViewIds.resource_categories_recycler_view).run {
                makeVisible()
            }
            _resourceCategoriesAdapter.categories = categories
            // Runs after the adapter holds the list, so a deep-linked category is looked up among
            // the categories just shown.
            selectPreselectedCategory(categories)
        }
    }

    /**
     * Only a ComponentUpdated message for this screen's component id reloads; every other message
     * is ignored.
     */
    private fun updateComponent(message: PusherMessageModel) {
        if (message is PusherMessageModel.ComponentUpdated && message.componentId == navArgs.component.id) {
            resourcesViewModel.loadComponentData(navArgs.component)
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }

    private fun selectPreselectedCategory(categories: List<ResourceCategoryDomainModel>) {
        if (categoriesLoaded) {
            return
        }
        categoriesLoaded = true
        // Without a deep link nothing is preselected, but the one-time flag above is already set.
        val link = navArgs.deepLink ?: return
        if (DeepLinkParser.EventLinks.isWwwResourcesComponent(link)) {
            val selectedQuestionId = DeepLinkParser.EventLinks.getSurveyId(link)
            // A null id parsed from the link matches no category, so nothing opens.
            val categoryToOpen = categories.firstOrNull { selectedQuestionId != null && it.id == selectedQuestionId } ?: return
            navigateToCategory(categoryToOpen, false, true)
        }
    }

    /**
     * getAndSet lets only the first caller through. With canBack true, the pop-up option removes
     * this fragment inclusively, so Back from the category skips the list. The third direction
     * argument is false in that case and true otherwise. The deep link is forwarded only when
     * fromDeepLink is true.
     */
    private fun navigateToCategory(category: ResourceCategoryDomainModel, canBack: Boolean, fromDeepLink: Boolean) {
        if (!navigationInProgress.getAndSet(true)) {
            if (canBack) {
                val directions = ResourcesFragmentDirections.toResourcesCategory(
                    navArgs.component, category, false, if (fromDeepLink) navArgs.deepLink else null)
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.resourcesFragment, true)
                    .build()
                navigate(directions, navOptions = options)
            } else {
                navigate(ResourcesFragmentDirections.toResourcesCategory(
                    navArgs.component, category, true, if (fromDeepLink) navArgs.deepLink else null))
            }
        }
    }

    /**
     * The analytics event is logged for every result before the type is checked. HTML opens a web
     * view inside the app, WWW opens resource.url through the context and throws if it is null,
     * and other types do nothing.
     */
    private fun openSearchResult(resource: ResourceDomainModel) {
        AppAnalytics.logShowWwwResource(navArgs.component.id, resource.id)
        when (resource.resourceType) {
            ResourceType.HTML -> {
                navigate(ResourcesFragmentDirections.toResourceDetailsWebView(navArgs.component, true, resource))
            }
            ResourceType.WWW -> {
                context?.openUrl(resource.url!!)
            }
            else -> {
            }
        }
    }
}

/*
 * Shows the resources of one category, received as a navigation argument, and opens the one the
 * user picks. onAttach injects dependencies and logs analytics, and onCreate stores the category
 * and may jump straight to its only resource. onActivityCreated builds the views, loads categories
 * from the view model or falls back to the argument, and starts listening for pusher updates. Each
 * category update refills the adapter, leaves the screen if the category is gone, and opens a
 * deep-linked resource once. Taps and search results open HTML resources in a web view screen and
 * WWW resources by URL.
 */
package com.quaderel.app.ui.event.resources.category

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.resources.ResourcesViewState as ResourcesUIModel
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.resources.ResourceType
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.link.DeepLinkParser
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import app.viewmodel.ViewModelFactory
import app.navigation.directions.ViewIds

class ResourcesCategoryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<ResourcesCategoryFragmentArgs>()

    private lateinit var _resourcesCategory: ResourceCategoryDomainModel
    private lateinit var _resourcesAdapter: ResourcesAdapter

    /**
     * The first access registers three observers tied to this fragment's lifecycle, so it must
     * come after injection has set viewModelFactory; onActivityCreated makes that first access.
     */
    private val _resourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ResourcesViewModel::class.java).apply {
                observe(this@ResourcesCategoryFragment, state, ::updateFragmentState)
                observe(this@ResourcesCategoryFragment, loadingHandlerLiveData, ::updateNetworkState)
                observe(this@ResourcesCategoryFragment, categories, ::onCategoriesUpdate)
            }
    }

    /**
     * Set on the first category update, so later refreshes never reopen the deep-linked resource.
     */
    private var searchHandled = false

    /**
     * Scoped to the activity rather than the fragment, so it needs the fragment to be attached
     * when first read.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java)
            .apply {
                observe(this@ResourcesCategoryFragment, stateLiveData, ::updateComponent)
            }
    }

    // Opens the resource referenced by the deep link, only once
    private fun openInitialResource(resources: List<ResourceDomainModel>) {
        if (!searchHandled) {
            searchHandled = true

            // Only links recognised as a resources page are used. If the id is null or no resource
            // matches, nothing opens, but the flag stays set.
            args.deepLink?.takeIf { DeepLinkParser.EventLinks.isResourcesPage(it) }?.let {
                val resourceId = DeepLinkParser.EventLinks.getResourceId(it)

                val resource = resources.firstOrNull {
                    resourceId != null && it.id == resourceId
                } ?: return

                openResource(resource, false)
            }
        }
    }

    /**
     * A null or empty list, or one without this category's id, means there is nothing to show, so
     * the screen navigates up.
     */
    private fun onCategoriesUpdate(resourcesCategories: List<ResourceCategoryDomainModel>?) {
        if (resourcesCategories.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }

        // Matched by id, so a refreshed copy of the category supplies its current resources in
        // place of the argument's.
        val resourcesCategory =
            resourcesCategories.find { it.id == _resourcesCategory.id }
                ?: run {
                    findNavController().navigateUp()
                    return
                }

        _resourcesAdapter.resources = resourcesCategory.resources
        openInitialResource(resourcesCategory.resources)
    }

    private val viewTag get() = ViewTag.ResourceCategoryViewTag

    private fun openResource(resource: ResourceDomainModel, shouldReplace: Boolean) {
        // Logged before the type check, so the event is recorded even for types that open nothing.
        AppAnalytics.logShowWwwResource(args.component.id, resource.id)

        when (resource.resourceType) {
            ResourceType.HTML -> {
                // With shouldReplace, the back stack is popped up to and including this fragment,
                // so Back from the web view skips this screen. The second direction argument is
                // always the inverse of shouldReplace.
                if (shouldReplace) {
                    navigate(
                        ResourcesCategoryFragmentDirections.actionToResourceDetailsWebView(
                            args.component,
                            false,
                            resource
                        ),
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.resourcesCategoryFragment, true)
                            .build()
                    )
                } else {
                    navigate(
                        ResourcesCategoryFragmentDirections.actionToResourceDetailsWebView(
                            args.component,
                            true,
                            resource
                        )
                    )
                }
            }
            // WWW resources are expected to carry a URL. The branch does nothing while the
            // fragment has no context, and other resource types are ignored.
            ResourceType.WWW -> {
                context?.let {
                    val resourceUrl = resource.url!!
                    openUrl(it, resourceUrl)
                }
            }
            else -> {
            }
        }
    }

    /**
     * When the view model has no cached categories, the argument's category is wrapped in a
     * one-element list so onCategoriesUpdate finds it by its own id.
     */
    private fun loadCategories() {
        _resourcesViewModel.categories.value?.let(::onCategoriesUpdate) ?: onCategoriesUpdate(
            listOf(args.category)
        )
    }

    private fun setupRecyclerView() {
        // Must run before loadCategories, because onCategoriesUpdate writes to this lateinit
        // adapter.
        _resourcesAdapter = ResourcesAdapter { openResource(it, false) }

        view?.findViewById<RecyclerView>(ViewIds.rv_resources)!!.apply {
            adapter = _resourcesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupViews() {
        setupRecyclerView()

        setAppBarTitle(_resourcesCategory.name)

        applySearchConfig()

        // When navigateUpEnabled is set, only the app bar icon changes and no load starts here.
        // Otherwise the component data is requested immediately.
        if (args.navigateUpEnabled) {
            activity!!.findViewById<MeetingAppBar>(ViewIds.t_app_bar)!!.useBackExitIcon()
        } else {
            _resourcesViewModel.loadComponentData(args.component)
        }

        // Tapping the empty-state placeholder retries the load.
        view?.findViewById<EmptyStatePlaceholder>(ViewIds.empty_state)!!.setOnClickListener {
            _resourcesViewModel.loadComponentData(args.component)
        }
    }

    private fun updateComponent(componentEvent: PusherMessageModel) {
        if (componentEvent is PusherMessageModel.ComponentUpdated) {
            // Ignores pusher updates for other components, so only changes to this category's
            // component trigger a reload.
            if (componentEvent.componentId == _resourcesCategory.eventComponentId) {
                _resourcesViewModel.loadComponentData(args.component)
            }
        }
    }

    private fun updateFragmentState(state: ResourcesUIModel) {
        when (state) {
            is ResourcesUIModel.ResourcesSuccess -> {
                // Each success state calls observeResources again for the category's component.
                _resourcesViewModel.observeResources(_resourcesCategory.eventComponentId)
            }
            else -> Unit
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    /**
     * Scopes search to this category's component and to the category itself.
     */
    fun getSearchConfig(): SearchConfig = SearchConfig.ResourcesSearchConfig(
        _resourcesCategory.eventComponentId,
        true,
        _resourcesCategory.id
    )

    fun applySearchConfig() {
        setupSearch(getSearchConfig())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This is the first access to the lazy view model, so its observers are registered here.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _resourcesViewModel.refreshHandlerLiveData
        )

        setupViews()
        loadCategories()
        // Creating the lazy view model starts observing pusher updates
        _pusherViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            437 -> {
                // A successful search result carries the chosen resource as a serializable extra,
                // and it opens without replacing this screen.
                if (resultCode == Activity.RESULT_OK) {
                    val resource =
                        data!!.getSerializableExtra("SEARCH_RESULT_RESOURCES") as ResourceDomainModel
                    openResource(resource, false)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads viewModelFactory.
        FragmentInjector.inject(this)

        // Screen time is tracked with the component id as the item id and the category id, as a
        // string, as the item name.
        ScreenOnTimeTimer.Builder(viewTag)
            .setItemId(args.component.id)
            .setItemName(args.category.id.toString())
            .build().startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag, args.component.id, args.category.id.toString())

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before setupViews and onCategoriesUpdate read it. The single-resource
        // redirect below is skipped when restoring from saved state, so recreating the fragment
        // does not navigate again.
        _resourcesCategory = args.category

        // A category with a single resource opens it directly in place of this screen
        if (savedInstanceState == null && _resourcesCategory.resources.size == 1) {
            openResource(_resourcesCategory.resources.first(), true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_resources_category, container, false)
}

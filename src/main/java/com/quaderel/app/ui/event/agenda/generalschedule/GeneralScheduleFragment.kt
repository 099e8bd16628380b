/*
 * Shows an event's general schedule: a component picker, a strip of days, a session list with
 * favourites, top and bottom banners, and the filter button in the shared activity app bar. Data
 * comes from GeneralScheduleViewModel LiveData into the handler methods, which are registered when
 * _viewModel is first read. User actions go back to that view model: choosing a day, a component
 * or a favourite, asking for filters, and retrying. Activity-scoped view models supply the event
 * colors, the chosen filters and pushed component updates. setupLayouts must run before
 * restoreOrLoadState, because the handlers write to the adapters and colors it creates. A few
 * flags carry one-shot intents: the first scroll, an app bar collapse or expand that waits for the
 * top banner image, the one-time screen log and the deep-link selection.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl as openLink
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import agenda4.ScheduleItem
import analytics.AppAnalytics
import app.navigation.directions.AppConfig
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.AppBarElevationListener
import banner.BannerDomainModel
import com.quaderel.app.ui.event.SearchableFragment as VisibilityAwareFragment
import app.calendar.day.DayItem
import androidx.core.content.ContextCompat as ContextColors
import app.link.DeepLinkParser.EventLinks
import filter.FilterViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import app.optional.Optional
import app.agenda4.ColorSpinnerAdapter as ComponentSpinnerAdapter
import app.agenda4.AgendaFragmentArgs as MyScheduleFragmentArgs
import app.agenda4.AgendaFragmentDirections as MyScheduleFragmentDirections
import app.viewmodel.ViewModelFactory

import pl.icevents.events.R

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleEvent as GeneralScheduleUIModel

/**
 * Implements LifecycleObserver so that the annotated onMoveToForeground runs on the process-wide
 * ON_START once this is added to ProcessLifecycleOwner. Visibility changes reach it through the
 * overridden onVisibilityGained and onVisibilityLost.
 */
class GeneralScheduleFragment : VisibilityAwareFragment(), LifecycleObserver {

    companion object {

        /**
         * The bundle becomes the fragment arguments, which args reads through navArgs. With a null
         * bundle there are no arguments, and navArgs throws on its first read.
         */
        fun newInstance(bundle: Bundle?): GeneralScheduleFragment {
            val fragment = GeneralScheduleFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Injected in onAttach before any lazy view model below is read; every one of those getters
     * needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: MyScheduleFragmentArgs by navArgs()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It supplies the
     * eventColors that applyEventColors reads.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }
    /**
     * Activity-scoped; its filterItems carries the filter choices that onApplyFilters forwards,
     * and it is observed only while this page is visible.
     */
    private val _filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * The also block registers the pusher observer once, on first access, which onActivityCreated
     * triggers by reading the property.
     */
    private val _pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).also {
            observe(it.stateLiveData, ::updateComponent)
        }
    }

    /**
     * Fragment-scoped. The first read registers every handler below, so no data reaches them until
     * restoreOrLoadState touches the property, and by then setupLayouts has created the adapters
     * they write to. getAgendaDays is observed with an empty handler.
     */
    private val _viewModel: GeneralScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GeneralScheduleViewModel::class.java).also {
            observe(it.getEvents(), ::updateFragmentState)
            observe(it.getErrorHandler(), ::handleNetworkState)
            observe(it.getComponents(), ::onAgendaComponentsUpdate)
            observe(it.getSelectedComponent(), ::onSelectedComponentUpdate)
            observe(it.getAgendaItems(), ::onDaysUpdate)
            observe(it.getSessionListItems(), ::onSessionsUpdate)
            observe(it.getAgendaDays()) { }
            observe(it.getFiltersEvents(), ::showFilterPopup)
            observe(it.getFilterStateEvents(), ::onFiltersIndicatorStateUpdate)
            observe(it.getBottomBanner(), ::onBottomBannerUpdate)
            observe(it.getTopBanner(), ::onTopBannerUpdate)
        }
    }

    /**
     * Built in onActivityCreated from the activity-level app bar. It is then attached to this
     * fragment's own app bar only between onResume and onPause.
     */
    private lateinit var _appBarElevationOffsetListener: AppBarElevationListener

    private lateinit var _sessionsAdapter: SessionsRecyclerAdapter
    private lateinit var _spinnerAdapter: ComponentSpinnerAdapter
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Starts true and is cleared by the first non-empty session list, so only that list scrolls
     * toward the next session.
     */
    private val pendingInitialScroll = AtomicBoolean(true)
    /**
     * The two app bar flags record a requested collapse or expand. The request waits until the top
     * banner image loads successfully.
     */
    private val collapseAppBarOnLoad = AtomicBoolean(false)
    private val expandAppBarOnLoad = AtomicBoolean(false)
    /**
     * Set only after a deep-linked component was found and selected; until then every component
     * update tries again.
     */
    private var initialSelectionDone: Boolean = false

    /**
     * Makes sure the screen display event is logged on the first visibility gain only, not on
     * every return to this page.
     */
    private val analyticsSent = AtomicBoolean(false)
    private val agendaViewTag = ViewTag.AgendaViewTag
    /**
     * Always the general schedule config; openSearch passes it to setupSearch on each visibility
     * gain.
     */
    override val searchConfig: SearchConfig.GeneralScheduleSearchConfig
        get() = SearchConfig.GeneralScheduleSearchConfig

    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer

    /**
     * Injection comes before super.onAttach so that viewModelFactory is set before anything reads
     * a view model. The screen timer is rebuilt on each attach with the agenda view tag.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)

        _screenOnTimeTimer = ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(agendaViewTag)
            .build()

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_general_schedule, container, false)
    }

    /**
     * The order matters: colors and adapters are set up first, then restoreOrLoadState first
     * touches _viewModel and so registers its observers, then the pusher observer is registered.
     * The process observer added last is removed again in onDestroyView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val appBarLayout: AppBarLayout = activity!!.findViewById(R.id.meetingAppBar)
        _appBarElevationOffsetListener = AppBarElevationListener(appBarLayout)

        setupLayouts()
        restoreOrLoadState()
        // Reading the lazy property is what registers the pusher observer; the value itself is not
        // used.
        _pusherViewModel

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Runs when the whole app returns to the foreground, not when this fragment starts, so the
     * component is refetched after the app was in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        _viewModel.reloadComponent()
    }

    /**
     * Added here and removed in onPause, so the elevation listener is attached once per resumed
     * period.
     */
    override fun onResume() {
        super.onResume()
        val appBar = requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)
        appBar.addOnOffsetChangedListener(_appBarElevationOffsetListener)
    }

    override fun onPause() {
        val appBar = requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)
        appBar.removeOnOffsetChangedListener(_appBarElevationOffsetListener)
        super.onPause()
    }

    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * Filter observers are removed, so filter choices made while this page is hidden are not
     * applied until onVisibilityGained observes filterItems again.
     */
    override fun onVisibilityLost() {
        _screenOnTimeTimer.stopTracking()
        _filterViewModel.filterItems.removeObservers(this)
    }

    /**
     * Each gain restarts the screen timer, reopens search with this screen's config and rebinds
     * the shared app bar's filter button to this view model. It then asks for the filter state
     * again, because onFiltersIndicatorStateUpdate drops events while the page is hidden.
     */
    override fun onVisibilityGained() {
        _screenOnTimeTimer.startTracking()
        if (!analyticsSent.getAndSet(true)) {
            AppAnalytics.logDisplayScreen(agendaViewTag)
        }
        openSearch()
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.setOnFilterClickListener {
            _viewModel.publishFilters()
        }
        _viewModel.refreshFilterState()
        observe(_filterViewModel.filterItems, ::onApplyFilters)
    }

    /**
     * Only request code 427 with RESULT_OK is handled, and data is then taken as non-null. A
     * missing extra gives 0 for that id. The session opens as a normal session, with no deep link.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 427 && resultCode == Activity.RESULT_OK) {
            val componentId = data!!.getIntExtra("SEARCH_RESULT_COMPONENT", 0)
            val sessionId = data.getIntExtra("SEARCH_RESULT_SESSION", 0)
            navigateToSession(componentId, sessionId, false)
        }
    }

    /**
     * Day taps from the days strip are forwarded to the view model.
     */
    private fun onDayClick(day: EventDayDomainModel) {
        _viewModel.selectDay(day)
    }

    /**
     * A null list is ignored. An empty list swaps the recycler for the placeholder. A non-empty
     * list swaps back and, the first time only, scrolls toward the next session.
     */
    private fun onSessionsUpdate(sessions: List<ScheduleItem>?) {
        if (sessions == null) {
            return
        }
        _sessionsAdapter.itemList = sessions
        if (sessions.isEmpty()) {
            requireView().findViewById<View>(R.id.general_schedule_sessions_recycler_view).makeGone()
            requireView().findViewById<View>(R.id.general_schedule_empty_placeholder).makeVisible()
        } else {
            requireView().findViewById<View>(R.id.general_schedule_empty_placeholder).makeGone()
            requireView().findViewById<View>(R.id.general_schedule_sessions_recycler_view).makeVisible()
            if (pendingInitialScroll.getAndSet(false)) {
                scrollToSession(sessions)
            }
        }
    }

    /**
     * The view model picks the index. Index 0 means no scroll and no app bar change; index 7, for
     * example, expands the app bar and smooth-scrolls to item 7.
     */
    private fun scrollToSession(itemList: List<ScheduleItem>) {
        val itemPosition = _viewModel.findNextSessionIndex(itemList)
        if (itemPosition != 0) {
            // Start a non-touch vertical nested scroll so the app bar follows the programmatic scroll
            if (!requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).hasNestedScrollingParent(1)) {
                requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).startNestedScroll(2, 1)
            }
            requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)
                .setExpanded(true)
            requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).smoothScrollToPosition(itemPosition)
        }
    }

    /**
     * Sets the collapse flag that the top banner's load callback consumes, then navigates with the
     * event id from args. The deep link is passed on only when isDeeplink is true; otherwise null
     * goes in its place.
     */
    private fun navigateToSession(componentId: Int, sessionId: Int, isDeeplink: Boolean) {
        collapseAppBarOnLoad.set(true)
        navigate(
            MyScheduleFragmentDirections.actionAgendaFragmentToSessionFragment(
                args.eventId,
                componentId,
                sessionId,
                if (isDeeplink) args.deepLink else null
            )
        )
    }

    override fun openSearch() {
        setupSearch(searchConfig)
    }

    /**
     * eventColors must already be set on the main view model, or the non-null assertion throws.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The main
     * color paints the toolbar scrim, the top banner background and the spinner strip; the text
     * color tints the dropdown arrow and the component label.
     */
    private fun applyEventColors() {
        _eventColors = _mainViewModel.eventColors!!
        val backgroundColor = Color.parseColor(_eventColors.mainColor)
        val textColor = Color.parseColor(_eventColors.mainTextColor)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.general_schedule_collapsing_toolbar)
            .setContentScrimColor(backgroundColor)
        requireView().findViewById<ImageView>(R.id.general_schedule_top_banner_image_view).setBackgroundColor(backgroundColor)
        requireView().findViewById<ConstraintLayout>(R.id.general_schedule_spinner_container).setBackgroundColor(backgroundColor)
        requireView().findViewById<ImageView>(R.id.general_schedule_dropdown_image_view).setColorFilter(textColor)
        requireView().findViewById<TextView>(R.id.general_schedule_component_text_view).setTextColor(textColor)
    }

    /**
     * A null components value means this view model has not loaded yet, so loading starts from the
     * event and component ids in args. Otherwise the view model outlived the old view, and its
     * cached values are replayed by hand. Components come before the selection so that the spinner
     * already holds the labels the selection is matched against.
     */
    private fun restoreOrLoadState() {
        if (_viewModel.getComponents().value == null) {
            _viewModel.selectEventId(args.eventId, args.componentId)
        } else {
            onAgendaComponentsUpdate(_viewModel.getComponents().value)
            onSelectedComponentUpdate(_viewModel.getSelectedComponent().value)
            onDaysUpdate(_viewModel.getAgendaItems().value)
            onSessionsUpdate(_viewModel.getSessionListItems().value)
        }
    }

    /**
     * Must run before any observer of _viewModel fires, since those handlers use _sessionsAdapter,
     * _spinnerAdapter and _eventColors set here. Tapping a session opens it, and toggling its
     * check mark sets it as a favourite.
     */
    private fun setupLayouts() {
        applyEventColors()
        val daysLayout = requireView().findViewById<DaysLayout>(R.id.general_schedule_days_layout)
        daysLayout.initialize(_eventColors, ::onDayClick)
        _sessionsAdapter = SessionsRecyclerAdapter(
            _eventColors, _onSessionClickListener = { session ->
                navigateToSession(session.agendaComponentId, session.id, false)
            },
            selectable = true,
            onItemSelectionChangeListener = { session: AgendaSessionDomainModel, isChecked: Boolean ->
                _viewModel.setSessionFavourite(session, isChecked)
            }
        )
        // The context!! calls below assume the fragment is attached, which holds while
        // onActivityCreated runs.
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        val dividerDrawable =
            ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
        dividerItemDecoration.setDrawable(dividerDrawable)
        requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)
            .addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).adapter = _sessionsAdapter

        _spinnerAdapter = ComponentSpinnerAdapter(context!!, _eventColors)
        requireView().findViewById<Spinner>(R.id.general_schedule_spinner).adapter = _spinnerAdapter

        // Tapping the empty placeholder retries the component load.
        requireView().findViewById<EmptyStatePlaceholder>(R.id.general_schedule_empty_placeholder).setOnClickListener {
            onEmptyPlaceholderClick()
        }
    }

    private fun onEmptyPlaceholderClick() {
        _viewModel.reloadComponent()
    }

    /**
     * A null selection changes nothing. The spinner position is found by label text, so it relies
     * on onAgendaComponentsUpdate having filled the adapter with the same labels. Passing false to
     * setSelection skips the animation.
     */
    private fun onSelectedComponentUpdate(selectedComponent: ComponentDomainModel?) {
        if (selectedComponent != null) {
            setAppBarTitle(selectedComponent.label)
            val spinnerPosition = _spinnerAdapter.getPosition(selectedComponent.label)
            requireView().findViewById<Spinner>(R.id.general_schedule_spinner)
                .setSelection(spinnerPosition, false)
        }
    }

    /**
     * The spinner lookup returns early when the view is gone. No components shows the placeholder.
     * A disabled spinner hides its container and leaves the placeholder as it is. One component
     * hides both. Two or more refill the labels and show the spinner. Every case then tries the
     * deep-link selection.
     */
    private fun onAgendaComponentsUpdate(components: List<ComponentDomainModel>?) {
        if (view?.findViewById<Spinner>(R.id.general_schedule_spinner) != null) {
            if (components == null || components.isEmpty()) {
                requireView().findViewById<View>(R.id.general_schedule_empty_placeholder).makeVisible()
            } else if (!AppConfig.isComponentSpinnerEnabled) {
                requireView().findViewById<View>(R.id.general_schedule_spinner_container).makeGone()
            } else if (components.size == 1) {
                requireView().findViewById<View>(R.id.general_schedule_empty_placeholder).makeGone()
                requireView().findViewById<View>(R.id.general_schedule_spinner_container).makeGone()
            } else {
                _spinnerAdapter.clear()
                _spinnerAdapter.addAll(components.map { it.label })
                requireView().findViewById<View>(R.id.general_schedule_empty_placeholder).makeGone()
                // The listener is bound in a posted runnable, so it is attached after this update
                // returns rather than while the adapter is being refilled.
                requireView().findViewById<Spinner>(R.id.general_schedule_spinner).post {
                    bindSpinnerListener()
                }
                requireView().findViewById<View>(R.id.general_schedule_spinner_container).makeVisible()
            }
            restoreInitialSelection()
        }
    }

    /**
     * The body runs until it succeeds once. The deep link must be a component link whose third
     * segment gives an id the view model can place. For example, id 12 found at position 3 selects
     * position 3. If the link also carries a component id, that value is opened as a session of
     * component 12, with the deep link attached.
     */
    private fun restoreInitialSelection() {
        if (initialSelectionDone) {
            return
        }
        args.deepLink?.takeIf { EventLinks.isComponentSegment(it) }
            ?.let { EventLinks.getThirdSegmentId(it) }
            ?.let { componentId ->
                val position = _viewModel.getComponentPosition(componentId)
                if (position != null) {
                    selectComponentPosition(position)
                    initialSelectionDone = true
                    if (EventLinks.isComponentWithId(args.deepLink!!)) {
                        EventLinks.getComponentId(args.deepLink!!)
                            ?.let { sessionId ->
                                navigateToSession(componentId, sessionId, true)
                            }
                    }
                }
            }
    }

    /**
     * Each spinner pick selects the component at that position through the view model.
     */
    private fun bindSpinnerListener() {
        requireView().findViewById<Spinner>(R.id.general_schedule_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectComponentPosition(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Null lists are ignored; any other list, even an empty one, goes to the view model.
     */
    private fun onApplyFilters(filterItems: List<FilterItem>?) {
        if (filterItems != null) {
            _viewModel.applyFilters(filterItems)
        }
    }

    private fun selectComponentPosition(position: Int) {
        _viewModel.selectComponent(position)
    }

    /**
     * Network state is handed to the app bar helper unchanged.
     */
    private fun handleNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    /**
     * A null list leaves the strip as it is. An empty list is still passed to setDays, and then
     * the strip is hidden.
     */
    private fun onDaysUpdate(days: List<DayItem>?) {
        if (days != null) {
            val daysLayout = requireView().findViewById<DaysLayout>(R.id.general_schedule_days_layout)
            daysLayout.setDays(days)
            if (days.isNotEmpty()) {
                daysLayout.makeVisible()
            } else {
                daysLayout.makeGone()
            }
        }
    }

    /**
     * Dropped while hidden or null; onVisibilityGained requests a fresh state. Applied filters
     * show the indicator; otherwise the plain filter button is shown.
     */
    private fun onFiltersIndicatorStateUpdate(event: GeneralScheduleUIModel.FiltersStateUpdate?) {
        if (!isUserVisible() || event == null) {
            return
        }
        val meetingAppBar = activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)
        if (event.areFiltersApplied) {
            meetingAppBar?.showFilter()
        } else {
            meetingAppBar?.showFilterWithoutIndicator()
        }
    }

    /**
     * A present banner shows the container and loads the image once the image view has a width. An
     * absent banner hides the container and clears the list's bottom padding.
     */
    private fun onBottomBannerUpdate(banner: Optional<BannerDomainModel>?) {
        val bannerModel = banner?.value
        if (bannerModel != null) {
            bannerModel.let {
                requireView().findViewById<View>(R.id.general_schedule_bottom_banner_container).makeVisible()
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view)
                val layout = requireView().findViewById<ConstraintLayout>(R.id.general_schedule_bottom_banner_container)
                requireView().findViewById<View>(R.id.general_schedule_bottom_banner_image_view).apply {
                    // Waits for a measuredWidth above 0, because resize(width, 0) needs a real
                    // width, and a 0 height makes Picasso keep the aspect ratio. The listener
                    // removes itself on the first measured pass, and imageLoaded stops a second
                    // load.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        private var imageLoaded = false
                        override fun onGlobalLayout() {
                            if (measuredWidth > 0) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (!imageLoaded) {
                                    imageLoaded = true
                                    val imageView = this@apply as ImageView
                                    imageView.setOnClickListener {
                                        imageView.context.openLink(bannerModel.redirectUrl)
                                    }
                                    // The first attempt reads from the cache only
                                    // (NetworkPolicy.OFFLINE). On success, the list gets bottom
                                    // padding equal to the banner container's height, so its last
                                    // rows can scroll above the banner.
                                    Picasso.get().load(bannerModel.image.url)
                                        .noFade()
                                        .resize(imageView.measuredWidth, 0)
                                        .networkPolicy(NetworkPolicy.OFFLINE)
                                        .into(imageView, object : Callback {
                                            override fun onSuccess() {
                                                recyclerView.setPadding(0, 0, 0, layout.height)
                                            }

                                            override fun onError(e: Exception) {
                                                // findViewById also matches the view's own id, so
                                                // this returns the same image view. The retry drops
                                                // the offline policy, so it can fetch over the
                                                // network, and it sets no padding.
                                                val recoveryView = imageView.findViewById<ImageView>(R.id.general_schedule_bottom_banner_image_view)
                                                if (recoveryView != null) {
                                                    Picasso.get().load(bannerModel.image.url)
                                                        .resize(imageView.measuredWidth, 0)
                                                        .into(recoveryView)
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    })
                }
            }
        } else {
            requireView().findViewById<View>(R.id.general_schedule_bottom_banner_container).makeGone()
            requireView().findViewById<RecyclerView>(R.id.general_schedule_sessions_recycler_view).setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Each non-null banner logs a show event and wires its click to log and open the link. The
     * image is loaded the same way as the bottom banner: after a width is measured, from the cache
     * first.
     */
    private fun onTopBannerUpdate(banner: Optional<BannerDomainModel>?) {
        val bannerModel = banner?.value
        if (bannerModel != null) {
            AppAnalytics.logShowPopupBanner(bannerModel.id)
            requireView().findViewById<ImageView>(R.id.general_schedule_top_banner_image_view).setOnClickListener {
                openBannerLink(bannerModel, it)
            }

            requireView().findViewById<View>(R.id.general_schedule_top_banner_image_view).makeVisible()

            val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.general_schedule_app_bar_layout)

            val imageView = requireView().findViewById<View>(R.id.general_schedule_top_banner_image_view)
            imageView.apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    private var imageLoaded = false
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!imageLoaded) {
                                imageLoaded = true
                                val imageView = this@apply as ImageView
                                Picasso.get().load(bannerModel.image.url)
                                    .noFade()
                                    .resize(imageView.measuredWidth, 0)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .into(imageView, object : Callback {
                                        override fun onSuccess() {
                                            // Apply the app bar state requested before the header image finished loading
                                            if (collapseAppBarOnLoad.getAndSet(false)) {
                                                appBarLayout.setExpanded(false, false)
                                            }

                                            // If both flags were set, the instant collapse is
                                            // followed by an animated expand, so the expand wins.
                                            // Only this success path clears the flags; the retry
                                            // in onError leaves them set.
                                            if (expandAppBarOnLoad.getAndSet(false)) {
                                                appBarLayout.setExpanded(true, true)
                                            }
                                        }

                                        // The same fallback as the bottom banner: the view finds
                                        // itself by id, and a network-capable load goes into it.
                                        override fun onError(e: Exception) {
                                            val recoveryView = imageView.findViewById<ImageView>(R.id.general_schedule_top_banner_image_view)
                                            if (recoveryView != null) {
                                                Picasso.get().load(bannerModel.image.url)
                                                    .resize(imageView.measuredWidth, 0)
                                                    .into(recoveryView)
                                            }
                                        }
                                    })
                            }
                        }
                    }
                })
            }
        } else {
            requireView().findViewById<View>(R.id.general_schedule_top_banner_image_view).makeGone()
        }
    }

    /**
     * The click is logged before the link is opened.
     */
    private fun openBannerLink(bannerDomainModel: BannerDomainModel, view: View) {
        AppAnalytics.logClickPopupBanner(bannerDomainModel.id)
        val context = view.context
        context.openLink(bannerDomainModel.redirectUrl)
    }

    /**
     * A null event or a missing selected component id stops here. Otherwise the filters, the event
     * colors and the component id go to the global filter dialog.
     */
    private fun showFilterPopup(event: GeneralScheduleUIModel.ShowFilterPopup?) {
        if (event == null) {
            return
        }
        val selectedComponentId = _viewModel.getSelectedComponentId() ?: return
        val direction = GlobalNavigationDirections.actionGlobalFilterDialogFragment(
            event.filters.toTypedArray(),
            _eventColors,
            selectedComponentId
        )
        navigate(direction)
    }

    /**
     * Not cancelable, so only the OK button closes it; its handler adds nothing beyond the
     * dismissal the button already causes.
     */
    private fun showErrorDialog(message: String) {
        AlertDialog
            .Builder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialogInterface, _ -> onErrorDialogOk(dialogInterface) }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onErrorDialogOk(dialogInterface: DialogInterface) {
        // Do nothing
    }

    /**
     * Only ComponentUpdated messages for the currently selected component trigger a reload.
     * Updates to other components and all other message types are ignored.
     */
    private fun updateComponent(message: PusherMessageModel) {
        if (message is PusherMessageModel.ComponentUpdated) {
            _viewModel.findSelectedComponent()
                ?.takeIf { it.id == message.componentId }
                ?.let { _viewModel.loadComponent(it) }
        }
    }

    /**
     * Each event has one reaction. ReloadFilters shows the ticket-limit error dialog. ScrollToTop
     * calls authorize on MainActivity with the agenda tag, and that cast throws if the host is
     * another activity. DismissFilters requests an app bar expand on the next top banner load. Any
     * other event does nothing.
     */
    private fun updateFragmentState(state: GeneralScheduleUIModel) {
        when (state) {
            is GeneralScheduleUIModel.ReloadFilters -> showErrorDialog(getString(R.string.session_ticket_limit_exceeded_error))
            is GeneralScheduleUIModel.ScrollToTop -> (activity as MainActivity).authorize(agendaViewTag)
            is GeneralScheduleUIModel.DismissFilters -> expandAppBarOnLoad.set(true)
            else -> Unit
        }
    }
}

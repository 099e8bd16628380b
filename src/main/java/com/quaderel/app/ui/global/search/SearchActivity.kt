/*
 * Provides a full-screen search screen that takes a SearchConfig from its launch intent, shows
 * results in the one list adapter matching that config, and hands the tapped item back to the
 * caller through setResult before closing. onCreate injects dependencies, lays out the window, may
 * schedule the opening reveal, reads the config and calls setupViews; that builds the adapter and
 * then gives SearchViewModel a debounced stream of typed text. The view model is created lazily on
 * first access and subscribes either the paged or the plain result handler, chosen by config kind;
 * both handlers route results to the adapter field set up earlier. The config must be assigned
 * before the view model is first touched, because its initializer branches on it. Every way out
 * (back, home, close button, item tap, auth errors) goes through showParentWithLeavingAnimation,
 * which finishes only after the reverse animation ends.
 */
package com.quaderel.app.ui.global.search

import xc.CheckInUserSearchPagingAdapter
import xc.EventSearchAdapter
import xc.EventSearchPagingAdapter
import xc.PersonSearchAdapter
import xc.PersonSearchPagingAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import animation.CircularRevealAnimations
import animation.GlobalLayoutHelper
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.downloadFile
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.showOfflineSnackbar
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.event.jalvetec.category.JalveTecAdapter as JalveTecRecyclerAdapter
import com.quaderel.app.ui.event.bravano.recycler.BravanoRecyclerAdapter
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationRecyclerAdapter
import com.quaderel.app.ui.event.resources.category.ResourcesAdapter
import com.quaderel.app.ui.event.tickets.search.CommonTicketsRecyclerAdapter
import com.quaderel.app.ui.event.venues.map.VenueSearchAdapter as VenuesRecyclerAdapter
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import agenda4.AgendaSessionDomainModel
import agenda4.ScheduleItem
import audiovisual.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import app.bravano.ExhibitorDomainModel
import interactive.map.InteractiveMapLocationDomainModel
import partnermodel.Partner as PartnerDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import dagger.android.AndroidInjection as AppInjector
import partner.PartnerAdapter
import pl.icevents.events.R
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import com.jakewharton.rxbinding2.widget.RxTextView as TextViewEvents
import app.viewmodel.ViewModelFactory
import app.navigation.directions.ViewIds
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements TicketClickListener so the ticket adapter can be given this activity directly and
 * call back onEventTicketClicked or onAgendaSessionTicketClicked.
 */
class SearchActivity : BaseActivity(),
    CommonTicketsRecyclerAdapter.TicketClickListener {

    /**
     * Of the lateinit adapter fields, each instance assigns only the one matching its config in
     * setupRecyclerView; the others stay unassigned, and reading one throws.
     */
    private lateinit var _interactiveMapLocationsRecyclerAdapter: InteractiveMapLocationRecyclerAdapter
    private lateinit var _ticketRecyclerAdapter: CommonTicketsRecyclerAdapter
    private lateinit var _partnersRecyclerAdapter: PartnerAdapter
    /**
     * Filled by AppInjector.inject at the start of onCreate; it must be set before
     * _searchViewModel is first read, since the lazy initializer passes it to ViewModelProviders.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned from the intent in onCreate and never reassigned; setupRecyclerView, the lazy view
     * model and both result handlers all branch on its subtype.
     */
    private lateinit var _searchConfig: SearchConfig

    /**
     * Built on first access, which in practice happens in setupRecyclerView (schedule configs) or
     * observeSearchInput (all others). Creating it is also what wires up its observers, so they
     * are registered once per activity instance.
     */
    private val _searchViewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SearchViewModel::class.java].also {
            // Splits configs by result shape: the first group gets PagedList pages, the second a
            // plain List. A config added to SearchConfig must be placed in one group here and
            // matched in setupRecyclerView and the handler it is routed to.
            when (_searchConfig) {
                is SearchConfig.DashboardSearchConfig,
                is SearchConfig.SeeAllEventsSearchConfig,
                is SearchConfig.EventsNearYouSearchConfig,
                is SearchConfig.FriendsSearchConfig,
                is SearchConfig.AttendeesSearchConfig,
                is SearchConfig.UserCheckInSearchConfig,
                is SearchConfig.ComponentAttendeesSearchConfig -> {
                    // Paged results go to onPaginatedSearchResultUpdate, which feeds the paging
                    // adapters.
                    observe(it.getPagedResults(), ::onPaginatedSearchResultUpdate)
                }

                is SearchConfig.MyEventsSearchConfig,
                is SearchConfig.ExhibitorSearchConfig,
                is SearchConfig.GeneralScheduleSearchConfig,
                is SearchConfig.MyScheduleSearchConfig,
                is SearchConfig.JalveTecSearchConfig,
                is SearchConfig.JalveTecCategorySearchConfig,
                is SearchConfig.SpeakersSearchConfig,
                is SearchConfig.VenuesSearchConfig,
                is SearchConfig.ResourcesSearchConfig,
                is SearchConfig.InteractiveMapSearchConfig,
                is SearchConfig.PartnersSearchConfig,
                is SearchConfig.TicketReservationSearchConfig -> {
                    // Plain results go to onSearchResultUpdate, which also drives the empty-state
                    // placeholder.
                    observe(it.getResults(), ::onSearchResultUpdate)
                }
            }
            // The error and loading streams are observed for every config, whatever the result
            // shape.
            observe(it.getErrorHandler(), ::updateNetworkState)
            observe(it.getLoadingSubject(), ::updateNetworkIndicatorState)
        }
    }

    /**
     * Paged and plain adapters exist side by side: events use the paged adapter for dashboard,
     * see-all and nearby searches but the plain one for my events; persons use the paged one for
     * friends and attendees but the plain one for speakers.
     */
    private lateinit var _paginatedEventsRecyclerAdapter: EventSearchPagingAdapter
    private lateinit var _eventsRecyclerAdapter: EventSearchAdapter

    private lateinit var _paginatedPersonRecyclerAdapter: PersonSearchPagingAdapter
    private lateinit var _speakersRecyclerAdapter: PersonSearchAdapter
    private lateinit var _userCheckInRecyclerAdapter: CheckInUserSearchPagingAdapter

    private lateinit var _bravanoRecyclerAdapter: BravanoRecyclerAdapter

    private lateinit var _sessionsRecyclerAdapter: SessionsRecyclerAdapter

    private lateinit var _jalveTecRecyclerAdapter: JalveTecRecyclerAdapter

    private lateinit var _venuesRecyclerAdapter: VenuesRecyclerAdapter

    private lateinit var _resourcesRecyclerAdapter: ResourcesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is present before any
        // base-class setup runs.
        AppInjector.inject(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before setupWindow and setupEnterAnimation, since both look views
        // up by id.
        setContentView(R.layout.activity_search)
        setupWindow()
        // The reveal plays only on a fresh start that carries both coordinate extras, so a
        // recreated activity (savedInstanceState not null) does not replay it.
        setupEnterAnimation(savedInstanceState == null && hasRevealExtras())
        intent?.let {
            // The config extra is mandatory; the !! throws if the caller did not put a
            // SearchConfig under this key.
            _searchConfig = it.getParcelableExtra<SearchConfig>("EXTRA_SEARCH_CONFIG")!!
        }
        setupViews(_searchConfig)
    }

    /**
     * Builds exactly one adapter for the current config and attaches it to the shared
     * RecyclerView.
     */
    private fun setupRecyclerView() {
        // Pull-to-refresh is disabled here; updateNetworkIndicatorState turns the layout on only
        // while it shows a loading spinner.
        findViewById<SwipeRefreshLayout>(ViewIds.search_swipe_refresh).isEnabled = false
        when (_searchConfig) {
            is SearchConfig.DashboardSearchConfig,
            is SearchConfig.SeeAllEventsSearchConfig,
            is SearchConfig.EventsNearYouSearchConfig -> {
                _paginatedEventsRecyclerAdapter = EventSearchPagingAdapter(::onEventClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter =
                    _paginatedEventsRecyclerAdapter
            }

            is SearchConfig.MyEventsSearchConfig -> {
                _eventsRecyclerAdapter = EventSearchAdapter(::onEventClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _eventsRecyclerAdapter
            }

            is SearchConfig.FriendsSearchConfig,
            is SearchConfig.AttendeesSearchConfig,
            is SearchConfig.ComponentAttendeesSearchConfig -> {
                _paginatedPersonRecyclerAdapter = PersonSearchPagingAdapter(::onPersonClick)

                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter =
                    _paginatedPersonRecyclerAdapter
            }

            is SearchConfig.ExhibitorSearchConfig -> {
                _bravanoRecyclerAdapter =
                    BravanoRecyclerAdapter(null, false, ::onExhibitorClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _bravanoRecyclerAdapter
            }

            is SearchConfig.GeneralScheduleSearchConfig,
            is SearchConfig.MyScheduleSearchConfig -> {
                // Schedule searches need event colors from the view model; when none are
                // available, no adapter is created and the screen closes at once with the leaving
                // animation.
                _searchViewModel.getEventColors()?.let {
                    _sessionsRecyclerAdapter =
                        SessionsRecyclerAdapter(
                            _eventColors = it,
                            _onSessionClickListener = ::onSessionClick,
                            selectable = false
                        )

                    findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _sessionsRecyclerAdapter
                } ?: run {
                    showParentWithLeavingAnimation()
                }
            }

            is SearchConfig.JalveTecSearchConfig -> {
                // Unlike the schedule case, the jalveTec adapters take their colors from the
                // config itself, so no view model lookup is needed.
                _jalveTecRecyclerAdapter = JalveTecRecyclerAdapter(
                    _eventColors = (_searchConfig as SearchConfig.JalveTecSearchConfig).eventColors,
                    _onAudioVisualClickListener = ::onAudioVisualClick,
                    _onDownloadClickListener = ::onAudioVisualDownloadClick
                )
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _jalveTecRecyclerAdapter
            }

            is SearchConfig.JalveTecCategorySearchConfig -> {
                _jalveTecRecyclerAdapter = JalveTecRecyclerAdapter(
                    _eventColors = (_searchConfig as SearchConfig.JalveTecCategorySearchConfig).eventColors,
                    _onAudioVisualClickListener = ::onAudioVisualClick,
                    _onDownloadClickListener = ::onAudioVisualDownloadClick
                )
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _jalveTecRecyclerAdapter
            }

            is SearchConfig.SpeakersSearchConfig -> {
                _speakersRecyclerAdapter = PersonSearchAdapter(::onSpeakerClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _speakersRecyclerAdapter
            }

            is SearchConfig.VenuesSearchConfig -> {
                _venuesRecyclerAdapter = VenuesRecyclerAdapter(::onVenueClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _venuesRecyclerAdapter
            }

            is SearchConfig.ResourcesSearchConfig -> {
                _resourcesRecyclerAdapter = ResourcesAdapter(::onResourceClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _resourcesRecyclerAdapter
            }

            is SearchConfig.InteractiveMapSearchConfig -> {
                _interactiveMapLocationsRecyclerAdapter =
                    InteractiveMapLocationRecyclerAdapter(::onInteractiveMapLocationClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter =
                    _interactiveMapLocationsRecyclerAdapter
            }

            is SearchConfig.TicketReservationSearchConfig -> {
                // Passing this makes the activity's two ticket callbacks the click handlers for
                // this list.
                _ticketRecyclerAdapter = CommonTicketsRecyclerAdapter(this)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _ticketRecyclerAdapter
            }

            is SearchConfig.UserCheckInSearchConfig -> {
                _userCheckInRecyclerAdapter = CheckInUserSearchPagingAdapter(::onUserCheckInClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _userCheckInRecyclerAdapter
            }

            is SearchConfig.PartnersSearchConfig -> {
                _partnersRecyclerAdapter = PartnerAdapter(::onPartnerClick)
                findViewById<RecyclerView>(ViewIds.search_recycler_view).adapter = _partnersRecyclerAdapter
            }
        }
    }

    /**
     * The adapter is created before observeSearchInput, so it exists before the view model's
     * result observers are wired in.
     */
    private fun setupViews(config: SearchConfig) {
        setupRecyclerView()
        observeSearchInput()
        setupCloseButton()
        findViewById<EditText>(ViewIds.search_edit_text).apply {
            // The hint text is looked up by the config's requestCode, so configs sharing a
            // requestCode share a hint.
            setHint(_searchViewModel.getSearchHint(config.requestCode))
            requestFocus()
        }
        // A tap on empty space of the list hides the keyboard and consumes the event
        findViewById<RecyclerView>(ViewIds.search_recycler_view)
            .addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Only a finished tap (ACTION_UP) on empty space counts; when a child is under
                    // the point, false is returned and item clicks pass through to the adapter.
                    if (e.action == MotionEvent.ACTION_UP &&
                        findViewById<RecyclerView>(ViewIds.search_recycler_view).findChildViewUnder(e.x, e.y) == null) {
                        hideKeyboard()
                        return true
                    }
                    return false
                }

                // Nothing more is needed after interception, since hiding the keyboard already
                // happened in onInterceptTouchEvent.
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        // Taps on the container around the list also hide the keyboard.
        findViewById<FrameLayout>(ViewIds.search_container).setOnClickListener {
            hideKeyboard()
        }
        // Only exhibitor searches can start with prefilled text; isNullOrEmpty skips both a
        // missing and a blank query, and append leaves the cursor after the inserted text.
        if (config is SearchConfig.ExhibitorSearchConfig && !config.initialSearchQuery.isNullOrEmpty()) {
            findViewById<EditText>(ViewIds.search_edit_text).append(config.initialSearchQuery)
        }
    }

    private fun setupWindow() {
        // No window enter transition is used, so the only entry effect is the circular reveal; the
        // layout flags let content draw under the status bar.
        window.apply {
            enterTransition = null
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Because content now sits under the status bar, the inset listener pushes the app bar
        // down by the top inset.
        findViewById<CoordinatorLayout>(ViewIds.container).setOnApplyWindowInsetsListener { view, insets ->
            applyTopInset(view, insets)
        }
    }

    /**
     * Sets the app bar's top margin to the status bar height (for example, a 63 px top inset gives
     * a 63 px margin) and consumes the insets so child views do not apply them again.
     */
    private fun applyTopInset(view: View, insets: WindowInsets): WindowInsets {
        val layoutParams = findViewById<AppBarLayout>(ViewIds.search_app_bar).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = insets.systemWindowInsetTop
        return insets.consumeSystemWindowInsets()
    }

    /**
     * The reveal is started through GlobalLayoutHelper.runOnLayout on the container rather than
     * right away. Once it finishes, the search field gets focus and the soft keyboard is shown.
     */
    private fun setupEnterAnimation(hasRevealExtras: Boolean) {
        if (hasRevealExtras) {
            GlobalLayoutHelper.runOnLayout(findViewById<CoordinatorLayout>(ViewIds.container)) {
                playRevealAnimation(true) {
                    findViewById<EditText>(ViewIds.search_edit_text).requestFocus()
                    toggleKeyboard(true)
                }
            }
        }
    }

    /**
     * With reveal true the container grows as a circle from the reveal point while the content
     * fades in; with false the circle shrinks and the content fades out. onAnimationEnd runs once
     * both animators are done.
     */
    private fun playRevealAnimation(reveal: Boolean, onAnimationEnd: () -> Unit) {
        val revealPosition = getRevealPosition()
        val circularRevealAnim = CircularRevealAnimations.createRevealAnimator(
            animatedView = findViewById<CoordinatorLayout>(ViewIds.container),
            centerX = revealPosition.first,
            centerY = revealPosition.second,
            visible = reveal
        )
        val alphaAnim = createAlphaAnimator(findViewById<FrameLayout>(ViewIds.search_container), reveal)
        playAnimatorsTogether(circularRevealAnim, alphaAnim, onAnimationEnd)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is closed through InputMethodManager first;
                // showParentWithLeavingAnimation then hides it again through hideKeyboard before
                // animating.
                toggleKeyboard(false)
                showParentWithLeavingAnimation()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so the activity is not finished right away; finish happens in the
     * callback after the closing animation.
     */
    override fun onBackPressed() {
        showParentWithLeavingAnimation()
    }

    /**
     * All exits share this path. The toolbar and container are hidden before finish so nothing
     * shows after the circle collapses, and overridePendingTransition(0, 0) removes the system
     * close animation. No result is set here; callers set one beforehand if needed.
     */
    private fun showParentWithLeavingAnimation() {
        hideKeyboard()
        playRevealAnimation(false) {
            findViewById<Toolbar>(ViewIds.search_toolbar).visibility = View.INVISIBLE
            findViewById<CoordinatorLayout>(ViewIds.container).makeGone()
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun observeSearchInput() {
        // skipInitialValue drops the value RxTextView emits on subscribe, so the field's starting
        // text does not count as a query. debounce waits 500 ms of quiet on the main thread:
        // typing "a", "ab", "abc" with short gaps yields one "abc" emission 500 ms after the last
        // key.
        val textObservable = TextViewEvents.textChanges(findViewById<EditText>(ViewIds.search_edit_text))
            .skipInitialValue()
            .map { it.toString() }
            .debounce(500, TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
        // The view model receives the stream and the config together; searching depends on what
        // initialize does with them.
        _searchViewModel.initialize(textObservable, _searchConfig)
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(ViewIds.search_close_button).setOnClickListener {
            showParentWithLeavingAnimation()
        }
    }

    /**
     * The listener is attached before start() so the end callback cannot be missed. Android also
     * calls onAnimationEnd after a cancel, so the callback, and thus finish on closing, still runs
     * if the set is cancelled.
     */
    private fun playAnimatorsTogether(
        animator1: Animator, animator2: ObjectAnimator,
        onAnimationEnd: () -> Unit
    ) {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    onAnimationEnd()
                }
            })
            playTogether(animator1, animator2)
            start()
        }
    }

    /**
     * The alpha goes 0 to 1 when revealing and 1 to 0 when hiding, over 300 ms. The accelerate
     * interpolator makes the change slow at first and faster near the end.
     */
    private fun createAlphaAnimator(contentView: View, reveal: Boolean): ObjectAnimator {
        return ObjectAnimator
            .ofFloat(contentView, "alpha", if (reveal) 0F else 1F, if (reveal) 1F else 0F)
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 300L
            }
    }

    /**
     * null is treated like false. The refresh layout is enabled only while the spinner shows, so
     * the user cannot start a pull gesture between loads; both result handlers call this with
     * false first.
     */
    private fun updateNetworkIndicatorState(isRefreshing: Boolean?) {
        if (isRefreshing == true) {
            findViewById<SwipeRefreshLayout>(ViewIds.search_swipe_refresh).isEnabled = true
            findViewById<SwipeRefreshLayout>(ViewIds.search_swipe_refresh).isRefreshing = true
        } else {
            findViewById<SwipeRefreshLayout>(ViewIds.search_swipe_refresh).isEnabled = false
            findViewById<SwipeRefreshLayout>(ViewIds.search_swipe_refresh).isRefreshing = false
        }
    }

    /**
     * The intent coordinates are shifted by 24 dp on each axis. For example, extras (100, 300) at
     * density 2.0 give dpToPx(24) = 48 and a center of (148, 348). The closing animation uses this
     * too, even without extras, in which case both coordinates default to 0 before the offset.
     */
    private fun getRevealPosition(): Pair<Int, Int> {
        val revealPoint = this.intent
        val x = revealPoint.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0) + dpToPx(24)
        val y = revealPoint.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0) + dpToPx(24)
        return Pair(x, y)
    }

    private fun hasRevealExtras(): Boolean {
        // Both coordinates must be present; one alone gives no opening reveal.
        return intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")
    }

    /**
     * Authorization failures close the screen; a message error shows its own text in a red
     * snackbar; offline and server-unavailable show fixed snackbars. Any other value, null
     * included, leaves the UI unchanged.
     */
    private fun updateNetworkState(networkState: NetworkUIModel?) {
        when (networkState) {
            is NetworkUIModel.NotAuthorized,
            is NetworkUIModel.NotAuthenticated,
            is NetworkUIModel.InvalidRefreshToken -> {
                showParentWithLeavingAnimation()
            }

            is NetworkUIModel.ErrorMessage -> {
                showSnackbar(
                    networkState.message,
                    R.color.snackbar_red_background_color,
                    findViewById<CoordinatorLayout>(ViewIds.container)
                )
            }

            is NetworkUIModel.Offline -> {
                showOfflineSnackbar(findViewById<CoordinatorLayout>(ViewIds.container))
            }

            is NetworkUIModel.ServerUnavailable -> {
                showSnackbar(
                    getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color,
                    findViewById<CoordinatorLayout>(ViewIds.container)
                )
            }
        }
    }

    private fun toggleKeyboard(show: Boolean) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            // Showing needs the edit text to be the focused view, which setupEnterAnimation
            // ensures by calling requestFocus just before.
            inputMethodManager.showSoftInput(
                findViewById<EditText>(ViewIds.search_edit_text),
                InputMethodManager.SHOW_IMPLICIT
            )
        } else {
            // Hiding uses the edit text's window token, so it works whichever view holds focus in
            // that window.
            inputMethodManager.hideSoftInputFromWindow(
                findViewById<EditText>(ViewIds.search_edit_text).windowToken,
                InputMethodManager.RESULT_UNCHANGED_SHOWN
            )
        }
    }

    /**
     * Paged results never touch the empty placeholder, unlike the plain-list path. Passing null to
     * a paging adapter's submitList clears its items. Configs outside the three paged groups are
     * ignored.
     */
    private fun onPaginatedSearchResultUpdate(result: PagedList<SearchItem>?) {
        updateNetworkIndicatorState(false)

        when (_searchConfig) {
            is SearchConfig.DashboardSearchConfig,
            is SearchConfig.SeeAllEventsSearchConfig,
            is SearchConfig.EventsNearYouSearchConfig -> {
                _paginatedEventsRecyclerAdapter.submitList(result)
            }

            is SearchConfig.FriendsSearchConfig,
            is SearchConfig.AttendeesSearchConfig,
            is SearchConfig.ComponentAttendeesSearchConfig -> {
                _paginatedPersonRecyclerAdapter.submitList(result)
            }

            is SearchConfig.UserCheckInSearchConfig -> {
                _userCheckInRecyclerAdapter.submitList(result)
            }

            else -> {}
        }
    }

    /**
     * The placeholder shows for both null and empty results. Only a non-null list reaches an
     * adapter, so null leaves the previous rows in place behind the placeholder, while an empty
     * list clears them.
     */
    private fun onSearchResultUpdate(result: List<SearchItem>?) {
        updateNetworkIndicatorState(false)

        val searchEmptyView = findViewById<EmptyStatePlaceholder>(ViewIds.search_empty_placeholder)
        if (result.isNullOrEmpty()) {
            searchEmptyView.makeVisible()
        } else {
            searchEmptyView.makeGone()
        }

        result?.let {
            when (_searchConfig) {
                is SearchConfig.MyEventsSearchConfig -> {
                    _eventsRecyclerAdapter.submitList(result)
                }

                is SearchConfig.ExhibitorSearchConfig -> {
                    // Each item is cast to the result subtype matching the config; the view model
                    // must emit only that subtype, or the cast throws ClassCastException. The same
                    // rule holds for every mapped branch below.
                    _bravanoRecyclerAdapter.itemList = 
                        UIMapper.toExhibitorItems(result.map { (it as SearchItem.ExhibitorResult).item }, this, false)
                    
                }

                is SearchConfig.GeneralScheduleSearchConfig,
                is SearchConfig.MyScheduleSearchConfig -> {
                    // Sessions are wrapped as ScheduleItem.SessionItem because the sessions
                    // adapter takes schedule items, not raw sessions.
                    _sessionsRecyclerAdapter.itemList = result.map {
                        ScheduleItem.SessionItem((it as SearchItem.SessionResult).item)
                    }
                }

                is SearchConfig.JalveTecSearchConfig,
                is SearchConfig.JalveTecCategorySearchConfig -> {
                    _jalveTecRecyclerAdapter.jalveTec = result.map {
                        (it as SearchItem.AudioVisualResult).item
                    }
                }

                is SearchConfig.SpeakersSearchConfig -> {
                    _speakersRecyclerAdapter.submitList(result)
                }

                is SearchConfig.VenuesSearchConfig -> {
                    _venuesRecyclerAdapter.venues = result.map {
                        (it as SearchItem.VenueResult).item
                    }
                }

                is SearchConfig.ResourcesSearchConfig -> {
                    _resourcesRecyclerAdapter.resources = result.map {
                        (it as SearchItem.ResourceResult).item
                    }
                }

                is SearchConfig.InteractiveMapSearchConfig -> {
                    _interactiveMapLocationsRecyclerAdapter.locations = result.map {
                        (it as SearchItem.LocationResult).item
                    }
                }

                is SearchConfig.TicketReservationSearchConfig -> {
                    _ticketRecyclerAdapter.itemList = result.map {
                        (it as SearchItem.TicketResult).item
                    }
                }

                is SearchConfig.PartnersSearchConfig -> {
                    _partnersRecyclerAdapter.partners = result.map {
                        (it as SearchItem.PartnerResult).item
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Every selection handler follows this pattern: put the choice in a fresh Intent under a fixed
     * key, set RESULT_OK, then close. Events, persons, check-in users, resources and tickets are
     * sent as whole objects; the other kinds send only an id.
     */
    private fun onEventClick(data: EventDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_EVENT", data)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onPersonClick(data: IPerson) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_FRIEND", data)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onUserCheckInClick(data: UserDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_USER_CHECK_IN", data)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onSpeakerClick(data: IPerson) {
        val resultIntent = Intent().apply {
            // Speakers share the person type but send only their id, under a different key than
            // friends.
            putExtra("SEARCH_RESULT_SPEAKER", data.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onExhibitorClick(exhibitor: ExhibitorDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_EXHIBITOR", exhibitor.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    /**
     * Sessions send two extras, the session id and its agenda component id, so the caller can
     * locate the session within its component.
     */
    private fun onSessionClick(data: AgendaSessionDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_SESSION", data.id)
            putExtra("SEARCH_RESULT_COMPONENT", data.agendaComponentId)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onVenueClick(data: VenueDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_VENUES", data.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onResourceClick(data: ResourceDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_RESOURCES", data)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onInteractiveMapLocationClick(data: InteractiveMapLocationDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_INTERACTIVE_MAP", data.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    private fun onPartnerClick(data: PartnerDomainModel) {
        val resultIntent = Intent().apply {
            putExtra("SEARCH_RESULT_PARTNERS", data.id)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        showParentWithLeavingAnimation()
    }

    /**
     * The link depends on type: URL items use linkUrl and FILE items their attachment's fileUrl; a
     * missing one throws through !!. No result is set, so the caller gets the default cancelled
     * result.
     */
    private fun onAudioVisualClick(audioVisual: AudioVisualDomainModel) {
        val url = when (audioVisual.type) {
            AudioVisualType.URL -> audioVisual.linkUrl!!
            AudioVisualType.FILE -> audioVisual.attachment!!.fileUrl
        }
        openUrl(this, url)
        showParentWithLeavingAnimation()
    }

    /**
     * The download is named by the item's title and needs an attachment; the !! throws for items
     * without one.
     */
    private fun onAudioVisualDownloadClick(audioVisual: AudioVisualDomainModel) {
        downloadFile(
            this,
            fileName = audioVisual.title,
            url = audioVisual.attachment!!.fileUrl
        )
        showParentWithLeavingAnimation()
    }

    /**
     * Both ticket kinds use the same key, so the caller tells them apart by the type of the extra.
     */
    override fun onEventTicketClicked(eventTicketReservation: EventTicketReservationDomainModel) {
        val returnIntent = Intent().apply {
            putExtra("SEARCH_RESULT_TICKETS", eventTicketReservation)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        showParentWithLeavingAnimation()
    }

    /**
     * Mirrors onEventTicketClicked for session tickets: the whole reservation is returned under
     * the shared tickets key.
     */
    override fun onAgendaSessionTicketClicked(agendaSessionTicketReservationDomainModel: AgendaSessionTicketReservationDomainModel) {
        val returnIntent = Intent().apply {
            putExtra("SEARCH_RESULT_TICKETS", agendaSessionTicketReservationDomainModel)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        showParentWithLeavingAnimation()
    }
}

/*
 * Shows one titled horizontal row of events that starts behind a loading shimmer or an empty-state
 * placeholder and cross-fades to the list when data arrives. The host must call
 * setHorizontalEventListCallback first, then setupMyEvents, showPaginatedEvents or
 * showNearYouEvents, which fixes the list type, sets the title and binds an adapter; the two paged
 * modes keep observing a LiveData of paged lists. The first fade waits for the list to be
 * measured, and the see-all link sends the host a config built from the current type.
 */
package com.quaderel.app.ui.widget.eventlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.PaddedSpacingDecoration
import com.quaderel.domain.event.model.EventDomainModel
import app.eventlist.viewholder.EventListAdapter
import app.eventlist.viewholder.PagedEventListAdapter
import app.navigation.directions.ViewIds
import events.EventList
import events.PaginatedEventList
import pl.icevents.events.R

class EventHorizontalListLayout : FrameLayout {
    /**
     * Set by setupMyEvents, showPaginatedEvents or showNearYouEvents; reading it earlier, for
     * example from a see-all click, throws because it is lateinit.
     */
    private lateinit var _viewType: EventListType
    /**
     * Passed into each adapter when it is created, so it must be set before any setup method runs.
     */
    private lateinit var _hostCallbacks: HostCallbacks

    /**
     * Adapter for the MY_EVENTS list; created on first use and kept for later submissions.
     */
    private var eventAdapter: PagedEventListAdapter? = null
    /**
     * Adapter shared by the two paged modes and fed from the LiveData observer.
     */
    private var paginatedAdapter: EventListAdapter? = null

    private lateinit var _paginatedEventList: PaginatedEventList
    private lateinit var _eventList: EventList
    /**
     * Null until the first cross-fade starts and never cleared here, so later data updates skip
     * the fade.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Implemented by the host; openSeeAll is called from this layout and the whole object is
     * handed to the adapters.
     */
    interface HostCallbacks {
        fun openSeeAll(config: SeeAllEventsConfig)
        fun openEventDetails(event: EventDomainModel)
        fun openEventWithTransition(event: EventDomainModel, transitionView: View, transitionName: String)
        fun leaveEvent(event: EventDomainModel)
    }

    /**
     * Both constructors inflate the row layout into this view and then wire the list and the
     * see-all link.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_event_horizontal_list, this, true)
        setupViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_event_horizontal_list, this, true)
        setupViews()
    }

    private fun setupViews() {
        findViewById<RecyclerView>(ViewIds.horizontal_event_list_recycler_view).apply {
            // Horizontal and not reversed; the decoration sizes are dp values converted to pixels.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(PaddedSpacingDecoration(8.dpToPx(), 8.dpToPx(), 24.dpToPx()))
        }

        findViewById<TextView>(ViewIds.horizontal_event_list_see_all_text_view).setOnClickListener {
            onSeeAllClicked()
        }
    }

    private fun setupPaginatedAdapter(lifecycleOwner: LifecycleOwner) {
        // Created once with the view type current at that moment, so a later mode change does not
        // rebuild it.
        if (paginatedAdapter === null) {
            paginatedAdapter = EventListAdapter(_viewType, _hostCallbacks)
            findViewById<RecyclerView>(ViewIds.horizontal_event_list_recycler_view).adapter = paginatedAdapter
        }

        // Each emission submits the page list, then cross-fades from whichever of shimmer or
        // placeholder is still visible, but only while no fade has started.
        _paginatedEventList.livePagedLists.observe(lifecycleOwner) { pagedList ->
            paginatedAdapter?.submitList(pagedList)
            if (findViewById<ShimmerRecyclerView>(ViewIds.horizontal_event_list_shimmer).isVisible && animatorSet == null) {
                startCrossFade(
                    findViewById(ViewIds.horizontal_event_list_recycler_view),
                    findViewById(ViewIds.horizontal_event_list_shimmer)
                )
            }
            if (findViewById<EmptyStatePlaceholder>(ViewIds.horizontal_event_list_placeholder).isVisible && animatorSet == null) {
                startCrossFade(
                    findViewById(ViewIds.horizontal_event_list_recycler_view),
                    findViewById(ViewIds.horizontal_event_list_placeholder)
                )
            }
        }
    }

    /**
     * Binds a fixed list with no LiveData behind it; the title comes from the list itself.
     */
    fun setupMyEvents(eventList: EventList) {
        _viewType = EventListType.MY_EVENTS
        this._eventList = eventList
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).text = this._eventList.title
        bindEventList()
    }

    private fun bindEventList() {
        if (eventAdapter === null) {
            eventAdapter = PagedEventListAdapter(_viewType, _hostCallbacks)
            findViewById<RecyclerView>(ViewIds.horizontal_event_list_recycler_view).adapter = eventAdapter
        }

        // The check above creates the adapter when missing, so it is non-null here.
        eventAdapter!!.submitList(_eventList.events)

        // Only the shimmer is considered here; a visible placeholder is left as it is.
        if (findViewById<ShimmerRecyclerView>(ViewIds.horizontal_event_list_shimmer).isVisible && animatorSet == null) {
            startCrossFade(
                findViewById(ViewIds.horizontal_event_list_recycler_view),
                findViewById(ViewIds.horizontal_event_list_shimmer)
            )
        }
    }

    fun showPaginatedEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        // Shown first so the first emission has something to cross-fade from.
        findViewById<ShimmerRecyclerView>(ViewIds.horizontal_event_list_shimmer).makeVisible()
        _viewType = EventListType.PAGINATED_EVENTS
        this._paginatedEventList = paginatedEventList
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).text = this._paginatedEventList.title
        setupPaginatedAdapter(lifecycleOwner)
    }

    fun showNearYouEvents(paginatedEventList: PaginatedEventList, lifecycleOwner: LifecycleOwner) {
        _viewType = EventListType.EVENTS_NEAR_YOU
        this._paginatedEventList = paginatedEventList
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).text = this._paginatedEventList.title
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).makeVisible()
        // Swaps the tappable near-you placeholder set by showPlaceholder for the list placeholder,
        // which the first emission then fades out.
        findViewById<EmptyStatePlaceholder>(ViewIds.horizontal_events_near_you_placeholder).makeGone()
        findViewById<EmptyStatePlaceholder>(ViewIds.horizontal_event_list_placeholder).makeVisible()
        setupPaginatedAdapter(lifecycleOwner)
    }

    /**
     * Does not change the view type or bind data; it hides the see-all link and shimmer and routes
     * taps on the near-you placeholder to the given lambda.
     */
    fun showPlaceholder(onPlaceholderClick: () -> Unit, title: String) {
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).text = title
        findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).makeVisible()
        findViewById<EmptyStatePlaceholder>(ViewIds.horizontal_events_near_you_placeholder).makeVisible()
        findViewById<TextView>(ViewIds.horizontal_event_list_see_all_text_view).makeGone()
        findViewById<ShimmerRecyclerView>(ViewIds.horizontal_event_list_shimmer).makeGone()

        findViewById<EmptyStatePlaceholder>(ViewIds.horizontal_events_near_you_placeholder).setOnClickListener {
            onPlaceholderClick()
        }
    }

    fun setHorizontalEventListCallback(horizontalEventListListener: HostCallbacks) {
        this._hostCallbacks = horizontalEventListListener
    }

    // Waits until the list has been measured, then fades the placeholder out once
    private fun startCrossFade(listView: View, placeholderView: View) {
        listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Kept per listener so crossFade runs at most once for this listener.
            private var started = false

            override fun onGlobalLayout() {
                // A layout pass can report zero size before the list is laid out; the fade waits
                // until both dimensions are positive.
                if (listView.measuredWidth > 0 && listView.measuredHeight > 0) {
                    listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!started) {
                        started = true
                        crossFade(placeholderView)
                    }
                }
            }
        })
    }

    private fun crossFade(toHideView: View) {
        // Local set; it is stored in the field only after start, and that field is what blocks
        // further fades.
        val animatorSet = AnimatorSet()
        val alpha1 = ObjectAnimator.ofFloat(findViewById<RecyclerView>(ViewIds.horizontal_event_list_recycler_view), "alpha", 0f, 1f)
        val alpha2 = ObjectAnimator.ofFloat(findViewById<TextView>(ViewIds.horizontal_event_list_see_all_text_view), "alpha", 0f, 1f)
        val alpha3 = ObjectAnimator.ofFloat(findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view), "alpha", 0f, 1f)
        val alphaRemove = ObjectAnimator.ofFloat(toHideView, "alpha", 1f, 0f)
        animatorSet.playTogether(alpha1, alpha2, alpha3, alphaRemove)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // Shared by all four animators, so the fade in and the fade out finish together.
        animatorSet.duration = 600
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Start values are reset here because the list, title and link may be hidden or at
            // another alpha beforehand; making them visible at alpha 0 lets them fade in rather
            // than pop in.
            override fun onAnimationStart(animation: Animator) {
                toHideView.alpha = 1f
                toHideView.makeVisible()
                findViewById<RecyclerView>(ViewIds.horizontal_event_list_recycler_view).apply {
                    alpha = 0f
                    makeVisible()
                }
                findViewById<TextView>(ViewIds.horizontal_event_list_see_all_text_view).apply {
                    alpha = 0f
                    makeVisible()
                }
                findViewById<TextView>(ViewIds.horizontal_event_list_type_text_view).apply {
                    alpha = 0f
                    makeVisible()
                }
            }

            // The hidden view is already at alpha 0 by now and is then made invisible as well.
            override fun onAnimationEnd(animation: Animator) {
                toHideView.makeInvisible()
            }
        })
        animatorSet.start()
        this.animatorSet = animatorSet
    }

    private fun onSeeAllClicked() {
        when (_viewType) {
            // Needs eventListId; a null id throws at the !!.
            EventListType.PAGINATED_EVENTS -> with(_paginatedEventList) {
                _hostCallbacks.openSeeAll(
                    SeeAllEventsConfig(
                        title,
                        _viewType,
                        eventListId!!
                    )
                )
            }
            // My events carry only the title and type, with no id or coordinates.
            EventListType.MY_EVENTS -> _hostCallbacks.openSeeAll(
                SeeAllEventsConfig(
                    _eventList.title,
                    _viewType
                )
            )
            // Passes the user coordinates as a named argument, without an event list id.
            EventListType.EVENTS_NEAR_YOU -> _hostCallbacks.openSeeAll(
                SeeAllEventsConfig(
                    _paginatedEventList.title,
                    _viewType,
                    userCoordinates = _paginatedEventList.userCoordinates
                )
            )
        }
    }
}

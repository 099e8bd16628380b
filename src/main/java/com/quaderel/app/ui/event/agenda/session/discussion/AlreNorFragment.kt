/*
 * Shows the discussion posts of one agenda session in a paged list, with swipe-to-refresh, a
 * button to post a question, per-post options, likes, deletion and sorting. Each lazy view model
 * registers its LiveData observers on first access, so onActivityCreated touches pusherViewModel
 * and sortViewModel only to start observing. onAttach must inject viewModelFactory and build the
 * timer before anything reads them. Visibility callbacks start and stop the timer, connection
 * observing and view-model subscriptions. View-model events come back through updateFragmentState,
 * onPostsUpdate and onSessionUpdate, and pusher messages for this component and session trigger a
 * reload.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import agenda4.AgendaSessionDomainModel
import analytics.AppAnalytics
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.VisibilityAwareFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.event.agenda.session.AlreNorDirections
import com.quaderel.app.ui.event.agenda.session.AlreNorFragmentArgs
import com.quaderel.app.ui.event.agenda.session.discussion.popup.AlreNorOptionPopup
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.alrenor.AlreNorPostDomainModel as AlreNorPost
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.navigation.directions.GlobalNavigationDirections
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import reflect.capture.factory.SortViewModel
import app.viewmodel.ViewModelFactory
import java.util.concurrent.atomic.AtomicBoolean
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorEvent as AlreNorUIModel

/**
 * Acts as the adapter's callback target and as the option popup's listener, so list taps and popup
 * choices both end up in the view model calls below.
 */
class AlreNorFragment : VisibilityAwareFragment(),
    AlreNorAdapter.Callbacks,
    AlreNorOptionPopup.OptionListener {

    companion object {
        /**
         * navArgs reads AlreNorFragmentArgs from the fragment's arguments, so the bundle must
         * carry the keys those args expect or reading args throws.
         */
        fun newInstance(bundle: Bundle?) =
            AlreNorFragment().apply { this.arguments = bundle }
    }

    /**
     * Filled by FragmentInjector.inject in onAttach; every lazy view model below reads it, so none
     * of them may be touched earlier.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args: AlreNorFragmentArgs by navArgs()

    private lateinit var _screenOnTimeTimer: ScreenOnTimeTimer
    private val viewTag = ViewTag.AgendaAlreNorView
    /**
     * Visibility can be gained many times per instance, and this flag limits the display-screen
     * analytics event to the first time.
     */
    private val viewLogged = AtomicBoolean(false)

    private lateinit var _recyclerAdapter: AlreNorAdapter

    private val mainViewModel by lazy {
        // Activity-scoped, so it shares state with other fragments of the same activity;
        // activity!! throws if first read while detached.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private lateinit var _eventColors: EventColorsDomainModel

    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(PusherViewModel::class.java).apply {
            // The pusher observer exists only after the first access, which onActivityCreated
            // forces.
            observe(stateLiveData, ::updateComponent)
        }
    }

    private fun onSortChanged(sortItems: List<SortItem>?) {
        // A null sort list is ignored and the current sort is kept.
        sortItems?.let {
            alreNorViewModel.setSortItems(it)
        }
    }

    private val sortViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(SortViewModel::class.java).apply {
            observe(sortItems, ::onSortChanged)
        }
    }

    private val alreNorViewModel by lazy {
        // Fragment-scoped, unlike the activity-scoped models above, so posts and session survive
        // visibility changes but not the fragment.
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(AlreNorViewModel::class.java)
            .apply {
                observe(events, ::updateFragmentState)
                observe(primaryErrorHandler, ::updateNetworkState)
                observe(posts, ::onPostsUpdate)
                observe(question, ::onSessionUpdate)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reading secondaryErrorHandler is the first access of alreNorViewModel, which is what
        // attaches its four observers.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), alreNorViewModel.secondaryErrorHandler)
        // Must follow onCreateView because setupViews uses view!!, and needs
        // mainViewModel.eventColors already set.
        setupViews()
        pusherViewModel
        sortViewModel
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before the timer and view models are built, because both depend
        // on injected objects.
        FragmentInjector.inject(this)

        _screenOnTimeTimer = ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.componentId)
            .setItemName(args.sessionId.toString())
            .build()

        super.onAttach(context)
    }

    override fun onVisibilityLost() {
        _screenOnTimeTimer.stopTracking()
        // Without this, a reconnect while hidden would still reach onConnectionStatusChanged, and
        // the next onVisibilityGained would add another observer.
        mainViewModel.connectionLiveData.removeObservers(this)
        // Clearing disposables cancels the view model's running subscriptions while the screen is
        // not shown.
        alreNorViewModel.disposables.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_session_discussion, container, false)

    override fun onVisibilityGained() {
        // getAndSet returns the old value: the first call sees false, logs and stores true; later
        // calls see true and skip logging.
        if (!viewLogged.getAndSet(true)) {
            AppAnalytics.logDisplayScreen(viewTag, args.componentId, args.sessionId.toString())
        }
        _screenOnTimeTimer.startTracking()
        // Reuses cached posts and session when they exist, so regaining visibility does not
        // refetch.
        loadInitialState()
        observe(mainViewModel.connectionLiveData, ::onConnectionStatusChanged)
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.apply {
            tabLayout.makeVisible()
            showSortButton()
            setOnSortClickListener { alreNorViewModel.showSortPopup() }
        }
    }
    override fun onDeleteRequested(postId: Int) {
        alreNorViewModel.deleteQuestion(
            args.agendaId,
            args.componentId,
            args.sessionId,
            postId
        )
    }

    override fun onOptionsClicked(postId: Int, user: UserDomainModel) {
        // The view model decides ownership and answers with a ShowCommentOptionPopup event, which
        // updateFragmentState turns into the popup.
        alreNorViewModel.checkPostOwner(postId, user)
    }

    override fun onProfileRequested(userId: String) {
        // Taps from logged-out users are silently ignored.
        if (mainViewModel.isUserLoggedIn) {
            navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(userId))
        }
    }

    // A tap on the author in the list opens the profile the same way as the popup's option.
    override fun onUserClicked(userId: String) = onProfileRequested(userId)

    override fun onLikeClicked(postId: Int, like: Boolean) {
        alreNorViewModel.updateLikeStatus(
            args.agendaId,
            args.componentId,
            args.sessionId,
            postId,
            like
        )
    }

    private fun onConnectionStatusChanged(isReachable: Boolean?) {
        // isReachable!! throws on a null value; a reconnect reloads only while the user sees the
        // screen, passing false as the pusher path does, while swipe-to-refresh passes true.
        if (isReachable!! && isUserVisible()) {
            alreNorViewModel.loadPosts(false)
        }
    }
    private fun showDeleteError() {
        val message = resources.getString(R.string.session_question_delete_error)
        showSnackbar(message, R.color.snackbar_red_background_color)
    }

    private fun showDeleteSuccess() {
        val message = resources.getString(R.string.session_question_delete_success)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun showPostQuestionDialog() {
        (activity as MainActivity).authorize(viewTag) { isAuthorized ->
            if (isAuthorized) {
                val action = AlreNorDirections.actionToPostQuestion(args.agendaId, args.componentId, args.sessionId)
                navigate(action)
            }
        }
    }

    private fun onPostsUpdate(posts: PagedList<AlreNorPost>) {
        _recyclerAdapter.submitList(posts)
    }

    private fun hideRefreshing() {
        // Uses view!!, so it must not run after the view is destroyed.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    private fun showRefreshSuccess() {
        // Stops the spinner and then confirms the refresh with a green snackbar.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        val message = resources.getString(R.string.connection_refreshed_successfully)
        showSnackbar(message, R.color.snackbar_green_background_color)
    }

    private fun onSessionUpdate(session: AgendaSessionDomainModel?) {
        // A null session leaves the app bar untouched.
        if (session != null) {
            activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.apply {
                this.tabLayout?.makeVisible()
            }
        }
    }

    private fun setupColors() {
        // Throws if eventColors is not loaded yet, and Color.parseColor throws
        // IllegalArgumentException on a malformed color string. _eventColors is stored here
        // because openSortDialog reads it later.
        _eventColors = mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)
        view!!.findViewById<FloatingActionButton>(R.id.addConversationButton).run {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            supportImageTintList = ColorStateList.valueOf(mainTextColor)
        }
    }

    private fun setupViews() {
        setupColors()
        _recyclerAdapter = AlreNorAdapter(this)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(context, R.drawable.item_space_divider_8dp)!!
                    )
                }
            )
            // The adapter is created here, after view creation, so onPostsUpdate must not run
            // before setupViews.
            adapter = _recyclerAdapter
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // true marks this load as coming from the swipe gesture, unlike the false passed by
            // connection and pusher reloads.
            alreNorViewModel.loadPosts(true)
        }
        view!!.findViewById<FloatingActionButton>(R.id.addConversationButton).run {
            setOnClickListener {
                showPostQuestionDialog()
            }
        }
    }

    private fun showOptionsPopup(postId: Int, user: UserDomainModel, isPostOwner: Boolean) {
        val popupView = layoutInflater.inflate(
            R.layout.popup_session_discussion_options,
            view?.findViewById(R.id.alreNorLayout)
        )
        // postId, user and isPostOwner go into the popup so the options it reports back refer to
        // the post that was tapped.
        val popupWindow = AlreNorOptionPopup.create(activity!!, postId, user, isPostOwner, popupView)

        popupWindow.apply {
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            // The popup serves as its own touch interceptor and reports chosen options to this
            // fragment via OptionListener.
            setTouchInterceptor(this)
            setListener(this@AlreNorFragment)
            // Centered over the fragment's view with no offset.
            showAtLocation(this@AlreNorFragment.view, Gravity.CENTER, 0, 0)
        }
    }

    private fun openSortDialog(sortItems: List<SortItem>) {
        // The navigation arguments take an array, so the list is copied into one.
        val sortItemsFA = sortItems.toTypedArray()
        val action = GlobalNavigationDirections.actionGlobalSortDialogFragment(sortItemsFA, _eventColors, args.componentId, args.sessionId.toString())
        navigate(action)
    }

    private fun updateComponent(message: PusherMessageModel) {
        when (message) {
            is PusherMessageModel.AlreNorUpdated -> {
                // Only messages for this fragment's component and session reload; for example
                // componentId 5 and sessionId 12 reload a screen opened with those args and are
                // ignored everywhere else.
                if (message.componentId == args.componentId && message.sessionId == args.sessionId) {
                    alreNorViewModel.loadPosts(false)
                }
            }

            is PusherMessageModel.AlreNorDeleted -> {
                // Deletions use the same match and reload as updates.
                if (message.componentId == args.componentId && message.sessionId == args.sessionId) {
                    alreNorViewModel.loadPosts(false)
                }
            }
            else -> Unit
        }
    }

    private fun updateFragmentState(state: AlreNorUIModel) {
        // Maps each view-model event to one UI action; events not listed are ignored.
        when (state) {
            is AlreNorUIModel.ShowLoading -> showRefreshSuccess()

            is AlreNorUIModel.HideLoading -> hideRefreshing()

            is AlreNorUIModel.ShowCommentOptionPopup -> showOptionsPopup(state.postId, state.user, state.isPostOwner)

            is AlreNorUIModel.RefreshPosts -> showDeleteSuccess()

            is AlreNorUIModel.ShowRequestError -> showDeleteError()

            is AlreNorUIModel.ShowSortPopup -> openSortDialog(state.sortItems)
            else -> Unit
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        // Passes network state to the app bar, which shows it.
        setAppBarListener(networkState)
    }

    private fun loadInitialState() {
        // If posts already hold a list it is shown directly; otherwise applyFilters starts loading
        // with the current args.
        alreNorViewModel.posts.value?.let {
            onPostsUpdate(it)
        } ?: alreNorViewModel.applyFilters(
            args.agendaId,
            args.componentId,
            args.sessionId
        )
        // Same pattern for the session: cached value is shown, otherwise loadSession fetches it.
        alreNorViewModel.question.value?.let {
            onSessionUpdate(it)
        } ?: alreNorViewModel
            .loadSession(args.agendaId, args.componentId, args.sessionId)
    }
}

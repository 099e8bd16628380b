/*
 * Shows one inbox conversation: a paged message list, a compose bar whose send button follows a
 * debounced validity flag, and sending into an existing thread or creating one for a recipient.
 * View-model LiveData events all pass through updateFragmentState. The current-user emission
 * builds the adapter and paginator, and a LoadingInitial event then starts observing the paged
 * list. threadId, isRefreshing, hasMoreMessages and messageCursor are shared between those events
 * and the Paginator callbacks. Injection in onAttach must come before the lazy view models are
 * first read, and onCreate copies threadId from the navigation arguments before onActivityCreated
 * starts the loads.
 */
package com.quaderel.app.ui.global.inbox.thread

import analytics.AppAnalytics
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.clearAppBar
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineSnackbar
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarAvatar
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.UserDomainModel
import app.link.DeepLinkParser
import inbox.InboxItemUIModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import app.inbox.ui.InboxThreadAdapter
import kotlinx.android.synthetic.main.fragment_inbox_thread.*
import app.navigation.directions.GlobalNavigationDirections
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.optional.Optional
import app.viewmodel.ViewModelFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pagination.Paginator
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import dagger.android.support.AndroidSupportInjection
import com.quaderel.app.ui.global.inbox.thread.InboxThreadEvent as InboxThreadUIModel

class InboxThreadFragment :
    Fragment(),
    Paginator.Callbacks,
    InboxThreadAdapter.InboxThreadCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var pushNotificationHelper: PushNotificationHelper

    /**
     * Built lazily, so its six observers are registered once, on first use in onActivityCreated,
     * after onAttach has injected viewModelFactory; threadEvents and inboxEvents both feed
     * updateFragmentState.
     */
    private val _inboxThreadViewModel: InboxThreadViewModel by lazy {
        val viewModel: InboxThreadViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(InboxThreadViewModel::class.java).apply {
                observe(threadEvents, ::updateFragmentState)
                observe(textLengthValid, ::onMessageValidationUpdate)
                observe(inboxEvents, ::updateFragmentState)
                observe(errorHandler, ::updateNetworkState)
                observe(currentUser, ::setupInboxMessagesAdapter)
                observe(userLiveData, ::onThreadUserUpdate)
            }
        return@lazy viewModel
    }

    /**
     * Scoped to the host activity, so it is shared with other screens of that activity; it needs
     * the fragment to be attached because of activity!!.
     */
    private val _mainViewModel: MainViewModel by lazy {
        val viewModel: MainViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java).apply {
                observe(pushNotificationLiveData, ::onNewInboxThreadMessage)
            }
        return@lazy viewModel
    }

    private val navArgs: InboxThreadFragmentArgs by navArgs()

    /**
     * -1 means no thread exists yet and a send creates one for navArgs.recipientId; openThread
     * replaces it once the thread is created.
     */
    private var threadId: Int = -1

    /**
     * Set only at the end of setupInboxMessagesAdapter; openThread and onConnectionStatusChange
     * check it so messages are not initialised or reloaded before the adapter exists.
     */
    private var isAdapterReady: Boolean = false
    private var isRefreshing: Boolean = false
    /**
     * isRefreshing is the Paginator's busy flag, set by onLoadMore and cleared by
     * MoreMessagesLoaded; hasMoreMessages holds the event's hasLoadedAllItems value and is
     * returned as is from hasLoadedAllItems().
     */
    private var hasMoreMessages: Boolean = false

    /**
     * Timestamp of the last loaded message, copied from MoreMessagesLoaded and passed to each
     * loadMessages call; openThread resets it to null.
     */
    private var messageCursor: Long? = null

    private lateinit var _inboxMessagesRecyclerAdapter: InboxThreadAdapter

    private val inboxThreadTag: ViewTag.InboxThreadViewTag get() = ViewTag.InboxThreadViewTag

    private fun hasThreadId(): Boolean = threadId != -1

    /**
     * Expects a non-null flag. When valid, the send icon takes the event main color if eventColors
     * is set and otherwise APP_MAIN_COLOR; when invalid, the button is disabled and tinted with
     * disabled_button_color.
     */
    private fun onMessageValidationUpdate(isValid: Boolean?) {
        if (isValid!!) {
            val colors = _mainViewModel.eventColors
            inbox_message_compose_bar_send_button.isEnabled = true
            if (colors != null) {
                inbox_message_compose_bar_send_image_view
                    .setColorFilter(Color.parseColor(colors.mainColor), PorterDuff.Mode.SRC_IN)
            } else {
                inbox_message_compose_bar_send_image_view
                    .setColorFilter(
                        ContextCompat.getColor(context!!, R.color.APP_MAIN_COLOR),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        } else {
            inbox_message_compose_bar_send_button.isEnabled = false
            inbox_message_compose_bar_send_image_view
                .setColorFilter(
                    ContextCompat.getColor(context!!, R.color.disabled_button_color),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }

    /**
     * A push for this same thread is not shown, since the thread is on screen. If the deep link's
     * third segment is 42 and threadId is 42, nothing is shown; a missing id or any other id is
     * shown as a notification.
     */
    private fun onNewInboxThreadMessage(message: PushNotificationUIModel?) {
        message?.let {
            val threadId = DeepLinkParser.MainNavLinks.getThirdSegmentId(it.deepLink)
            if (threadId == null || threadId != this.threadId) {
                pushNotificationHelper.showNotification(context!!, it)
            }
        }
    }

    /**
     * Subscribes to the paged messages only once the view model reports LoadingInitial.
     */
    private fun onPagedListReady() {
        observe(_inboxThreadViewModel.messagesLiveData) { updateMessageList(it) }
    }

    private fun scrollToBottom() {
        inbox_messages_recycler_view.apply {
            scrollToPosition(_inboxMessagesRecyclerAdapter.itemCount - 1)
        }
    }

    private fun scrollToBottomAfterUpdate() {
        inbox_messages_recycler_view.apply {
            scrollToPosition(_inboxMessagesRecyclerAdapter.itemCount - 1)
        }
    }

    /**
     * Runs on the LoadingMoreMessages event; it jumps to the last item and then marks the thread
     * read.
     */
    private fun markThreadAsRead() {
        inbox_messages_recycler_view.apply {
            scrollToPosition(_inboxMessagesRecyclerAdapter.itemCount - 1)
        }
        _inboxThreadViewModel.markThreadAsRead(threadId)
    }

    /**
     * Called after ThreadCreated. It resets the paging state for the new id. If the adapter does
     * not exist yet, initMessages is skipped here and setupInboxMessagesAdapter runs it later,
     * because hasThreadId() is now true.
     */
    private fun openThread(threadId: Int) {
        this.threadId = threadId
        isRefreshing = false
        hasMoreMessages = false
        messageCursor = null

        if (isAdapterReady) _inboxThreadViewModel.initMessages(threadId)
        _inboxThreadViewModel.loadMessages(threadId, messageCursor)
        _inboxThreadViewModel.markThreadAsRead(this.threadId)
    }

    /**
     * With no thread user, the compose bar is hidden and the bottom margin set to 0. Otherwise the
     * margin reserves compose_bar_height so the list is not covered, and the user is loaded only
     * if userLiveData holds no value yet.
     */
    private fun updateComposeBar(thread: InboxItemUIModel) {
        val composeBarLayoutParams =
            inbox_message_compose_bar_layout.layoutParams as CoordinatorLayout.LayoutParams
        if (thread.user == null) {
            composeBarLayoutParams.bottomMargin = 0

            inbox_message_compose_bar_group.makeGone()
        } else {
            composeBarLayoutParams.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.compose_bar_height)

            inbox_message_compose_bar_group.makeVisible()

            val user = _inboxThreadViewModel.userLiveData.value
            if (user?.value == null) {
                _inboxThreadViewModel.loadUser(thread.user!!.id)
            }
        }
        // Reassigning layoutParams makes the margin change take effect.
        inbox_message_compose_bar_layout.layoutParams = composeBarLayoutParams
    }

    /**
     * A null wrapper is ignored, and a wrapper holding no user clears the app bar; a user sets the
     * avatar, which opens that user's profile.
     */
    private fun onThreadUserUpdate(optionalUser: Optional<UserDomainModel?>?) {
        optionalUser?.let {
            it.value?.let { user ->
                setAppBarAvatar(user) {
                    navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(user.id))
                }
            } ?: clearAppBar()
        }
    }

    private fun applyEventColors() {
        _mainViewModel.eventColors?.let { colors ->
            val mainColor = Color.parseColor(colors.mainColor)

            inbox_message_compose_bar_send_image_view.setColorFilter(mainColor)
            inbox_message_compose_bar_edit_text.setPrimaryColor(mainColor)
        }
    }

    /**
     * Waits for the current user because the adapter needs its id to tell own messages apart
     * (user!! requires a non-null emission).
     */
    private fun setupInboxMessagesAdapter(user: UserDomainModel?) {
        val eventColors = _mainViewModel.eventColors
        val adapter = InboxThreadAdapter(
            callbacks = this,
            currentUserId = user!!.id,
            eventColors = eventColors
        )

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            // Any insertion, older pages included, jumps to the last position so the newest
            // message stays in view.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val recyclerView = inbox_messages_recycler_view
                recyclerView.scrollToPosition(_inboxMessagesRecyclerAdapter.itemCount - 1)
            }
        })

        _inboxMessagesRecyclerAdapter = adapter
        inbox_messages_recycler_view.adapter = _inboxMessagesRecyclerAdapter

        // Paginate the message list through this fragment's load-more callbacks
        Paginator
            .with(inbox_messages_recycler_view, this)
            .setLoadingListItemCreator(null)
            .addLoadingListItem(false)
            .build()

        // Starts messages only for an existing thread; for a new conversation openThread does this
        // after the thread is created.
        if (hasThreadId()) {
            _inboxThreadViewModel.initMessages(threadId)
            _inboxThreadViewModel.markThreadAsRead(threadId)
        }

        isAdapterReady = true
    }

    private fun setupLayout() {
        setupRecyclerView()
        applyEventColors()

        // Text of the message field, emitted 300 ms after typing settles
        val messageLengthVerifier: Observable<String> =
            RxTextView.afterTextChangeEvents(inbox_message_compose_bar_edit_text)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map(::extractMessageText)

        // Hands the debounced text stream to the view model.
        _inboxThreadViewModel.observeFields(messageLengthVerifier)

        inbox_message_compose_bar_send_button.setOnClickListener(::onSendClicked)

        // The video-call action is wired only when the activity's app bar is present.
        activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.let { appBar ->
            appBar.setOnVideoCallListener { _inboxThreadViewModel.joinVideoCall() }
        }
    }

    private fun extractMessageText(event: TextViewAfterTextChangeEvent): String = event.view().text.toString()

    /**
     * Empty text is ignored. The field is cleared before dispatch. Without a thread, createThread
     * is called with navArgs.recipientId, which must be non-null, and the later ThreadCreated
     * event opens the thread; otherwise the message goes to the current thread.
     */
    private fun onSendClicked(view: View) {
        val messageText: String =
            inbox_message_compose_bar_edit_text.text.toString()
        if (messageText.isNotEmpty()) {
            inbox_message_compose_bar_edit_text.setText("")

            if (!hasThreadId()) {
                val userId = navArgs.recipientId!!
                _inboxThreadViewModel.createThread(messageText, listOf(userId))

            } else {
                _inboxThreadViewModel.sendMessage(messageText, threadId)
            }
        }
    }

    private fun setupRecyclerView() {
        inbox_messages_recycler_view.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

            val mDividerItemDecoration =
                androidx.recyclerview.widget.DividerItemDecoration(
                    this@InboxThreadFragment.context,
                    androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
                )
            val drawableDivider: Drawable =
                ContextCompat.getDrawable(this@InboxThreadFragment.context!!, R.drawable.item_space_divider_1dp)!!
            mDividerItemDecoration.setDrawable(drawableDivider)
            addItemDecoration(mDividerItemDecoration)
        }
    }

    /**
     * A null or empty list shows the empty-state container and makes the list invisible rather
     * than gone; otherwise the list is submitted to the adapter.
     */
    private fun updateMessageList(messages: PagedList<InboxMessageListItem>?) {
        if (messages == null || messages.isEmpty()) {
            inbox_empty_messages_container.makeVisible()
            inbox_messages_recycler_view.makeInvisible()
        } else {
            inbox_empty_messages_container.makeGone()
            inbox_messages_recycler_view.makeVisible()
            _inboxMessagesRecyclerAdapter.submitList(messages)
        }
    }

    /**
     * Maps each view-model event to one screen action. LoadingMoreMessages marks the thread read,
     * while LoadingThread and Refresh only scroll to the bottom.
     */
    private fun updateFragmentState(state: InboxThreadUIModel) {
        when (state) {
            is InboxThreadUIModel.MoreMessagesLoaded -> state.applyLoadState()
            is InboxThreadUIModel.LoadingInitial -> onPagedListReady()
            is InboxThreadUIModel.LoadingMoreMessages -> markThreadAsRead()
            is InboxThreadUIModel.LoadingThread -> scrollToBottomAfterUpdate()
            is InboxThreadUIModel.CreatingThread -> onNoOp()
            is InboxThreadUIModel.Refresh -> scrollToBottom()
            is InboxThreadUIModel.ThreadCreated -> openThread(state.threadId)
            is InboxThreadUIModel.ThreadLoaded -> updateComposeBar(state.thread)
            is InboxThreadUIModel.StartVideoCall -> {
                context?.startVideoCall(
                    fromUserUuid = state.fromUserUuid,
                    toUserUuid = state.toUserUuid
                )
            }
            // ThreadSelected needs no reaction from the screen.
            else -> Unit
        }
    }

    /**
     * Extension on the event, so hasLoadedAllItems and lastMessageTimestamp come from the event
     * while the assignments change the fragment's paging fields.
     */
    private fun InboxThreadUIModel.MoreMessagesLoaded.applyLoadState() {
        isRefreshing = false
        hasMoreMessages = hasLoadedAllItems
        messageCursor = lastMessageTimestamp
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    /**
     * Skipped while a page is in flight or before a thread exists; isRefreshing stays true until
     * MoreMessagesLoaded arrives.
     */
    override fun onLoadMore() {
        if (!isLoading() && hasThreadId()) {
            isRefreshing = true
            _inboxThreadViewModel.loadMessages(threadId, messageCursor)
        }
    }

    override fun isLoading(): Boolean = isRefreshing

    override fun hasLoadedAllItems(): Boolean = hasMoreMessages

    /**
     * Order of steps: title, network progress overlay, layout and compose bar, current user (which
     * builds the adapter), then the thread (whose ThreadLoaded event configures the compose bar).
     * A cached thread user is applied at once, and otherwise the recipient is loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        overrideInsetsWhenAdjustResized(inbox_thread_root_coordinator_layout)

        setAppBarTitle(navArgs.threadName)

        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            _inboxThreadViewModel.networkErrorHandler
        )

        setupLayout()

        _inboxThreadViewModel.loadCurrentUser()
        _inboxThreadViewModel.loadInboxThread(navArgs.threadId)

        val userLiveData = _inboxThreadViewModel.userLiveData.value
        userLiveData?.let { onThreadUserUpdate(it) } ?: _inboxThreadViewModel.loadUser(navArgs.recipientId)
    }

    /**
     * Injects before super.onAttach. The analytics item name is null for threadId -1 and otherwise
     * the id as text, for example 17 becomes "17".
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        val itemId: String? = if (navArgs.threadId == -1) null else navArgs.threadId.toString()
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(inboxThreadTag)
            .setItemName(itemId)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(inboxThreadTag, itemId = itemId)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        threadId = navArgs.threadId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_inbox_thread, container, false)

    /**
     * The connection observer is registered on every resume.
     */
    override fun onResume() {
        super.onResume()
        observe(_mainViewModel.connectionLiveData, ::onConnectionStatusChange)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Expects a non-null flag. When back online with a thread and adapter, messages reload from
     * the current cursor; the offline snackbar is hidden when connected and otherwise shown
     * permanently.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        if (isConnected!! && hasThreadId() && isAdapterReady) {
            _inboxThreadViewModel.loadMessages(threadId, messageCursor)
        }

        if (isConnected) {
            hideOfflineSnackbar()
        } else {
            showPermanentOfflineSnackbar()
        }
    }

    /**
     * Tapping a message resends it to the current thread.
     */
    override fun onItemClicked(message: InboxMessageDomainModel) {
        _inboxThreadViewModel.resendMessage(message, threadId)
    }

    override fun onPersonClicked(user: IPerson) {
        navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(user.id))
    }

    private fun onNoOp() {
        // NoOp
    }
}

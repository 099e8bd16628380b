/*
 * Shows one feed wall thread above a paged comment list, with an input that either posts a new
 * comment or saves an edited one. All data comes from BralaVoThreadViewModel: its LiveData are
 * observed once, when the lazy property is first touched, and its BralaVoEvent values are routed
 * by updateFragmentState to small handlers that reset the flags this fragment keeps. Paging runs
 * through Paginator, which asks isLoading, isLastPage and onLoadMore, and the cursor comes back in
 * MoreCommentsLoaded events. The order matters: injection in onAttach, setIds in onCreate, then
 * view setup before the first loads in onActivityCreated.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionInflater
import analytics.AppAnalytics
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import app.di.PusherViewModel
import app.link.AppLinkUrls
import app.navigation.directions.GlobalNavigationDirections
import app.pagination.PaginationLoadingAdapter
import app.viewmodel.ViewModelFactory
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.shareText
import com.quaderel.app.extension.showKeyboard
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.bralavo.BralaVoEvent
import com.quaderel.app.ui.event.bralavo.popup.BralaVoCommentOptionPopup
import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup
import com.quaderel.app.ui.event.bralavo.recycler.ThreadViewHolder
import com.quaderel.app.ui.event.bralavo.thread.recycler.BralaVoCommentsRecyclerAdapter
import com.quaderel.app.ui.event.bralavo.thread.recycler.CommentViewHolder
import com.quaderel.app.ui.pusher.PusherMessageModel
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Picasso
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pagination.Paginator
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import progressoverlay.PaginatorProgressOverlay
import androidx.core.content.ContextCompat as ContextColors
import javax.inject.Inject

/**
 * One feed wall thread with its comments. The user can like the thread, open its options, and add
 * comments, editing or deleting their own through the comment options popup.
 */
class BralaVoThreadFragment : Fragment(),
    BralaVoCommentsRecyclerAdapter.HostCallbacks,
    BralaVoCommentOptionPopup.CommentOptionListener,
    Paginator.Callbacks {

    /**
     * Set by injection in onAttach; both lazy view models read it, so neither may be touched
     * before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the component (event and component ids), channel id, thread id and optional shared
     * transition key used by every request and by analytics.
     */
    private val args: BralaVoThreadFragmentArgs by navArgs()

    private val viewTag: ViewTag.BralaVoThreadViewTag
        get() = ViewTag.BralaVoThreadViewTag

    /**
     * Observers attach on first access, in onCreate through setIds, so they are registered once
     * per fragment instance.
     */
    private val threadViewModel by lazy {
        // Scoped to this fragment, so the view model and its data outlive a recreated view while
        // the fragment lives.
        ViewModelProviders.of(this, viewModelFactory)[BralaVoThreadViewModel::class.java].apply {
            observe(bralaVoEvents, ::updateFragmentState)
            // Used here only to learn when the comments LiveData is ready to observe.
            observe(otherEvents, ::onCommentsSourceState)
            observe(networkLiveData, ::updateNetworkState)
            observe(threadLiveData, ::bindThread)
            observe(fieldsValid, ::onFieldsValidated)
        }
    }

    private val pusherViewModel by lazy {
        // Scoped to the activity, so the pusher connection is shared with the activity's other
        // screens; activity!! throws if the fragment is not attached.
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observe(stateLiveData, ::onPusherMessage)
        }
    }

    /**
     * View-bound objects are dropped in onDestroyView, but commentsAdapter is kept and reused by
     * setupComments.
     */
    private var threadHolder: ThreadViewHolder? = null
    private var commentsAdapter: BralaVoCommentsRecyclerAdapter? = null
    private var paginator: Paginator? = null

    // Paging state of the comments: the cursor of the next page (null = newest), whether the server
    // has more, and whether a page is loading.
    private var lastTimestamp: Long? = null
    /**
     * Becomes true once a page reports isMore false; Paginator stops asking for pages through
     * isLastPage.
     */
    private var lastPage = false
    /**
     * True from a page request until its MoreCommentsLoaded event or any network state arrives.
     */
    private var loading = false

    // Whether the last connectivity value was offline.
    private var wasOffline = false

    // The comment being edited through the input field; null while a new comment is written.
    private var editedCommentId: Int? = null
    /**
     * True from sendComment until a Paused, Opened or Idle event or a network state; blocks a
     * second tap while a request runs.
     */
    private var isSending = false

    // Whether observeComments was called, and whether its LiveData has been assigned since.
    private var commentsRequested = false
    /**
     * Lets a recreated view observe commentsLiveData directly when the Empty signal came before
     * the view existed.
     */
    private var commentsSourceAssigned = false
    /**
     * Mirrors fieldsValid; starts false, so the send button is disabled until the first validation
     * arrives.
     */
    private var isMessageValid = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set for the lazy view model.
        FragmentInjector.inject(this)
        // Screen time is tracked per component id, with the thread id as the item name.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .setItemName(args.threadId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id, args.threadId.toString())
        super.onAttach(context)
    }

    /**
     * setIds is the first access of threadViewModel, which registers its observers and stores the
     * ids every later request uses, so it must run before the loads in onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        threadViewModel.setIds(args.component.eventId, args.component.id, args.channelId, args.threadId)
        // Opened from a feed wall row, the thread views move from the row to this screen.
        if (args.sharedTransitionKey != null) {
            // The move transition animates each view with a matching transition name from the feed
            // row to the header.
            sharedElementEnterTransition = TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bralavo_thread, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets the root layout handle insets itself when the window resizes for the keyboard.
        overrideInsetsWhenAdjustResized(requireView().findViewById(R.id.bralaVoThreadRootLayout))
        // Shows the activity progress overlay while loadingLiveData reports a request in progress.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), threadViewModel.loadingLiveData)

        // Views and handlers are set up before any load starts, so the replies find them in place.
        setupThreadHeader()
        setupComments()
        setupPaginator()
        setupInput()

        // A thread delivered while threadHolder was still null was dropped by bindThread's early
        // return; a recreated view binds the held thread here right away.
        threadViewModel.threadLiveData.value?.let { bindThread(it) }

        // The thread, the signed-in user and the first comments page are always requested again
        // when the view is created.
        threadViewModel.refresh()
        threadViewModel.loadCurrentUser()
        startComments()
        // Touching the lazy property registers the pusher observer.
        pusherViewModel
    }

    /**
     * Connectivity is observed only from onResume on.
     */
    override fun onResume() {
        super.onResume()
        observe(threadViewModel.connectivityLiveData, ::onConnectionStatusChanged)
    }

    /**
     * The keyboard is hidden whenever the screen stops being in front.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * The paginator is unbound and the holder released so nothing keeps the destroyed view.
     */
    override fun onDestroyView() {
        paginator?.unbind()
        paginator = null
        threadHolder = null
        super.onDestroyView()
    }

    /**
     * The comments source is asked for once per fragment; a recreated view observes the source the
     * view model already holds. The first page is then loaded from the newest comment.
     */
    private fun startComments() {
        // Three cases: on the first view the source is requested and observed later when Empty
        // arrives; on a recreated view after Empty, it is observed at once; on a recreated view
        // before Empty, onCommentsSourceState still observes it when Empty comes.
        if (!commentsRequested) {
            commentsRequested = true
            threadViewModel.observeComments()
        } else if (commentsSourceAssigned) {
            observeComments()
        }
        loadFirstCommentsPage()
    }

    /**
     * The cursor and the last-page flag are reset, and loading is set before the request, so
     * onLoadMore cannot start a second load of the same page.
     */
    private fun loadFirstCommentsPage() {
        lastTimestamp = null
        lastPage = false
        loading = true
        threadViewModel.loadMoreComments(null)
    }

    /**
     * The header reuses the feed row's ThreadViewHolder on the screen's header view.
     */
    private fun setupThreadHeader() {
        val holder = ThreadViewHolder(requireView().findViewById(R.id.bralaVoThreadHeader))
        threadHolder = holder
        // The last comment preview of the feed row is not needed above the full comment list.
        holder.lastCommentView.makeGone()
        args.sharedTransitionKey?.let { setTransitionNames(holder, it) }

        // The filled button is visible while the thread is liked, so tapping it unlikes and
        // tapping the unfilled one likes.
        holder.likeButtonFilled.setOnClickListener { threadViewModel.updateThreadIsLiked(false) }
        holder.likeButtonUnfilled.setOnClickListener { threadViewModel.updateThreadIsLiked(true) }
        holder.commentButton.setOnClickListener { focusInput() }
        holder.shareButton.setOnClickListener {
            // Nothing happens until the thread has loaded, since the options need its author.
            threadViewModel.threadLiveData.value?.let { threadViewModel.showThreadOptions(it.user) }
        }
    }

    /**
     * The same names the feed wall row sets, so the views of the row and of this header pair up.
     */
    private fun setTransitionNames(holder: ThreadViewHolder, key: String) {
        // Each name joins a fixed prefix with the key, so it matches only the row that passed the
        // same key.
        ViewCompat.setTransitionName(holder.itemView, "bralavo_transition_container_$key")
        ViewCompat.setTransitionName(holder.avatarLayout, "bralavo_transition_avatar_$key")
        ViewCompat.setTransitionName(holder.contentTextView, "bralavo_transition_content_$key")
        ViewCompat.setTransitionName(holder.commentButton, "bralavo_transition_comment_btn_$key")
        ViewCompat.setTransitionName(holder.likeButtonFilled, "bralavo_transition_like_filled_btn_$key")
        ViewCompat.setTransitionName(holder.likeButtonUnfilled, "bralavo_transition_like_unfilled_btn_$key")
        ViewCompat.setTransitionName(holder.likesCounter, "bralavo_transition_likes_counter_$key")
        ViewCompat.setTransitionName(holder.commentsCounter, "bralavo_transition_comments_counter_$key")
        ViewCompat.setTransitionName(holder.attachmentImageView, "bralavo_transition_attachment_image_$key")
        ViewCompat.setTransitionName(holder.lastCommentView, "bralavo_transition_last_comment_$key")
        ViewCompat.setTransitionName(holder.container, "bralavo_transition_divider_$key")
    }

    /**
     * The adapter is created once per fragment and keeps its list across view recreation.
     */
    private fun setupComments() {
        if (commentsAdapter == null) {
            commentsAdapter = BralaVoCommentsRecyclerAdapter(this)
        }
        requireView().findViewById<RecyclerView>(R.id.bralaVoThreadCommentsRecyclerView).run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // getDrawable returns null for a missing resource, and !! then throws.
                    setDrawable(ContextColors.getDrawable(context, R.drawable.item_space_divider_1dp)!!)
                }
            )
            adapter = commentsAdapter
        }
        // Pull to refresh reloads the thread and the comments; the spinner is stopped by a
        // Finished or Refreshing event or by any network state.
        requireView().findViewById<SwipeRefreshLayout>(R.id.bralaVoThreadSwipeRefreshLayout)
            .setOnRefreshListener {
                threadViewModel.refresh()
                threadViewModel.loadComments()
            }
    }

    private fun setupPaginator() {
        // Any earlier paginator is unbound before a new one binds to the new RecyclerView.
        paginator?.unbind()
        paginator = Paginator
            .bind(requireView().findViewById(R.id.bralaVoThreadCommentsRecyclerView), this)
            .setLoadingAdapter(PaginationLoadingAdapter())
            .setLoadingEnabled(true)
            .build()
    }

    private fun setupInput() {
        val editText = requireView().findViewById<EditText>(R.id.bralaVoThreadCommentEditText)
        // Every text change goes to the view model as a string; the result comes back through
        // fieldsValid to onFieldsValidated.
        threadViewModel.observeFields(RxTextView.textChanges(editText).map { it.toString() })

        requireView().findViewById<ImageView>(R.id.bralaVoThreadSendButton)
            .setOnClickListener { sendComment() }
        requireView().findViewById<ImageView>(R.id.bralaVoThreadCancelEditButton)
            .setOnClickListener { leaveEditMode() }
        // Sets the initial disabled look before any validation result arrives.
        updateSendButton()
    }

    private fun focusInput() {
        val editText = requireView().findViewById<EditText>(R.id.bralaVoThreadCommentEditText)
        editText.requestFocus()
        editText.showKeyboard()
    }

    /**
     * Edit or post is chosen by editedCommentId: with it set to 12 the trimmed text goes to
     * editComment(12, text), with null to postComment(text).
     */
    private fun sendComment() {
        if (isSending || !isMessageValid) return
        val message = requireView().findViewById<EditText>(R.id.bralaVoThreadCommentEditText)
            .text.toString().trim()
        // The flag is set before the request, so taps during it are ignored by the guard above.
        isSending = true
        updateSendButton()
        val commentId = editedCommentId
        if (commentId != null) {
            threadViewModel.editComment(commentId, message)
        } else {
            threadViewModel.postComment(message)
        }
    }

    /**
     * A null value counts as invalid.
     */
    private fun onFieldsValidated(isValid: Boolean?) {
        isMessageValid = isValid == true
        updateSendButton()
    }

    private fun updateSendButton() {
        // Returns quietly when the view is gone, since replies can arrive after onDestroyView.
        val sendButton = view?.findViewById<ImageView>(R.id.bralaVoThreadSendButton) ?: return
        val enabled = isMessageValid && !isSending
        sendButton.isEnabled = enabled
        // Half alpha marks the button as disabled.
        sendButton.alpha = if (enabled) 1f else 0.5f
    }

    private fun clearInput() {
        view?.findViewById<EditText>(R.id.bralaVoThreadCommentEditText)?.setText("")
        hideKeyboard()
    }

    /**
     * The id stays set until leaveEditMode, so every send until then edits this comment.
     */
    private fun enterEditMode(comment: BralaVoCommentDomainModel) {
        editedCommentId = comment.id
        requireView().findViewById<View>(R.id.bralaVoThreadEditBar).makeVisible()
        // Filling the field also goes through observeFields, so the loaded message is validated
        // like typed text.
        requireView().findViewById<EditText>(R.id.bralaVoThreadCommentEditText).run {
            setText("")
            append(comment.message)
        }
        focusInput()
    }

    /**
     * Clears the id, hides the edit bar and empties the field, so the next send posts a new
     * comment.
     */
    private fun leaveEditMode() {
        editedCommentId = null
        view?.findViewById<View>(R.id.bralaVoThreadEditBar)?.makeGone()
        clearInput()
    }

    /**
     * Runs on the Paused event after a new comment was posted.
     */
    private fun onCommentSent() {
        isSending = false
        clearInput()
        updateSendButton()
        // The new comment is the newest one, at the top of the list.
        view?.findViewById<RecyclerView>(R.id.bralaVoThreadCommentsRecyclerView)?.scrollToPosition(0)
    }

    private fun onCommentSendFailed() {
        // The text stays in the field, so the user can send it again.
        isSending = false
        updateSendButton()
    }

    /**
     * Runs on the Idle event after an edit was saved and leaves edit mode, so the field is empty
     * again.
     */
    private fun onCommentEdited() {
        isSending = false
        leaveEditMode()
        updateSendButton()
    }

    /**
     * Returns without binding until both the header exists and a thread is present.
     */
    private fun bindThread(thread: BralaVoThreadDomainModel?) {
        val holder = threadHolder ?: return
        thread ?: return
        // A sticky thread shows its pin, its own avatar, its title and the administrator tag
        // instead of the author, and its avatar opens no profile.
        if (thread.isSticky) {
            holder.avatarLayout.showPin()
            thread.stickyAvatarAttachment?.let { holder.avatarLayout.setAvatar(it.thumbnail200Url) }
            thread.stickyTitle?.let { holder.avatarLayout.setUserName(it, "") }
            holder.avatarLayout.showAdministratorTag()
        } else {
            holder.avatarLayout.hidePin()
            holder.avatarLayout.showPositionText()
            holder.avatarLayout.setPerson(thread.user)
            holder.avatarLayout.setOnViewClickListener { onUserClick(thread.user.id) }
        }
        holder.avatarLayout.setDate(formatTime(thread.createdAt))
        holder.contentTextView.text = thread.message
        holder.likesCounter.text = thread.likesCount.toString()
        holder.commentsCounter.text = thread.commentsCount.toString()
        // Only the filled like button is shown or hidden; the unfilled one is left as laid out.
        if (thread.isLiked) holder.likeButtonFilled.makeVisible() else holder.likeButtonFilled.makeGone()

        val imageUrl = thread.image?.thumbnail750Url
        // Without an image URL the view is cleared and hidden, so an image from an earlier binding
        // does not stay.
        if (imageUrl.isNullOrEmpty()) {
            holder.attachmentImageView.setImageDrawable(null)
            holder.attachmentImageView.makeGone()
        } else {
            // The image is scaled to the screen width; a height of 0 lets Picasso keep the aspect
            // ratio.
            Picasso.get()
                .load(imageUrl)
                .resize(resources.displayMetrics.widthPixels, 0)
                .placeholder(R.drawable.placeholder_photo_triangles)
                .error(R.drawable.placeholder_photo_triangles)
                .into(holder.attachmentImageView)
            holder.attachmentImageView.makeVisible()
        }
    }

    /**
     * Minutes are put into the looked-up string with String.format, hours through getString's
     * format arguments; older times use the date text DateFormatter already made.
     */
    private fun formatTime(time: Long): String =
        when (val relativeTime = DateFormatter.toRelativeTime(time)) {
            is RelativeTime.Now -> getString(R.string.time_just_now_uppercase)
            is RelativeTime.MinutesAgo -> getString(R.string.time_duration_minutes).format(relativeTime.minutes)
            is RelativeTime.HoursAgo -> getString(R.string.time_duration_hours, relativeTime.hours)
            is RelativeTime.Formatted -> relativeTime.formattedDate
        }

    private fun onCommentsSourceState(state: BralaVoEvent?) {
        // Empty here means the comments LiveData has been assigned and can be observed.
        if (state is BralaVoEvent.Empty) {
            commentsSourceAssigned = true
            observeComments()
        }
    }

    private fun observeComments() {
        observe(threadViewModel.commentsLiveData, ::submitComments)
    }

    /**
     * The adapter gets the list even with no view; the empty text is shown for a null or empty
     * list.
     */
    private fun submitComments(comments: PagedList<BralaVoCommentDomainModel>?) {
        commentsAdapter?.submitList(comments)
        val emptyText = view?.findViewById<TextView>(R.id.bralaVoThreadEmptyText) ?: return
        if (comments.isNullOrEmpty()) emptyText.makeVisible() else emptyText.makeGone()
    }

    /**
     * With isMore false, lastPage becomes true and onLoadMore is no longer called; the timestamp
     * becomes the cursor of the next page.
     */
    private fun onMoreCommentsLoaded(state: BralaVoEvent.MoreCommentsLoaded) {
        loading = false
        lastPage = !state.isMore
        lastTimestamp = state.lastTimestamp
        paginator?.setLoading(false)
    }

    private fun onRefreshSuccess() {
        view?.findViewById<SwipeRefreshLayout>(R.id.bralaVoThreadSwipeRefreshLayout)?.isRefreshing = false
        showSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
    }

    private fun hideRefreshing() {
        view?.findViewById<SwipeRefreshLayout>(R.id.bralaVoThreadSwipeRefreshLayout)?.isRefreshing = false
    }

    /**
     * The thread no longer exists, so the screen leaves the back stack after the snackbar.
     */
    private fun onThreadDeleted() {
        showSnackbar(getString(R.string.success_exclamation), R.color.snackbar_green_background_color)
        findNavController().popBackStack()
    }

    private fun onCommentDeleted() {
        showSnackbar(getString(R.string.success_exclamation), R.color.snackbar_green_background_color)
    }

    private fun showMyAvatar(user: UserDomainModel) {
        view?.findViewById<AvatarView>(R.id.bralaVoThreadMyAvatar)?.setPersonAvatar(user)
    }

    /**
     * The popup is centred over the fragment's root view.
     */
    private fun showThreadOptionsPopup(threadId: Int, user: UserDomainModel, isOwner: Boolean) {
        val popupView = layoutInflater.inflate(R.layout.popup_bralavo_thread_options, null)
        BralaVoThreadOptionPopup.newInstance(activity!!, threadId, user, isOwner, popupView).apply {
            isTouchable = true
            // An empty background lets the popup receive the touches outside its container.
            setBackgroundDrawable(ColorDrawable())
            // The popup handles its own touches, including those outside its container.
            setTouchInterceptor(this)
            setListener(threadOptionListener)
            showAtLocation(this@BralaVoThreadFragment.view, Gravity.CENTER, 0, 0)
        }
    }

    private fun showCommentOptionsPopup(commentId: Int, user: UserDomainModel, isOwner: Boolean) {
        val popupView = layoutInflater.inflate(R.layout.popup_bralavo_comment_options, null)
        // The fragment itself is the listener, answering through onOpenProfile, onEdit2 and
        // onDelete2.
        BralaVoCommentOptionPopup.newInstance(activity!!, commentId, user, isOwner, popupView).apply {
            isTouchable = true
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(this)
            setListener(this@BralaVoThreadFragment)
            showAtLocation(this@BralaVoThreadFragment.view, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * The action runs only after the positive button; the negative one just closes the dialog.
     */
    private fun confirm(onConfirmed: () -> Unit) {
        AlertDialogBuilder(requireContext())
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                onConfirmed()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openUserProfile(userId: String) {
        navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(userId))
    }

    /**
     * Events not listed are ignored here.
     */
    private fun updateFragmentState(state: BralaVoEvent?) {
        when (state) {
            is BralaVoEvent.MyProfileLoaded -> showMyAvatar(state.user)
            is BralaVoEvent.MoreCommentsLoaded -> onMoreCommentsLoaded(state)
            // The comments were refreshed from the server.
            is BralaVoEvent.Finished -> onRefreshSuccess()
            // The refresh failed.
            is BralaVoEvent.Refreshing -> hideRefreshing()
            // A new comment was posted, or posting it failed.
            is BralaVoEvent.Paused -> onCommentSent()
            is BralaVoEvent.Opened -> onCommentSendFailed()
            // The edited comment was saved.
            is BralaVoEvent.Idle -> onCommentEdited()
            is BralaVoEvent.CommentToEditLoaded -> enterEditMode(state.comment)
            // The thread, or one of its comments, was deleted on the server.
            is BralaVoEvent.Started -> onThreadDeleted()
            is BralaVoEvent.Stopped -> onCommentDeleted()
            is BralaVoEvent.ShowThreadOptionPopup ->
                showThreadOptionsPopup(state.threadId, state.user, state.isThreadOwner)
            is BralaVoEvent.ShowCommentOptionPopup ->
                showCommentOptionsPopup(state.commentId, state.user, state.isCommentOwner)
            else -> Unit
        }
    }

    /**
     * Any network state ends a running send, refresh or page load, so each can be tried again.
     */
    private fun updateNetworkState(networkState: NetworkUIModel?) {
        hideRefreshing()
        // A failed post or edit re-enables the send button and keeps the text.
        if (isSending) onCommentSendFailed()
        // A failed page may be asked for again when the list is scrolled.
        loading = false
        paginator?.setLoading(false)
        if (networkState is NetworkUIModel.DataNotFound) {
            // The thread or its channel was deleted: there is nothing left to show here.
            findNavController().popBackStack()
        } else {
            // Other states go to the app bar listener to show the connection state.
            setAppBarListener(networkState)
        }
    }

    /**
     * Only a return from offline reloads; the first value and repeated "connected" callbacks do
     * not, since the screen loads itself when it is shown.
     */
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        // With the values false, true, true, only the second reloads; a null value clears
        // wasOffline without reloading.
        if (isConnected == true && wasOffline) {
            threadViewModel.loadComments()
        }
        wasOffline = isConnected == false
    }

    private fun onPusherMessage(message: PusherMessageModel?) {
        // Null messages are skipped; each other pusher message goes to the view model.
        message?.let { threadViewModel.handleComponentEvent(it) }
    }

    private fun shareThread() {
        val thread = threadViewModel.threadLiveData.value ?: return
        // The link is built from the event, component, channel and thread ids.
        val link = AppLinkUrls.LinkBuilder.bralaVoUrl(
            args.component.eventId,
            args.component.id,
            args.channelId,
            thread.id,
            false
        )
        // The shared text is the thread's message, a line break, then the link.
        requireContext().shareText("${thread.message}\n$link")
    }

    /**
     * Answers the thread options popup; an object of its own, because the comment popup's listener
     * also declares onOpenProfile.
     */
    private val threadOptionListener = object : BralaVoThreadOptionPopup.ThreadOptionListener {

        // Opens the profile of the user the popup was shown for.
        override fun onOpenProfile(userId: String) = openUserProfile(userId)

        /**
         * The API has no report request; the thread's text and link go to the share sheet, so the
         * user can forward them (for example to the organizers).
         */
        override fun onReport(threadId: Int) = shareThread()

        // Opens the post screen with this thread's component, channel and thread id, so it edits
        // the thread.
        override fun onEdit(threadId: Int) {
            navigate(BralaVoThreadFragmentDirections.create(args.component, args.channelId, threadId))
        }

        // Pins the thread set through setIds.
        override fun onPin(threadId: Int) = threadViewModel.pinThread()

        // Deletion runs only after confirmation; success arrives as a Started event.
        override fun onDelete(threadId: Int) = confirm { threadViewModel.deleteThread() }
    }

    // CommentOptionListener

    override fun onOpenProfile(userId: String) = openUserProfile(userId)

    /**
     * The comment comes back as CommentToEditLoaded, and enterEditMode then fills the input.
     */
    override fun onEdit2(commentId: Int) {
        threadViewModel.loadCommentToEdit(commentId)
    }

    /**
     * Success arrives as a Stopped event, which shows the snackbar.
     */
    override fun onDelete2(commentId: Int) {
        confirm { threadViewModel.deleteComment(commentId) }
    }

    // BralaVoCommentsRecyclerAdapter.HostCallbacks

    /**
     * A comment that did not reach the server is sent again; a sent one opens its options.
     */
    override fun onCommentClick(comment: BralaVoCommentDomainModel) {
        // Comments read from the server open their options; others are sent again by id.
        if (comment.isFetchedFromBackend) {
            threadViewModel.showCommentOptions(comment.id, comment.user)
        } else {
            threadViewModel.resendComment(comment.id)
        }
    }

    /**
     * The comment row's delete button names the thread it belongs to; the thread's comments are
     * read again from the server, which drops the local copies it does not hold.
     */
    override fun onThreadClick(threadId: Int) {
        // Only rows of this thread trigger a reload.
        if (threadId == args.threadId) {
            threadViewModel.loadComments()
        }
    }

    override fun onUserClick(userId: String) = openUserProfile(userId)

    /**
     * A holder no longer in the adapter has position -1, which getOrNull turns into null, so
     * nothing opens.
     */
    override fun onCommentLongClick(threadId: Int, authorModel: UserDomainModel, viewHolder: CommentViewHolder) {
        val position = viewHolder.adapterPosition
        val comment = commentsAdapter?.currentList?.getOrNull(position) ?: return
        threadViewModel.showCommentOptions(comment.id, authorModel)
    }

    // Paginator.Callbacks

    override fun isLoading(): Boolean = loading

    /**
     * Read by Paginator before it calls onLoadMore.
     */
    override fun isLastPage(): Boolean = lastPage

    /**
     * With loading false, lastTimestamp set and the comments requested, the page older than that
     * cursor is asked for, and loading blocks further calls until it arrives.
     */
    override fun onLoadMore() {
        // Pages are asked for only once the comments have been requested by startComments.
        if (!loading && commentsRequested) {
            loading = true
            threadViewModel.loadMoreComments(lastTimestamp)
        }
    }
}

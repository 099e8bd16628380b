package com.quaderel.app.ui.event.bralavo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AppAnalytics
import app.di.PusherViewModel
import app.link.DeepLinkParser.EventLinks
import app.navigation.directions.GlobalNavigationDirections
import app.pagination.PaginationLoadingAdapter
import app.viewmodel.ViewModelFactory
import bralavo.model.BralaVoThreadDomainModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.shareText
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup
import com.quaderel.app.ui.event.bralavo.recycler.BralaVoThreadsRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import com.quaderel.domain.user.UserDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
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
 * The event's feed wall: a channel picker above the paged threads of the selected channel. Threads
 * can be liked, opened, shared and, for their authors, edited or deleted through the options popup.
 */
class BralaVoFragment : Fragment(),
    BralaVoThreadsRecyclerAdapter.ThreadCallbacks,
    Paginator.Callbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: BralaVoFragmentArgs by navArgs()

    private val viewTag: ViewTag.BralaVoViewTag
        get() = ViewTag.BralaVoViewTag

    /**
     * Observers are attached on first access, which happens in onAttach through setComponent, so
     * they are registered once per fragment instance.
     */
    private val bralaVoViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BralaVoViewModel::class.java].apply {
            observe(getEvents(), ::updateFragmentState)
            observe(getErrorHandler(), ::updateNetworkState)
            observe(getChannels()) { channels -> onChannelsUpdate(channels.map { it.name }) }
        }
    }

    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Activity scoped, so pusher messages for every component arrive here; the feed wall view
     * model keeps only the ones for its component and channel.
     */
    private val pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observe(stateLiveData, ::onPusherMessage)
        }
    }

    private var threadsAdapter: BralaVoThreadsRecyclerAdapter? = null
    private var paginator: Paginator? = null

    // The threads LiveData of the channel currently shown; it is replaced when another channel is
    // picked, and the old one stops being observed.
    private var observedThreads: LiveData<PagedList<BralaVoThreadDomainModel>>? = null

    // Id of the channel whose threads are shown, so that a spinner callback for the same channel
    // does not reload it.
    private var shownChannelId: Int? = null

    // Paging state: the cursor for the next page (null = first page), whether the server reported
    // more pages, and whether a page request is running.
    private var lastTimestamp: Long? = null
    private var lastPage = false
    private var loading = false

    // Whether the last connectivity value was offline.
    private var wasOffline = false

    private var channelsRequested = false

    // The deep link is applied once: first its channel, then, when it names one, its thread.
    private var deepLinkChannelHandled = false
    private var deepLinkThreadHandled = false

    override fun onAttach(context: Context) {
        // Injection comes first, because the lazy view model needs viewModelFactory.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id)
        bralaVoViewModel.setComponent(args.component)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bralavo, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setAppBarTitle(args.component.label)

        // The offline handler drives the full screen overlay of the first loads; later pages show
        // the paginator's loading row through the comment handler.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), bralaVoViewModel.getOfflineErrorHandler())

        setupRecyclerView()
        setupPaginator()
        setupListeners()
        setupColors()

        // A recreated view gets the channels the view model already holds; the spinner is rebuilt
        // from them and the selected channel's threads are shown again.
        bralaVoViewModel.getChannels().value?.let { channels ->
            onChannelsUpdate(channels.map { it.name })
        }
        if (bralaVoViewModel.isThreadsLiveDataInitialized()) {
            showThreads(bralaVoViewModel.threadsLiveData)
        }

        // The channels are observed once per fragment; the view model keeps them for new views.
        if (!channelsRequested) {
            channelsRequested = true
            bralaVoViewModel.loadChannels()
        }
        bralaVoViewModel.loadThreads(false)
        // Touching the lazy property registers the pusher observer.
        pusherViewModel
    }

    override fun onResume() {
        super.onResume()
        observe(bralaVoViewModel.getContextHelper(), ::onConnectionStatusChanged)
    }

    override fun onDestroyView() {
        paginator?.unbind()
        paginator = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        if (threadsAdapter == null) {
            threadsAdapter = BralaVoThreadsRecyclerAdapter(
                this,
                resources.displayMetrics.widthPixels
            )
        }
        requireView().findViewById<RecyclerView>(R.id.bralaVoRecyclerView).run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextColors.getDrawable(context, R.drawable.item_space_divider_8dp)!!)
                }
            )
            adapter = threadsAdapter
        }
    }

    private fun setupPaginator() {
        paginator?.unbind()
        paginator = Paginator
            .bind(requireView().findViewById(R.id.bralaVoRecyclerView), this)
            .setLoadingAdapter(PaginationLoadingAdapter())
            .setLoadingEnabled(true)
            .build()
        NetworkLoadingObserver(
            this,
            PaginatorProgressOverlay(paginator!!),
            bralaVoViewModel.getCommentErrorHandler()
        )
    }

    private fun setupListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.bralaVoSwipeRefreshLayout)
            .setOnRefreshListener { bralaVoViewModel.loadThreads(true) }

        requireView().findViewById<FloatingActionButton>(R.id.bralaVoAddPostButton)
            .setOnClickListener { openNewPost() }

        requireView().findViewById<Spinner>(R.id.bralaVoChannelSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    onChannelSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }

        // Tapping the empty placeholder asks the server again.
        requireView().findViewById<TextView>(R.id.bralaVoEmptyText)
            .setOnClickListener { bralaVoViewModel.loadThreads(true) }
    }

    private fun setupColors() {
        val eventColors = mainViewModel.eventColors ?: return
        requireView().findViewById<FloatingActionButton>(R.id.bralaVoAddPostButton).run {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
            supportImageTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainTextColor))
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.bralaVoSwipeRefreshLayout)
            .setColorSchemeColors(Color.parseColor(eventColors.mainColor))
    }

    /**
     * Rebuilds the channel picker. The spinner stays on the shown channel when the list changes (the
     * view model's index moves to it only once its threads arrive); a channel named by the deep link
     * wins once.
     */
    private fun onChannelsUpdate(channelNames: List<String>?) {
        val view = view ?: return
        val spinner = view.findViewById<Spinner>(R.id.bralaVoChannelSpinner)
        val names = channelNames.orEmpty()

        if (names.isEmpty()) {
            spinner.makeGone()
            setEmptyState(true)
            return
        }

        val eventColors = mainViewModel.eventColors
        spinner.adapter = if (eventColors != null) {
            EventColorSpinnerAdapter(requireContext(), names, eventColors)
        } else {
            ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerItemText, names)
        }
        // A single channel needs no picker.
        if (names.size > 1) spinner.makeVisible() else spinner.makeGone()

        var index = shownChannelId?.let { bralaVoViewModel.indexOfChannel(it) } ?: bralaVoViewModel.getSelectedIndex()
        deepLinkChannelIndex()?.let { index = it }
        if (index >= names.size) index = bralaVoViewModel.findSelectedChannelIndex()

        spinner.setSelection(index, false)
        onChannelSelected(index)
    }

    /**
     * The channel id stands at the fourth segment of a feed wall deep link; it is read once, when
     * the channels that can hold it have arrived.
     */
    private fun deepLinkChannelIndex(): Int? {
        val deepLink = args.deepLink ?: return null
        if (deepLinkChannelHandled || !EventLinks.isBralaVoComponent(deepLink)) return null
        val channelId = EventLinks.getComponentId(deepLink) ?: return null
        val index = bralaVoViewModel.indexOfChannel(channelId) ?: return null
        deepLinkChannelHandled = true
        return index
    }

    private fun onChannelSelected(index: Int) {
        val channels = bralaVoViewModel.getChannels().value ?: return
        if (index !in channels.indices) return
        val channelId = bralaVoViewModel.getChannel(index).id
        if (channelId == shownChannelId) return
        shownChannelId = channelId
        bralaVoViewModel.loadThreadsLiveData(index)
    }

    /**
     * Swaps the observed threads for those of the newly selected channel and starts paging it from
     * the newest thread.
     */
    private fun showThreads(threads: LiveData<PagedList<BralaVoThreadDomainModel>>) {
        observedThreads?.removeObservers(this)
        observedThreads = threads
        observe(threads, ::submitThreads)
    }

    private fun onThreadsLiveDataLoaded() {
        showThreads(bralaVoViewModel.threadsLiveData)
        lastTimestamp = null
        lastPage = false
        loading = true
        bralaVoViewModel.loadThreadsPage(null)
    }

    private fun submitThreads(threads: PagedList<BralaVoThreadDomainModel>?) {
        threadsAdapter?.submitList(threads)
        openDeepLinkThread()
    }

    /**
     * A deep link to a thread opens it once the threads of its channel are shown.
     */
    private fun openDeepLinkThread() {
        val deepLink = args.deepLink ?: return
        if (deepLinkThreadHandled || !deepLinkChannelHandled || !EventLinks.isBralaVoThread(deepLink)) return
        val threadId = EventLinks.getThreadId(deepLink) ?: return
        val channel = bralaVoViewModel.getSelectedChannel() ?: return
        deepLinkThreadHandled = true
        navigate(
            BralaVoFragmentDirections.actionBralaVoFragmentToBralaVoThreadFragment(
                args.component,
                channel.id,
                threadId,
                null
            )
        )
    }

    private fun onMoreThreadsLoaded(state: BralaVoEvent.MoreThreadsLoaded) {
        loading = false
        lastPage = !state.isMore
        lastTimestamp = state.lastTimestamp
    }

    private fun onThreadsPageError() {
        loading = false
        paginator?.setLoading(false)
    }

    private fun onRefreshSuccess() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.bralaVoSwipeRefreshLayout).isRefreshing = false
        showSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
    }

    private fun hideRefreshing() {
        view?.findViewById<SwipeRefreshLayout>(R.id.bralaVoSwipeRefreshLayout)?.isRefreshing = false
    }

    private fun onThreadDeleted() {
        showSnackbar(getString(R.string.success_exclamation), R.color.snackbar_green_background_color)
    }

    private fun shareThread(thread: BralaVoThreadDomainModel) {
        val channel = bralaVoViewModel.getSelectedChannel() ?: return
        val link = bralaVoViewModel.buildBralaVoUrl(channel.id, thread.id)
        requireContext().shareText("${thread.message}\n$link")
    }

    private fun openNewPost() {
        val channel = bralaVoViewModel.getSelectedChannel() ?: return
        navigate(
            BralaVoFragmentDirections.actionBralaVoFragmentToPostBralaVoThreadFragment(
                args.component,
                channel.id
            )
        )
    }

    private fun showThreadOptionsPopup(threadId: Int, user: UserDomainModel, isOwner: Boolean) {
        val popupView = layoutInflater.inflate(R.layout.popup_bralavo_thread_options, null)
        BralaVoThreadOptionPopup.newInstance(activity!!, threadId, user, isOwner, popupView).apply {
            isTouchable = true
            // An empty background lets the popup receive the touches outside its container.
            setBackgroundDrawable(ColorDrawable())
            setTouchInterceptor(this)
            setListener(threadOptionListener)
            showAtLocation(this@BralaVoFragment.view, Gravity.CENTER, 0, 0)
        }
    }

    private fun confirmDeleteThread(threadId: Int) {
        AlertDialogBuilder(requireContext())
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                bralaVoViewModel.deleteThread(threadId)
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun updateFragmentState(state: BralaVoEvent?) {
        when (state) {
            // The threads LiveData of the chosen channel is ready.
            is BralaVoEvent.Error -> onThreadsLiveDataLoaded()
            is BralaVoEvent.MoreThreadsLoaded -> onMoreThreadsLoaded(state)
            // A page of threads failed.
            is BralaVoEvent.Cancelled -> onThreadsPageError()
            // A requested refresh succeeded.
            is BralaVoEvent.Retry -> onRefreshSuccess()
            // A requested refresh failed.
            is BralaVoEvent.Refreshing -> hideRefreshing()
            // Channels could not be loaded for a component without cached data.
            is BralaVoEvent.Loading -> setEmptyState(true)
            // The thread was deleted on the server.
            is BralaVoEvent.Started -> onThreadDeleted()
            is BralaVoEvent.ShowThreadOptionPopup ->
                showThreadOptionsPopup(state.threadId, state.user, state.isThreadOwner)
            is BralaVoEvent.ThreadToShareLoaded -> shareThread(state.thread)
            else -> Unit
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        hideRefreshing()
        setAppBarListener(networkState)
    }

    /**
     * Only a return from offline reloads; the first value and repeated "connected" callbacks do
     * not, since the screen loads itself when it is shown.
     */
    private fun onConnectionStatusChanged(isConnected: Boolean?) {
        if (isConnected == true && wasOffline) {
            bralaVoViewModel.loadThreads(false)
        }
        wasOffline = isConnected == false
    }

    private fun onPusherMessage(message: PusherMessageModel?) {
        bralaVoViewModel.onBralaVoAction(message)
    }

    // ThreadCallbacks

    override fun openThread(threadId: Int, extras: FragmentNavigator.Extras, transitionName: String) {
        val channel = bralaVoViewModel.getSelectedChannel() ?: return
        navigate(
            BralaVoFragmentDirections.actionBralaVoFragmentToBralaVoThreadFragment(
                args.component,
                channel.id,
                threadId,
                transitionName
            ),
            extras
        )
    }

    /**
     * The row's options button: the view model checks whether the author is the logged-in user
     * and answers with the popup event.
     */
    override fun openProfile(threadId: Int, user: UserDomainModel) {
        bralaVoViewModel.checkIfUserIsMe(threadId, user)
    }

    override fun setEmptyState(isEmptyVisible: Boolean) {
        val emptyText = view?.findViewById<TextView>(R.id.bralaVoEmptyText) ?: return
        if (isEmptyVisible) emptyText.makeVisible() else emptyText.makeGone()
    }

    override fun setThreadLiked(threadId: Int, isLiked: Boolean) {
        bralaVoViewModel.updateLikeStatus(threadId, isLiked)
    }

    override fun onOpenProfile(string: String?) {
        string?.let { navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(it)) }
    }

    /**
     * Answers the thread options popup. It is an object of its own because the adapter callbacks
     * already declare an onOpenProfile(String?) with the same JVM signature.
     */
    private val threadOptionListener = object : BralaVoThreadOptionPopup.ThreadOptionListener {

        override fun onOpenProfile(userId: String) {
            navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(userId))
        }

        /**
         * The API has no report request; the thread is loaded and handed to the share sheet, so
         * the user can forward its text and link (for example to the organizers).
         */
        override fun onReport(threadId: Int) {
            bralaVoViewModel.loadThread(threadId)
        }

        override fun onEdit(threadId: Int) {
            val channel = bralaVoViewModel.getSelectedChannel() ?: return
            navigate(
                BralaVoFragmentDirections.actionBralaVoFragmentToPostBralaVoThreadFragment(
                    args.component,
                    channel.id,
                    threadId
                )
            )
        }

        override fun onPin(threadId: Int) {
            bralaVoViewModel.pinThread(threadId)
        }

        override fun onDelete(threadId: Int) {
            confirmDeleteThread(threadId)
        }
    }

    // Paginator.Callbacks

    override fun isLoading(): Boolean = loading

    override fun isLastPage(): Boolean = lastPage

    override fun onLoadMore() {
        if (!loading && bralaVoViewModel.getSelectedChannel() != null && observedThreads != null) {
            loading = true
            bralaVoViewModel.loadThreadsPage(lastTimestamp)
        }
    }
}

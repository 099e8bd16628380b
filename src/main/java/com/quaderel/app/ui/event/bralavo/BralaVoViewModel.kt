/*
 * Runs a screen of channels and their threads for one component. The screen must call setComponent
 * first. After that, each load, like, pin, delete or paging call starts an Rx use case, and its
 * result becomes a BralaVoEvent or an error posted to the NetworkObserver handlers that the screen
 * reads through getters. In this class only onChannelsLoaded writes the channel list, and
 * selectedIndex points into that list. Most thread calls read the selected channel's id at the
 * moment they run. onBralaVoAction turns incoming messages into reloads or local deletions, and
 * every subscription is collected in one CompositeDisposable that is disposed when the ViewModel
 * is cleared.
 */
package com.quaderel.app.ui.event.bralavo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import app.network.ConnectivityLiveData
import app.link.AppLinkUrls
import request.DomainRequest
import bralavo.DeleteBralaVoChannelDomainBody
import bralavo.DeleteBralaVoThreadDomainBody
import bralavo.LoadBralaVoDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.IsBralaVoChannelDataLoadedDomainBody
import bralavo.LoadBralaVoThreadsDomainBody
import bralavo.ObserveBralaVoChannelsDomainBody
import bralavo.PinBralaVoThreadDomainBody
import bralavo.PinBralaVoThreadUseCase
import bralavo.body.RateBralaVoThreadDomainBody as UpdateBralaVoThreadLikeDomainBody
import bralavo.model.BralaVoChannelDomainModel as ChannelUiModel
import bralavo.model.BralaVoPaginationMetaDomainModel
import bralavo.model.BralaVoThreadDomainModel as ThreadUiModel
import app.bralavo.AgendaStateProvider
import bralavo.usecase.CheckBralaVoAttachmentUseCase
import bralavo.usecase.CheckBralaVoBlockUseCase
import bralavo.usecase.CheckBralaVoHideUseCase
import bralavo.usecase.CheckBralaVoItemUseCase
import bralavo.usecase.CheckBralaVoLikeUseCase
import bralavo.usecase.CheckBralaVoSubscriptionUseCase
import bralavo.usecase.CheckBralaVoTagUseCase
import bralavo.usecase.CheckBralaVoVoteUseCase
import bralavo.usecase.GetBralaVoPageUseCase
import bralavo.usecase.GetBralaVoPollUseCase
import bralavo.usecase.ListBralaVoItemsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData as NetworkObserver
import network.observer.NetworkResultObserver
import com.quaderel.app.ui.pusher.PusherMessageModel
import androidx.paging.PagedList as Resource
import user.usecase.GetLoggedInUserUseCase

/**
 * The context is used only to build contextHelper and is not kept as a field.
 */
class BralaVoViewModel(
    context: Context,
    private val _getMyProfileUseCase: GetLoggedInUserUseCase,
    private val _deleteLocalBralaVoChannelUseCase: CheckBralaVoAttachmentUseCase,
    private val _updateBralaVoThreadsUseCase: CheckBralaVoTagUseCase,
    private val _loadBralaVoThreadsPageUseCase: GetBralaVoPageUseCase,
    private val _updateBralaVoThreadIsLikedStatusUseCase: CheckBralaVoBlockUseCase,
    private val _deleteBralaVoThreadUseCase: CheckBralaVoItemUseCase,
    private val _pinBralaVoThreadUseCase: PinBralaVoThreadUseCase,
    private val _deleteLocalBralaVoThreadUseCase: CheckBralaVoLikeUseCase,
    private val _deleteLocalBralaVoCommentUseCase: CheckBralaVoVoteUseCase,
    private val _getLocalBralaVoThreadUseCase: GetBralaVoPollUseCase,
    private val _observeBralaVoChannelsUseCase: ListBralaVoItemsUseCase,
    private val _loadBralaVoChannelsUseCase: CheckBralaVoSubscriptionUseCase,
    private val _isBralaVoChannelDataLoadedUseCase: CheckBralaVoHideUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _bralaVoLiveDataProvider: AgendaStateProvider
) : ViewModel() {

    /**
     * Every subscription started here is added and nothing is removed before onCleared, so
     * repeated calls accumulate subscriptions.
     */
    private val disposables = CompositeDisposable()
    private val events = SingleEventLiveData<BralaVoEvent>()
    private val pendingEvents = SingleEventLiveData<BralaVoEvent>()
    /**
     * getChannel, getSelectedChannel, indexOfChannel and loadThreads decide what to do from this
     * value.
     */
    private val channels = MutableLiveData<List<ChannelUiModel>>()
    /**
     * Receives errors from handleError, channel loading and thread LiveData loading, and is also
     * handed to both NetworkResultObserver paths.
     */
    private val errorHandler = NetworkObserver()
    private val offlineErrorHandler = NetworkObserver()
    private val commentErrorHandler = NetworkObserver()
    private val contextHelper = ConnectivityLiveData(context)
    /**
     * Set by onChannelsLoaded and by a successful loadThreadsLiveData; getSelectedChannel checks
     * it against the list size before use.
     */
    private var selectedIndex = 0
    /**
     * setComponent must run before any call that reads eventId or id, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel
    /**
     * Assigned by onLiveDataLoaded; reading it earlier throws, hence isThreadsLiveDataInitialized.
     */
    lateinit var threadsLiveData: LiveData<Resource<ThreadUiModel>>

    /**
     * The emitted value is discarded.
     */
    private fun deleteLocalChannel(channelId: Int) {
        disposables.add(
            _deleteLocalBralaVoChannelUseCase.buildUseCaseObservable(DeleteBralaVoChannelDomainBody(channelId))
                .subscribe()
        )
    }

    /**
     * Runs for a comment in any channel, because onBralaVoAction does not compare its channel with
     * the selection.
     */
    private fun deleteLocalComment(commentId: Int) {
        disposables.add(
            _deleteLocalBralaVoCommentUseCase.buildUseCaseObservable(commentId)
                .subscribe(
                    { onLocalCommentDeleted(it) },
                    { onLocalCommentDeleteError(it) }
                )
        )
    }

    private fun deleteLocalThread(threadId: Int) {
        disposables.add(
            _deleteLocalBralaVoThreadUseCase.buildUseCaseObservable(threadId)
                .subscribe(
                    { onLocalThreadDeleted(it) },
                    { onLocalThreadDeleteError(it) }
                )
        )
    }

    private fun emitThreadLoaded(thread: ThreadUiModel) {
        events.postValue(BralaVoEvent.ThreadToShareLoaded(thread))
    }

    private fun onLocalThreadDeleteError(throwable: Throwable) {}

    private fun onThreadLoadError(throwable: Throwable) {}

    /**
     * Uses setValue, unlike the other emitters; checkIfUserIsMe delivers on the Android main
     * thread before calling it. The flag is true when both users have the same id.
     */
    private fun emitUserSelection(
        loggedUser: UserDomainModel,
        user: UserDomainModel,
        index: Int
    ) {
        events.setValue(
            BralaVoEvent.ShowThreadOptionPopup(
                index,
                user,
                loggedUser.id == user.id
            )
        )
    }

    private fun onLocalCommentDeleted(isDeleted: Boolean) {}

    private fun onLocalCommentDeleteError(throwable: Throwable) {}

    private fun onLocalThreadDeleted(isDeleted: Boolean) {}

    /**
     * Errors for already loaded component data are posted without offline state.
     */
    private fun onLoadBralaVoChannelError(throwable: Throwable) {
        errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onLoadBralaVoChannelSuccess(isAvailable: Boolean) {}

    private fun onUpdateLikeStatusError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onUpdateLikeStatus(isLiked: Boolean) {}

    /**
     * Any successful reply, true or false, posts Started.
     */
    private fun onDeleteThreadSuccessUpdated(isDeleted: Boolean) {
        events.postValue(BralaVoEvent.Started)
    }

    private fun onDeleteThreadError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onThreadPinned(isPinned: Boolean) {}

    private fun onPinThreadError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * The previously selected channel is read before the list is replaced, so the selection
     * follows that channel to its new position; if it is gone, the default channel is chosen
     * instead.
     * The list is published last, so a channel the screen picks on it is not reset here.
     */
    private fun onChannelsLoaded(channels: List<ChannelUiModel>) {
        // getSelectedChannel reads the field, still holding the old list, not the parameter. It
        // gives null when nothing valid was selected, and indexOf(null) then returns -1.
        val channel = getSelectedChannel()

        // indexOf compares with equals, so the old channel is found only if the new list holds an
        // equal element. Example: old [A, B, C] with index 2 and new [C, A] gives 0.
        val index = channels.indexOf(channel)

        selectedIndex = if (index != -1) {
            index
        } else {
            // Without a default channel indexOfFirst gives -1, which is raised to 0. An empty list
            // also yields 0, and getSelectedChannel then returns null.
            channels.indexOfFirst { it.isDefault }.coerceAtLeast(0)
        }

        this.channels.value = channels
    }

    private fun onChannelsError(throwable: Throwable) {}

    /**
     * For a RequestException each rest error is checked on its own, and the throwable is posted
     * once per error that is not a like conflict. So two such errors post it twice, and an empty
     * restErrors list posts nothing. Other throwables are posted once.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is RestApiException.RequestException) {
            throwable.restErrors.forEach { restError ->
                when (restError.code) {
                    "feed_wall.rating.allready_liked",

                    "feed_wall.rating.not_liked_yet" -> {
                        // Like state conflicts are not reported
                    }

                    else -> {
                        errorHandler.postError(throwable)
                    }
                }
            }
        } else {
            errorHandler.postError(throwable)
        }
    }

    private fun onLiveDataLoadError(throwable: Throwable) {
        errorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun onComponentDataLoadError(throwable: Throwable) {}

    /**
     * Returns the first matching position, or null if the list is unset or has no match; the
     * return inside forEachIndexed leaves the method itself.
     */
    fun indexOfChannel(channelId: Int): Int? {
        channels.value?.forEachIndexed { index, channel ->
            if (channel.id == channelId) {
                return index
            }
        }
        return null
    }

    /**
     * Emits the thread as ThreadToShareLoaded and leaves the selection unchanged.
     */
    fun loadThread(threadId: Int) {
        disposables.add(
            _getLocalBralaVoThreadUseCase.buildUseCaseObservable(threadId)
                .subscribe(
                    { emitThreadLoaded(it) },
                    { onThreadLoadError(it) }
                )
        )
    }

    /**
     * Needs setComponent and a selected channel. Otherwise it throws at call time, from the
     * lateinit read or getSelectedChannel()!!, before any request starts. A like conflict returned
     * by the server is dropped by handleError.
     */
    fun updateLikeStatus(templateId: Int, isLiked: Boolean) {
        disposables.add(
            _updateBralaVoThreadIsLikedStatusUseCase.buildUseCaseObservable(
                UpdateBralaVoThreadLikeDomainBody(
                    _component.eventId,
                    _component.id,
                    getSelectedChannel()!!.id,
                    templateId,
                    isLiked
                )
            ).subscribe(
                { onUpdateLikeStatus(it) },
                { onUpdateLikeStatusError(it) }
            )
        )
    }

    /**
     * Same preconditions as updateLikeStatus; the thread is deleted within the selected channel,
     * not one derived from threadId.
     */
    fun deleteThread(threadId: Int) {
        disposables.add(
            _deleteBralaVoThreadUseCase.buildUseCaseObservable(
                DeleteBralaVoThreadDomainBody(
                    _component.eventId,
                    _component.id,
                    getSelectedChannel()!!.id,
                    threadId
                )
            ).subscribe(
                { onDeleteThreadSuccessUpdated(it) },
                { onDeleteThreadError(it) }
            )
        )
    }

    /**
     * Same preconditions as updateLikeStatus. The server's answer, the thread now sticky, is
     * stored, so the wall shows it pinned.
     */
    fun pinThread(threadId: Int) {
        disposables.add(
            _pinBralaVoThreadUseCase.buildUseCaseObservable(
                PinBralaVoThreadDomainBody(
                    _component.eventId,
                    _component.id,
                    getSelectedChannel()!!.id,
                    threadId
                )
            ).subscribe(
                { onThreadPinned(it) },
                { onPinThreadError(it) }
            )
        )
    }

    /**
     * getChannel(index) runs at call time and throws if channels is unset or index is out of
     * range. selectedIndex changes only once the LiveData arrives, so a failed load keeps the old
     * selection.
     */
    fun loadThreadsLiveData(index: Int) {
        disposables.add(
            _bralaVoLiveDataProvider.getMeetingState(
                GetBralaVoThreadsDomainBody(
                    _component.eventId,
                    _component.id,
                    getChannel(index).id
                )
            ).subscribe(
                { onLiveDataLoaded(index, it) },
                { onLiveDataLoadError(it) })
        )
    }

    private fun onLiveDataLoaded(
        index: Int,
        threadsLiveData: LiveData<Resource<ThreadUiModel>>
    ) {
        // Both fields are stored before the event is posted, so an observer reacting to it reads
        // the new selection and threadsLiveData.
        selectedIndex = index
        this.threadsLiveData = threadsLiveData
        events.postValue(BralaVoEvent.Error)
    }

    /**
     * First asks whether data for the channel at selectedIndex is already loaded, then loads one
     * page starting from timestamp, which is passed on unchanged and may be null. If that check
     * fails, nothing is posted.
     */
    fun loadThreadsPage(timestamp: Long?) {
        disposables.add(
            _isBralaVoChannelDataLoadedUseCase.buildUseCaseObservable(
                IsBralaVoChannelDataLoadedDomainBody(getChannel(selectedIndex).id)
            ).subscribe(
                { onThreadsPageLoaded(timestamp, it) },
                { onThreadsPageLoadingError(it) }
            )
        )
    }

    private fun onThreadsPageLoaded(timestamp: Long?, response: Boolean) {
        // The selected channel is read again when the check answers, so a selection changed in
        // between decides which channel the page is loaded for.
        val loadPage = _loadBralaVoThreadsPageUseCase.buildUseCaseObservable(
            LoadBralaVoThreadsDomainBody(
                _component.eventId,
                _component.id,
                getSelectedChannel()!!.id,
                timestamp
            )
        )
        disposables.add(
            // Cached channel data only reports errors without offline state
            if (response) {
                // Both branches post Cancelled on failure and MoreThreadsLoaded with the page's
                // minTimestamp and isMore on success; they differ only in the second handler and
                // the mode.
                loadPage.subscribeWith(object :
                    NetworkResultObserver<BralaVoPaginationMetaDomainModel>(
                        errorHandler,
                        commentErrorHandler,
                        NetworkObserverMode.WITHOUT_OFFLINE
                    ) {
                    override fun onErrorReceived(error: Throwable) {
                        events.postValue(BralaVoEvent.Cancelled)
                    }

                    override fun onValueReceived(response: BralaVoPaginationMetaDomainModel) {
                        events.postValue(
                            BralaVoEvent.MoreThreadsLoaded(
                                response.minTimestamp,
                                response.isMore
                            )
                        )
                    }
                })
            } else {
                // Data not loaded yet: errors go to offlineErrorHandler with mode ALL.
                loadPage.subscribeWith(object :
                    NetworkResultObserver<BralaVoPaginationMetaDomainModel>(
                        errorHandler,
                        offlineErrorHandler,
                        NetworkObserverMode.ALL
                    ) {
                    override fun onErrorReceived(error: Throwable) {
                        events.postValue(BralaVoEvent.Cancelled)
                    }

                    override fun onValueReceived(response: BralaVoPaginationMetaDomainModel) {
                        events.postValue(
                            BralaVoEvent.MoreThreadsLoaded(
                                response.minTimestamp,
                                response.isMore
                            )
                        )
                    }
                })
            }
        )
    }

    private fun onThreadsPageLoadingError(throwable: Throwable) {}

    /**
     * Each emitted list replaces the current one through onChannelsLoaded; every call adds one
     * more subscription, kept until onCleared.
     */
    fun loadChannels() {
        disposables.add(
            _observeBralaVoChannelsUseCase.buildUseCaseObservable(
                ObserveBralaVoChannelsDomainBody(_component.id)
            ).subscribe(
                { onChannelsLoaded(it) },
                { onChannelsError(it) }
            )
        )
    }

    /**
     * With no channels yet it loads component data instead, which fetches channels but no threads.
     * Otherwise it refreshes the selected channel's threads, and refresh only decides which events
     * are posted; pushed messages pass false.
     */
    fun loadThreads(refresh: Boolean = true) {
        if (channels.value.isNullOrEmpty()) {
            loadComponentData(refresh)
        } else {
            disposables.add(
                _updateBralaVoThreadsUseCase.buildUseCaseObservable(
                    GetBralaVoThreadsDomainBody(
                        _component.eventId,
                        _component.id,
                        getSelectedChannel()!!.id
                    )
                ).subscribe(
                    { onThreadsRefreshed(refresh, it) },
                    { onThreadsError(refresh, it) }
                )
            )
        }
    }

    /**
     * The loaded check only chooses how the following channel load reports errors; a failing check
     * posts nothing.
     */
    fun loadComponentData(refresh: Boolean) {
        disposables.add(
            _checkIfComponentDataIsLoadedUseCase.checkDataLoaded(DomainRequest(_component))
                .subscribe(
                    { onComponentDataLoaded(it, refresh) },
                    { onComponentDataLoadError(it) })
        )
    }

    private fun onComponentDataLoaded(isLoaded: Boolean, refresh: Boolean) {
        // Built once and subscribed in both branches, so the channel load runs either way. Its
        // Boolean result is ignored, and the list itself arrives through the loadChannels
        // subscription.
        val loadChannels = _loadBralaVoChannelsUseCase.buildUseCaseObservable(
            LoadBralaVoDomainBody(
                _component.eventId,
                _component.id
            )
        )
        disposables.add(
            when (isLoaded) {
                true -> {
                    loadChannels
                        .subscribe(
                            { onLoadBralaVoChannelSuccess(it) },
                            { onLoadBralaVoChannelError(it) }
                        )
                }

                else -> {
                    loadChannels
                        .subscribeWith(object : NetworkResultObserver<Boolean>(
                            errorHandler,
                            offlineErrorHandler,
                            NetworkObserverMode.ALL
                        ) {
                            // Loading is always posted on failure, followed by Refreshing only
                            // when refresh is true.
                            override fun onErrorReceived(error: Throwable) {
                                events.postValue(BralaVoEvent.Loading)

                                if (refresh) {
                                    events.postValue(BralaVoEvent.Refreshing)
                                }
                            }
                        })
                }
            }
        )
    }

    private fun onThreadsRefreshed(
        refresh: Boolean,
        pageLoaded: Boolean
    ) {
        // pageLoaded is ignored; only a call with refresh true posts Retry.
        if (refresh) {
            events.postValue(BralaVoEvent.Retry)
        }
    }

    private fun onThreadsError(
        refresh: Boolean,
        throwable: Throwable
    ) {
        // Refreshing is posted before the error is handled, and like conflicts are still
        // suppressed by handleError.
        if (refresh) {
            events.postValue(BralaVoEvent.Refreshing)
        }

        handleError(throwable)
    }

    /**
     * Calling it again switches all later requests to the new component without reloading
     * anything.
     */
    fun setComponent(component: ComponentDomainModel) {
        _component = component
    }

    /**
     * The handlers are returned as they are, so the screen observes the same instances this class
     * posts to.
     */
    fun getOfflineErrorHandler(): NetworkObserver {
        return offlineErrorHandler
    }

    fun getErrorHandler(): NetworkObserver {
        return errorHandler
    }

    fun getCommentErrorHandler(): NetworkObserver {
        return commentErrorHandler
    }

    /**
     * Throws if channels is unset or index is out of range; unlike getSelectedChannel it never
     * returns null.
     */
    fun getChannel(index: Int): ChannelUiModel {
        return channels.value!![index]
    }

    fun getEvents(): SingleEventLiveData<BralaVoEvent> {
        return events
    }

    fun getPendingEvents(): SingleEventLiveData<BralaVoEvent> {
        return pendingEvents
    }

    fun getChannels(): MutableLiveData<List<ChannelUiModel>> {
        return channels
    }

    fun getContextHelper(): ConnectivityLiveData {
        return contextHelper
    }

    /**
     * Null when the list is unset, empty or no longer than selectedIndex. Example: 3 channels with
     * selectedIndex 3 gives null.
     */
    fun getSelectedChannel(): ChannelUiModel? {
        return if (!channels.value.isNullOrEmpty() && channels.value!!.size > selectedIndex) {
            channels.value!![selectedIndex]
        } else {
            null
        }
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Uses the current component's event id and id with the given page and tab positions; the last
     * argument is fixed.
     */
    fun buildBralaVoUrl(
        pageIndex: Int,
        channelTabIndex: Int
    ): String {
        return AppLinkUrls.LinkBuilder.bralaVoUrl(
            _component.eventId,
            _component.id,
            pageIndex,
            channelTabIndex,
            false
        )
    }

    /**
     * Ignores selectedIndex: it returns the first default channel's position, else 0, and also 0
     * for an unset or empty list. Example: [A, B(default), C] gives 1.
     */
    fun findSelectedChannelIndex(): Int {
        channels.value?.forEachIndexed { index, channel ->
            if (channel.isDefault) {
                return index
            }
        }
        return 0
    }

    /**
     * Does nothing while no channel is selected, or for a null action or any other type. Updates
     * reload only for this component or the selected channel, while deletions act on local data
     * for any channel.
     */
    fun onBralaVoAction(action: PusherMessageModel?) {
        val selectedChannel = getSelectedChannel()

        if (selectedChannel != null) {
            if (action is PusherMessageModel.ChannelsUpdated) {
                // Reloads without refresh events; a changed list reaches channels through an
                // active loadChannels subscription.
                if (action.componentId == _component.id) {
                    loadComponentData(false)
                }
            } else if (action is PusherMessageModel.ChannelDeleted) {
                deleteLocalChannel(action.channelId)
            } else if (action is PusherMessageModel.ThreadsUpdated) {
                if (selectedChannel.id == action.channelId) {
                    loadThreads(false)
                }
            } else if (action is PusherMessageModel.ThreadDeleted) {
                deleteLocalThread(action.threadId)
            } else if (action is PusherMessageModel.CommentsUpdated) {
                if (selectedChannel.id == action.channelId) {
                    loadThreads(false)
                }
            } else if (action is PusherMessageModel.CommentDeleted) {
                deleteLocalComment(action.commentId)
            }
        }
    }

    fun isThreadsLiveDataInitialized(): Boolean {
        return this::threadsLiveData.isInitialized
    }

    /**
     * Only the first logged-in user emitted is used; errors are swallowed, and an empty source
     * emits nothing.
     */
    fun checkIfUserIsMe(
        index: Int,
        user: UserDomainModel
    ) {
        disposables.add(
            _getMyProfileUseCase.getLoggedInUser().firstElement().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { emitUserSelection(it, user, index) },
                    {}
                )
        )
    }

    /**
     * Disposing stops pending callbacks, so none posts events after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}

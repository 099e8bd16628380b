/*
 * Holds the state of one comment thread screen, identified by event, component, channel and thread
 * ids that setIds stores and every request body reuses. Each action subscribes to a use case and
 * adds that subscription to one shared CompositeDisposable, which onCleared disposes. Results
 * reach the screen through LiveData: threadLiveData for the thread, commentsLiveData for paged
 * comments, bralaVoEvents for one-shot outcomes, and networkLiveData and loadingLiveData for
 * errors and progress. The ids default to -1, so setIds has to run before refresh, loadComments,
 * observeComments or any action, or the requests carry -1. Pushed component events enter through
 * handleComponentEvent, which removes local data or reloads only when the event names the shown
 * channel or thread.
 */
package com.quaderel.app.ui.event.bralavo.thread

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import attachment.AttachmentUploadUseCase
import app.image.blur.BlurUtils
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.bralavo.BralaVoEvent
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.app.ui.pusher.PusherMessageModel as ComponentEvent
import app.network.ConnectivityLiveData
import bralavo.DeleteBralaVoChannelDomainBody
import bralavo.DeleteBralaVoCommentDomainBody
import bralavo.DeleteBralaVoThreadDomainBody
import bralavo.EditBralaVoCommentDomainBody
import bralavo.EditBralaVoThreadDomainBody
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadDomainBody
import bralavo.LoadBralaVoCommentsDomainBody
import bralavo.PinBralaVoThreadDomainBody
import bralavo.PinBralaVoThreadUseCase
import bralavo.PostBralaVoCommentDomainBody
import bralavo.body.PostBralaVoThreadDomainBody
import feedwallbody.ResendBralaVoCommentDomainBody
import bralavo.body.RateBralaVoThreadDomainBody as UpdateBralaVoThreadIsLikedStatusDomainBody
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import app.bralavo.AgendaStateProvider
import bralavo.usecase.CheckBralaVoAttachmentUseCase
import bralavo.usecase.CheckBralaVoBlockUseCase
import bralavo.usecase.CheckBralaVoBodyUseCase
import bralavo.usecase.CheckBralaVoFavoriteUseCase
import bralavo.usecase.CheckBralaVoFollowUseCase
import bralavo.usecase.CheckBralaVoItemUseCase
import bralavo.usecase.CheckBralaVoLikeUseCase
import bralavo.usecase.CheckBralaVoMuteUseCase
import bralavo.usecase.CheckBralaVoPinUseCase
import bralavo.usecase.CheckBralaVoReportUseCase
import bralavo.usecase.CheckBralaVoSavedUseCase
import bralavo.usecase.CheckBralaVoShareUseCase
import bralavo.usecase.CheckBralaVoVoteUseCase
import bralavo.usecase.GetBralaVoChannelUseCase
import bralavo.usecase.GetBralaVoCommentsUseCase
import bralavo.usecase.GetBralaVoSummaryUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import network.observer.NetworkState
import user.usecase.GetLoggedInUserUseCase
import app.validation.fields.RequiredFieldValidator

/**
 * The property names and their types do not pair up by name, for example _loadBralaVoThreadUseCase
 * is a CheckBralaVoSavedUseCase and is only used by checkSavedStatus, so when tracing a call go by
 * the type that is invoked.
 */
class BralaVoThreadViewModel(
    context: Context,
    private val _observeBralaVoThreadUseCase: GetBralaVoChannelUseCase,
    private val _loadBralaVoThreadUseCase: CheckBralaVoSavedUseCase,
    private val _updateBralaVoThreadIsLikedStatusUseCase: CheckBralaVoBlockUseCase,
    private val _getMyProfileUseCase: GetLoggedInUserUseCase,
    private val _uploadAttachmentUseCase: AttachmentUploadUseCase,
    private val _postBralaVoThreadUseCase: CheckBralaVoShareUseCase,
    private val _loadBralaVoCommentsPageUseCase: GetBralaVoSummaryUseCase,
    private val _postBralaVoCommentUseCase: CheckBralaVoMuteUseCase,
    private val _resendBralaVoCommentUseCase: CheckBralaVoFavoriteUseCase,
    private val _updateBralaVoCommentsUseCase: CheckBralaVoPinUseCase,
    private val _deleteBralaVoThreadUseCase: CheckBralaVoItemUseCase,
    private val _pinBralaVoThreadUseCase: PinBralaVoThreadUseCase,
    private val _deleteBralaVoCommentUseCase: CheckBralaVoBodyUseCase,
    private val _editBralaVoThreadUseCase: CheckBralaVoFollowUseCase,
    private val _editBralaVoCommentUseCase: CheckBralaVoReportUseCase,
    private val _notEmptyTextValidationUseCase: RequiredFieldValidator,
    private val _getLocalBralaVoCommentUseCase: GetBralaVoCommentsUseCase,
    private val _deleteLocalBralaVoThreadUseCase: CheckBralaVoLikeUseCase,
    private val _deleteLocalBralaVoCommentUseCase: CheckBralaVoVoteUseCase,
    private val _deleteLocalBralaVoChannelUseCase: CheckBralaVoAttachmentUseCase,
    private val _bralaVoLiveDataProvider: AgendaStateProvider,
) : ViewModel() {

    // Every subscription made here is added to this container and disposed together in onCleared.
    // The public methods that return Boolean return the result of add, which is true while the
    // container is live and false once it has been disposed, not whether the request succeeded.
    private val compositeDisposable = CompositeDisposable()

    // This is handed to every NetworkResultObserver below, receives errors from handleError and
    // the load paths, and gets DataNotFound when the shown channel or thread is deleted.
    val networkLiveData = NetworkLiveData()
    // This is only passed to the NetworkResultObserver instances, next to networkLiveData.
    val loadingLiveData = NetworkLiveData()
    // The context is only used to build this object and is not stored as a field of the view
    // model.
    val connectivityLiveData: ConnectivityLiveData = ConnectivityLiveData(context)

    // Callbacks set this with value in some places and postValue in others. LiveData's setValue
    // must run on the main thread, so the paths assigning value depend on the use case delivering
    // there, while the profile lookups and the attachment upload post instead.
    val bralaVoEvents = SingleEventLiveData<BralaVoEvent>()
    // This is kept separate from bralaVoEvents so that the comments-ready signal is not consumed
    // by handlers of bralaVoEvents.
    val otherEvents = SingleEventLiveData<BralaVoEvent>()

    // This stays unassigned until the observeComments subscription emits. Reading it earlier
    // throws UninitializedPropertyAccessException, so observers should attach only after
    // otherEvents delivers BralaVoEvent.Empty.
    lateinit var commentsLiveData: LiveData<PagedList<BralaVoCommentDomainModel>>
    // This is written on each emission of the subscription made in loadBralaVoThread. Each refresh
    // adds a new subscription and does not dispose the earlier ones.
    val threadLiveData = MutableLiveData<BralaVoThreadDomainModel>()

    // Only the callback passed to the validator in observeFields writes this, through postValue.
    val fieldsValid = MutableLiveData<Boolean>()

    // -1 marks an id not yet set by setIds.
    private var eventId = -1
    private var componentId = -1
    private var channelId = -1
    private var threadId = -1

    // Both calls read the four ids, so setIds must come first. A failed thread load is ignored,
    // while a failed saved-status check is reported on networkLiveData.
    fun refresh() {
        loadBralaVoThread()
        checkSavedStatus()
    }

    // The error handler is empty, so on failure threadLiveData keeps its last value and the screen
    // gets no error.
    private fun loadBralaVoThread() {
        compositeDisposable.add(
            _observeBralaVoThreadUseCase.buildUseCaseObservable(
                GetBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            ).subscribe(
                { threadLiveData.value = it },
                { }
            )
        )
    }

    // This runs without offline handling. It is also re-run when a BralaVoThreadsUpdated event
    // names this channel.
    private fun checkSavedStatus() {
        compositeDisposable.add(
            _loadBralaVoThreadUseCase.buildUseCaseObservable(
                GetBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            ).subscribe(
                { },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    // This only stores the ids and starts nothing. Subscriptions already running keep the ids they
    // were built with, because each body copies the values when it is created.
    fun setIds(eventId: Int, componentId: Int, channelId: Int, threadId: Int) {
        this.eventId = eventId
        this.componentId = componentId
        this.channelId = channelId
        this.threadId = threadId
    }

    // Errors go through handleError, which drops the two rest error codes meaning the like state
    // already matches, so liking an already liked thread reports nothing.
    fun updateThreadIsLiked(isLiked: Boolean): Boolean {
        return compositeDisposable.add(
            _updateBralaVoThreadIsLikedStatusUseCase.buildUseCaseObservable(
                UpdateBralaVoThreadIsLikedStatusDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    isLiked = isLiked,
                )
            ).subscribe(
                { },
                { handleError(it) }
            )
        )
    }

    // firstElement takes the first emitted user and completes, so a later profile change does not
    // post again. If the profile lookup fails, no popup event is posted.
    fun showThreadOptions(user: UserDomainModel) {
        compositeDisposable.add(
            _getMyProfileUseCase.getLoggedInUser().firstElement().subscribe(
                {
                    // Ownership means the logged-in user's id equals the id of the user passed in,
                    // usually the thread author shown on screen.
                    val isOwner = (it.id == user.id)
                    bralaVoEvents.postValue(BralaVoEvent.ShowThreadOptionPopup(threadId, user, isOwner))
                },
                { }
            )
        )
    }

    // Success posts Started on bralaVoEvents. Failures go through handleError.
    fun deleteThread() {
        compositeDisposable.add(
            _deleteBralaVoThreadUseCase.buildUseCaseObservable(
                DeleteBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentID = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            ).subscribe(
                {
                    bralaVoEvents.value = BralaVoEvent.Started
                },
                {
                    handleError(it)
                }
            )
        )
    }

    // The server's answer, the thread now sticky, is stored, so the observed thread shows it.
    fun pinThread() {
        // Unlike deleteThread, success posts no event here, and failures go through handleError.
        compositeDisposable.add(
            _pinBralaVoThreadUseCase.buildUseCaseObservable(
                PinBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            ).subscribe(
                { },
                { handleError(it) }
            )
        )
    }

    // The comment is looked up by its id alone, without the thread ids. On failure nothing is
    // posted, so no edit form opens.
    fun loadCommentToEdit(commentId: Int) {
        compositeDisposable.add(
            _getLocalBralaVoCommentUseCase.buildUseCaseObservable(commentId)
                .subscribe(
                    {
                        bralaVoEvents.value = BralaVoEvent.CommentToEditLoaded(it)
                    },
                    { }
                )
        )
    }

    // The result carries isMore and minTimestamp into MoreCommentsLoaded, so the caller can pass
    // that minTimestamp back to ask for the next page. For example, a call with null yields
    // MoreCommentsLoaded(true, t1), and the next call passes t1. Errors are posted without offline
    // handling.
    fun loadMoreComments(minTimestamp: Long?): Boolean {
        return compositeDisposable.add(
            _loadBralaVoCommentsPageUseCase.buildUseCaseObservable(
                LoadBralaVoCommentsDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    timestamp = minTimestamp,
                )
            ).subscribe(
                {
                    bralaVoEvents.value = BralaVoEvent.MoreCommentsLoaded(
                        it.isMore,
                        it.minTimestamp
                    )
                },
                {
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    // On failure Refreshing is set before handleError runs, so bralaVoEvents gets Refreshing even
    // when handleError reports nothing, as with a like-state code.
    fun loadComments(): Boolean {
        return compositeDisposable.add(
            _updateBralaVoCommentsUseCase.buildUseCaseObservable(
                GetBralaVoCommentsDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            ).subscribe(
                {
                    bralaVoEvents.value = BralaVoEvent.Finished
                },
                {
                    bralaVoEvents.value = BralaVoEvent.Refreshing
                    handleError(it)
                }
            )
        )
    }

    // Paused is set for any received value, true or false. A failure sets Opened, which lets the
    // screen tell failure apart from success.
    fun postComment(message: String): Boolean {
        return compositeDisposable.add(
            _postBralaVoCommentUseCase.buildUseCaseObservable(
                PostBralaVoCommentDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    message = message,
                )
            )
                .subscribeWith(object : NetworkResultObserver<Boolean>(networkLiveData, loadingLiveData) {
                    override fun onValueReceived(value: Boolean) {
                        bralaVoEvents.value = BralaVoEvent.Paused
                    }
                    override fun onErrorReceived(error: Throwable) {
                        bralaVoEvents.value = BralaVoEvent.Opened
                    }
                })
        )
    }

    // This observer does not override onErrorReceived, so unlike postComment a failure sets no
    // bralaVoEvents value.
    fun resendComment(commentId: Int): Boolean {
        return compositeDisposable.add(
            _resendBralaVoCommentUseCase.buildUseCaseObservable(
                ResendBralaVoCommentDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    commentId = commentId,
                )
            )
                .subscribeWith(object : NetworkResultObserver<Boolean>(networkLiveData, loadingLiveData) {
                    override fun onValueReceived(value: Boolean) {
                        bralaVoEvents.value = BralaVoEvent.Paused
                    }
                })
        )
    }

    // Idle is set for any received Boolean, so a false reply looks the same as true on
    // bralaVoEvents.
    fun editComment(commentId: Int, message: String): Boolean {
        return compositeDisposable.add(
            _editBralaVoCommentUseCase.buildUseCaseObservable(
                EditBralaVoCommentDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    commentId = commentId,
                    message = message,
                )
            ).subscribeWith(object : NetworkResultObserver<Boolean>(networkLiveData, loadingLiveData) {
                override fun onValueReceived(value: Boolean) {
                    bralaVoEvents.value = BralaVoEvent.Idle
                }
            })
        )
    }

    // This works like showThreadOptions, and the popup carries commentId instead of threadId.
    fun showCommentOptions(commentId: Int, user: UserDomainModel) {
        compositeDisposable.add(
            _getMyProfileUseCase.getLoggedInUser().firstElement().subscribe(
                {
                    val isOwner = ((it.id) == user.id)
                    bralaVoEvents.postValue(BralaVoEvent.ShowCommentOptionPopup(commentId, user, isOwner))
                },
                { }
            )
        )
    }

    // Success posts Stopped. Failures go through handleError, the same as deleteThread.
    fun deleteComment(commentId: Int) {
        compositeDisposable.add(
            _deleteBralaVoCommentUseCase.buildUseCaseObservable(
                DeleteBralaVoCommentDomainBody(
                    eventId = eventId,
                    componentID = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    commentId = commentId
                )
            ).subscribe(
                {
                    bralaVoEvents.value = BralaVoEvent.Stopped
                },
                {
                    handleError(it)
                }
            )
        )
    }

    // The JPEG conversion runs inside Single.create when the chain is subscribed, and this chain
    // sets no subscribeOn. An exception thrown there reaches the observer as an error, and only
    // after conversion do the bytes go to the upload use case.
    fun uploadAttachment(attachmentBitmap: Bitmap): Boolean {
        return compositeDisposable.add(
            Single.create<ByteArray> { emitter ->
                emitter.onSuccess(BlurUtils.toJpegBytes(attachmentBitmap))
            }
                .flatMap { attachmentByteArray -> _uploadAttachmentUseCase.execute(attachmentByteArray) }
                .subscribeWith(object : NetworkResultObserver<AttachmentDomainModel>(networkLiveData, loadingLiveData) {
                    override fun onValueReceived(response: AttachmentDomainModel) {
                        bralaVoEvents.postValue(BralaVoEvent.AttachmentUploaded(response))
                    }
                })
        )
    }

    // The body carries no threadId, only channel-level ids, the message and an optional attachment
    // id. Success sets Dismissed, the same event as editThread.
    fun postThread(message: String, attachmentId: Int?): Boolean {
        return compositeDisposable.add(
            _postBralaVoThreadUseCase.buildUseCaseObservable(
                PostBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    attachmentId = attachmentId,
                    message = message,
                )
            )
                .subscribeWith(object : NetworkResultObserver<Boolean>(networkLiveData, loadingLiveData) {
                    override fun onValueReceived(value: Boolean) {
                        bralaVoEvents.value = BralaVoEvent.Dismissed
                    }
                })
        )
    }

    // attachmentId may be null. Success sets Dismissed, the same as postThread, so the event alone
    // does not tell which call finished.
    fun editThread(message: String, attachmentId: Int?): Boolean {
        return compositeDisposable.add(
            _editBralaVoThreadUseCase.buildUseCaseObservable(
                EditBralaVoThreadDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                    attachmentId = attachmentId,
                    message = message,
                )
            )
                .subscribeWith(object : NetworkResultObserver<Boolean>(networkLiveData, loadingLiveData) {
                    override fun onValueReceived(value: Boolean) {
                        bralaVoEvents.value = BralaVoEvent.Dismissed
                    }
                })
        )
    }

    // Only the first emitted user is posted as MyProfileLoaded. Errors are ignored.
    fun loadCurrentUser(): Boolean {
        return compositeDisposable.add(
            _getMyProfileUseCase.getLoggedInUser().firstElement().subscribe(
                {
                    bralaVoEvents.postValue(BralaVoEvent.MyProfileLoaded(it))
                },
                { }
            )
        )
    }

    // Each emission replaces commentsLiveData with a new object and then sets Empty, so observers
    // attached to an earlier object no longer receive updates through this view model. They should
    // re-attach on every Empty.
    fun observeComments(): Boolean {
        return compositeDisposable.add(
            _bralaVoLiveDataProvider.getAgendaState(
                GetBralaVoCommentsDomainBody(
                    eventId = eventId,
                    componentId = componentId,
                    channelId = channelId,
                    threadId = threadId,
                )
            )
                .subscribe({
                    commentsLiveData = it
                    otherEvents.value = BralaVoEvent.Empty
                }, {
                    // do nothing
                })
        )
    }

    // The validator receives the text stream and a callback that posts each Boolean result to
    // fieldsValid. The stream it returns is then subscribed here so it is disposed with everything
    // else.
    fun observeFields(textLengthVerifier: Observable<String>) {
        compositeDisposable.add(
            _notEmptyTextValidationUseCase.validate(textLengthVerifier) {
                fieldsValid.postValue(it)
            }.subscribe()
        )
    }

    // For a RequestException the same throwable is posted once for each rest error whose code is
    // not one of the two like-state codes. For example, codes like-state, X and Y post it twice,
    // only like-state codes post nothing, and an empty restErrors list also posts nothing. Any
    // other throwable is posted once.
    private fun handleError(throwable: Throwable) {
        if (throwable is RestApiException.RequestException) {
            throwable.restErrors.forEach {
                when (it.code) {
                    "feed_wall.rating.allready_liked", "feed_wall.rating.not_liked_yet" -> {
                        // like state already matches, nothing to report
                    }
                    else -> networkLiveData.postError(throwable)
                }
            }
        } else {
            networkLiveData.postError(throwable)
        }
    }

    // Disposing first stops the pending subscriptions from delivering after the view model is
    // cleared.
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    // Only these five event kinds cause work. Deletions update local data for any id, while the
    // two update events act only when they name the shown channel or thread.
    fun handleComponentEvent(componentEvent: ComponentEvent) {
        when (componentEvent) {
            is ComponentEvent.ChannelDeleted -> onChannelDeleted(componentEvent.channelId)
            is ComponentEvent.ThreadsUpdated -> onThreadsUpdated(componentEvent.channelId)
            is ComponentEvent.ThreadDeleted -> onThreadDeleted(componentEvent.threadId)
            is ComponentEvent.CommentsUpdated -> onCommentsUpdated(componentEvent.threadId)
            is ComponentEvent.CommentDeleted -> onCommentDeleted(componentEvent.commentId)
            else -> Unit
        }
    }

    // The local channel deletion runs for any channel id. DataNotFound is set only after it
    // succeeds and only if the deleted channel is the one shown, and a failed deletion is ignored,
    // so the screen is not told.
    private fun onChannelDeleted(deletedChannelId: Int) {
        compositeDisposable.add(
            _deleteLocalBralaVoChannelUseCase.buildUseCaseObservable(
                DeleteBralaVoChannelDomainBody(
                    channelId = deletedChannelId
                )
            ).subscribe(
                {
                    if (channelId == deletedChannelId) {
                        networkLiveData.value = NetworkState.DataNotFound("")
                    }
                },
                { }
            )
        )
    }

    // The parameter shadows the field, so this.channelId refers to the shown channel.
    private fun onThreadsUpdated(channelId: Int) {
        if (this.channelId == channelId) {
            checkSavedStatus()
        }
    }

    // As with channels, the local thread deletion runs for any thread id, and DataNotFound is set
    // only when the deleted thread is the shown one.
    private fun onThreadDeleted(deletedThreadId: Int) {
        compositeDisposable.add(
            _deleteLocalBralaVoThreadUseCase.buildUseCaseObservable(deletedThreadId)
                .subscribe(
                    {
                        if (threadId == deletedThreadId) {
                            networkLiveData.value = NetworkState.DataNotFound("")
                        }
                    },
                    { }
                )
        )
    }

    // No id check is made here, and both handlers are empty, so this view model posts nothing for
    // a comment deletion.
    private fun onCommentDeleted(deletedCommentId: Int) {
        compositeDisposable.add(
            _deleteLocalBralaVoCommentUseCase.buildUseCaseObservable(deletedCommentId)
                .subscribe(
                    { },
                    { }
                )
        )
    }

    // null is passed because this class stores no timestamp from an earlier MoreCommentsLoaded.
    private fun onCommentsUpdated(threadId: Int) {
        if (this.threadId == threadId) {
            loadMoreComments(null)
        }
    }
}

/*
 * Backs the session discussion screen: it loads the session, streams its posts in the chosen sort
 * order, and sends, likes and deletes posts through injected use cases. The screen must call
 * applyFilters first, because the event, component and session ids start at -1 and the posts
 * LiveData reads them whenever sortType changes through switchMap. One-shot outcomes go out
 * through the events LiveData, while failures go to primaryErrorHandler with per-call modes and
 * special cases. Every Rx subscription is added to disposables, which onCleared clears.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import agenda4.AgendaSessionDomainModel
import agenda4.GetSessionDomainBody
import agenda4.SessionDetailUseCase
import app.agenda.domainbody.DeleteAgendaSessionQuestionDomainBody
import app.agenda.domainbody.GetAlreNorPostsDomainBody
import app.agenda.domainbody.LoadAlreNorPostsDomainBody
import app.agenda.domainbody.SendAlreNorPostDomainBody
import app.agenda.domainbody.UpdateAlreNorPostLikeStatusDomainBody
import app.agenda.repository.DiscussionRepository
import app.alrenor.DiscussionSortOrder
import app.validation.fields.RequiredFieldValidator
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import pl.icevents.events.R
import io.reactivex.Observable as EventStream
import sessions.usecase.SessionBookingUseCase
import sessions.usecase.SessionChangeUseCase
import sessions.usecase.SessionFilterUseCase
import sessions.usecase.SessionsListUseCase
import user.usecase.GetLoggedInUserUseCase

class AlreNorViewModel(
    context: Context,
    private val agendaLiveDataProvider: DiscussionRepository,
    private val getMyProfileUseCase: GetLoggedInUserUseCase,
    private val updateAlreNorPostLikeStatusUseCase: SessionChangeUseCase,
    private val sendAlreNorPostUseCase: SessionFilterUseCase,
    private val loadAlreNorPostsUseCase: SessionBookingUseCase,
    private val deleteAgendaSessionQuestionUseCase: SessionsListUseCase,
    private val notEmptyTextValidationUseCase: RequiredFieldValidator,
    private val getSessionUseCase: SessionDetailUseCase
) : ViewModel() {

    /**
     * Collects every subscription made here so onCleared can dispose them all at once, stopping
     * callbacks from posting after the screen is gone.
     */
    val disposables = CompositeDisposable()
    /**
     * Current sort order; each new value makes posts switch to a freshly built repository
     * LiveData. It is written with .value, so writers must run on the main thread.
     */
    val sortType = MutableLiveData<DiscussionSortOrder>()
    /**
     * Popup options, one per DiscussionSortOrder value and keyed by its value; Descending,
     * labelled as sort by likes, starts checked, so applyFilters first picks that order.
     */
    private var sortItems = DiscussionSortOrder.values.map {
        val id = it.value
        val name = when (it) {
            is DiscussionSortOrder.Ascending -> context.getString(R.string.sort_by_most_recent)
            is DiscussionSortOrder.Descending -> context.getString(R.string.sort_by_likes)
        }
        val checked = it is DiscussionSortOrder.Descending
        SortItem(id, name, checked)
    }

    /**
     * switchMap drops the previous source when sortType changes, so only posts for the latest
     * order reach observers.
     */
    val posts = Transformations.switchMap(sortType) { createPostsLiveData(it) }
    val events = MutableLiveData<AlreNorEvent>()

    val primaryErrorHandler = NetworkLiveData()
    val secondaryErrorHandler = NetworkLiveData()

    /**
     * Stays -1 until applyFilters stores the real ids; post loading reads these fields instead of
     * taking parameters.
     */
    private var eventId: Int = -1
    private var componentId: Int = -1
    private var sessionId: Int = -1
    val question = MutableLiveData<AgendaSessionDomainModel>()
    /**
     * Latest validation result from observeTextLength, posted from the validator callback.
     */
    val textLengthValid = MutableLiveData<Boolean>()

    /**
     * Leaves the stored ids untouched; a success posts the model to question and a failure goes to
     * handleSessionError.
     */
    fun loadSession(eventId: Int, componentId: Int, sessionId: Int) {
        disposables.add(
            getSessionUseCase
                .execute(GetSessionDomainBody(eventId, componentId, sessionId))
                .subscribe(::onSessionLoaded, ::handleSessionError)
        )
    }

    private fun onSessionLoaded(sessionModel: AgendaSessionDomainModel) {
        question.postValue(sessionModel)
    }

    /**
     * The validator wraps the given text stream and reports each result through the callback; the
     * subscription is kept so it ends with the view model.
     */
    fun observeTextLength(textLengthVerifier: EventStream<String>) {
        disposables.add(
            notEmptyTextValidationUseCase.validate(textLengthVerifier) {
                textLengthValid.postValue(it)
            }.subscribe()
        )
    }

    /**
     * Builds the request from the stored ids plus the given order, so it gives a valid request
     * only after applyFilters has set them.
     */
    private fun createPostsLiveData(sortType: DiscussionSortOrder) = agendaLiveDataProvider
        .observeDiscussionPosts(
            GetAlreNorPostsDomainBody(eventId, componentId, sessionId, sortType)
        )

    /**
     * Order matters: the ids are stored before sortType is set, because setting sortType triggers
     * createPostsLiveData, which reads them. It then requests a load without a loading indicator.
     */
    fun applyFilters(eventId: Int, componentId: Int, sessionId: Int) {
        this.eventId = eventId
        this.componentId = componentId
        this.sessionId = sessionId
        sortItems.find { it.isChecked }?.let {
            sortType.value = UIMapper.toAlreNorSort(it.id)
        }
        loadPosts(false)
    }

    /**
     * Only triggers a fetch; the success value is not read here. With showLoading false, no
     * loading events are sent and errors are posted in WITHOUT_OFFLINE mode.
     */
    fun loadPosts(showLoading: Boolean) {
        disposables.add(
            loadAlreNorPostsUseCase
                .execute(LoadAlreNorPostsDomainBody(eventId, componentId, sessionId))
                .subscribe({
                    if (showLoading) {
                        events.postValue(AlreNorEvent.ShowLoading)
                    }
                }, {
                    if (showLoading) {
                        primaryErrorHandler.postError(it)
                        events.postValue(AlreNorEvent.HideLoading)
                    } else {
                        primaryErrorHandler.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                })
        )
    }

    fun sendPost(
        eventId: Int, compPrivateId: Int, componentId: Int, message: String, isAnonymous: Boolean
    ) {
        // Whitespace-only text is dropped with no request or event; for example "  " trims to
        // empty and is skipped, while " hi " is sent untrimmed.
        if (message.trim().isNotEmpty()) {
            disposables.add(
                sendAlreNorPostUseCase
                    .execute(
                        SendAlreNorPostDomainBody(
                            eventId, compPrivateId, componentId, message, isAnonymous
                        )
                    )
                    .subscribeWith(
                        object : NetworkResultObserver<Boolean>(
                            primaryErrorHandler, secondaryErrorHandler
                        ) {
                            // Posted only on success; failures are left to the base observer,
                            // which was given both error handlers.
                            override fun onValueReceived(value: Boolean) {
                                events.postValue(AlreNorEvent.PostSent)
                            }
                        }
                    )
            )
        }
    }

    /**
     * Takes only the first emitted logged-in user; firstOrError fails if the stream completes
     * without one, and that failure goes to handleError.
     */
    fun checkPostOwner(postId: Int, user: UserDomainModel) {
        disposables.add(
            getMyProfileUseCase
                .getLoggedInUser()
                .firstOrError()
                .subscribe({ model ->
                    emitPostOwnerResult(user, postId, model)
                }, { error ->
                    handleError(error)
                })
        )
    }

    private fun emitPostOwnerResult(user: UserDomainModel, postId: Int, model: UserDomainModel) {
        // Ownership is an id match: logged-in id 7 against author id 7 gives true, and any other
        // author id gives false.
        val isPostOwner = model.id == user.id
        events.postValue(AlreNorEvent.ShowCommentOptionPopup(postId, user, isPostOwner))
    }

    private fun handleError(error: Throwable) {
        primaryErrorHandler.postError(error)
    }

    /**
     * Sends the current list, which reflects the last setSortItems call or the initial defaults.
     */
    fun showSortPopup() {
        events.postValue(AlreNorEvent.ShowSortPopup(sortItems))
    }

    fun updateLikeStatus(
        eventId: Int, compPrivateId: Int, componentId: Int, postId: Int, isLiked: Boolean
    ) {
        disposables.add(
            updateAlreNorPostLikeStatusUseCase
                .execute(
                    UpdateAlreNorPostLikeStatusDomainBody(
                        eventId, compPrivateId, componentId, postId, isLiked
                    )
                )
                .subscribe({
                    handleLikeResult(it)
                }, {
                    handleRequestError(it)
                })
        )
    }

    private fun handleLikeResult(value: Boolean) {}

    private fun handleRequestError(error: Throwable) {
        // For API request errors each rest error is checked: the two listed codes are skipped, and
        // any other code posts the whole exception.
        if (error is RestApiException.RequestException) {
            error.restErrors
                .forEach {
                    when (it.code) {
                        "agenda.discussion.ratings.already_liked",
                        "agenda.discussion.ratings.not_liked_yet" -> {
                            // errors from liking twice or unliking a post not liked yet are ignored
                        }
                        else -> primaryErrorHandler.postError(error)
                    }
                }
        } else {
            primaryErrorHandler.postError(error)
        }
    }

    /**
     * Stores the list so the next popup shows this selection, then updates sortType only if a
     * checked item maps to a known order; with no checked item or an unmapped id, the order stays
     * as it was.
     */
    fun setSortItems(sortItems: List<SortItem>) {
        this.sortItems = sortItems
        sortItems
            .find { it.isChecked }
            ?.let { sortItem ->
                UIMapper.toAlreNorSort(sortItem.id)?.let { alreNorSort ->
                    sortType.value = alreNorSort
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request but leaves the container usable.
        disposables.clear()
    }

    fun deleteQuestion(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        questionId: Int,
    ) {
        // On success the screen is told to refresh posts; an API request error becomes a
        // ShowRequestError event, and other errors go to primaryErrorHandler in ALL mode.
        disposables.add(
            deleteAgendaSessionQuestionUseCase
                .execute(
                    DeleteAgendaSessionQuestionDomainBody(
                        eventId, componentId, sessionId, questionId
                    )
                )
                .subscribeWith(
                    object : NetworkResultObserver<Boolean>(
                        primaryErrorHandler, secondaryErrorHandler,
                        NetworkObserverMode.ONLY_LOADING
                    ) {
                        override fun onValueReceived(value: Boolean) {
                            events.postValue(AlreNorEvent.RefreshPosts)
                        }

                        override fun onErrorReceived(error: Throwable) {
                            if (error is RestApiException.RequestException) {
                                events.postValue(AlreNorEvent.ShowRequestError)
                            } else {
                                primaryErrorHandler.postError(error, NetworkObserverMode.ALL)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Session load failures use WITHOUT_OFFLINE mode, as silent post loads do.
     */
    private fun handleSessionError(error: Throwable) {
        primaryErrorHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }
}

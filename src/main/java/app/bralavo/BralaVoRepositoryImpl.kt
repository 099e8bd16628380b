/*
 * Keeps a local Room store of channels, threads and comments in step with a REST backend, and
 * exposes that store as Rx streams and paged LiveData. Reads go to the local DAO
 * (ChatLocalDataSource) and are mapped to domain models by DataModelMapper; some are joined with
 * the event read from the profile cache. Writes and refreshes call RestDataRepository first, then
 * write its response to the store in doOnSuccess, often inside runInTransaction. Incremental
 * refreshes keep a last-update cursor per channel and per thread in the shared-preferences
 * collaborator. Paged loads remove stored rows in their window that the server no longer returns,
 * and comments not yet confirmed by the server carry negative ids that route their edits and
 * deletes to the store only.
 */
package app.bralavo

import androidx.lifecycle.LiveData
import app.chat.local.ChatLocalDataSource
import app.valrodor.convert.ListUtils
import app.data.attendee.UserCache
import app.feed.db.BralaVoCommentDB
import app.feed.db.BralaVoCommentWithUserDB
import app.feed.db.BralaVoThreadWithUserAndCommentDB
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import eventdata.EventIdDomainBody
import bralavo.DeleteBralaVoChannelDomainBody
import bralavo.DeleteBralaVoCommentDomainBody
import bralavo.DeleteBralaVoThreadDomainBody
import bralavo.EditBralaVoCommentDomainBody
import bralavo.EditBralaVoThreadDomainBody
import bralavo.body.GetBralaVoCommentsDataDomainBody
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadDomainBody
import bralavo.body.GetBralaVoThreadsDataDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.IsBralaVoChannelDataLoadedDomainBody
import bralavo.LoadBralaVoDomainBody
import bralavo.ObserveBralaVoChannelsDomainBody
import bralavo.PinBralaVoThreadDomainBody
import bralavo.PostBralaVoCommentDomainBody
import bralavo.body.PostBralaVoThreadDomainBody
import bralavo.body.RateBralaVoThreadDomainBody
import bralavo.body.UpdateBralaVoCommentDomainBody
import bralavo.model.BralaVoChannelDomainModel
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoPaginationMetaDomainModel
import bralavo.model.BralaVoThreadDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import org.joda.time.DateTime
import app.validation.core.TimedChecker as FeedWallSharedPreferencesRepository
import app.bralavo.AgendaStateProvider as BralaVoRepository
import repository.ProfileRepository
import repository.QuizRepository
import repository.UserProfileRepository
import request.DomainRequest

/**
 * Implements both the imported BralaVoRepository alias and QuizRepository. The override names do
 * not tell what each one does, so go by each body. Writes that span users, threads and comments
 * run inside _roomDB.runInTransaction.
 */
class BralaVoRepositoryImpl(

    private val _roomDB: RoomDB,

    private val _bralaVoDao: ChatLocalDataSource,

    private val _userDao: UserCache,

    private val _restDataRepository: RestDataRepository,

    private val _userRepository: UserProfileRepository,

    private val _eventsRepository: ProfileRepository,

    private val _bralaVoSharedPreferencesRepository: FeedWallSharedPreferencesRepository

) : BralaVoRepository,
    QuizRepository {

    /**
     * Builds paged LiveData of a thread's comments. The DAO's paged source is mapped row by row to
     * domain models and loaded 20 at a time, with 20 prefetched and no placeholders. The LiveData
     * is built when this method runs, and Single.just only wraps it, so none of this is deferred
     * until subscription.
     */
    override fun getAgendaState(domainBody: GetBralaVoCommentsDomainBody): Single<LiveData<PagedList<BralaVoCommentDomainModel>>> {

        return _bralaVoDao.getCommentsPaged(domainBody.threadId)
            .map { DataModelMapper.toCommentDomainModel(it) }
            .let {

                LivePagedListBuilder(
                    it, PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPrefetchDistance(20)
                        .setPageSize(20)
                        .build()
                )
            }
            .build()
            .let { Single.just(it) }
    }

    /**
     * Emits the thread each time the DAO flow for it emits, combined each time with the event read
     * once from the profile cache. The cached event must be present, because value!! throws and
     * the stream then ends with an error.
     */
    override fun getQuiz(domainBody: GetBralaVoThreadDomainBody): Observable<BralaVoThreadDomainModel> {
        return _eventsRepository.getProfileCached(EventIdDomainBody(domainBody.eventId)).flatMapObservable { optionalEvent ->

            _bralaVoDao.getThreadsFlow(domainBody.threadId)
                .map { DataModelMapper.toDomainBralaVoThreadWithEvent(it, optionalEvent.value!!.event) }
        }
    }

    /**
     * Works like the comment pager but for a channel's threads, in pages of 100 with 100
     * prefetched. The event is looked up first on the io scheduler, and each list item is mapped
     * together with it. The same requirement holds that the cached event exists.
     */
    override fun getMeetingState(domainBody: GetBralaVoThreadsDomainBody): Single<LiveData<PagedList<BralaVoThreadDomainModel>>> {
        return _eventsRepository.getProfileCached(EventIdDomainBody(domainBody.eventId))
            .flatMap { optionalEventWithComponents ->

                val config = PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPrefetchDistance(100)
                    .setPageSize(100)
                    .build()

                Single.just(
                    LivePagedListBuilder(
                        _bralaVoDao.getThreadsPaged(domainBody.channelId)
                            .map {
                                DataModelMapper.toDomainBralaVoThreadListItem(
                                    it,
                                    optionalEventWithComponents.value!!.event
                                )
                            },
                        config
                    ).build()
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Observes a component's channels. observeOn(io) moves the mapping to domain models onto the
     * io scheduler for every emission.
     */
    override fun getQuizQuestions(domainBody: ObserveBralaVoChannelsDomainBody): Observable<List<BralaVoChannelDomainModel>> {
        return _bralaVoDao.getChannelsFlowById(domainBody.componentId)
            .observeOn(Schedulers.io())
            .map { DataModelMapper.toDomainBralaVoChannels(it) }
    }

    /**
     * Reads a session component's channels once and maps them the same way as the observed
     * version.
     */
    override fun getQuestions(sessionComponentId: Int): Single<List<BralaVoChannelDomainModel>> {

        return _bralaVoDao.getChannelsFlow(sessionComponentId)
            .map { DataModelMapper.toDomainBralaVoChannels(it) }
    }

    /**
     * Reads one comment with its user, by the given id, and maps it to a domain model.
     */
    override fun getAttempt(questionId: Int): Single<BralaVoCommentDomainModel> {

        return _bralaVoDao.getChannelWithComments(questionId)
            .map { DataModelMapper.toCommentDomainModel(it) }
    }

    /**
     * Loads the next page of up to 20 replies for a thread from the server, with timestamp as the
     * page cursor. It stores the page and returns the pagination meta.
     */
    override fun getResult(domainBody: GetBralaVoCommentsDataDomainBody): Single<BralaVoPaginationMetaDomainModel> {

        return _restDataRepository.getDiscussionReplies(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.timestamp,
            20
        )
            .doOnSuccess {

                // An empty page writes nothing, so no stored comments are pruned when the server
                // returns none.
                if (it.isNotEmpty()) {

                    // A null cursor, as on the first page, is replaced by the current time. That
                    // value becomes the window start that saveCommentsLocally passes to
                    // getCommentIds.
                    saveCommentsLocally(
                        it,
                        domainBody.threadId,
                        domainBody.timestamp ?: DateTime().millis,
                        false
                    )
                }
            }
            .map {

                // More data is assumed while a page is non-empty, and the next cursor is the
                // createdAtTimeStamp of the page's last comment. For replies created at 900, 800
                // and 700 the result is (true, 700); an empty page gives (false, null).
                BralaVoPaginationMetaDomainModel(
                    it.isNotEmpty(),
                    it.map { it.comment.createdAtTimeStamp }.lastOrNull()
                )
            }
    }

    /**
     * Thread counterpart of getResult, with pages of 100. Here the server's isMoreDataToLoad flag
     * decides whether more pages exist.
     */
    override fun getQuizResult(domainBody: GetBralaVoThreadsDataDomainBody): Single<BralaVoPaginationMetaDomainModel> {
        return _restDataRepository.getBralaVoThreadsWithMeta(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.timestamp,
            100
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {

                // Unlike getResult, this also saves an empty page, so the pruning step in
                // saveThreadsLocally still runs for the window.
                saveThreadsLocally(
                    it.insertModel,
                    domainBody.channelId,
                    domainBody.timestamp ?: DateTime().millis,
                    false
                )
            }
            .map {
                // The next cursor is the createdAt of the last thread in the page, or null when
                // the page is empty.
                BralaVoPaginationMetaDomainModel(
                    it.isMoreDataToLoad,
                    it.insertModel.map {
                        it.thread.createdAt
                    }.lastOrNull()
                )
            }
    }

    /**
     * Reads one stored thread and maps it, with no server call.
     */
    override fun getQuizDetails(threadId: Int): Single<BralaVoThreadDomainModel> {
        return _bralaVoDao.getThread(threadId)
            .map { DataModelMapper.toDomainBralaVoThread(it) }
    }

    /**
     * Fetches one thread from the server and stores it together with its comment or its user. The
     * Boolean is always true, and failures arrive as errors. isScoreSaved also calls this after
     * posting a comment.
     */
    override fun isQuizCompleted(domainBody: GetBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.getBrileTia(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId
        )
            .doOnSuccess {
                saveThreadWithComment(it)
            }
            .map { true }
    }

    /**
     * True when countUnreadComments reports more than zero for the channel. It reads only the
     * store.
     */
    override fun isQuizSaved(domainBody: IsBralaVoChannelDataLoadedDomainBody): Single<Boolean> {
        return _bralaVoDao.countUnreadComments(domainBody.channelId)
            .map {

                it > 0
            }
    }

    /**
     * True when the component has at least one stored channel. It reads only the store.
     */
    override fun isQuizValid(domainBody: DomainRequest): Single<Boolean> {

        return _bralaVoDao.getChannelsFlow(domainBody.component.id)
            .map {
                it.isNotEmpty()
            }
    }

    /**
     * Resends a stored comment: its message is read from the store and posted to the server again
     * as a new comment.
     */
    override fun isQuestionValid(domainBody: feedwallbody.ResendBralaVoCommentDomainBody): Single<Boolean> {

        return _bralaVoDao.getChannelWithComments(domainBody.commentId)
            .flatMap { commentWithUser ->

                _restDataRepository.getGroupDetails(
                    domainBody.eventId,
                    domainBody.componentId,
                    domainBody.channelId,
                    domainBody.threadId,
                    commentWithUser.comment.message
                )
                    .doOnSuccess { response ->

                        _roomDB.runInTransaction {

                            // Deleting the old entry and saving the server's copy in one
                            // transaction means observers never see both entries or neither.
                            _bralaVoDao.deleteComment(domainBody.commentId)

                            saveCommentWithUser(response)
                        }
                    }
                    .map { true }
            }
    }

    /**
     * Deletes a comment from the store only, with no server call. Through fromCallable, the delete
     * runs on subscription, not when this method is called.
     */
    override fun isQuizLocked(questionId: Int): Single<Boolean> {

        return Single.fromCallable { _bralaVoDao.deleteComment(questionId) }
            .map { true }
    }

    /**
     * Deletes a comment. A negative id has never reached the server, so only the store is touched.
     */
    override fun isOptionSaved(domainBody: DeleteBralaVoCommentDomainBody): Single<Boolean> {

        if (isLocalId(domainBody.commentId)) {

            return Single.fromCallable { _bralaVoDao.deleteComment(domainBody.commentId) }
                .map { true }
        } else {

            // For a server comment the store changes only after the server call succeeds. On error
            // the stored row stays.
            return _restDataRepository.isFavoriteSession(
                domainBody.eventId,
                domainBody.componentID,
                domainBody.channelId,
                domainBody.threadId,
                domainBody.commentId
            )
                .doOnSuccess {

                    _bralaVoDao.deleteComment(domainBody.commentId)
                }
                .map { true }
        }
    }

    /**
     * Incremental refresh of a channel's threads. It asks for up to 1000 threads changed since the
     * channel's stored cursor.
     */
    override fun isQuizReset(domainBody: GetBralaVoThreadsDomainBody): Single<Boolean> {

        return _restDataRepository.getAgendaItems(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            getThreadsUpdateTimestamp(domainBody.channelId),
            1000
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {

                // newest update time of the received threads, never below 1
                var newestUpdatedAt = 1L
                // Keeps the largest updatedAt, with a floor of 1. For 5, 12 and 9 it stores 12,
                // and an empty response stores 1.
                it.forEach { item ->
                    if (item.thread.updatedAt > newestUpdatedAt) {
                        newestUpdatedAt = item.thread.updatedAt
                    }
                }

                saveThreadsUpdateTimestamp(domainBody.channelId, newestUpdatedAt)

                // With freshData true the threads are only upserted; pruning and read-marking run
                // only for paged loads.
                saveThreadsLocally(
                    it,
                    domainBody.channelId,
                    DateTime().millis,
                    true
                )
            }
            .map { true }
    }

    /**
     * Deletes a thread on the server, then from the store once the server call succeeds.
     */
    override fun isQuizStarted(domainBody: DeleteBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.isRegistered(
            domainBody.eventId,
            domainBody.componentID,
            domainBody.channelId,
            domainBody.threadId
        )
            .doOnSuccess {

                _bralaVoDao.deleteThread(domainBody.threadId)
            }
            .map { true }
    }

    /**
     * Edits a thread's message and attachment on the server, then stores the thread as returned.
     */
    override fun isQuizAnswered(domainBody: EditBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.getSurveyResponse(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.message,
            domainBody.attachmentId
        )
            .doOnSuccess {

                saveThreadWithComment(it)
            }
            .map { true }
    }

    /**
     * Creates a thread on the server. The store gets it only from the response, so unlike comments
     * there is no local placeholder.
     */
    override fun isResultSaved(domainBody: PostBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.getSessionTicket(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.message,
            domainBody.attachmentId
        )
            .doOnSuccess {

                saveThreadWithComment(it)
            }
            .map { true }
    }

    /**
     * Replaces a component's stored channels with the server's list.
     */
    override fun isQuizSubmitted(domainBody: LoadBralaVoDomainBody): Single<Boolean> {

        return _restDataRepository.getNetworkingTables(domainBody.eventId, domainBody.componentId)
            .doOnSuccess { channels ->

                _roomDB.runInTransaction {

                    // The stored channel ids and the server's ids go through
                    // ListUtils.subtractIntegers, and the ids it yields are deleted before the
                    // save, all in one transaction.
                    _bralaVoDao.getChannelIds(domainBody.componentId)
                        .let { ids -> ListUtils.subtractIntegers(ids, channels.map { it.id }) }
                        .let {

                            // The delete call is skipped when there is nothing to remove.
                            if (it.isNotEmpty()) {

                                _bralaVoDao.deleteChannelsByIds(it)
                            }
                        }

                    _bralaVoDao.saveChannels(channels)
                }
            }
            .map { true }
    }

    /**
     * Edits a comment. For a negative id, only the stored row is changed, through
     * updateChannelName with the message, comment id and thread id.
     */
    override fun isAttemptValid(domainBody: UpdateBralaVoCommentDomainBody): Single<Boolean> {

        if (isLocalId(domainBody.commentId)) {

            return Single.fromCallable {
                _bralaVoDao.updateChannelName(
                    domainBody.message,
                    domainBody.commentId,
                    domainBody.threadId
                )
            }
                .map { true }
        } else {

            // A server comment is edited remotely, and the returned comment with its user replaces
            // the stored one.
            return _restDataRepository.editBralaVoComment(
                domainBody.eventId,
                domainBody.componentId,
                domainBody.channelId,
                domainBody.threadId,
                domainBody.commentId,
                domainBody.message
            )
                .doOnSuccess {

                    saveCommentWithUser(it)
                }
                .map { true }
        }
    }

    /**
     * Deletes a thread from the store only, on subscription.
     */
    override fun isQuizOpen(questionId: Int): Single<Boolean> {

        return Single.fromCallable { _bralaVoDao.deleteThread(questionId) }
            .map { true }
    }

    /**
     * Deletes one channel from the store only, through the same list-based DAO call that channel
     * pruning uses.
     */
    override fun isAnswerSaved(domainBody: DeleteBralaVoChannelDomainBody): Single<Boolean> {

        return Single.fromCallable {

            _bralaVoDao.deleteChannelsByIds(listOf(domainBody.channelId))
        }
            .map { true }
    }

    /**
     * Incremental refresh of a thread's comments: up to 1000 changed since the thread's stored
     * cursor.
     */
    override fun isQuestionAnswered(domainBody: GetBralaVoCommentsDomainBody): Single<Boolean> {

        return _restDataRepository.getAlreNorPosts(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            getCommentsUpdateTimestamp(domainBody.threadId),
            1000
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {

                if (it.isNotEmpty()) {

                    // maxOrNull()!! cannot fail here because the list is non-empty. The newest
                    // updatedAtTimestamp becomes the next cursor: for 30, 70 and 50 that is 70. An
                    // empty response leaves the stored cursor as it was, unlike the thread
                    // refresh.
                    saveCommentsUpdateTimestamp(domainBody.threadId, it.map {
                        it.comment.updatedAtTimestamp
                    }.maxOrNull()!!)

                    saveCommentsLocally(
                        it,
                        domainBody.threadId,
                        DateTime().millis,
                        true
                    )
                }
            }
            .map { true }
    }

    /**
     * Posts a comment optimistically: a placeholder row is stored first so the list can show it
     * before the server answers.
     */
    override fun isScoreSaved(domainBody: PostBralaVoCommentDomainBody): Single<Boolean> {

        // This id is negative, so isLocalId sends later edits or deletes of the unconfirmed
        // placeholder to the store only.
        val localId = randomLocalId()

        // Takes the first emission of the current user; firstOrError fails the chain if the stream
        // completes empty. That user's id is stored as the placeholder's author.
        return _userRepository.getCurrentUser().firstOrError()
            .doOnSuccess { model ->

                _bralaVoDao.saveComment(
                    BralaVoCommentDB(
                        localId,
                        domainBody.message,
                        "",
                        domainBody.threadId,
                        model.id,
                        DateTime().millis,
                        1L,
                        false
                    )
                )
            }
            .flatMap {

                // Posts the message. If this fails, the placeholder stays in the store with its
                // negative id.
                _restDataRepository.getGroupDetails(
                    domainBody.eventId,
                    domainBody.componentId,
                    domainBody.channelId,
                    domainBody.threadId,
                    domainBody.message
                )
                    .doOnSuccess { response ->

                        _roomDB.runInTransaction {

                            // The placeholder is swapped for the server's comment in one
                            // transaction, keyed by the localId captured above.
                            _bralaVoDao.deleteComment(localId)

                            saveCommentWithUser(response)
                        }
                    }
                    .flatMap {

                        // The thread is then fetched again and stored. An error here fails the
                        // whole Single even though the comment was already saved.
                        isQuizCompleted(
                            GetBralaVoThreadDomainBody(
                                domainBody.eventId,
                                domainBody.componentId,
                                domainBody.channelId,
                                domainBody.threadId
                            )
                        )
                    }
                    .map { true }
            }
    }

    /**
     * Sends the isRead value for the thread, then stores it with the server's response through
     * updateChannelState.
     */
    override fun isTimerSet(domainBody: RateBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.updateBralaVoThreadIsLikedStatus(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.isRead
        )
            .doOnSuccess {

                _bralaVoDao.updateChannelState(domainBody.threadId, domainBody.isRead, it)
            }
            .map { true }
    }

    /**
     * Pins a thread on the server; the Boolean is true on success.
     */
    override fun pinThread(domainBody: PinBralaVoThreadDomainBody): Single<Boolean> {

        return _restDataRepository.pinBralaVoThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId
        )
            .doOnSuccess {

                // The server answers the pinned (sticky) thread; stored, the wall shows its pin.
                saveThreadWithComment(it)
            }
            .map { true }
    }

    /**
     * Saves the author before the comment in one transaction, so a stored comment never appears
     * without its user row.
     */
    private fun saveCommentWithUser(comment: BralaVoCommentWithUserDB) {

        _roomDB.runInTransaction {

            _userDao.saveUser(comment.user)

            _bralaVoDao.saveComment(comment.comment)
        }
    }

    /**
     * Stores a page of comments with their users. For paged loads (freshData false), it first
     * removes stored comments in the window that getCommentIds gives for threadId, timestamp and
     * 20 and that are missing from the page. That window size of 20 matches getResult's page size.
     */
    private fun saveCommentsLocally(
        list: List<BralaVoCommentWithUserDB>,
        threadId: Int,
        timestamp: Long,
        freshData: Boolean
    ) {

        _roomDB.runInTransaction {

            _userDao.saveUsers(list.map { it.user })

            if (freshData.not()) {

                _bralaVoDao.getCommentIds(
                    threadId,
                    timestamp,
                    20
                ).let {
                    ListUtils.subtractIntegers(it, list.map { it.comment.id })
                }.let {
                    if (it.isNotEmpty()) {
                        _bralaVoDao.deleteCommentsByIds(it)
                    }
                }
            }

            // Comments are saved after pruning, so rows in the page are never deleted by that
            // step.
            _bralaVoDao.saveComments(list.map { it.comment })
        }
    }

    /**
     * Stores a thread taken from a single-thread response. With a comment, both users, the thread
     * and the comment are saved; without one, the thread's id is also passed to markChannelsRead.
     */
    private fun saveThreadWithComment(thread: BralaVoThreadWithUserAndCommentDB){

        _roomDB.runInTransaction {

            thread.comment?.let {

                _userDao.saveUsers(listOf(thread.threadUser,it.user))

                _bralaVoDao.saveThread(thread.thread)

                _bralaVoDao.saveComment(it.comment)
            } ?: run {

                _userDao.saveUser(thread.threadUser)

                _bralaVoDao.saveThread(thread.thread)

                _bralaVoDao.markChannelsRead(listOf(thread.thread.id))
            }
        }
    }

    /**
     * Thread counterpart of saveCommentsLocally, with a window of 100 that matches getQuizResult's
     * page size.
     */
    private fun saveThreadsLocally(
        list: List<BralaVoThreadWithUserAndCommentDB>,
        channelId: Int,
        lastUpdate: Long,
        freshData: Boolean
    ) {

        _roomDB.runInTransaction {

            // The authors of the threads and of their comments are saved in one call, before any
            // thread or comment row.
            list.mapNotNull {

                it.comment
            }.let { comments ->

                _userDao.saveUsers(
                    list
                        .map { it.threadUser }
                        .plus(comments.map { it.user })

                )
            }

            // drop local threads of this range that the server no longer returns
            if(freshData.not()) {

                _bralaVoDao.getThreadIds(
                    channelId,
                    lastUpdate,
                    100
                ).let {
                    ListUtils.subtractIntegers(it, list.map { it.thread.id })
                }.let {
                    if (it.isNotEmpty()) {
                        _bralaVoDao.deleteThreadsByIds(it)
                    }
                }

                // Only in paged loads are threads without a comment passed to markChannelsRead,
                // and the list may be empty.
                list.filter {
                    it.comment == null
                }.let {

                    _bralaVoDao.markChannelsRead(it.map { it.thread.id })
                }
            }

            _bralaVoDao.saveThreads(
                list.map {
                    it.thread
                }
            )

            // Comments are saved after the threads they belong to.
            _bralaVoDao.saveComments(list.mapNotNull { it.comment }.map { it.comment })
        }
    }

    /**
     * These four helpers delegate to the shared-preferences collaborator, keyed by thread id or
     * channel id.
     */
    private fun saveCommentsUpdateTimestamp(threadId: Int, timestamp: Long): Boolean {
        return _bralaVoSharedPreferencesRepository.saveBralaVoCommentsUpdateTimestamp(threadId, timestamp)
    }

    private fun saveThreadsUpdateTimestamp(channelId: Int, timestamp: Long): Boolean {
        return _bralaVoSharedPreferencesRepository.saveBralaVoThreadsUpdateTimestamp(channelId, timestamp)
    }

    /**
     * The comment cursor is read through getTimestamp and the thread cursor through getDeadline.
     * Both are Long? and go to the server calls unchanged.
     */
    private fun getCommentsUpdateTimestamp(threadId: Int): Long? {
        return _bralaVoSharedPreferencesRepository.getTimestamp(threadId)
    }

    private fun getThreadsUpdateTimestamp(channelId: Int): Long? {
        return _bralaVoSharedPreferencesRepository.getDeadline(channelId)
    }

    // entries created locally and not yet confirmed by the server carry negative ids
    private fun isLocalId(id: Int): Boolean {
        // Positive ids come from the server; ids from randomLocalId are always negative.
        return id < 0
    }

    /**
     * Picks a value from 1..Int.MAX_VALUE and negates it, so the result always lies in
     * -2147483647..-1 and isLocalId holds for it.
     */
    private fun randomLocalId(): Int {
        return -(1..Int.MAX_VALUE).random()
    }
}

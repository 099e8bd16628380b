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
import com.quaderel.data.rest.RestApi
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
import bralavo.PostBralaVoCommentDomainBody
import bralavo.body.PostBralaVoThreadDomainBody
import bralavo.body.RateBralaVoThreadDomainBody
import bralavo.body.UpdateBralaVoCommentDomainBody
import bralavo.model.BralaVoChannelDomainModel
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoPaginationMetaDomainModel
import bralavo.model.BralaVoThreadDomainModel
import fn.i_2
import fn.p_2
import n0.f_2
import n0.h_2
import org.joda.time.DateTime
import preferences.FeedWallSharedPreferencesRepository
import repository.ProfileRepository
import repository.QuizRepository
import repository.UserProfileRepository
import request.DomainRequest

class BralaVoRepositoryImpl(

    private val _roomDB: RoomDB,

    private val _bralaVoDao: ChatLocalDataSource,

    private val _userDao: UserCache,

    private val _restDataRepository: RestApi,

    private val _userRepository: UserProfileRepository,

    private val _eventsRepository: ProfileRepository,

    private val _bralaVoSharedPreferencesRepository: FeedWallSharedPreferencesRepository

) : BralaVoRepository,
    QuizRepository {

    override fun getAgendaState(domainBody: GetBralaVoCommentsDomainBody): p_2<LiveData<h_2<BralaVoCommentDomainModel>>> {

        return _bralaVoDao.getCommentsDataSource(domainBody.threadId)
            .b { DataModelMapper.toCommentDomainModel(it) }
            .let {

                // Paging uses a page size and initial load size of 20, matching the server page
                // size used in getResult.
                f_2(
                    it, h_2.e_2.a_2()
                        .b(false)
                        .e(20)
                        .d(20)
                        .a()
                )
            }
            .a()
            .let { p_2.r(it) }
    }

    override fun getQuiz(domainBody: GetBralaVoThreadDomainBody): i_2<BralaVoThreadDomainModel> {
        return _eventsRepository.getLocalEvent(EventIdDomainBody(domainBody.eventId)).p { optionalEvent ->

            _bralaVoDao.observeThread(domainBody.threadId)
                .O { DataModelMapper.toDomainBralaVoThreadWithEvent(it, optionalEvent.value!!.event) }
        }
    }

    override fun getMeetingState(domainBody: GetBralaVoThreadsDomainBody): p_2<LiveData<h_2<BralaVoThreadDomainModel>>> {
        return _eventsRepository.getLocalEvent(EventIdDomainBody(domainBody.eventId))
            .n { optionalEventWithComponents ->

                val config = h_2.e_2.a_2()
                    .b(false)
                    .e(100)
                    .d(100)
                    .a()

                p_2.r(
                    f_2(
                        _bralaVoDao.getThreadsDataSource(domainBody.channelId)
                            .b {
                                DataModelMapper.toDomainBralaVoThreadListItem(
                                    it,
                                    optionalEventWithComponents.value!!.event
                                )
                            },
                        config
                    ).a()
                )
            }
            .B(rn.a_2.c())
    }

    override fun getQuizQuestions(domainBody: ObserveBralaVoChannelsDomainBody): i_2<List<BralaVoChannelDomainModel>> {
        return _bralaVoDao.observeBralaVoChannels(domainBody.componentId)
            .P(rn.a_2.c())
            .O { DataModelMapper.toDomainBralaVoChannels(it) }
    }

    override fun getQuestions(sessionComponentId: Int): p_2<List<BralaVoChannelDomainModel>> {

        return _bralaVoDao.getBralaVoChannels(sessionComponentId)
            .s { DataModelMapper.toDomainBralaVoChannels(it) }
    }

    override fun getQuizDetails(questionId: Int): p_2<BralaVoCommentDomainModel> {

        return _bralaVoDao.getComment(questionId)
            .s { DataModelMapper.toCommentDomainModel(it) }
    }

    override fun getResult(domainBody: GetBralaVoCommentsDataDomainBody): p_2<BralaVoPaginationMetaDomainModel> {

        return _restDataRepository.getComments(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.timestamp,
            20
        )
            .k {

                // Saving is skipped for an empty page so an empty reply does not prune the stored
                // comments of this range.
                if (it.isNotEmpty()) {

                    saveCommentsLocally(
                        it,
                        domainBody.threadId,
                        domainBody.timestamp ?: DateTime().b(),
                        false
                    )
                }
            }
            .s {

                BralaVoPaginationMetaDomainModel(
                    it.isNotEmpty(),
                    it.map { it.comment.createdAt }.lastOrNull()
                )
            }
    }

    override fun getQuizResult(domainBody: GetBralaVoThreadsDataDomainBody): p_2<BralaVoPaginationMetaDomainModel> {
        return _restDataRepository.getThreads(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.timestamp,
            100
        )
            .B(rn.a_2.c())
            .k {

                saveThreadsLocally(
                    it.threads,
                    domainBody.channelId,
                    domainBody.timestamp ?: DateTime().b(),
                    false
                )
            }
            .s {
                // Here the server's hasMore is used directly; the cursor is the last thread's
                // createdAt, or null when the page is empty.
                BralaVoPaginationMetaDomainModel(
                    it.hasMore,
                    it.threads.map {
                        it.thread.createdAt
                    }.lastOrNull()
                )
            }
    }

    override fun getAttempt(threadId: Int): p_2<BralaVoThreadDomainModel> {
        return _bralaVoDao.getBralaVoThread(threadId)
            .s { DataModelMapper.toDomainBralaVoThread(it) }
    }

    override fun isQuizCompleted(domainBody: GetBralaVoThreadDomainBody): p_2<Boolean> {

        return _restDataRepository.getThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId
        )
            .k {
                saveThreadWithComment(it)
            }
            .s { true }
    }

    override fun isQuizSaved(domainBody: IsBralaVoChannelDataLoadedDomainBody): p_2<Boolean> {
        return _bralaVoDao.getAnyBralaVoThreadsCount(domainBody.channelId)
            .s {

                // True once at least one thread is stored for the channel, so a count of 0 means
                // the channel has no local data.
                it > 0
            }
    }

    override fun isQuizValid(domainBody: DomainRequest): p_2<Boolean> {

        return _bralaVoDao.getBralaVoChannels(domainBody.component.id)
            .s {
                it.isNotEmpty()
            }
    }

    override fun isQuestionValid(domainBody: EditBralaVoCommentDomainBody): p_2<Boolean> {

        return _bralaVoDao.getComment(domainBody.commentId)
            .n { commentWithUser ->

                _restDataRepository.postComment(
                    domainBody.eventId,
                    domainBody.componentId,
                    domainBody.channelId,
                    domainBody.threadId,
                    commentWithUser.comment.message
                )
                    .k { response ->

                        _roomDB.u {

                            // The stored message is sent again with postComment, and the old row
                            // with this id is swapped for the server copy in one transaction, so
                            // the comment ends up under the server's id.
                            _bralaVoDao.deleteLocalComment(domainBody.commentId)

                            saveCommentWithUser(response)
                        }
                    }
                    .s { true }
            }
    }

    override fun isQuizLocked(questionId: Int): p_2<Boolean> {

        return p_2.q { _bralaVoDao.deleteComment(questionId) }
            .s { true }
    }

    override fun isOptionSaved(domainBody: DeleteBralaVoCommentDomainBody): p_2<Boolean> {

        // Rows with a negative id exist only locally, so they are deleted without a server call;
        // others are deleted locally only after the server delete succeeds.
        if (isLocalId(domainBody.commentId)) {

            return p_2.q { _bralaVoDao.deleteComment(domainBody.commentId) }
                .s { true }
        } else {

            return _restDataRepository.deleteComment(
                domainBody.eventId,
                domainBody.componentId,
                domainBody.channelId,
                domainBody.threadId,
                domainBody.commentId
            )
                .k {

                    _bralaVoDao.deleteComment(domainBody.commentId)
                }
                .s { true }
        }
    }

    override fun isQuizReset(domainBody: GetBralaVoThreadsDomainBody): p_2<Boolean> {

        // The stored per-channel marker, possibly null, is passed so only threads changed since
        // then are requested, up to 1000.
        return _restDataRepository.getNewThreads(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            getLastThreadId(domainBody.channelId),
            1000
        )
            .B(rn.a_2.c())
            .k {

                // newest update time of the received threads, never below 1
                var lastThreadId = 1L
                it.forEach { item ->
                    if (item.thread.updatedAt > lastThreadId) {
                        lastThreadId = item.thread.updatedAt
                    }
                }

                saveLastThreadId(domainBody.channelId, lastThreadId)

                saveThreadsLocally(
                    it,
                    domainBody.channelId,
                    DateTime().b(),
                    true
                )
            }
            .s { true }
    }

    override fun isQuizStarted(domainBody: DeleteBralaVoThreadDomainBody): p_2<Boolean> {

        return _restDataRepository.deleteThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId
        )
            .k {

                _bralaVoDao.deleteThread(domainBody.threadId)
            }
            .s { true }
    }

    override fun isQuizAnswered(domainBody: EditBralaVoThreadDomainBody): p_2<Boolean> {

        return _restDataRepository.editThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.message,
            domainBody.attachmentId
        )
            .k {

                saveThreadWithComment(it)
            }
            .s { true }
    }

    override fun postBralaVoThread(domainBody: PostBralaVoThreadDomainBody): p_2<Boolean> {

        return _restDataRepository.postThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.message,
            domainBody.attachmentId
        )
            .k {

                saveThreadWithComment(it)
            }
            .s { true }
    }

    override fun isQuizSubmitted(domainBody: LoadBralaVoDomainBody): p_2<Boolean> {

        return _restDataRepository.getChannels(domainBody.eventId, domainBody.componentId)
            .k { channels ->

                _roomDB.u {

                    // Channels stored locally for this component but absent from the server list
                    // are deleted, and then the server list is inserted, all in one transaction.
                    _bralaVoDao.getChannelIds(domainBody.componentId)
                        .let { ids -> ListUtils.subtractIntegers(ids, channels.map { it.channelId }) }
                        .let {

                            if (it.isNotEmpty()) {

                                _bralaVoDao.deleteChannels(it)
                            }
                        }

                    _bralaVoDao.insertChannels(channels)
                }
            }
            .s { true }
    }

    override fun isAttemptValid(domainBody: UpdateBralaVoCommentDomainBody): p_2<Boolean> {

        // A local-only comment is edited in the database alone; for a server comment the server's
        // reply is saved over the row.
        if (isLocalId(domainBody.commentId)) {

            return p_2.q {
                _bralaVoDao.updateCommentMessage(
                    domainBody.message,
                    domainBody.commentId,
                    domainBody.threadId
                )
            }
                .s { true }
        } else {

            return _restDataRepository.editComment(
                domainBody.eventId,
                domainBody.componentId,
                domainBody.channelId,
                domainBody.threadId,
                domainBody.commentId,
                domainBody.message
            )
                .k {

                    saveCommentWithUser(it)
                }
                .s { true }
        }
    }

    override fun isQuizOpen(questionId: Int): p_2<Boolean> {

        return p_2.q { _bralaVoDao.deleteThread(questionId) }
            .s { true }
    }

    override fun isAnswerSaved(domainBody: DeleteBralaVoChannelDomainBody): p_2<Boolean> {

        return p_2.q {

            _bralaVoDao.deleteChannels(listOf(domainBody.channelId))
        }
            .s { true }
    }

    override fun isQuestionAnswered(domainBody: GetBralaVoCommentsDomainBody): p_2<Boolean> {

        return _restDataRepository.getNewComments(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            getLastCommentId(domainBody.threadId),
            1000
        )
            .B(rn.a_2.c())
            .k {

                // maxOrNull()!! below relies on this check; with an empty list both the marker and
                // the local rows stay as they were.
                if (it.isNotEmpty()) {

                    saveLastCommentId(domainBody.threadId, it.map {
                        it.comment.updatedAt
                    }.maxOrNull()!!)

                    saveCommentsLocally(
                        it,
                        domainBody.threadId,
                        DateTime().b(),
                        true
                    )
                }
            }
            .s { true }
    }

    override fun postBralaVoComment(domainBody: PostBralaVoCommentDomainBody): p_2<Boolean> {

        // The id is drawn once, before the chain runs, so the placeholder row inserted below and
        // the deleteLocalComment call after the server reply refer to the same row.
        val localId = randomLocalId()

        return _userRepository.getCurrentUser().E()
            .k { model ->

                _bralaVoDao.insertComment(
                    BralaVoCommentDB(
                        localId,
                        domainBody.message,
                        "",
                        domainBody.threadId,
                        model.id,
                        DateTime().b(),
                        1L,
                        false
                    )
                )
            }
            .n {

                _restDataRepository.postComment(
                    domainBody.eventId,
                    domainBody.componentId,
                    domainBody.channelId,
                    domainBody.threadId,
                    domainBody.message
                )
                    .k { response ->

                        _roomDB.u {

                            // The placeholder is removed and the server copy saved in one
                            // transaction, so an observer never sees the comment twice or not at
                            // all; if postComment fails, the placeholder row stays.
                            _bralaVoDao.deleteLocalComment(localId)

                            saveCommentWithUser(response)
                        }
                    }
                    .n {

                        // After the comment is stored, the thread is fetched again so its locally
                        // saved state reflects the new comment.
                        isQuizCompleted(
                            GetBralaVoThreadDomainBody(
                                domainBody.eventId,
                                domainBody.componentId,
                                domainBody.channelId,
                                domainBody.threadId
                            )
                        )
                    }
                    .s { true }
            }
    }

    override fun isTimerSet(domainBody: RateBralaVoThreadDomainBody): p_2<Boolean> {

        return _restDataRepository.rateThread(
            domainBody.eventId,
            domainBody.componentId,
            domainBody.channelId,
            domainBody.threadId,
            domainBody.isRead
        )
            .k {

                // The server's response value is stored along with the isRead flag that was sent.
                _bralaVoDao.updateThreadRating(domainBody.threadId, domainBody.isRead, it)
            }
            .s { true }
    }

    private fun saveCommentWithUser(comment: BralaVoCommentWithUserDB) {

        _roomDB.u {

            _userDao.insertUser(comment.user)

            _bralaVoDao.insertComment(comment.comment)
        }
    }

    /**
     * When freshData is false the list is taken as a complete page: stored comment ids of this
     * thread from the timestamp bound, up to 20, that are missing from the list are deleted before
     * the list is inserted. Fresh data from the incremental fetch is only inserted, never pruned.
     */
    private fun saveCommentsLocally(
        list: List<BralaVoCommentWithUserDB>,
        threadId: Int,
        timestamp: Long,
        freshData: Boolean
    ) {

        _roomDB.u {

            // Users are written first, in the same transaction as the comments that refer to them.
            _userDao.insertUsers(list.map { it.user })

            if (freshData.not()) {

                // The limit 20 matches the page size passed to getComments, so the pruned local
                // range is the same one the server page covered.
                _bralaVoDao.getCommentIds(
                    threadId,
                    timestamp,
                    20
                ).let {
                    ListUtils.subtractIntegers(it, list.map { it.comment.id })
                }.let {
                    if (it.isNotEmpty()) {
                        _bralaVoDao.deleteComments(it)
                    }
                }
            }

            _bralaVoDao.insertComments(list.map { it.comment })
        }
    }

    /**
     * A thread without a comment loses its stored comments, which matches what the server reports;
     * with a comment, both users are saved before the thread and comment.
     */
    private fun saveThreadWithComment(thread: BralaVoThreadWithUserAndCommentDB){

        _roomDB.u {

            thread.comment?.let {

                _userDao.insertUsers(listOf(thread.user,it.user))

                _bralaVoDao.insertThread(thread.thread)

                _bralaVoDao.insertComment(it.comment)
            } ?: run {

                _userDao.insertUser(thread.user)

                _bralaVoDao.insertThread(thread.thread)

                _bralaVoDao.deleteCommentsOfThreads(listOf(thread.thread.id))
            }
        }
    }

    /**
     * Works like saveCommentsLocally for threads, with a page size of 100 that matches getThreads;
     * the transaction keeps users, threads and comments consistent.
     */
    private fun saveThreadsLocally(
        list: List<BralaVoThreadWithUserAndCommentDB>,
        channelId: Int,
        lastUpdate: Long,
        freshData: Boolean
    ) {

        _roomDB.u {

            list.mapNotNull {

                it.comment
            }.let { comments ->

                _userDao.insertUsers(
                    list
                        .map { it.user }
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
                        _bralaVoDao.deleteThreads(it)
                    }
                }

                // A thread returned without a comment has its stored comments removed, so a
                // comment the server dropped does not stay shown.
                list.filter {
                    it.comment == null
                }.let {

                    _bralaVoDao.deleteCommentsOfThreads(it.map { it.thread.id })
                }
            }

            _bralaVoDao.insertThreads(
                list.map {
                    it.thread
                }
            )

            _bralaVoDao.insertComments(list.mapNotNull { it.comment }.map { it.comment })
        }
    }

    private fun saveLastCommentId(threadId: Int, lastCommentId: Long): Boolean {
        return _bralaVoSharedPreferencesRepository.saveLastCommentId(threadId, lastCommentId)
    }

    private fun saveLastThreadId(channelId: Int, lastId: Long): Boolean {
        return _bralaVoSharedPreferencesRepository.saveLastThreadId(channelId, lastId)
    }

    private fun getLastCommentId(threadId: Int): Long? {
        return _bralaVoSharedPreferencesRepository.getLastCommentId(threadId)
    }

    private fun getLastThreadId(channelId: Int): Long? {
        return _bralaVoSharedPreferencesRepository.getLastThreadId(channelId)
    }

    // entries created locally and not yet confirmed by the server carry negative ids
    private fun isLocalId(id: Int): Boolean {
        return id < 0
    }

    private fun randomLocalId(): Int {
        // Local ids lie in -Int.MAX_VALUE..-1, so isLocalId accepts every one of them and none
        // collides with a positive server id or with 0; Int.MIN_VALUE is never produced.
        return -(1..Int.MAX_VALUE).random()
    }
}

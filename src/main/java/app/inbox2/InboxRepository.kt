package app.inbox2

import androidx.lifecycle.LiveData
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.user.UserDomainModel
import app.datetime.DateFormatter
import io.reactivex.Observable
import io.reactivex.Single
import inbox.CreateInboxThreadDomainBody
import inbox.GetInboxMessagesDomainBody
import inbox.GetInboxThreadsDomainBody
import inbox.InboxItemUIModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import inbox.InboxMessagesMetaDomainModel
import inbox.InboxThreads
import inbox.PendingInboxMessage
import inbox.SendInboxMessageDomainBody
import app.inbox.InboxMessageDao
import app.inbox.InboxDao
import app.inbox.InboxListener
import app.inbox.db.InboxMessageDB
import app.inbox.db.InboxMessageWithUserDB
import app.inbox.db.InboxThreadUserJoinDB
import app.inbox.db.InboxThreadWithUsersAndLastMessageDB
import app.inbox.db.InboxThreadWithUsersAndMessageDB
import app.inbox.db.PagedInboxMessagesDB
import app.inbox.db.PagedInboxThreadsDB
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.optional.Optional
import repository.EventSettings as StorageRepository
import repository.SurveyRepository
import repository.UserProfileRepository
import app.data.attendee.UserCache
import kotlin.random.Random
import org.joda.time.DateTime
import java.util.UUID

/**
 * Inbox repository: loads threads and messages from the REST API and keeps them,
 * together with their users, in the local database, which backs the paged lists for the UI.
 */
class InboxRepository(
  private val database: RoomDB,
  private val threadDao: InboxDao,
  private val messageDao: InboxMessageDao,
  private val threadUserJoinDao: InboxListener,
  private val userDao: UserCache,
  private val restDataRepository: RestDataRepository,
  private val userRepository: UserProfileRepository,
  private val storageRepository: StorageRepository
) : SurveyRepository, InboxLiveSource {

  /**
   * Stores a created thread with its users, its message and its recipients.
   */
  private fun onThreadCreated(t: InboxThreadWithUsersAndMessageDB) {
    // All four writes share one transaction, so a failure partway leaves none of them stored.
    database.runInTransaction {
      userDao.saveUsers(t.users)
      threadDao.insertNewEntities(listOf(t.thread))
      messageDao.updateMessages(listOf(t.message))
      // The current user is not stored as a recipient
      threadUserJoinDao.onMessagesLoaded(excludeCurrentUserMessages(t.inboxThreadUserJoins))
    }
  }

  private fun extractThreadId(t: InboxThreadWithUsersAndMessageDB): Int =
    t.thread.threadId

  /**
   * Drops the current user's own thread memberships.
   */
  private fun excludeCurrentUserMessages(
    joins: List<InboxThreadUserJoinDB>
  ): List<InboxThreadUserJoinDB> {
    // The current user id is read once per call; an empty join list comes back empty.
    val currentUserId = storageRepository.getCurrentUserId()
    return joins.filter { it.userId != currentUserId }
  }

  /** Stores a fetched page of messages with their users. */
  private fun saveThreadPage(p: PagedInboxMessagesDB) {
    // Users and messages are taken from the same pairs, so a user who wrote several messages is
    // passed to saveUsers once per message.
    val users = p.messagesWithUsers.map { it.user }
    val messages = p.messagesWithUsers.map { it.message }
    userDao.saveUsers(users)
    messageDao.updateMessages(messages)
  }

  /**
   * The timestamp comes from the last message of the page and is null when the page is empty;
   * isMore is passed through from the server page.
   */
  private fun toThreadPageResult(p: PagedInboxMessagesDB) =
    InboxMessagesMetaDomainModel(
      lastMessageTimestamp = p.messagesWithUsers.lastOrNull()?.message?.createdAt?.let { DateFormatter.parseTimeMillis(it) },
      hasMoreItems = p.isMore
    )

  /** Stores a thread fetched from the server. */
  private fun onThreadFetched(t: InboxThreadWithUsersAndMessageDB) {
    // Same writes as onThreadCreated, in one transaction so the thread, its users, its message and
    // its recipients are stored together.
    database.runInTransaction {
      userDao.saveUsers(t.users)
      threadDao.insertNewEntities(listOf(t.thread))
      messageDao.updateMessages(listOf(t.message))
      threadUserJoinDao.onMessagesLoaded(excludeCurrentUserMessages(t.inboxThreadUserJoins))
    }
  }

  private fun loadThreadFromDb(id: Int, t: InboxThreadWithUsersAndMessageDB) =
    threadDao.getPagedMessages(id)

  private fun firstThreadToDomain(t: List<InboxThreadWithUsersAndLastMessageDB>) =
    DataModelMapper.toDomainThread(t.first())

  private fun loadThreadOrFetch(
    id: Int,
    t: List<InboxThreadWithUsersAndLastMessageDB>
  ): Single<InboxItemUIModel> {
    // A stored thread is returned without asking the server; only when none is stored is it
    // fetched, saved and then read back from the database.
    return if (t.isNotEmpty()) {
      Single.just(DataModelMapper.toDomainThread(t.first()))
    } else {
      restDataRepository.getInboxThread(id)
        .doOnSuccess { onThreadFetched(it) }
        .flatMap { loadThreadFromDb(id, it) }
        .map { firstThreadToDomain(it) }
    }
  }

  private fun findOrFetchRecipientThread(
    recipientsIds: List<String>,
    inboxThreads: List<InboxThreadWithUsersAndLastMessageDB>
  ): Single<Optional<Int?>> {
    // The server is asked only when no local thread matches; with several matches, only the first
    // thread's id is used.
    return if (inboxThreads.isEmpty()) {
      restDataRepository.getBatchedUsers(recipientsIds)
        .doOnSuccess { onRecipientThreadFetched(it) }
        .map { toOptionalThreadId(it) }
    } else {
      Single.just(Optional<Int?>(inboxThreads.first().thread.id))
    }
  }

  private fun onRecipientThreadFetched(optional: Optional<InboxThreadWithUsersAndMessageDB?>) {
    // An empty result stores nothing, and the thread id that follows is then null.
    val t = optional.value ?: return
    database.runInTransaction {
      userDao.saveUsers(t.users)
      threadDao.insertNewEntities(listOf(t.thread))
      messageDao.updateMessages(listOf(t.message))
      threadUserJoinDao.onMessagesLoaded(excludeCurrentUserMessages(t.inboxThreadUserJoins))
    }
  }

  private fun toOptionalThreadId(optional: Optional<InboxThreadWithUsersAndMessageDB?>) =
    Optional<Int?>(optional.value?.thread?.threadId)

  private fun loadOptionalThread(optionalThreadId: Optional<Int?>): Single<Optional<InboxItemUIModel?>> {
    val threadId = optionalThreadId.value
    // A null id yields an empty Optional without touching the database.
    return if (threadId != null) {
      threadDao.getPagedMessages(threadId).map { mapToOptionalThread(it) }
    } else {
      Single.just(Optional<InboxItemUIModel?>(null))
    }
  }

  private fun mapToOptionalThread(t: List<InboxThreadWithUsersAndLastMessageDB>): Optional<InboxItemUIModel?> {
    // No stored row for the id gives an empty Optional rather than an error.
    return if (t.isEmpty()) {
      Optional<InboxItemUIModel?>(null)
    } else {
      Optional<InboxItemUIModel?>(DataModelMapper.toDomainThread(t.first()))
    }
  }

  private fun onThreadsPageFetched(page: PagedInboxThreadsDB) {
    database.runInTransaction { saveThreadsPage(page) }
  }

  private fun saveThreadsPage(page: PagedInboxThreadsDB) {
    // Threads, users, messages and recipient joins of the page are stored in this order inside the
    // caller's transaction.
    threadDao.insertNewEntities(page.threads)
    userDao.saveUsers(page.users)
    messageDao.updateMessages(page.messages)
    threadUserJoinDao.onMessagesLoaded(excludeCurrentUserMessages(page.inboxThreadUserJoins))
  }

  private fun onMarkReadSuccess(threadId: Int, result: Int?) {
    // The success and error handlers do the same thing, so the read time is recorded locally
    // whatever the server answers.
    threadDao.countUnreadSince(threadId, DateTime.now().getMillis())
  }

  private fun onMarkReadError(threadId: Int, throwable: Throwable) {
    threadDao.countUnreadSince(threadId, DateTime.now().getMillis())
  }

  private fun saveOutgoingMessage(argument: PendingInboxMessage, user: UserDomainModel) {
    // updatedAt is the local time of saving, while createdAt is kept as given by the caller.
    val now = DateTime.now().toString()
    messageDao.updateMessages(listOf(
      InboxMessageDB(
        id = argument.messageId,
        message = argument.message,
        tempId = argument.localUuid,
        createdAt = argument.createdAt,
        updatedAt = now,
        threadId = argument.threadId,
        userId = user.id,
        state = InboxMessageState.PENDING
      )
    ))
  }

  private fun sendMessageToServer(
    argument: PendingInboxMessage,
    user: UserDomainModel
  ): Single<InboxMessageWithUserDB> {
    return restDataRepository.getContactStatus(
      argument.message,
      argument.localUuid,
      argument.threadId
    )
      .doOnSuccess { onMessageSent(argument, it) }
  }

  private fun onMessageSent(argument: PendingInboxMessage, sent: InboxMessageWithUserDB) {
    database.runInTransaction { markMessageSent(argument, sent) }
  }

  /**
   * Runs inside one transaction, so the list never shows both the pending copy and the server
   * copy, or neither.
   */
  private fun markMessageSent(argument: PendingInboxMessage, sent: InboxMessageWithUserDB) {
    // Remove the pending local copy
    messageDao.deleteMessage(argument.messageId)
    // Store the sender
    userDao.saveUser(sent.user)
    // Store the server's copy of the message
    messageDao.updateMessages(listOf(sent.message))
  }

  private fun onSendError(argument: PendingInboxMessage, throwable: Throwable) {
    // The local copy stays under its temporary id, now marked NOT_SENT.
    updateMessageState(argument.messageId, InboxMessageState.NOT_SENT)
  }

  /**
   * Updates the state of a message.
   */
  private fun updateMessageState(id: Int, state: InboxMessageState): Single<Boolean> {
    messageDao.updateState(id, state)
    // Always yields true once the state has been written.
    return Single.just(Unit).map { true }
  }

  /**
   * Marks the thread as read on the server and stores the read time locally,
   * also when the request fails.
   */
  override fun getSurveyCount(argument: Int): Single<Int> {
    // The server result is not passed to the local update; only the thread id and the current time
    // are stored.
    return restDataRepository.isAttending(argument)
      .doOnSuccess { onMarkReadSuccess(argument, it) }
      .doOnError { onMarkReadError(argument, it) }
  }

  override fun getSurveyAnswer(argument: GetInboxThreadsDomainBody): Single<InboxThreads> {
    // Threads are requested in pages of BOOTSTRAP_LIMIT after lastThreadId, and each page is
    // stored in one transaction before being mapped.
    return restDataRepository.getAccessCode(BOOTSTRAP_LIMIT, argument.lastThreadId)
      .doOnSuccess { onThreadsPageFetched(it) }
      .map { DataModelMapper.toDomainPagedThreads(it) }
  }

  /**
   * Finds the thread with the given recipients locally, or fetches it from the server.
   */
  override fun getSurveyTags(recipientsIds: List<String>): Single<Optional<InboxItemUIModel>> {
    // The local search uses only the first recipient id, so an empty recipient list throws
    // NoSuchElementException here.
    return threadDao.searchMessages(recipientsIds.first())
      .flatMap { findOrFetchRecipientThread(recipientsIds, it) }
      .flatMap { loadOptionalThread(it) }
      .map { Optional<InboxItemUIModel>(it.value) }
  }

  override fun getSurvey(argument: Int): Single<InboxItemUIModel> {
    // The database is read first; the server is asked only when the thread is not stored.
    return threadDao.getPagedMessages(argument)
      .flatMap { loadThreadOrFetch(argument, it) }
  }

  override fun getThreadsLiveData(): LiveData<PagedList<InboxItemUIModel>> {
    return LivePagedListBuilder(
      threadDao.getPagedMessagesSource().map { DataModelMapper.toDomainThread(it) },
      BOOTSTRAP_LIMIT
    ).build()
  }

  override fun getSurveyTotal(): Observable<Int> {
    return threadDao.getCount()
  }

  /**
   * Creates a thread on the server, stores it locally and returns its id.
   */
  override fun getSurveyScore(argument: CreateInboxThreadDomainBody): Single<Int> {
    // Only the new thread's id is returned; the thread itself is read later from the database.
    return restDataRepository.getProfilesByNames(argument.message, argument.recipientsIds)
      .doOnSuccess { onThreadCreated(it) }
      .map { extractThreadId(it) }
  }

  /**
   * Load more messages for a thread.
   */
  override fun getSurveyResult(
    argument: GetInboxMessagesDomainBody
  ): Single<InboxMessagesMetaDomainModel> {
    // Messages older than lastMessageTimestamp are requested in pages of BOOTSTRAP_LIMIT; the
    // returned timestamp is used as the cursor for the next page.
    return restDataRepository.getRoomBookings(
      argument.threadId,
      BOOTSTRAP_LIMIT,
      argument.lastMessageTimestamp
    )
      .doOnSuccess { saveThreadPage(it) }
      .map { toThreadPageResult(it) }
  }

  /**
   * Stores the message as PENDING, sends it to the server, then replaces it with
   * the server's copy or marks it NOT_SENT on failure.
   */
  override fun getSurveyProgress(argument: PendingInboxMessage): Single<InboxMessageDomainModel> {
    // The PENDING copy is written before the request, so the message is shown at once and stays
    // visible, marked NOT_SENT, if sending fails.
    return userRepository.getCurrentUser()
      .firstOrError()
      .doOnSuccess { saveOutgoingMessage(argument, it) }
      .flatMap { sendMessageToServer(argument, it) }
      .doOnError { onSendError(argument, it) }
      .map { DataModelMapper.toDomainMessage(it) }
  }

  override fun getMessagesLiveData(threadId: Int): LiveData<PagedList<InboxMessageListItem>> {
    // Messages are mapped to the domain model first and then to list items for the paged list.
    return LivePagedListBuilder(
      messageDao.getMessagesPage(threadId)
        .map { DataModelMapper.toDomainMessage(it) }
        .mapByPage { DataModelMapper.toListItem(it) },
      BOOTSTRAP_LIMIT
    ).build()
  }

  /**
   * Entry point for the UI to "Send" a message.
   * The message is sent under a temporary negative id and a fresh local UUID.
   */
  override fun getSurveySummary(argument: SendInboxMessageDomainBody): Single<InboxMessageDomainModel> {
    // 1. GENERATE TEMP ID: a random negative integer marks the message as not synced yet
    val tempId = -(1..Int.MAX_VALUE).random(Random)

    // 2. GENERATE LOCAL UUID: Create the stable ID we will carry through the logic
    val localUuid = UUID.randomUUID().toString()

    return getSurveyProgress(PendingInboxMessage(
      messageId = tempId,
      message = argument.message,
      localUuid = localUuid,
      createdAt = argument.createdAt,
      threadId = argument.threadId
    ))
  }

  companion object {
    /** Page size of the paged lists and of the paged server requests. */
    private const val BOOTSTRAP_LIMIT = 40
  }
}

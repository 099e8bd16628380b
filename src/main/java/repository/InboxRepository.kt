package repository

import app.optional.Optional
import inbox.CreateInboxThreadDomainBody
import inbox.GetInboxMessagesDomainBody
import inbox.GetInboxThreadsDomainBody
import inbox.InboxItemUIModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessagesMetaDomainModel
import inbox.InboxThreads
import inbox.PendingInboxMessage
import inbox.SendInboxMessageDomainBody
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The inbox as the inbox use cases see it: threads, their messages and the unread count.
 * SurveyRepository, which the data layer implements, provides it.
 */
interface InboxRepository {
    fun getInboxThreads(domainBody: GetInboxThreadsDomainBody): Single<InboxThreads>

    /** An empty Optional when no thread has exactly these recipients. */
    fun getInboxThreadByRecipients(recipientsIds: List<String>): Single<Optional<InboxItemUIModel>>

    fun getInboxThreadById(id: Int): Single<InboxItemUIModel>

    fun getInboxUnreadCount(): Observable<Int>

    /** Loads a page of a thread's messages into the database and returns its pagination meta. */
    fun getInboxMessages(domainBody: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel>

    fun sendInboxMessage(domainBody: SendInboxMessageDomainBody): Single<InboxMessageDomainModel>

    /** Creates a thread and returns its id. */
    fun createInboxThread(domainBody: CreateInboxThreadDomainBody): Single<Int>

    /** Sends a message that failed again under its ids. */
    fun resendInboxMessage(message: PendingInboxMessage): Single<InboxMessageDomainModel>

    /** Marks the thread's messages read. */
    fun markInboxThreadAsRead(threadId: Int): Single<Int>
}

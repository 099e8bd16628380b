/*
 * Extends InboxRepository. Every inbox method overridden here is a default that forwards to a
 * survey method with the same argument and return type, so an implementation only has to supply
 * the survey methods. Arguments pass through unchanged; for example, getInboxThreadById(7) returns
 * getSurvey(7).
 */
package repository

import app.optional.Optional
import inbox.CreateInboxThreadDomainBody
import inbox.GetInboxMessageDomainBody
import inbox.GetInboxMessagesDomainBody
import inbox.GetInboxThreadsDomainBody
import inbox.InboxItemUIModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessagesMetaDomainModel
import inbox.InboxThreads
import inbox.SendInboxMessageDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface SurveyRepository : InboxRepository {
    /**
     * Also reached through markInboxThreadAsRead.
     */
    fun getSurveyCount(eventId: Int): Single<Int>
    fun getSurveyAnswer(domainBody: GetInboxThreadsDomainBody): Single<InboxThreads>
    fun getSurveyTags(tags: List<String>): Single<Optional<InboxItemUIModel>>
    fun getSurvey(id: Int): Single<InboxItemUIModel>
    fun getSurveyTotal(): Observable<Int>
    fun getSurveyScore(domainBody: CreateInboxThreadDomainBody): Single<Int>
    fun getSurveyResult(domainBody: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel>
    fun getSurveyProgress(domainBody: GetInboxMessageDomainBody): Single<InboxMessageDomainModel>
    fun getSurveySummary(domainBody: SendInboxMessageDomainBody): Single<InboxMessageDomainModel>

    /**
     * Forwards the threads body to getSurveyAnswer.
     */
    override fun getInboxThreads(domainBody: GetInboxThreadsDomainBody): Single<InboxThreads> =
        getSurveyAnswer(domainBody)

    /**
     * The recipient id strings become the tags list as they are.
     */
    override fun getInboxThreadByRecipients(recipientsIds: List<String>): Single<Optional<InboxItemUIModel>> =
        getSurveyTags(recipientsIds)

    /**
     * Forwards the id to getSurvey.
     */
    override fun getInboxThreadById(id: Int): Single<InboxItemUIModel> = getSurvey(id)

    /**
     * Forwards to the getSurveyTotal stream.
     */
    override fun getInboxUnreadCount(): Observable<Int> = getSurveyTotal()

    /**
     * Forwards the messages body to getSurveyResult.
     */
    override fun getInboxMessages(domainBody: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel> =
        getSurveyResult(domainBody)

    /**
     * Forwards the send body to getSurveySummary.
     */
    override fun sendInboxMessage(domainBody: SendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        getSurveySummary(domainBody)

    /**
     * Forwards the create body to getSurveyScore; the resulting Int is passed on.
     */
    override fun createInboxThread(domainBody: CreateInboxThreadDomainBody): Single<Int> =
        getSurveyScore(domainBody)

    /**
     * Forwards the message body to getSurveyProgress.
     */
    override fun resendInboxMessage(message: GetInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        getSurveyProgress(message)

    /**
     * The thread id becomes getSurveyCount's eventId argument; for example,
     * markInboxThreadAsRead(42) calls getSurveyCount(42).
     */
    override fun markInboxThreadAsRead(threadId: Int): Single<Int> = getSurveyCount(threadId)
}

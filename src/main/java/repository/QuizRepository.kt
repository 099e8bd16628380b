/*
 * Declares quiz access over BralaVo bodies. getQuiz and getQuizQuestions stream; everything else
 * answers once through Single. Most methods are Boolean checks, each tied to its own body type.
 * getQuiz and isQuizCompleted share GetBralaVoThreadDomainBody. getQuestions, isQuizOpen,
 * isQuizLocked, getAttempt and getQuizDetails take a bare quizId.
 */
package repository

import bralavo.model.BralaVoChannelDomainModel
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoPaginationMetaDomainModel
import bralavo.model.BralaVoThreadDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import bralavo.DeleteBralaVoChannelDomainBody
import bralavo.DeleteBralaVoCommentDomainBody
import bralavo.DeleteBralaVoThreadDomainBody
import bralavo.EditBralaVoCommentDomainBody
import bralavo.EditBralaVoThreadDomainBody
import bralavo.BralaVoQuestionDomainBody
import bralavo.BralaVoResultDomainBody
import bralavo.BralaVoTimerDomainBody
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.IsBralaVoChannelDataLoadedDomainBody
import bralavo.LoadBralaVoCommentsDomainBody
import bralavo.LoadBralaVoDomainBody
import bralavo.LoadBralaVoThreadsDomainBody
import bralavo.ObserveBralaVoChannelsDomainBody
import bralavo.PinBralaVoThreadDomainBody
import bralavo.PostBralaVoCommentDomainBody

interface QuizRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isQuizValid(request: DomainRequest): Single<Boolean>
    /**
     * Streams thread models. getQuizDetails returns the same model type once, keyed by quizId.
     */
    fun getQuiz(domainBody: GetBralaVoThreadDomainBody): Observable<BralaVoThreadDomainModel>
    /**
     * Paired with the thread edit body.
     */
    fun isQuizAnswered(domainBody: EditBralaVoThreadDomainBody): Single<Boolean>
    fun isQuizCompleted(domainBody: GetBralaVoThreadDomainBody): Single<Boolean>
    /**
     * Paired with the channel delete body.
     */
    fun isAnswerSaved(domainBody: DeleteBralaVoChannelDomainBody): Single<Boolean>
    /**
     * Paired with the question body.
     */
    fun isQuestionValid(domainBody: BralaVoQuestionDomainBody): Single<Boolean>
    /**
     * Paired with the comment delete body.
     */
    fun isOptionSaved(domainBody: DeleteBralaVoCommentDomainBody): Single<Boolean>
    /**
     * Paired with the load body.
     */
    fun isQuizSubmitted(domainBody: LoadBralaVoDomainBody): Single<Boolean>
    /**
     * Returns channel models once by id, where getQuizQuestions streams them by body.
     */
    fun getQuestions(quizId: Int): Single<List<BralaVoChannelDomainModel>>
    /**
     * Paired with the result body.
     */
    fun isResultSaved(domainBody: BralaVoResultDomainBody): Single<Boolean>
    /**
     * Paired with the comments-get body.
     */
    fun isQuestionAnswered(domainBody: GetBralaVoCommentsDomainBody): Single<Boolean>
    /**
     * Paired with the thread delete body.
     */
    fun isQuizStarted(domainBody: DeleteBralaVoThreadDomainBody): Single<Boolean>
    /**
     * Paired with the comment post body.
     */
    fun isScoreSaved(domainBody: PostBralaVoCommentDomainBody): Single<Boolean>
    /**
     * Returns pagination meta for the comments-load body. getQuizResult returns the same type for
     * the threads-load body.
     */
    fun getResult(domainBody: LoadBralaVoCommentsDomainBody): Single<BralaVoPaginationMetaDomainModel>
    fun isQuizOpen(quizId: Int): Single<Boolean>
    /**
     * Streams channel lists for the observe-channels body.
     */
    fun getQuizQuestions(
        domainBody: ObserveBralaVoChannelsDomainBody
    ): Observable<List<BralaVoChannelDomainModel>>
    fun getQuizResult(domainBody: LoadBralaVoThreadsDomainBody): Single<BralaVoPaginationMetaDomainModel>
    /**
     * Paired with the timer body.
     */
    fun isTimerSet(domainBody: BralaVoTimerDomainBody): Single<Boolean>
    /**
     * Returns a Boolean, like the is-methods.
     */
    fun pinThread(domainBody: PinBralaVoThreadDomainBody): Single<Boolean>
    /**
     * Paired with the threads-get body.
     */
    fun isQuizReset(domainBody: GetBralaVoThreadsDomainBody): Single<Boolean>
    /**
     * Paired with the channel data-loaded body.
     */
    fun isQuizSaved(domainBody: IsBralaVoChannelDataLoadedDomainBody): Single<Boolean>
    fun isQuizLocked(quizId: Int): Single<Boolean>
    /**
     * Paired with the comment edit body.
     */
    fun isAttemptValid(domainBody: EditBralaVoCommentDomainBody): Single<Boolean>
    /**
     * Returns a comment model, keyed by quizId.
     */
    fun getAttempt(quizId: Int): Single<BralaVoCommentDomainModel>
    /**
     * Returns a thread model once, keyed by quizId.
     */
    fun getQuizDetails(quizId: Int): Single<BralaVoThreadDomainModel>
}

/*
 * Declares quiz result access. getQuizAnswers and getQuizScores stream lists, and every other
 * method answers once through Single. getQuizResult and getFinalResult both yield a
 * QuizResultDomainModel, from the get body and the submit body respectively. The remaining methods
 * are Boolean checks, each paired with one body.
 */
package repository

import app.quiz.domain.DeleteQuizDomainBody
import app.quiz.domain.DeleteQuizzesFromComponentDomainBody
import app.quiz.domain.GetQuizResultDomainBody
import app.quiz.domain.LoadQuizzesDomainBody
import app.quiz.domain.ObserveQuizQuestionsDomainBody
import app.quiz.domain.ObserveQuizzesDomainBody
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.ResetQuizProgressDomainBody
import app.quiz.domain.SaveQuizResponseDomainBody
import app.quiz.domain.SubmitQuizDomainBody
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import quiz.QuizListItem

interface QuizResultRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isResultValid(request: DomainRequest): Single<Boolean>
    /**
     * Streams question models for the observe-questions body.
     */
    fun getQuizAnswers(
        domainBody: ObserveQuizQuestionsDomainBody
    ): Observable<List<QuizQuestionDomainModel>>
    /**
     * Paired with the save-response body.
     */
    fun isAnswerSubmitted(domainBody: SaveQuizResponseDomainBody): Single<Boolean>
    fun getQuizResult(domainBody: GetQuizResultDomainBody): Single<QuizResultDomainModel>
    /**
     * Streams QuizListItem lists for the observe-quizzes body.
     */
    fun getQuizScores(domainBody: ObserveQuizzesDomainBody): Observable<List<QuizListItem>>
    /**
     * Paired with the component-wide delete body.
     */
    fun isAttemptSaved(domainBody: DeleteQuizzesFromComponentDomainBody): Single<Boolean>
    /**
     * Paired with the reset-progress body.
     */
    fun isResultCleared(domainBody: ResetQuizProgressDomainBody): Single<Boolean>
    /**
     * Paired with the single-quiz delete body.
     */
    fun isResultStored(domainBody: DeleteQuizDomainBody): Single<Boolean>
    /**
     * Paired with the load body.
     */
    fun isResultSynced(domainBody: LoadQuizzesDomainBody): Single<Boolean>
    /**
     * Returns the same model as getQuizResult, but from the submit body.
     */
    fun getFinalResult(domainBody: SubmitQuizDomainBody): Single<QuizResultDomainModel>
}

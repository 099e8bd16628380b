/*
 * Sealed set of states for the quiz question screen: idle, loading, a loaded question with its
 * index and the quiz count, a submitted result, or a list of answers to uncheck.
 */
package com.quaderel.app.ui.event.quiz.question

import com.quaderel.domain.quiz.model.QuizResultDomainModel
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizQuestionDomainModel

sealed class QuizState {

    object Idle : QuizState()

    object Loading : QuizState()

    data class QuestionLoaded(
        val quizQuestion: QuizQuestionDomainModel,
        val quizIndex: Int,
        val quizCount: Int
    ) : QuizState()

    data class QuizSubmitSuccess(
        val quizResult: QuizResultDomainModel
    ) : QuizState()

    data class UncheckAnswers(
        val answersToUncheck: List<QuizAnswerDomainModel>
    ) : QuizState()
}

/*
 * Describes one answer option linked to its question by quizQuestionId, with a correctness flag, a
 * mode and an order.
 */
package app.quiz.domain

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizAnswerDomainModel(
    val id: Int,
    val quizQuestionId: Int,
    val text: String,
    val isCorrect: Boolean,
    val mode: QuizQuestionModeDomainModel,
    val order: Int,
)

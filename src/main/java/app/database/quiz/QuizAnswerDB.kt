/*
 * Holds one answer row, tied to its question by quizQuestionId, with text, correctness flag, mode
 * and order.
 */
package app.database.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizAnswerDB(
    val id: Int,
    val quizQuestionId: Int,
    val text: String,
    val isCorrect: Boolean,
    val mode: QuizQuestionModeDomainModel,
    val order: Int
)

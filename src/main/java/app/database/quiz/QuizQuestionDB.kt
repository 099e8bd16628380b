/*
 * Holds one question row, tied to its quiz by quizId, with text, mode and order.
 */
package app.database.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizQuestionDB(
    val id: Int,
    val quizId: Int,
    val text: String,
    val mode: QuizQuestionModeDomainModel,
    val order: Int
)

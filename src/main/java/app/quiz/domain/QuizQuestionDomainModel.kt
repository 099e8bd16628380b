/*
 * Describes one question and maps each of its answers to a nullable response; answers are map
 * keys, so data class equality decides which keys are the same.
 */
package app.quiz.domain

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizQuestionDomainModel(
    val id: Int,
    val quizId: Int,
    val text: String,
    val mode: QuizQuestionModeDomainModel,
    val order: Int,
    val answersWithResponses: Map<QuizAnswerDomainModel, QuizResponseDomainModel?>,
)

/*
 * Links a response to an answer id, with optional free text.
 */
package app.quiz.domain

data class QuizResponseDomainModel(
    val quizAnswerId: Int,
    val text: String?,
)

/*
 * Groups a question id with the list of responses given for it.
 */
package app.quiz.domain

data class SaveQuizResponseDomainBody(
    val quizQuestionId: Int,
    val quizResponses: List<QuizResponseDomainModel>,
)

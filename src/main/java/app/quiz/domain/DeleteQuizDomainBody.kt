/*
 * Wraps one quiz id as the whole input for a delete request.
 */
package app.quiz.domain

data class DeleteQuizDomainBody(
    val quizId: Int,
)

/*
 * Wraps one quiz model together with the hasSection flag, compared by value.
 */
package quiz

import app.quiz.domain.QuizDomainModel

data class QuizListItem(
    val quiz: QuizDomainModel,
    val hasSection: Boolean
)

/*
 * Describes one quiz within a component: its order, title and mode, whether results are visible,
 * answered and total question counts, and completion, filled and login flags.
 */
package app.quiz.domain

import com.quaderel.domain.quiz.QuizModeDomainModel

data class QuizDomainModel(
    val id: Int,
    val componentId: Int,
    val order: Int,
    val title: String,
    val mode: QuizModeDomainModel,
    val visibleResults: Boolean,
    val questionsTotalCount: Int,
    val questionsAnswered: Int,
    val isCompleted: Boolean,
    val isFilled: Boolean,
    val isLoginRequired: Boolean,
)

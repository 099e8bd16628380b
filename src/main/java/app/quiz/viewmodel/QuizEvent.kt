/*
 * Defines the closed set of quiz-screen events, so a `when` over QuizEvent can exhaustively cover
 * filter popup actions and quiz submission states: loading, success with result, error with
 * throwable, and retry.
 */
package app.quiz.viewmodel

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.quiz.model.QuizResultDomainModel

sealed class QuizEvent {
    data class ShowFilterPopup(val quizFilters: List<FilterItem>) : QuizEvent()
    data class FiltersStateUpdate(val areFiltersApplied: Boolean) : QuizEvent()
    object HideFilterPopup : QuizEvent()
    object ResetFilters : QuizEvent()
    object ApplyFilters : QuizEvent()
    data class QuizSubmitSuccess(val quizResult: QuizResultDomainModel) : QuizEvent()
    data class QuizSubmitError(val throwable: Throwable) : QuizEvent()
    object QuizSubmitLoading : QuizEvent()
    object QuizRetry : QuizEvent()
}

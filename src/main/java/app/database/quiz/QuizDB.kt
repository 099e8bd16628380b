/*
 * Holds one quiz row: component id, order, title, mode string, result visibility, question
 * counter, status flags and an update time as a Long; isFilled defaults to false.
 */
package app.database.quiz

data class QuizDB(
    val id: Int,
    val componentId: Int,
    val order: Int,
    val title: String,
    val mode: String,
    val visibleResults: Boolean,
    val questionCounter: Int,
    val isCompleted: Boolean,
    val isLoginRequired: Boolean,
    val isFilled: Boolean = false,
    val updatedAt: Long
)

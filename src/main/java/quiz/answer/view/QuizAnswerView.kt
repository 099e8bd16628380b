/*
 * Lets callers clear any answer view and read its bound answer id.
 */
package quiz.answer.view

internal interface QuizAnswerView {
    fun reset()
    fun getQuizAnswerID(): Int
}

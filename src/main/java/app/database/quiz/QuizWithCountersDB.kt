/*
 * Pairs one quiz row with a response count kept beside it.
 */
package app.database.quiz

data class QuizWithCountersDB(
    val quiz: QuizDB,
    val responseCounter: Int
)

/*
 * Pairs one quiz row with its questions and answers in one object.
 */
package app.database.quiz

data class QuizWithQuestionsDB(
    val quiz: QuizDB,
    val quizQuestionsWithAnswersDB: QuizQuestionsWithAnswersDB
)
